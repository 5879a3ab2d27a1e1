/*
 * Shows vehicles from a search as car markers on a Google map. The vehicles come either from a
 * list passed in the fragment arguments or from the search API, which is called with the address,
 * dates, coordinates and category also read from the arguments. onCreate copies the arguments into
 * fields. onViewCreated fills the header and starts the MapView, whose onMapReady places the
 * markers or calls the API, then installs the camera, info window and click listeners. Each
 * marker's tag holds its vehicle, which the info window and the click handler cast back to build
 * the details screen's arguments.
 */
package com.drabelio.fragments

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.api.APIClient
import com.drabelio.databinding.RvListBinding
import com.drabelio.dto.VehicleNewDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnItemClickListener
import com.drabelio.utils.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

/**
 * Serves as its own map callback, passed to getMapAsync, and as the click listener for the back
 * and list icons.
 */
class MapHome : BaseFragment(), AppConstants, View.OnClickListener, OnMapReadyCallback {

    /**
     * Set only in onMapReady; the listeners and the API callback dereference it with !!, relying
     * on callSearchCarAPI being called only from onMapReady after this assignment.
     */
    private var mMap: GoogleMap? = null
    private var vehicleMarker: Marker? = null
    private lateinit var appSession: AppSession
    private lateinit var utilities: Utilities
    /**
     * Coordinates are kept as strings: they are read from the arguments, overwritten by the camera
     * idle listener, and sent as request parameters.
     */
    private var latitude = ""
    private var longitude = ""
    var startDate = ""
    var endDate = ""
    var address = ""
    private var vehicle_category = ""
    /**
     * Holds the vehicles shown on the map, whether passed in or returned by the API, so the list
     * icon can pass the same set on.
     */
    private var vehicleNewDTOList = ArrayList<VehicleNewDTO.Datum>()
    /**
     * True only when a list arrived in the arguments; onMapReady then draws it instead of calling
     * the API.
     */
    private var listStatus = false
    lateinit var mapHomeBinding: RvListBinding

