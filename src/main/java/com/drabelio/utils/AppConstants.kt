/*
 * Holds shared values in the companion object of an interface, so callers read them as
 * AppConstants.NAME without any instance. The groups are server addresses, user-type codes,
 * request parameter keys, validation patterns in string and compiled form, directory paths,
 * numeric codes and millisecond units. User types are the strings "1" and "2", which Welcome
 * stores in the session.
 */
package com.drabelio.utils

import java.util.regex.Pattern

/**
 * ClassName      : AppConstants
 *
 *
 * Description    : Interface used for global variable used in the entire applications.
 */

interface AppConstants {
    companion object {
         val DARK=1
         val LIGHT=2
         /**
          * System.getProperty returns the default argument whenever the property is unset, so the
          * address can be overridden at run time without editing this line.
          */
         val BASE_URL : String=System.getProperty("drabelio.base_url", "https://backend.example/apptech/rentcar/index.php/UserController/")
         val GOOGLE_BASE_URL : String="https://maps.googleapis.com/maps/api/directions/"

         val IMAGE_URL : String=System.getProperty("drabelio.image_url", "https://backend.example/apptech/rentcar/api_assets/images/")

         val APP_TOKEN :String = "YOUR_APP_TOKEN"


        //user Type
        val USER : String = "1"
        /**
         * Both types are strings rather than numbers, so comparisons against them must use string
         * equality.
         */
        val SUPPLIER : String = "2"

        // image type
        val IMAGE : String = "jpg"

        // Parameter names for api
         val PN_EMAIL : String = "email"
         /**
          * Every PN_ value is a key name for an API request, not the value that is sent.
          */
         val PN_LOGIN_TYPE : String = "login_type"
         val PN_PASSWORD : String = "password"
         val PN_DEVICE_TYPE : String = "device_type"
         val PN_SOCIAL_TYPE : String = "social_type"
         val PN_SOCIAL_ID : String = "social_id"
         val PN_APP_TOKEN : String = "app_token"

         val PN_DEVICE_TOKEN : String = "device_token"
         val PN_LATITUDE : String = "lat"
         val PN_LONGITUDE : String = "long"
         val PN_USER_NAME : String = "user_name"
         val PN_USER_TYPE : String = "user_type"
         val PN_PHONE : String = "contact"
         val PN_ADDRESS : String = "address"
         val PN_GENDER : String = "gender"
         val PN_COUNTRY_CODE : String = "country_code"
         val PN_PROFILE_PIC : String = "user_profile_pic"
         val PN_USER_ID : String = "user_id"
         val PN_OTP : String = "otp"
         val PN_MESSAGE : String = "message"
         val PN_CITY_NAME : String = "city_name"
         val PN_LICENSE_IMAGE : String = "licence_image"

        val PN_IMAGE_ID: String ="image_id"
        val PN_END_DATE: String ="end_date"
        val PN_START_DATE: String ="start_date"

        val PN_SUPPLIER_ID: String ="supplier_id"
        val PN_TAXES: String ="taxes"
        val PN_TRIP_COST: String ="trip_cost"
        val PN_MANUFACTURER: String ="car_manufacturer"
        val PN_CAR_MAKE: String ="car_make"
        val PN_CAR_COLOR: String ="car_colour"
        val PN_INSURANCE: String ="car_insurance"

        val PN_COST: String ="car_cost"
        val PN_CAR_NAME: String ="car_name"
        val PN_CAR_SEATS: String ="car_seat"
        val PN_AGE: String ="driver_age"
        val PN_DELIVERY: String ="with_delivery"

        val PN_CITY: String ="city"
        val PN_DOCUMENT_IMAGE: String ="car_document_image"

        val PN_IMAGECOUNT: String ="imagecount"
        val PN_CAR_IMAGE: String ="car_image"
        val PN_CAR_ID: String ="car_id"
        val PN_EDIT_DOC_IMAGE: String ="document_image"
        val PN_DOCUMENT_ID: String ="document_id"


        /**
         * Digits only, 8 to 14 of them: "12345678" matches, while "1234567" (7 digits) and
         * "+12345678" fail.
         */
        val mobilePattern = "^[0-9]{8,14}$"
        val emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"
        val IMAGE_DIRECTORY = "/DCIM/PICTURES"
        val IMAGE_DIRECTORY_CROP = "/DCIM/CROP_PICTURES"
        val VIDEO_DIRECTORY = "/DCIM/VIDEOS"



        val  ACTIVITY_RESULT = 1001

        val  GALLERY = 111
         val CAMERA = 112
         val CROP = 113

        val EMAIL_ADDRESS_PATTERN = Pattern.compile("^([a-zA-Z0-9._-]+)@{1}(([a-zA-Z0-9_-]{1,67})|([a-zA-Z0-9-]+\\.[a-zA-Z0-9-]{1,67}))\\.(([a-zA-Z0-9]{2,6})(\\.[a-zA-Z0-9]{2,6})?)\$")
        val MOBILE_NUMBER_PATTERN = Pattern.compile("^[0-9]{8,14}$")
        /**
         * From 6 to 20 characters, each a letter, digit, dot, underscore or hyphen; "ab_c.1"
         * matches and "abc" fails.
         */
        val USER_NAME_PATTERN = Pattern.compile("^([a-zA-Z0-9._-]){6,20}$")

        /**
         * The three lookaheads each need an uppercase letter, a lowercase letter and a digit
         * somewhere, with at least 8 characters: "Abcdefg1" matches, "abcdefg1" fails.
         */
        val PASSWORD_PATTERN = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{8,}$")


         val DEVICE_TYPE = "android"
        val SECOND_MILLIS = 1000
        val MINUTE_MILLIS = 60 * SECOND_MILLIS
        /**
         * The units build on each other: 60 × 60 × 1000 gives 3,600,000 ms per hour.
         */
        val HOUR_MILLIS = 60 * MINUTE_MILLIS

         val PN_NAME="name"
         val PN_VALUE="value"
         /**
          * The value matches the standard HTTP Authorization header name.
          */
         val PN_AUTHORIZATION="Authorization"

    }
}
