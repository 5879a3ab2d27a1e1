/*
 * Maps a JSON reply of status, message and a list of vehicle records through Gson, and lets each
 * record travel through an Android Parcel. Datum and its nested CarDocument write their fields in
 * writeToParcel and read them back in their Parcel constructors. The read order must match the
 * write order exactly, because a Parcel holds values by position and not by name. Datum's document
 * list sits inside that sequence as a typed list, read with the CREATOR of CarDocument.
 */
package com.drabelio.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleNewDTO {
    @SerializedName("response")
    @Expose
    var response: String? = null
    @SerializedName("message")
    @Expose
    var message: String? = null
    /**
     * Stays null when the JSON has no "data" key, so callers must check it before iterating.
     */
    @SerializedName("data")
    @Expose
    var data: java.util.ArrayList<VehicleNewDTO.Datum>? = null

    /**
     * Every field is a nullable String or list, so a missing JSON key just leaves it null.
     * writeString(null) is read back as null, so nulls also survive a Parcel round trip.
     */
    class Datum protected constructor(`in`: Parcel) : Parcelable {
        @SerializedName("cancelby")
        @Expose
        var cancelby: String? = null
        @SerializedName("car_id")
        @Expose
        var carId: String? = null
        @SerializedName("car_name")
        @Expose
        var carName: String? = null
        @SerializedName("car_manufacturer")
        @Expose
        var carManufacturer: String? = null
        @SerializedName("car_make")
        @Expose
        var carMake: String? = null
        @SerializedName("car_colour")
        @Expose
        var carColour: String? = null
        @SerializedName("car_image")
        @Expose
        var carImage: String? = null
        @SerializedName("car_seat")
        @Expose
        var carSeat: String? = null
        @SerializedName("city")
        @Expose
        var city: String? = null
        @SerializedName("car_cost")
        @Expose
        var carCost: String? = null
        @SerializedName("car_insurance")
        @Expose
        var carInsurance: String? = null
        @SerializedName("driver_age")
        @Expose
        var driverAge: String? = null
        @SerializedName("with_delivery")
        @Expose
        var withDelivery: String? = null
        /**
         * Holds the nested JSON array; within a Parcel it occupies the 13th position, between
         * withDelivery and startDate.
         */
        @Expose
        @SerializedName("car_document")
        var carDocument: List<CarDocument>? = null
        @SerializedName("start_date")
        @Expose
        var startDate: String? = null
        @SerializedName("start_time")
        @Expose
        var startTime: String? = null
        @SerializedName("end_date")
        @Expose
        var endDate: String? = null
        @SerializedName("end_time")
        @Expose
        var endTime: String? = null
        @SerializedName("address")
        @Expose
        var address: String? = null
        @SerializedName("vehicle_category")
        @Expose
        var vehicle_category: String? = null
        @SerializedName("lat")
        @Expose
        var lat: String? = null
        @SerializedName("long")
        @Expose
        var long: String? = null
        @SerializedName("user_id")
        @Expose
        var userId: String? = null
        @SerializedName("supplier_id")
        @Expose
        var supplierId: String? = null
        @SerializedName("booking_id")
        @Expose
        var bookingId: String? = null
        @SerializedName("status")
        @Expose
        var status: String? = null
        @SerializedName("taxes")
        @Expose
        var taxes: String? = null
        @SerializedName("trip_cost")
        @Expose
        var tripCost: String? = null

        /**
         * Reads values in the same order writeToParcel wrote them. Moving or adding a field on
         * only one side shifts every later value into the wrong property.
         */
        init {
            this.carId = `in`.readString()
            this.carName = `in`.readString()
            this.carManufacturer = `in`.readString()
            this.carMake = `in`.readString()
            this.carColour = `in`.readString()
            this.carImage = `in`.readString()
            this.carSeat = `in`.readString()
            this.city = `in`.readString()
            this.carCost = `in`.readString()
            this.carInsurance = `in`.readString()
            this.driverAge = `in`.readString()
            this.withDelivery = `in`.readString()
            // A fresh CarDocument is created only to reach its CREATOR, which belongs to
            // instances. If writeTypedList was given a null list, it wrote -1 and this read
            // returns null rather than an empty list.
            this.carDocument = `in`.createTypedArrayList(CarDocument().CREATOR)
            this.startDate = `in`.readString()
            this.startTime = `in`.readString()
            this.endDate = `in`.readString()
            this.endTime = `in`.readString()
            this.address = `in`.readString()
            this.lat = `in`.readString()
            this.long = `in`.readString()
            this.userId = `in`.readString()
            this.supplierId = `in`.readString()
            this.bookingId = `in`.readString()
            this.status = `in`.readString()
            this.taxes = `in`.readString()
            this.tripCost = `in`.readString()
            this.cancelby = `in`.readString()
            this.vehicle_category = `in`.readString()
        }

        /**
         * cancelby and vehicle_category are written last, after tripCost, and init reads them back
         * at the same point.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A Datum with two documents is written as 12 strings, then the count 2, then a marker
            // and 6 strings for each document, then 15 more strings.
            dest.writeString(this.carId)
            dest.writeString(this.carName)
            dest.writeString(this.carManufacturer)
            dest.writeString(this.carMake)
            dest.writeString(this.carColour)
            dest.writeString(this.carImage)
            dest.writeString(this.carSeat)
            dest.writeString(this.city)
            dest.writeString(this.carCost)
            dest.writeString(this.carInsurance)
            dest.writeString(this.driverAge)
            dest.writeString(this.withDelivery)
            // Writes the element count and then each CarDocument through its own writeToParcel.
            // Each element gets a non-null marker first, and createTypedArrayList in init reads
            // that marker back.
            dest.writeTypedList(this.carDocument)
            dest.writeString(this.startDate)
            dest.writeString(this.startTime)
            dest.writeString(this.endDate)
            dest.writeString(this.endTime)
            dest.writeString(this.address)
            dest.writeString(this.lat)
            dest.writeString(this.long)
            dest.writeString(this.userId)
            dest.writeString(this.supplierId)
            dest.writeString(this.bookingId)
            dest.writeString(this.status)
            dest.writeString(this.taxes)
            dest.writeString(this.tripCost)
            dest.writeString(this.cancelby)
            dest.writeString(this.vehicle_category)
        }

        /**
         * Zero means the object holds no file descriptors that need special handling.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * A static field, as the platform looks CREATOR up on the class when it reads a Datum back
         * from a Parcel.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Datum> = object : Parcelable.Creator<Datum> {
                // Hands the Parcel to Datum's protected constructor, so the init block does all
                // the reading.
                override fun createFromParcel(source: Parcel): Datum = Datum(source)
                // Gives the platform a typed array of empty slots when it rebuilds arrays of
                // Datum.
                override fun newArray(size: Int): Array<Datum?> = arrayOfNulls(size)
            }
        }

        /**
         * As an inner class, each CarDocument keeps a reference to the Datum that created it. That
         * is why init can build one with a plain CarDocument() call.
         */
        inner class CarDocument() : Parcelable {
            @SerializedName("document_id")
            @Expose
            var documentId: String? = null
            @SerializedName("car_id")
            @Expose
            var carId: String? = null
            @SerializedName("user_id")
            @Expose
            var userId: String? = null
            @SerializedName("car_document")
            @Expose
            var carDocument: String? = null
            @SerializedName("status")
            @Expose
            var status: String? = null
            @SerializedName("created_date")
            @Expose
            var createdDate: String? = null

            /**
             * Writes six strings in a fixed order, and the Parcel constructor below reads them
             * back in the same order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.documentId)
                dest.writeString(this.carId)
                dest.writeString(this.userId)
                dest.writeString(this.carDocument)
                dest.writeString(this.status)
                dest.writeString(this.createdDate)
            }

            override fun describeContents(): Int = 0
            /**
             * Runs the empty primary constructor first, then fills the fields in the order
             * writeToParcel wrote them.
             */
            protected constructor(`in`: Parcel) : this() {
                this.documentId = `in`.readString()
                this.carId = `in`.readString()
                this.userId = `in`.readString()
                this.carDocument = `in`.readString()
                this.status = `in`.readString()
                this.createdDate = `in`.readString()
            }

            /**
             * Declared on each instance, so every CarDocument carries its own Creator.
             * createFromParcel builds the new document through the protected Parcel constructor.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<CarDocument> = object : Parcelable.Creator<CarDocument> {
                override fun createFromParcel(source: Parcel): CarDocument = CarDocument(source)
                override fun newArray(size: Int): Array<CarDocument?> = arrayOfNulls(size)
            }
        }
    }
}
