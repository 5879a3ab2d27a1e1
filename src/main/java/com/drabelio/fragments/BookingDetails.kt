/*
 * Shows one vehicle booking and lets the user cancel it, or complete it unless the session user
 * type is USER. onCreate copies the vehicle, address, fare and date arguments into fields.
 * onViewCreated builds the session and utilities objects, wires the buttons, starts the map and
 * fills the views in that order. A radio group sets the delivery choice and the displayed total.
 * The back, cancel and complete buttons, and a booking method that sends the displayed total, post
 * form parameters through APIClient, show a loader while waiting, and on success replace the
 * fragment container.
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
import com.drabelio.databinding.BookingDetailsBinding
import com.drabelio.dto.LoginDTO
import com.drabelio.dto.OtherDTO
import com.drabelio.dto.VehicleNewDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnDialogConfirmListener
import com.drabelio.utils.Utilities
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Objects
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own click listener for the back, cancel and complete buttons, and as the callback
 * that receives the asynchronously loaded GoogleMap.
 */
class BookingDetails : BaseFragment(), View.OnClickListener, OnMapReadyCallback {

    /**
     * Set only in onCreate when the arguments hold "vehicleNewDTOList"; if not, the first read in
     * setValues throws UninitializedPropertyAccessException.
     */
    private lateinit var vehicleDTO: VehicleNewDTO.Datum
    private lateinit var bookingDetailsBinding: BookingDetailsBinding
    private lateinit var appSession: AppSession
    private var startDate = ""
    private var endDate = ""
    private var address = ""
    /**
     * Picks where base_fare comes from: the value "map" takes the vehicle's carCost, and any other
     * value takes the "base_fare" argument.
     */
    private var remove = ""
    private var base_fare = ""
    /**
     * Starts as "No"; the radio listener sets "Yes" or "NO", and the booking request sends it as
     * the delivery flag.
     */
    private var deliveryStatus = "No"
    lateinit var utilities: Utilities
    private var mMap: GoogleMap? = null
    /**
     * Stays 0.0 until a radio button is checked, because only the listener computes it.
     */
    private var totalCost = 0.0
    private var taxCost = 0.0
    private var deliveryCharge = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (requireArguments().containsKey("vehicleNewDTOList")) {
                // Each argument read here ends in !!, so if any one of them is missing or null,
                // onCreate throws NullPointerException.
                vehicleDTO = requireArguments().getParcelable<VehicleNewDTO.Datum>("vehicleNewDTOList")!!
                address = requireArguments().getString(AppConstants.PN_ADDRESS)!!
                remove = requireArguments().getString("remove")!!
                // For example, remove = "map" with carCost "50" gives base_fare "50", whatever
                // "base_fare" argument was passed.
                if (remove == "map") {
                    base_fare = vehicleDTO.carCost!!
                } else {
                    base_fare = requireArguments().getString("base_fare")!!
                }
                startDate = requireArguments().getString(AppConstants.PN_START_DATE)!!
                endDate = requireArguments().getString(AppConstants.PN_END_DATE)!!
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bookingDetailsBinding = DataBindingUtil.inflate(inflater, R.layout.booking_details, container, false)
        return bookingDetailsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be created before initView, which reads userType from the session.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
        // setMap only requests the map; onMapReady runs later, after setValues has filled the text
        // views.
        setMap()
        setValues()
    }

