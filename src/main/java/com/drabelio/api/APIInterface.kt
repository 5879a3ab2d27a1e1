/*
 * Declares the server endpoints as Retrofit calls, each a POST to a path relative to the client's
 * base URL. Gson decodes each JSON reply into LoginDTO, OtherDTO or VehicleNewDTO. Form endpoints
 * send a string map as url-encoded fields. Multipart endpoints send a map of RequestBody parts
 * plus optional file parts. Each method only returns an unstarted Call, which the caller must
 * execute or enqueue, and a Call can run only once.
 */
package com.drabelio.api

import com.drabelio.dto.LoginDTO
import com.drabelio.dto.OtherDTO
import com.drabelio.dto.VehicleNewDTO
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface APIInterface {
    /**
     * Each map key becomes a part name and the profile image travels as a separate part; Retrofit
     * skips a null image part, so the request then carries fields only.
     */
    @Multipart
    @POST("user_register")
    open fun callSignUpAPI(@PartMap map: MutableMap<String, RequestBody>?, @Part profileImage: MultipartBody.Part?): Call<LoginDTO>

    /**
     * FieldMap entries are url-encoded as key=value pairs; a null map, or a null key or value
     * inside it, makes Retrofit throw when the request is built.
     */
    @FormUrlEncoded
    @POST("social_login")
    open fun callSocialLoginApi(@FieldMap map: MutableMap<String, String>?): Call<LoginDTO>

    @FormUrlEncoded
    @POST("login")
    open fun callLoginApi(@FieldMap map: MutableMap<String, String>?): Call<LoginDTO>

    @FormUrlEncoded
    @POST("login_verify")
    open fun callOTPApi(@FieldMap map: MutableMap<String, String>?): Call<LoginDTO>

    @FormUrlEncoded
    @POST("forgetuserpassword")
    open fun callForgotPasswordApi(@FieldMap map: MutableMap<String, String>?): Call<LoginDTO>

    @FormUrlEncoded
    @POST("need_help")
    open fun callNeedHelpApi(@FieldMap map: MutableMap<String, String>?): Call<OtherDTO>

    @FormUrlEncoded
    @POST("logout")
    open fun callLogoutApi(@FieldMap map: MutableMap<String, String>?): Call<OtherDTO>

    @Multipart
    @POST("update_car_detail")
    open fun callCarUpdateAPI(@PartMap map: MutableMap<String, RequestBody>?, @Part carImage: MultipartBody.Part?): Call<LoginDTO>

    @FormUrlEncoded
    @POST("booking")
    open fun callBookingAPI(@FieldMap map: MutableMap<String, String>?): Call<LoginDTO>

    /**
     * Each non-null element of carDrivingImage is sent as its own part, alongside the single car
     * image. For example, an array of three parts with one null yields two driving-image parts.
     */
    @Multipart
    @POST("Add_car_detail")
    open fun callCarBookAPI(@PartMap map: MutableMap<String, RequestBody>?, @Part carDrivingImage: Array<MultipartBody.Part?>?, @Part carImage: MultipartBody.Part?): Call<LoginDTO>

    @FormUrlEncoded
    @POST("city")
    open fun callCityListApi(@FieldMap map: MutableMap<String, String>?): Call<OtherDTO>

    @FormUrlEncoded
    @POST("category")
    open fun callCategoryApi(@FieldMap map: MutableMap<String, String>?): Call<OtherDTO>

    @FormUrlEncoded
    @POST("cars")
    open fun callCarListApi(@FieldMap map: MutableMap<String, String>?): Call<VehicleNewDTO>

    @FormUrlEncoded
    @POST("licence_images")
    open fun callLicenseImageApi(@FieldMap map: MutableMap<String, String>?): Call<OtherDTO>

    @FormUrlEncoded
    @POST("delete_cars")
    open fun calldelete_carsApi(@FieldMap map: MutableMap<String, String>?): Call<OtherDTO>

    @FormUrlEncoded
    @POST("city_address")
    open fun callCityAddressListApi(@FieldMap map: MutableMap<String, String>?): Call<OtherDTO>

    @Multipart
    @POST("Add_licence_image")
    open fun callUploadLicenseApi(@PartMap map: MutableMap<String, RequestBody>?, @Part licenseImage: MultipartBody.Part?): Call<OtherDTO>

    /**
     * This is multipart with only a part map: the ids to delete travel as text parts, with no file
     * part.
     */
    @Multipart
    @POST("delete_document_image")
    open fun callDeleteDocumentImageApi(@PartMap map: MutableMap<String, RequestBody>?): Call<OtherDTO>

    @Multipart
    @POST("delete_licence_image")
    open fun callDeleteLicenseImageApi(@PartMap map: MutableMap<String, RequestBody>?): Call<OtherDTO>

    @Multipart
    @POST("add_document_image")
    open fun callUploadDocumentApi(@PartMap map: MutableMap<String, RequestBody>?, @Part documentImage: MultipartBody.Part?): Call<OtherDTO>

    @Multipart
    @POST("update_licence_images")
    open fun callEditLicenseApi(@PartMap map: MutableMap<String, RequestBody>?, @Part licenseImage: MultipartBody.Part?): Call<OtherDTO>

    /**
     * Unlike most endpoints here, this takes a read-only Map, so callers may pass an immutable map
     * such as one from mapOf.
     */
    @FormUrlEncoded
    @POST("completedStaus")
    open fun callCompletedBookingAPI(@FieldMap map: Map<String, String>?): Call<OtherDTO>

    @FormUrlEncoded
    @POST("cancelBooking")
    open fun callCancelBookingAPI(@FieldMap map: Map<String, String>?): Call<OtherDTO>

    /**
     * Search results decode into the same VehicleNewDTO as the car list and the booking lists.
     */
    @FormUrlEncoded
    @POST("search_car")
    open fun callSearchCarApi(@FieldMap map: Map<String, String>?): Call<VehicleNewDTO>

    @FormUrlEncoded
    @POST("userhistoryBooking")
    open fun callUserHistoryBookingApi(@FieldMap map: MutableMap<String, String>?): Call<VehicleNewDTO>

    @FormUrlEncoded
    @POST("usercurrentBooking")
    open fun callUserMyBookingApi(@FieldMap map: MutableMap<String, String>?): Call<VehicleNewDTO>

    @FormUrlEncoded
    @POST("supplierhistoryBooking")
    open fun callSupplierHistoryBookingApi(@FieldMap map: MutableMap<String, String>?): Call<VehicleNewDTO>

    @FormUrlEncoded
    @POST("suppliercurrentBooking")
    open fun callSupplierMyBookingApi(@FieldMap map: MutableMap<String, String>?): Call<VehicleNewDTO>


    /**
     * Uses the same request shape as sign-up, a part map plus an optional profile image, and
     * returns a LoginDTO.
     */
    @Multipart
    @POST("update_User_Profile")
    open fun callUpdateProfile(@PartMap map: MutableMap<String, RequestBody>?, @Part profileImage: MultipartBody.Part?): Call<LoginDTO>

}
