/*
 * Catch-all Gson model shared by the OtherDTO endpoints, such as logout, city, category and the
 * licence and document image calls. Each reply fills only the keys it sends, and every other
 * property stays null. Its data list reuses one row type for licence images, city addresses,
 * cities and categories.
 */
package com.drabelio.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OtherDTO {

    @SerializedName("response")
    @Expose
    var response: String? = null

    @SerializedName("termsCondition")
    @Expose
    var termsCondition: String? = null

    @SerializedName("document_id")
    @Expose
    var documentId: String? = null

    /**
     * This property keeps the underscore form of its JSON key, unlike documentId above.
     */
    @SerializedName("approve_status")
    @Expose
    var approve_status: String? = null

    @SerializedName("data")
    @Expose
    var data: ArrayList<Data>? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("result")
    @Expose
    var result: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    inner class Data{

        @SerializedName("licence_image")
        @Expose
        var licenceImage: String? = null

        @SerializedName("image_id")
        @Expose
        var imageId: String? = null

        @SerializedName("address_id")
        @Expose
        var addressId: String? = null

        @SerializedName("city_id")
        @Expose
        var cityId: String? = null

        @SerializedName("city_name")
        @Expose
        var cityName: String? = null

        @SerializedName("city_address")
        @Expose
        var cityAddress: String? = null

        @SerializedName("cat_id")
        @Expose
        var cat_id: String? = null

        @SerializedName("category_name")
        @Expose
        var category_name: String? = null

    }
}