    private fun setValues() {
        bookingDetailsBinding.tvNameFirst.setText(vehicleDTO.carManufacturer)
        bookingDetailsBinding.tvNameSecond.setText(vehicleDTO.carName)
        val options = RequestOptions()
        options.override(150, 150)
                .placeholder(R.drawable.user_default)
                .error(R.drawable.user_default)
        // Glide loads the image at 150x150, and shows the user_default drawable while loading and
        // if loading fails.
        Glide.with(requireContext()).setDefaultRequestOptions(options).load(vehicleDTO.carImage).into(bookingDetailsBinding.ivVehicle)

        // The formatted date is split on " =": part 0 is shown as the date here and part 1 as the
        // time below. A result without " =" makes get(1) throw IndexOutOfBoundsException, which
        // nothing here catches.
        bookingDetailsBinding.tvStartDate.setText(Utilities.formatDateShowNew(startDate).split(" =").get(0))
        bookingDetailsBinding.tvEndDate.setText(Utilities.formatDateShowNew(endDate).split(" =").get(0))
        bookingDetailsBinding.tvAddress.setText(address)
        // A base_fare of "50" is shown as "$ 50.00".
        bookingDetailsBinding.tvBasePrice.setText("$ " + base_fare + ".00")

        bookingDetailsBinding.tvStartTime.setText(Utilities.formatDateShowNew(startDate).split(" =").get(1))
        bookingDetailsBinding.tvEndTime.setText(Utilities.formatDateShowNew(endDate).split(" =").get(1))

        // Tax is a fixed 10.0 whatever the fare. It is added to every total and sent as the taxes
        // parameter.
        taxCost = 10.0
        bookingDetailsBinding.tvFuelPrice.setText(getString(R.string.dollar) + " 0.00")

        // tvCost and totalCost change only when the checked button changes, so until the user
        // picks an option tvCost keeps its layout text.
        bookingDetailsBinding.rgAvail.setOnCheckedChangeListener { group, checkedId ->
            val selectedRb = group.findViewById<RadioButton>(checkedId)
            // Matches on the button's label against the with_delivery_ string, ignoring case. Any
            // other checked button takes the no-delivery branch.
            if (selectedRb.text.toString().equals(getString(R.string.with_delivery_), ignoreCase = true)) {
                // withDelivery is shown as it comes from the DTO, with no formatting.
                bookingDetailsBinding.tvFuelPrice.setText(getString(R.string.dollar) + " " + vehicleDTO.withDelivery)
                // Total is base_fare + withDelivery + taxCost, e.g. 50 + 15 + 10 = 75.00.
                totalCost = base_fare.toDouble() + vehicleDTO.withDelivery!!.toDouble() + taxCost
                bookingDetailsBinding.tvCost.setText(getString(R.string.dollar) + " " + String.format("%.2f", totalCost))
                deliveryStatus = "Yes"
            } else {
                bookingDetailsBinding.tvFuelPrice.setText(getString(R.string.dollar) + " 0.0")
                // Total is base_fare + taxCost, e.g. 50 + 10 = 60.00, whichever choice came first.
                totalCost = base_fare.toDouble() + taxCost
                bookingDetailsBinding.tvCost.setText(getString(R.string.dollar) + " " + String.format("%.2f", totalCost))
                deliveryStatus = "NO"
            }
        }
        // The hour count is the parsed end time minus the start time, divided by SECOND_MILLIS,
        // then by 60 and 60. Every step is Long division, so fractions are dropped; with
        // SECOND_MILLIS as a second in milliseconds, 5 h 30 min shows as "5 hours". A
        // ParseException is caught and printed, and tvHours keeps its layout text.
        val simpleDateFormatMain = SimpleDateFormat(Utilities.inputNew)
        try {
            val dateMain1 = simpleDateFormatMain.parse(startDate)
            val dateMain2 = simpleDateFormatMain.parse(endDate)
            val totalTime = dateMain2.time - dateMain1.time
            val valueMain = totalTime / AppConstants.SECOND_MILLIS / 60 / 60
            bookingDetailsBinding.tvHours.setText(valueMain.toString() + " " + getString(R.string.hours))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        bookingDetailsBinding.ivBack.setOnClickListener(this)
        bookingDetailsBinding.btnCancel.setOnClickListener(this)
        bookingDetailsBinding.btnComplete.setOnClickListener(this)
        // userType!! throws if the session has no type. Only the USER type hides the complete
        // button; every other type keeps it.
        if (appSession.userType!! == AppConstants.USER) {
            bookingDetailsBinding.btnComplete.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The hosting context is cast to MainActivity; any other host throws
            // ClassCastException.
            R.id.iv_back -> {
                (requireContext() as MainActivity).popFragment()
            }
            R.id.btn_cancel -> {
                // Cancelling runs only after the Yes choice in the dialog; No only closes the
                // dialog.
                utilities.dialogOK2(context!!, "Cancel Delivery", "Do you want to cancel delivery?", "Yes", "No", object : OnDialogConfirmListener {
                    override fun onYes() {
                        callCancelBooking()
                    }

                    override fun onNo() {

                    }
                })
            }
            R.id.btn_complete -> {
                // Completing also needs a Yes in its dialog before the request is sent.
                utilities.dialogOK2(context!!, "Complete Delivery", "Do you want to complete delivery?", "Yes", "No", object : OnDialogConfirmListener {
                    override fun onYes() {
                        callCompleteBooking()
                    }

                    override fun onNo() {

                    }
                })
            }
        }
    }


    /**
     * With no network, only an error dialog is shown and no request is made. Otherwise a loader is
     * shown and the cancel request is posted asynchronously.
     */
    private fun callCancelBooking() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.network_error), context!!.getString(R.string.ok), false)
        } else {
            // The loader uses the progress_loader layout on a transparent window and cannot be
            // dismissed by the user; each callback below dismisses it first.
            val dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val params = HashMap<String, String>()
            params[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            params["booking_id"] = vehicleDTO.bookingId!!
            // Both branches send the same user id; only "type" differs, "2" for SUPPLIER and "1"
            // for every other user type.
            if (appSession.userType!! == AppConstants.SUPPLIER) {
                params[AppConstants.PN_USER_ID] = appSession.getUser()!!.data!!.userId.toString() + ""
                params["type"] = "2"
            } else {
                params[AppConstants.PN_USER_ID] = appSession.getUser()!!.data!!.userId.toString() + ""
                params["type"] = "1"
            }
            // The callbacks use requireContext and context!!, so they stop once the fragment is
            // detached.
            APIClient.getClient().callCancelBookingAPI(params)!!.enqueue(object : Callback<OtherDTO?> {
                override fun onResponse(call: Call<OtherDTO?>, response: Response<OtherDTO?>) {
                    // The loader is dismissed before the isAdded check, so it closes even when the
                    // fragment is no longer attached.
                    if (dialog.isShowing) dialog.dismiss()
                    if (!isAdded) return
                    // A non-2xx response shows the server error.
                    if (response.isSuccessful) {
                        try {
                            // A null body throws inside the try and is only printed, so no dialog
                            // appears. A "response" field equal to "true", ignoring case, counts
                            // as success.
                            if (response.body()!!.response.equals("true", ignoreCase = true)) {
                                utilities.dialogOKre(context!!, "", context!!.getString(R.string.cancel_msg), context!!.getString(R.string.ok), object : OnDialogConfirmListener {
                                    override fun onYes() {
                                        (requireContext() as MainActivity).popFragment()
                                        // After OK, this fragment is popped and the container is
                                        // replaced with MyBookings, which gets "offer" in its
                                        // arguments, under the tag "VehicleList".
                                        val args = Bundle()
                                        val fragment = MyBookings()
                                        args.putString("offer", "offer")
                                        fragment.setArguments(args)
                                        replaceFragmentWithoutBack(R.id.container_main, fragment, "VehicleList")
                                    }

                                    override fun onNo() {
                                    }
                                })
                            } else {
                                // On a non-"true" response the server's message is shown as is,
                                // which may print "null" if the message is absent.
                                utilities.dialogOK(requireContext(), "", "${response.body()!!.message}", context!!.getString(R.string.ok), false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.server_error), context!!.resources.getString(R.string.ok), false)
                    }
                }

                override fun onFailure(call: Call<OtherDTO?>, t: Throwable) {
                    if (dialog.isShowing) dialog.dismiss()
                    if (!isAdded) return
                    utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.server_error), context!!.resources.getString(R.string.ok), false)
                }
            })
        }
    }

    /**
     * Sends the logged-in user's id as the supplier id and sends no type parameter, unlike the
     * cancel request.
     */
    private fun callCompleteBooking() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.network_error), context!!.getString(R.string.ok), false)
        } else {
            val dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val params = HashMap<String, String>()
            params[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            params["booking_id"] = vehicleDTO.bookingId!!
            params[AppConstants.PN_SUPPLIER_ID] = appSession.getUser()!!.data!!.userId.toString() + ""
            APIClient.getClient().callCompletedBookingAPI(params)!!.enqueue(object : Callback<OtherDTO?> {
                override fun onResponse(call: Call<OtherDTO?>, response: Response<OtherDTO?>) {
                    if (dialog.isShowing) dialog.dismiss()
                    // For a non-2xx response this branch only dismisses the loader; no error
                    // dialog is shown.
                    if (response.isSuccessful) {
                        try {
                            if (response.body()!!.response.equals("true", ignoreCase = true)) {
                                utilities.dialogOKre(context!!, "", context!!.getString(R.string.complete_msg), context!!.getString(R.string.ok), object : OnDialogConfirmListener {
                                    override fun onYes() {
                                        (requireContext() as MainActivity).popFragment()
                                        val args = Bundle()
                                        val fragment = MyBookings()
                                        args.putString("offer", "offer")
                                        fragment.setArguments(args)
                                        replaceFragmentWithoutBack(R.id.container_main, fragment, "VehicleList")
                                    }

                                    override fun onNo() {
                                    }
                                })
                            } else {
                                utilities.dialogOK(requireContext(), "", "${response.body()!!.message}", context!!.getString(R.string.ok), false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<OtherDTO?>, t: Throwable) {
                    if (dialog.isShowing) dialog.dismiss()
                    if (!isAdded) return
                    utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.server_error), context!!.resources.getString(R.string.ok), false)
                }
            })
        }
    }

    /**
     * Posts a new booking built from the fields loaded in onCreate, the delivery choice and the
     * displayed total.
     */
    private fun callBookingAPI() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.network_error), context!!.getString(R.string.ok), false)
        } else {
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val params = HashMap<String, String>()
            params[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            params[AppConstants.PN_ADDRESS] = address
            params[AppConstants.PN_CAR_ID] = vehicleDTO.carId.toString()
            params[AppConstants.PN_END_DATE] = endDate
            params[AppConstants.PN_START_DATE] = startDate
            params[AppConstants.PN_DELIVERY] = deliveryStatus
            params[AppConstants.PN_USER_ID] = appSession.getUser()!!.data!!.userId.toString() + ""
            // The trip cost is read back from the displayed text, not from totalCost: every "$" is
            // removed and the rest trimmed, so "$ 75.00" becomes "75.00".
            params[AppConstants.PN_TRIP_COST] = bookingDetailsBinding.tvCost.text.toString().replace("$", "").trim()
            // Sent as Double.toString, for example "10.0".
            params[AppConstants.PN_TAXES] = taxCost.toString()
            params[AppConstants.PN_SUPPLIER_ID] = vehicleDTO.supplierId!!
            APIClient.getClient().callBookingAPI(params)!!.enqueue(object : Callback<LoginDTO?> {
                override fun onResponse(call: Call<LoginDTO?>, response: Response<LoginDTO?>) {
                    if (progressDialog.isShowing) progressDialog.dismiss()
                    if (response.isSuccessful) {
                        try {
                            // On success the MainActivity search state (startDate, endDate,
                            // location) is cleared and the whole back stack is popped. ThankYou
                            // then replaces the container and gets the car name.
                            if (response.body()!!.response.equals("true", ignoreCase = true)) {
                                val args = Bundle()
                                val fragment = ThankYou()
                                (requireContext() as MainActivity).startDate = ""
                                (requireContext() as MainActivity).endDate = ""
                                (requireContext() as MainActivity).location = ""
                                args.putString(AppConstants.PN_CAR_NAME, vehicleDTO.carName)
                                fragment.setArguments(args)
                                (requireContext() as MainActivity).popAllFragment()
                                replaceFragmentWithoutBack(R.id.container_main, fragment, "ThankYou")
                            } else {
                                // A non-"true" response shows the server's message and leaves the
                                // fragment in place.
                                utilities.dialogOK(requireContext(), "", "${response.body()!!.message}", context!!.getString(R.string.ok), false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<LoginDTO?>, t: Throwable) {
                    if (progressDialog.isShowing) progressDialog.dismiss()
                    if (!isAdded) return
                    utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.server_error), context!!.resources.getString(R.string.ok), false)
                }
            })
        }
    }

    /**
     * The MapView's lifecycle is forwarded by hand: onCreate(null), then onResume, then
     * getMapAsync, which later calls onMapReady on this fragment. An exception is only printed,
     * leaving the map blank.
     */
    fun setMap() {
        try {
            if (bookingDetailsBinding.mvMapView != null) {
                bookingDetailsBinding.mvMapView.onCreate(null)
                bookingDetailsBinding.mvMapView.onResume()
                bookingDetailsBinding.mvMapView.getMapAsync(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exposes the binding's MapView through the mapView property declared by the base class.
     */
    override val mapView: MapView get() = bookingDetailsBinding.mvMapView

    override fun onMapReady(googleMap: GoogleMap) {
        try {
            // Initialises the Maps SDK with this context before the map is configured; a null
            // context throws and is caught below.
            MapsInitializer.initialize(context!!)
            mMap = googleMap
            mMap!!.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            if (mMap != null) {
                // Only the my-location dot needs fine or coarse location permission; the marker
                // and camera move below are shown without it.
                if (ActivityCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // The blue location dot is turned on, but its recenter button is hidden.
                    mMap!!.setMyLocationEnabled(true)
                    mMap!!.getUiSettings().setMyLocationButtonEnabled(false)
                }

// For dropping a marker at a point on the Map
                mMap!!.addMarker(MarkerOptions().position(LatLng(vehicleDTO.lat!!.toDouble(), vehicleDTO.long!!.toDouble())).icon(BitmapDescriptorFactory.fromResource(R.drawable.car2)))

// For zooming automatically to the location of the marker
                val cameraPosition = CameraPosition.Builder().target(LatLng(vehicleDTO.lat!!.toDouble(), vehicleDTO.long!!.toDouble())).zoom(17f).build()
                // lat and long are parsed from text; a null or non-numeric value throws, and the
                // outer catch prints it, leaving no marker and no camera move. Otherwise the
                // camera animates for 2500 ms to zoom 17 on the vehicle.
                mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2500, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
