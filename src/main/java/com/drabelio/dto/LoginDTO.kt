package com.drabelio.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of the account endpoints (login, social login, sign-up, OTP, profile update) and of the
 * car and booking calls that answer with response/message only. data holds the signed-in user;
 * the whole object is what AppSession keeps as the current user.
 */
class LoginDTO {

    /**
     * Gson fills these fields by their SerializedName keys. Renaming a key also breaks reading a
     * user that AppSession has already stored.
     */
    @SerializedName("response")
    @Expose
    var response: String? = null

    @SerializedName("result")
    @Expose
    var result: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: Data? = null

    /**
     * Every field is a nullable String. A key missing from the reply leaves its field null.
     */
    class Data {

        @SerializedName("user_id")
        @Expose
        var userId: String? = null

        @SerializedName("user_name")
        @Expose
        var userName: String? = null

        @SerializedName("email")
        @Expose
        var email: String? = null

        @SerializedName("contact")
        @Expose
        var contact: String? = null

        @SerializedName("country_code")
        @Expose
        var countryCode: String? = null

        @SerializedName("gender")
        @Expose
        var gender: String? = null

        @SerializedName("user_profile_pic")
        @Expose
        var userProfilePic: String? = null

        /**
         * "0" while the account still waits for its OTP; any other value counts as verified.
         */
        @SerializedName("verify_status")
        @Expose
        var verifyStatus: String? = null

        @SerializedName("otp")
        @Expose
        var otp: String? = null
    }
}
