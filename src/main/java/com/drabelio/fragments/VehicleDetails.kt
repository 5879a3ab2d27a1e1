/*
 * Shows a booking summary for one vehicle and sends its booking request. onCreate copies the
 * vehicle, address, dates and base fare out of the fragment arguments. onViewCreated then wires
 * the clicks, starts the map and fills the fields. The delivery radio group rewrites totalCost,
 * the fee text and deliveryStatus, and callBookingAPI later reads deliveryStatus, taxCost and the
 * displayed total back when the payment row is tapped. On a "true" response it clears
 * MainActivity's search fields and shows ThankYou.
 */
package com.drabelio.fragments

import android.Manifest
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.api.APIClient
import com.drabelio.databinding.VehicleDetailsNewBinding
import com.drabelio.dto.LoginDTO
import com.drabelio.dto.VehicleNewDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.Utilities

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Objects

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleDetails : BaseFragment(), View.OnClickListener, OnMapReadyCallback {

    private var vehicleDetailsBinding: VehicleDetailsNewBinding? = null

    /**
     * Filled only from the "vehicleNewDTOList" argument; every later use dereferences it with !!,
     * so the fragment must be created with that key.
     */
    private var vehicleDTO: VehicleNewDTO.Datum? = null

    private var startDate = ""

    private var endDate = ""

    private var address = ""

    /**
     * "map" makes the base fare come from the vehicle's carCost; "yes" hides the payment row and
     * disables both delivery choices; any other value keeps payment visible.
     */
    private var remove = ""

    private var base_fare= ""

    private var utilities: Utilities? = null

    private var appSession: AppSession? = null

    /**
     * Set to 10.0 in setValues, added into the delivery totals and sent as PN_TAXES.
     */
    private var taxCost = 0.0

    private var totalCost = 0.0

    private var mMap: GoogleMap? = null

    /**
     * Switched to "Yes" or "NO" by the radio listener and sent as PN_DELIVERY; stays "No" if no
     * choice is made.
     */
    private var deliveryStatus = "No"

    private var deliveryCharge = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Without this key every field keeps its empty default and vehicleDTO stays null; with
            // it, each getString below is forced with !!, so all those keys must be present too.
            if (arguments!!.containsKey("vehicleNewDTOList")) {
                vehicleDTO = arguments!!.getParcelable("vehicleNewDTOList")
                address = arguments!!.getString(AppConstants.PN_ADDRESS)!!
                remove = arguments!!.getString("remove")!!
                // Example: remove = "map" with carCost "45" gives base_fare "45"; otherwise the
                // caller's "base_fare" argument is used.
                if (remove.equals("map")){

                    base_fare = vehicleDTO!!.carCost!!
                }else{

                    base_fare = arguments!!.getString("base_fare")!!
                }


                startDate = arguments!!.getString(AppConstants.PN_START_DATE)!!
                endDate = arguments!!.getString(AppConstants.PN_END_DATE)!!

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        vehicleDetailsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.vehicle_details_new,
            container,
            false
        )
        return vehicleDetailsBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The session and utilities must exist before any click can reach callBookingAPI;
        // setValues runs last because it reads the fields filled in onCreate.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
        setMap()
        setValues()
    }

    private fun setValues() {
        vehicleDetailsBinding!!.tvNameFirst.text = vehicleDTO!!.carManufacturer
        vehicleDetailsBinding!!.tvNameSecond.text = vehicleDTO!!.carName

        if(remove.equals("yes")){
            vehicleDetailsBinding!!.llPayment.visibility = View.GONE
            vehicleDetailsBinding!!.rbWith.isEnabled = false
            vehicleDetailsBinding!!.rbWithout.isEnabled = false
            // Adds a fixed 10 before taxCost is assigned; base_fare "45" gives 55.0, shown as "$
            // 55.0" because Double.toString is used here rather than %.2f.
            totalCost = base_fare.toDouble() + 10
            vehicleDetailsBinding!!.tvCost.text = "$ " + totalCost.toString()

        }else{
            vehicleDetailsBinding!!.llPayment.visibility = View.VISIBLE
            totalCost = base_fare.toDouble() + 10
            vehicleDetailsBinding!!.tvCost.text = "$ " + totalCost.toString()

        }

        val options = RequestOptions()
            .override(150, 150)
            .placeholder(R.drawable.user_default)
            .error(R.drawable.user_default)
        Glide.with(requireContext()).setDefaultRequestOptions(options).load(vehicleDTO!!.carImage).into(vehicleDetailsBinding!!.ivVehicle)
        // Expects the formatted text to contain " ="; the part before it is the date, the part
        // after (index 1 below) the time, and a missing separator throws there.
        vehicleDetailsBinding!!.tvStartDate.text = Utilities.formatDateShowNew(startDate).split(" =")[0]
        vehicleDetailsBinding!!.tvEndDate.text = Utilities.formatDateShowNew(endDate).split(" =")[0]
        vehicleDetailsBinding!!.tvAddress.text = address
        vehicleDetailsBinding!!.tvBasePrice.text = "$ " + base_fare+ ".00"
        vehicleDetailsBinding!!.tvStartTime.text = Utilities.formatDateShowNew(startDate).split(" =")[1]
        vehicleDetailsBinding!!.tvEndTime.text = Utilities.formatDateShowNew(endDate).split(" =")[1]
        taxCost = 10.0
        vehicleDetailsBinding!!.tvFuelPrice.text = "" + getString(R.string.dollar) + " 0.00"

        // The choice is recognised by comparing the button's text, ignoring case, with the
        // with_delivery_ string, so any other button counts as no delivery.
        vehicleDetailsBinding!!.rgAvail.setOnCheckedChangeListener(object :
            RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

                val selectedOption = group!!.findViewById<RadioButton>(checkedId)
                if(selectedOption.text.toString().equals(getString(R.string.with_delivery_),true)){

                    vehicleDetailsBinding!!.tvFuelPrice.text = "" + getString(R.string.dollar) + " " + vehicleDTO!!.withDelivery
                    // Example: base 45, withDelivery "20", tax 10 gives 75.0, shown as "$ 75.00";
                    // a null withDelivery throws here.
                    totalCost = (base_fare.toDouble() + vehicleDTO!!.withDelivery!!.toDouble() + taxCost)
                    vehicleDetailsBinding!!.tvCost.text =  getString(R.string.dollar) + " " + String.format("%.2f", totalCost)
                    deliveryStatus = "Yes"

                }else{
                    vehicleDetailsBinding!!.tvFuelPrice.text = "" + getString(R.string.dollar) + " 0.0"
                    // Without delivery the total is base plus tax, e.g. 45 + 10 = "$ 55.00", and
                    // the fee line resets to 0.0.
                    totalCost = base_fare.toDouble() + taxCost
                    vehicleDetailsBinding!!.tvCost.text =  getString(R.string.dollar) + " " + String.format("%.2f", totalCost)
                    deliveryStatus = "NO"
                }
            }

        })



        // Parses with the Utilities.inputNew pattern in the default locale; the dates must match
        // it or the catch below leaves tvHours unchanged.
        var mSdf = SimpleDateFormat(
            Utilities.inputNew
        )
        try {
            val d1 = mSdf.parse(startDate)
            val d2 = mSdf.parse(endDate)
            // Differences are Long, so both divisions by 60 truncate; after the SECOND_MILLIS
            // division, a value of 5400 becomes 1 hour, not 1.5.
            val difference: Long = (d2.time - d1.time) / AppConstants.SECOND_MILLIS

            var d = difference / 60 / 60

            vehicleDetailsBinding!!.tvHours.text = d.toString() + " " + getString(R.string.hours)
        } catch (e: Exception) {
            e.printStackTrace()
        }



    }

    private fun initView() {
        vehicleDetailsBinding!!.ivBack.setOnClickListener(this)
        // Only the back icon and the payment row are routed through onClick.
        vehicleDetailsBinding!!.llPayment.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.iv_back -> {
               (requireContext() as MainActivity).popFragment()
            }
            R.id.ll_payment -> {
                callBookingAPI()
            }
        }
    }

    private fun callBookingAPI() {
        // Offline, only a dialog is shown and no request or progress dialog is created.
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                requireContext(),
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )
        } else {
            // Non-cancelable so the user waits for the reply; both callbacks dismiss it.
            val progressDialog =
                ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            Objects.requireNonNull(progressDialog.window)
                ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)

            val parameters: MutableMap<String, String> = HashMap()
            parameters[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            parameters[AppConstants.PN_ADDRESS] = address
            parameters[AppConstants.PN_CAR_ID] = vehicleDTO!!.carId.toString()
            parameters[AppConstants.PN_END_DATE] = endDate
            parameters[AppConstants.PN_START_DATE] = startDate
            parameters[AppConstants.PN_DELIVERY] = "" + deliveryStatus
            // Requires a logged-in user in the session; any null in that chain throws before the
            // request is sent.
            parameters[AppConstants.PN_USER_ID] = appSession!!.user!!.data!!.userId.toString()
            // The trip cost is read back from the displayed total with "$" removed, so it carries
            // that text's formatting, e.g. "55.0" before any radio choice and "75.00" after one.
            parameters[AppConstants.PN_TRIP_COST] = vehicleDetailsBinding!!.tvCost.text.toString().replace("$", "").trim()
            parameters[AppConstants.PN_TAXES] = "" + taxCost
            // A null supplierId throws here, before the progress dialog can be dismissed by a
            // callback.
            parameters[AppConstants.PN_SUPPLIER_ID] = vehicleDTO!!.supplierId!!

            APIClient.getClient().callBookingAPI(parameters)
                .enqueue(object : Callback<LoginDTO> {
                    override fun onResponse(

                        call: Call<LoginDTO>,
                        response: Response<LoginDTO>
                    ) {
                        // The dialog is dismissed before the isAdded check so it never outlives a
                        // detached fragment.
                        progressDialog?.apply {
                            if (isShowing)
                                progressDialog.dismiss()
                        }
                        // After detach, requireContext would throw, so the reply is dropped.
                        if (!isAdded) return

                        if (response.isSuccessful) {
                            try {
                                // Only a response field equal to "true" in any case counts as
                                // success; anything else shows the server's message.
                                if (response.body()!!.response.equals("true", ignoreCase = true)) {
                                    val thankYou = ThankYou()
                                    val args = Bundle()
                                    (requireContext() as MainActivity).startDate = ""
                                    (requireContext() as MainActivity).endDate = ""
                                    (requireContext() as MainActivity).location = ""
                                    args.putString(AppConstants.PN_CAR_NAME, vehicleDTO!!.carName)
                                    // ThankYou receives the car name as its only argument.
                                    thankYou.arguments = args
                                    (requireContext() as MainActivity).popAllFragment()
                                    // The summary is replaced without a back entry, after
                                    // MainActivity's popAllFragment.
                                    replaceFragmentWithoutBack(
                                        R.id.container_main,
                                        thankYou, "ThankYou"
                                    )
                                } else {
                                    utilities!!.dialogOK(
                                        requireContext(),
                                        "",
                                        response.body()!!.message.toString(),
                                        context!!.getString(R.string.ok),
                                        false
                                    )
                                }
                            } catch (e: Exception) {
                                // A null body or any other failure while handling it falls back to
                                // the generic server-error dialog.
                                e.printStackTrace()
                                utilities!!.dialogOK(
                                    requireContext(),
                                    "",
                                    context!!.resources.getString(R.string.server_error),
                                    context!!.resources.getString(R.string.ok),
                                    false
                                )
                            }

                        } else {
                            // Non-2xx replies get the same server-error dialog without reading the
                            // body.
                            utilities!!.dialogOK(
                                requireContext(),
                                "",
                                context!!.resources.getString(R.string.server_error),
                                context!!.resources.getString(R.string.ok),
                                false
                            )
                        }
                    }

                    // Network or conversion failures also dismiss the loader and, if still
                    // attached, show the server error.
                    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                        progressDialog?.apply {
                            if (isShowing)
                                progressDialog.dismiss()
                        }
                        if (!isAdded) return
                        utilities!!.dialogOK(
                            requireContext(),
                            "",
                            context!!.resources.getString(R.string.server_error),
                            context!!.resources.getString(R.string.ok),
                            false
                        )
                    }
                })
        }
    }

    fun setMap() {
        try {
            // MapView needs its lifecycle calls forwarded; it is created with no saved state and
            // resumed at once, and onMapReady runs later through getMapAsync.
            if (vehicleDetailsBinding!!.mvMapView != null) {
                vehicleDetailsBinding!!.mvMapView.onCreate(null)
                vehicleDetailsBinding!!.mvMapView.onResume()
                vehicleDetailsBinding!!.mvMapView.getMapAsync(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exposes the bound MapView through the property BaseFragment declares.
     */
    override val mapView: MapView get() = vehicleDetailsBinding!!.mvMapView

    override fun onMapReady(googleMap: GoogleMap) {
        try {
            // Any exception in this method, from this call or a bad coordinate, is caught at the
            // end, so the map just stays without marker or camera move.
            MapsInitializer.initialize(context!!)
            mMap = googleMap
            mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
            if (mMap != null) {
                // Only the my-location dot needs a location permission; the marker and camera
                // move below do not.
                if (ActivityCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The blue dot is shown but its button is hidden, so the camera stays on the
                    // vehicle.
                    mMap!!.isMyLocationEnabled = true
                    mMap!!.uiSettings.isMyLocationButtonEnabled = false
                }

                // lat and long are strings; a null or non-numeric value throws here and skips the
                // camera move too.
                mMap!!.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            vehicleDTO!!.lat!!.toDouble(), vehicleDTO!!.long!!.toDouble()
                        )
                    ).icon(BitmapDescriptorFactory.fromResource(R.drawable.car2))
                )

                val cameraPosition = CameraPosition.Builder()
                    .target(
                        LatLng(
                            vehicleDTO!!.lat!!.toDouble(), vehicleDTO!!.long!!.toDouble()
                        )
                    )// Sets the center of the map to the vehicle's location
                    .zoom(17f) // Sets the zoom
                    .build() // Creates a CameraPosition from the builder
                // Animates over 2500 ms to zoom 17 centred on the vehicle, with no completion
                // callback.
                mMap!!.animateCamera(
                    CameraUpdateFactory.newCameraPosition(cameraPosition),
                    2500,
                    null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
