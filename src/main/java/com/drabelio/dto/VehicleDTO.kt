/*
 * Gson model for a car list reply whose Data entries can also travel between Android components as
 * Parcelables. Gson fills Data and its CarDocument list from JSON. writeToParcel flattens ten
 * strings and then the documents, and CREATOR rebuilds a Data through the parcel constructor. That
 * constructor in turn rebuilds each CarDocument through its own CREATOR. Both classes keep a
 * no-argument primary constructor for Gson and a secondary one for parcels.
 */
package com.drabelio.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleDTO {

    @SerializedName("data")
    @Expose
    var data: ArrayList<Data>? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("response")
    @Expose
    var response: String? = null


    /**
     * Declared as a nested rather than inner class, so it holds no reference to VehicleDTO and can
     * be created on its own by both Gson and CREATOR.
     */
    class Data() : Parcelable {

        @SerializedName("car_id")
        @Expose
        var carId: String? = null

        @SerializedName("car_document")
        @Expose
        var carDocument: ArrayList<CarDocument>? = null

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

        @SerializedName("with_delivery")
        @Expose
        var withDelivery: String? = null

        /**
         * Fields are read in the same order writeToParcel writes its ten strings and the document
         * list. Reordering either side shifts every later value into the wrong property.
         */
        constructor(parcel: Parcel) : this() {
            carId = parcel.readString()
            carName = parcel.readString()
            carManufacturer = parcel.readString()
            carMake = parcel.readString()
            carColour = parcel.readString()
            carImage = parcel.readString()
            carSeat = parcel.readString()
            city = parcel.readString()
            carCost = parcel.readString()
            withDelivery = parcel.readString()
            // createTypedArrayList reads the count that writeTypedList stored and uses
            // CarDocument's CREATOR for each element. A null list written on the other side comes
            // back null, and an empty list comes back empty.
            carDocument = parcel.createTypedArrayList(CarDocument)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(carId)
            parcel.writeString(carName)
            parcel.writeString(carManufacturer)
            parcel.writeString(carMake)
            parcel.writeString(carColour)
            parcel.writeString(carImage)
            parcel.writeString(carSeat)
            parcel.writeString(city)
            parcel.writeString(carCost)
            parcel.writeString(withDelivery)
            // Written last to match the read order; writeTypedList stores the element count and
            // then calls writeToParcel on each CarDocument.
            parcel.writeTypedList(carDocument)
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives Data the static CREATOR field that Android's Parcel
         * looks up when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                // Returns an array of nulls of the requested size, whose slots the framework
                // fills.
                return arrayOfNulls(size)
            }
        }

        /**
         * One document attached to a car. Gson fills it from the "car_document" array; it is
         * Parcelable so Data can write its document list.
         */
        class CarDocument() : Parcelable {

            @SerializedName("document_id")
            @Expose
            var documentId: String? = null

            @SerializedName("car_document")
            @Expose
            var carDocument: String? = null

            @SerializedName("user_id")
            @Expose
            var userId: String? = null

            @SerializedName("car_id")
            @Expose
            var carId: String? = null

            @SerializedName("created_date")
            @Expose
            var createdDate: String? = null

            @SerializedName("status")
            @Expose
            var status: String? = null

            /**
             * Reads the six strings in exactly the order writeToParcel below writes them. Swapping
             * userId and carId on one side would put each id into the other's property.
             */
            constructor(parcel: Parcel) : this() {
                documentId = parcel.readString()
                carDocument = parcel.readString()
                userId = parcel.readString()
                carId = parcel.readString()
                createdDate = parcel.readString()
                status = parcel.readString()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(documentId)
                parcel.writeString(carDocument)
                parcel.writeString(userId)
                parcel.writeString(carId)
                parcel.writeString(createdDate)
                parcel.writeString(status)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Serves both Data's createTypedArrayList and any direct unparcelling of a single
             * CarDocument.
             */
            companion object CREATOR : Parcelable.Creator<CarDocument> {
                override fun createFromParcel(parcel: Parcel): CarDocument {
                    return CarDocument(parcel)
                }

                override fun newArray(size: Int): Array<CarDocument?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
