/*
 * Lets the person fill one address field either by typing or by drilling down through two server
 * lists shown in the same ListView, then geocodes the text and returns it. The city list is
 * requested on create. A tap on a city requests that city's addresses, and a tap on an address
 * copies it into the field. Both requests share ListCallback, whose flag decides which list is
 * stored, which title is shown and, through cityStatus, how the next tap is read. confirm is the
 * only method here that sets a result and calls finish.
 */
package com.drabelio.activities

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.drabelio.R
import com.drabelio.api.APIClient
import com.drabelio.dto.OtherDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Address picker started for a result by Home and AddCar. The person types an address, or picks a
 * city and then one of its addresses from the server's lists, and confirms. The result carries
 * "address" (String) and "latitude"/"longitude" (Double), the coordinates found for the address
 * by the platform Geocoder, or 0.0 when it finds none.
 */
class SelectAddress : AppCompatActivity() {
    private lateinit var utilities: Utilities
    private lateinit var etAddress: EditText
    private lateinit var tvTitle: TextView
    private lateinit var lvAddress: ListView
    /**
     * Replaced, not appended, by each successful city response; row positions in the ListView
     * index straight into it.
     */
    private var cityList: ArrayList<OtherDTO.Data> = ArrayList()
    private var addressList: ArrayList<OtherDTO.Data> = ArrayList()
    /**
     * True while the list shows cities, and changed only when a list response is shown. Between
     * tapping a city and its addresses arriving, taps are still read as city taps and each sends
     * another address request. Whichever response arrives last decides what the list shows.
     */
    private var cityStatus = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_address)
        utilities = Utilities.getInstance(this)
        etAddress = findViewById(R.id.et_address)
        tvTitle = findViewById(R.id.tv_title)
        lvAddress = findViewById(R.id.lv_address)
        findViewById<Button>(R.id.btn_confirm).setOnClickListener { confirm() }
        // The list shows cities first; a tapped city is replaced by its addresses, and a tapped
        // address is put into the address field.
        lvAddress.setOnItemClickListener { _, _, position, _ ->
            if (cityStatus) {
                // A city without a name is sent as an empty city name.
                callAddressApi(cityList[position].cityName ?: "")
            } else {
                etAddress.setText(addressList[position].cityAddress)
            }
        }
        callCityApi()
    }

    private fun callCityApi() {
        // Without a network no request is sent and the list keeps whatever it showed before.
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(this, "", getString(R.string.network_error), getString(R.string.ok), false)
            return
        }
        val params = HashMap<String, String>()
        params[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
        // Retrofit's enqueue runs the request off the main thread and on Android delivers the
        // callback on the main thread, so the callback can touch views directly.
        APIClient.getClient().callCityListApi(params).enqueue(ListCallback(true))
    }

    private fun callAddressApi(cityName: String) {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(this, "", getString(R.string.network_error), getString(R.string.ok), false)
            return
        }
        val params = HashMap<String, String>()
        params[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
        params[AppConstants.PN_CITY_NAME] = cityName
        // Passing false makes the callback store the rows in addressList and switch taps to
        // address mode.
        APIClient.getClient().callCityAddressListApi(params).enqueue(ListCallback(false))
    }

    /**
     * Shows a city list (city = true) or an address list in the one ListView.
     */
    private inner class ListCallback(private val city: Boolean) : Callback<OtherDTO> {
        override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
            val body = response.body()
            // An HTTP error status and a missing body are handled alike, with the generic server
            // error.
            if (!response.isSuccessful || body == null) {
                utilities.dialogOK(this@SelectAddress, "", getString(R.string.server_error), getString(R.string.ok), false)
            } else if (body.response.equals("true", ignoreCase = true)) {
                // A null data field becomes an empty list, so the mode and title still switch but
                // no rows are shown.
                val items = body.data ?: ArrayList()
                cityStatus = city
                if (city) cityList = items else addressList = items
                tvTitle.text = getString(if (city) R.string.select_city else R.string.select_pick)
                // Null names become empty rows rather than being dropped, so row position N still
                // matches items[N] as used by the click listener.
                lvAddress.adapter = ArrayAdapter(this@SelectAddress, android.R.layout.simple_list_item_1,
                        items.map { (if (city) it.cityName else it.cityAddress) ?: "" })
            } else {
                utilities.dialogOK(this@SelectAddress, "", body.message.toString(), getString(R.string.ok), false)
            }
        }

        /**
         * Reached when no HTTP response was obtained or the body could not be converted.
         */
        override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
            utilities.dialogOK(this@SelectAddress, "", getString(R.string.server_error), getString(R.string.ok), false)
        }
    }

    private fun confirm() {
        // Trimming makes an entry of only spaces count as empty.
        val address = etAddress.text.toString().trim()
        if (address.isEmpty()) {
            utilities.dialogOK(this, "", "Please select address.", getString(R.string.ok), false)
            return
        }
        var latitude = 0.0
        var longitude = 0.0
        try {
            // The lookup runs synchronously on the calling thread; at most one match is requested
            // and only the first is used.
            val found = Geocoder(this).getFromLocationName(address, 1)
            if (!found.isNullOrEmpty()) {
                latitude = found[0].latitude
                longitude = found[0].longitude
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent()
        intent.putExtra("address", address)
        intent.putExtra("latitude", latitude)
        intent.putExtra("longitude", longitude)
        // Only this path sets RESULT_OK; leaving by Back gives the caller the platform's default
        // cancelled result with no data.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