    /**
     * Opens VehicleDetails with no arguments; the position is not used.
     */
    var onItemCallbacks = object : OnItemClickListener.OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {
            val vehicleDetails = VehicleDetails()
            addFragmentWithoutRemove(R.id.container_main, vehicleDetails, "VehicleDetails")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

       //  Now  getting values from Fragment Arguments  bundle
        val bundle = arguments

        if (bundle!=null)
            // Every value is read with !!, so a bundle that has the latitude key but lacks any of
            // the other five throws a NullPointerException here.
            if (bundle.containsKey(AppConstants.PN_LATITUDE)) {
                address= bundle.getString(AppConstants.PN_ADDRESS)!!
                startDate = bundle.getString(AppConstants.PN_START_DATE)!!
                endDate = bundle.getString(AppConstants.PN_END_DATE)!!
                latitude = bundle.getString(AppConstants.PN_LATITUDE)!!
                longitude = bundle.getString(AppConstants.PN_LONGITUDE)!!
                vehicle_category=bundle.getString("vehicle_category")!!
            }

        if (bundle!=null)
            // Can run after the block above and overwrites address and dates; it never reads
            // coordinates or category, so with only this key present vehicle_category stays "" and
            // the list screen receives "".
            if(bundle.containsKey("vehicleNewDTOList")){
                vehicleNewDTOList= bundle.getParcelableArrayList("vehicleNewDTOList")!!
                listStatus=true
                address=bundle.getString(AppConstants.PN_ADDRESS)!!
                startDate = bundle.getString(AppConstants.PN_START_DATE)!!
                endDate = bundle.getString(AppConstants.PN_END_DATE)!!
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // rv_list holds both the vehicle list and the map view; initView hides the list so this
        // screen shows only the map.
        mapHomeBinding = DataBindingUtil.inflate(inflater, R.layout.rv_list, container, false)
        return mapHomeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses context!!, so the fragment must be attached; initView and setMap run after the
        // fields from onCreate are set.
        appSession=AppSession(context!!)
        utilities= Utilities.getInstance(context!!)
        initView()
        setMap()
    }

    private fun initView() {
        mapHomeBinding.rvVehicle.visibility=View.GONE
        mapHomeBinding.mvMapView.visibility=View.VISIBLE
        mapHomeBinding.etSearch.setText(address)
        mapHomeBinding.tvFromDate.text=startDate
        mapHomeBinding.tvToDate.text= endDate
        mapHomeBinding.ivList.setOnClickListener(this)
        mapHomeBinding.ivBack.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        // Back pops through MainActivity, so the hosting context must be that activity or the cast
        // throws.
        when(p0!!.id){
            R.id.iv_back->{
                (requireContext() as MainActivity).popFragment()
            }
            // Replaces this screen with VehicleList, carrying address, dates, the current list and
            // category but no coordinates; before an API response arrives the list is still empty.
            R.id.iv_list->{
                val bundle: Bundle= Bundle()
                val vehicleList: VehicleList= VehicleList()
                bundle.putString(AppConstants.PN_ADDRESS,address)
                bundle.putString(AppConstants.PN_START_DATE,startDate)
                bundle.putString(AppConstants.PN_END_DATE,endDate)
                bundle.putParcelableArrayList("vehicleNewDTOList",vehicleNewDTOList)
                bundle.putString("vehicle_category",vehicle_category)
                vehicleList.arguments=bundle
                replaceFragmentWithOutBackAnimation(R.id.container_main,vehicleList, "VehicleList")
            }
        }
    }

    fun  setMap(){
        try {
            if (mapHomeBinding.mvMapView != null) {
                // The MapView is created with no saved state and resumed at once; the later
                // lifecycle calls reach it from this fragment's own.
                mapHomeBinding.mvMapView.onCreate(null)
                mapHomeBinding.mvMapView.onResume()// needed to get the map to display immediately
                mapHomeBinding.mvMapView.getMapAsync(this)
            }
        } catch (e: Exception) {
            // A failure here is only printed, leaving the map never ready, so no markers or
            // listeners are set.
            e.printStackTrace()
        }
    }

    /**
     * Exposes the binding's MapView to BaseFragment, so it is valid only after onCreateView has
     * inflated the binding.
     */
    override val mapView: MapView get() = mapHomeBinding.mvMapView

    /**
     * Order matters: the try block places markers or starts the search, and the listener setup
     * after it runs even if the try block throws.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        try {
            MapsInitializer.initialize(context!!)
            mMap= googleMap
            mMap!!.mapType=GoogleMap.MAP_TYPE_NORMAL
            if (mMap != null) {
                // Only the my-location dot needs fine or coarse location; without either the
                // cars, camera, info window and click listeners are still set up.
                if (ActivityCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    mMap!!.isMyLocationEnabled = true
                    // hide the default my-location button
                    mMap!!.uiSettings.isMyLocationButtonEnabled = false
                }
                if (listStatus) {

                    for (i in vehicleNewDTOList.indices) {
                        mMap!!.addMarker(MarkerOptions().position( LatLng(vehicleNewDTOList[i].lat!!.toDouble(), vehicleNewDTOList[i].long!!.toDouble())).icon(BitmapDescriptorFactory.fromResource(R.drawable.car2))).tag=vehicleNewDTOList[i]
                    }
                    //maintaining the zoom level
                    val cameraPosition = CameraPosition.Builder()
                        .target(LatLng(vehicleNewDTOList[0].lat!!.toDouble(), vehicleNewDTOList[0].long!!.toDouble()))
                        .zoom(15.0f).build()
                    // Animates over 2500 ms to zoom level 15.
                    mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2500, null)

                }else{
                    callSearchCarAPI()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Stores the map centre after each pan, e.g. a centre of 12.5 and 77.25 becomes "12.5" and
        // "77.25"; the search runs once from onMapReady, so these values never reach it
        // afterwards.
        mMap!!.setOnCameraIdleListener(object :GoogleMap.OnCameraIdleListener{
            override fun onCameraIdle() {
                val c=  mMap!!.cameraPosition.target
                latitude=c.latitude.toString()
                longitude=c.longitude.toString()
            }
        })

        // getInfoWindow never returns null, so the map draws its view as the whole window and does
        // not ask for getInfoContents.
        mMap!!.setInfoWindowAdapter(object :GoogleMap.InfoWindowAdapter{
            override fun getInfoContents(p0: Marker): View {
                return mapHomeBinding.root
            }

            // The info window is drawn as a static image, so the Book button's listener never
            // receives touches; a tap on the window goes to the info window click listener
            // instead. The image is drawn at the time of this call, so once the vehicle image
            // has loaded the window is shown again, now finding the image in Glide's memory
            // cache.
            override fun getInfoWindow(p0: Marker): View {
                // The vehicle image is centre-cropped and resized to 80 by 50 pixels, with
                // user_default shown while loading and on error.
                val options = RequestOptions()
                options.centerCrop()
                  options.override(80, 50)
                options.placeholder(R.drawable.user_default)
                options.error(R.drawable.user_default)

                // Every marker added in this file carries a Datum tag; a marker with any other tag
                // would make this cast throw.
                val vehicle : VehicleNewDTO.Datum=p0.tag as VehicleNewDTO.Datum

                val mContext: Context =context!!
                val inflater: LayoutInflater =
                    mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated with no parent, so the root's layout params from the XML are not
                // applied.
                val view: View = inflater.inflate(R.layout.list_item_marker, null)

                val tvName: TextView = view.findViewById(R.id.tv_name)
                val tvSeater: TextView = view.findViewById(R.id.tv_seater)
                val tvColor: TextView = view.findViewById(R.id.tv_color)
                val tvAddress: TextView = view.findViewById(R.id.tv_address)
                val ivVehicle: ImageView = view.findViewById(R.id.iv_vehicle)
                val btnBook: Button = view.findViewById(R.id.btn_book)

                tvName.text=vehicle.carName
                tvSeater.text=vehicle.carSeat
                tvColor.text=vehicle.carColour
                tvAddress.text=vehicle.address

                Glide.with(requireContext()).setDefaultRequestOptions(options).load(vehicle.carImage).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // Only a load from outside the memory cache re-shows the window; the
                        // redraw then hits the memory cache, so it does not trigger another one.
                        // Returning false lets Glide put the image into ivVehicle.
                        if (dataSource != DataSource.MEMORY_CACHE) p0.showInfoWindow()
                        return false
                    }
                }).into(ivVehicle)

                btnBook.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(p0: View?) {

                        // Builds the same bundle as the info window click listener below.
                        val bundle: Bundle= Bundle()
                        val vehicleDetails: VehicleDetails= VehicleDetails()
                        bundle.putString(AppConstants.PN_ADDRESS,address)
                        bundle.putString(AppConstants.PN_START_DATE,startDate)
                        bundle.putString(AppConstants.PN_END_DATE,endDate)
                        bundle.putString("remove","map")
                        bundle.putParcelable("vehicleNewDTOList",vehicle)
                        vehicleDetails.arguments=bundle
                        addFragmentWithoutRemove(R.id.container_main,vehicleDetails,"VehicleDetails")
                    }
                })
                return view
            }
        })

        // Adds VehicleDetails over this fragment without removing it, passing the tapped vehicle
        // under the key "vehicleNewDTOList" along with "remove" set to "map".
        mMap!!.setOnInfoWindowClickListener(object :GoogleMap.OnInfoWindowClickListener{
            override fun onInfoWindowClick(p0: Marker) {
                val vehicle : VehicleNewDTO.Datum=p0.tag as VehicleNewDTO.Datum
                val bundle: Bundle= Bundle()
                val vehicleDetails: VehicleDetails= VehicleDetails()
                bundle.putString(AppConstants.PN_ADDRESS,address)
                bundle.putString(AppConstants.PN_START_DATE,startDate)
                bundle.putString(AppConstants.PN_END_DATE,endDate)
                bundle.putString("remove","map")
                bundle.putParcelable("vehicleNewDTOList",vehicle)
                vehicleDetails.arguments=bundle
                addFragmentWithoutRemove(R.id.container_main,vehicleDetails,"VehicleDetails")
            }
        })

    }

    /**
     * Without a network connection it shows only a dialog. Otherwise it posts the search with a
     * blocking loader and draws the results the same way as the list path.
     */
    private fun callSearchCarAPI() {
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.network_error), context!!.getString(R.string.ok),false)
        } else {
            // The loader cannot be cancelled by the user and is dismissed first in both callbacks.
            val pd = ProgressDialog.show(context, null, null)
            pd.setContentView(R.layout.progress_loader)
            pd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            pd.setCancelable(false)
            // With no arguments at all, every field is still "", so all of these parameters are
            // sent empty.
            var params= HashMap<String,String>()
            params.put(AppConstants.PN_APP_TOKEN,AppConstants.APP_TOKEN)
            params.put(AppConstants.PN_START_DATE,startDate)
            params.put(AppConstants.PN_END_DATE,endDate)
            params.put(AppConstants.PN_LATITUDE,latitude)
            params.put(AppConstants.PN_LONGITUDE,longitude)
            params.put(AppConstants.PN_ADDRESS,address)
            params.put("vehicle_category",vehicle_category)
            // the app token is left out of the log
            Log.e("map", (params - AppConstants.PN_APP_TOKEN).toString())
            APIClient.getClient().callSearchCarApi(params)!!.enqueue(object : Callback<VehicleNewDTO> {
                override fun onResponse(
                    call: Call<VehicleNewDTO>,
                    response: Response<VehicleNewDTO>
                ) {


                    if (pd.isShowing) pd.dismiss()
                    // An unsuccessful HTTP status closes the loader and shows nothing else.
                    if (response.isSuccessful) {
                        try {
                            // The body's response flag is compared case-insensitively, so "TRUE"
                            // also counts; any other value shows the server's message.
                            if (response.body()!!.response.equals("true",ignoreCase = true)) {

                                // Kept so the list icon passes the search results on to
                                // VehicleList.
                                vehicleNewDTOList=response.body()!!.data!!

                                for (i in response.body()!!.data!!.indices) {
                                    // Marker and tag are set as in the passed-list path; a bad
                                    // coordinate throws and is caught below, stopping the
                                    // remaining markers.
                                    mMap!!.addMarker(MarkerOptions().position( LatLng(response.body()!!.data!!.get(i).lat!!.toDouble(), response.body()!!.data!!.get(i).long!!.toDouble())).icon(BitmapDescriptorFactory.fromResource(R.drawable.car2))).tag=response.body()!!.data!!.get(i)
                                }
                                //maintaining the zoom level
                                val cameraPosition = CameraPosition.Builder()
                                    .target(LatLng(response.body()!!.data!!.get(0).lat!!.toDouble(), response.body()!!.data!!.get(0).long!!.toDouble()))
                                    .zoom(15.0f).build()
                                mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2500, null)

                            } else {
                                utilities.dialogOK(requireContext(), "", response.body()!!.message.toString(), context!!.getString(R.string.ok),false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<VehicleNewDTO>, t: Throwable) {
                    // The loader is dismissed before the isAdded check, so it closes even when the
                    // fragment has already been detached.
                    if (pd.isShowing) pd.dismiss()
                    // requireContext throws once the fragment is detached, so the error dialog is
                    // skipped in that case.
                    if (!isAdded) return
                    utilities.dialogOK(requireContext(), "", context!!.resources.getString(R.string.server_error), context!!.resources.getString(R.string.ok),false)
                }
            })

        }
    }

}
