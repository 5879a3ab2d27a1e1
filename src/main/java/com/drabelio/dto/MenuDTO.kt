/*
 * Gson model for a menu or category reply, made of scalar strings plus three JSON arrays. The
 * arrays "category", "carryitem" and "travelmode" all decode into the same DeliveryData type.
 */
package com.drabelio.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MenuDTO {

    @SerializedName("result")
    @Expose
    var result: String? = null

    /**
     * The JSON key "category" fills the property deliveryData; renaming the property keeps the
     * mapping, but changing the SerializedName breaks it.
     */
    @SerializedName("category")
    @Expose
    var deliveryData: ArrayList<DeliveryData>? = null

    @SerializedName("carryitem")
    @Expose
    var carryItem: ArrayList<DeliveryData>? = null

    @SerializedName("travelmode")
    @Expose
    var travelMode: ArrayList<DeliveryData>? = null

    @SerializedName("menu_image")
    @Expose
    var menuImage: String? = null

    @SerializedName("menu_image_selected")
    @Expose
    var menuImageSelected: String? = null

    @SerializedName("menu_name")
    @Expose
    var menuName: String? = null

    @SerializedName("menu_status")
    @Expose
    var menuStatus: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null


    /**
     * Shared row type for the three lists; each row sets only the fields its array sends and
     * leaves the rest null.
     */
    inner class DeliveryData{

        @SerializedName("id")
        @Expose
        var id: String? = null

        @SerializedName("category_id")
        @Expose
        var categoryId: String? = null

        @SerializedName("category_name")
        @Expose
        var categoryName: String? = null

        @SerializedName("carrytype")
        @Expose
        var carrytype: String? = null

        @SerializedName("travelmode")
        @Expose
        var travelmode: String? = null
    }
}
