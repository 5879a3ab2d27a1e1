/*
 * Shows a vertical list of vehicles in one of two modes. In search mode, onCreate takes a prebuilt
 * list plus the search address and dates from the arguments, and initView binds that list straight
 * into the adapter. In booking mode the list starts empty and callMyBookingAPI fills it once the
 * view exists. Item taps open VehicleDetails for the tapped entry, and the list button passes the
 * current list and search fields to MapHome. Every view access goes through rvListBinding, so
 * initView and the API callbacks depend on onCreateView having inflated it first.
 */
package com.drabelio.fragments

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.adapter.VehicleAdapter
import com.drabelio.api.APIClient
import com.drabelio.databinding.RvListBinding
import com.drabelio.dto.VehicleNewDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnItemClickListener
import com.drabelio.utils.Utilities
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleList : BaseFragment(), View.OnClickListener {

    // true when opened with the "offer" argument: shows the user's bookings instead of a search result
    private var bookingStatus = false
    /**
     * Starts empty and is replaced as a whole, either from the arguments or from the booking
     * response; the adapter holds this list, so a replacement needs a new adapter, as the booking
     * response does.
     */
    private var vehicleNewDTOList: ArrayList<VehicleNewDTO.Datum> = ArrayList()
    private var linearLayoutManager: LinearLayoutManager? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    private var rvListBinding: RvListBinding? = null
    /**
     * These four stay empty strings in booking mode, because only the search-mode branch of
     * onCreate assigns them.
     */
    private var startDate = ""
    private var endDate = ""
    private var address = ""
    private var vehicle_category = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("offer")) {
                bookingStatus = true
            }
        }
        // This check is independent of the "offer" check, so one bundle can set both the booking
        // flag and the search data.
        arguments?.let {
            if (it.containsKey("vehicleNewDTOList")) {
                // Once "vehicleNewDTOList" is present, each of the four string keys below must be
                // present too, or its !! throws.
                vehicleNewDTOList = it.getParcelableArrayList("vehicleNewDTOList")!!
                address = it.getString(AppConstants.PN_ADDRESS)!!
                startDate = it.getString(AppConstants.PN_START_DATE)!!
                endDate = it.getString(AppConstants.PN_END_DATE)!!
                vehicle_category = it.getString("vehicle_category")!!
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        rvListBinding = DataBindingUtil.inflate(inflater, R.layout.rv_list, container, false)
        return rvListBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both helpers must exist before initView and callMyBookingAPI, which dereference them
        // with !!.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()

        // The fetch runs after initView so the binding and its layout manager are already set when
        // the response installs an adapter.
        if (bookingStatus) {
            callMyBookingAPI()
        }
    }

    private fun initView() {
        rvListBinding!!.etSearch.setText(address)
        rvListBinding!!.tvFromDate.setText(startDate)
        rvListBinding!!.tvToDate.setText(endDate)

        rvListBinding!!.etSearch.setOnClickListener(this)
        rvListBinding!!.fbSort.setOnClickListener(this)
        rvListBinding!!.ivMenu.setOnClickListener(this)
        rvListBinding!!.ivBack.setOnClickListener(this)
        rvListBinding!!.ivList.setOnClickListener(this)

        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager?.orientation = RecyclerView.VERTICAL
        rvListBinding!!.rvVehicle.layoutManager = linearLayoutManager

        // Booking mode hides the map toggle and the search header and shows the app bar; no
        // adapter is set here, so the list stays blank until the response arrives.
        if (bookingStatus) {
            rvListBinding!!.ivList.visibility = View.GONE
            rvListBinding!!.clMain.visibility = View.GONE
            rvListBinding!!.appBar.visibility = View.VISIBLE
        } else {
            rvListBinding!!.ivList.setImageDrawable(context!!.resources.getDrawable(R.drawable.map))
            // The adapter gets an empty tag here, against "offer" in booking mode.
            rvListBinding!!.rvVehicle.adapter = VehicleAdapter(requireContext(), vehicleNewDTOList, onItemCallbacks, "")
        }
    }

    /**
     * Both branches open VehicleDetails over this fragment with the tapped entry and its car cost.
     * Search mode passes the fragment's own address and dates with "remove" set to "no", while
     * booking mode takes address and dates from the booking entry with "remove" set to "yes".
     * position indexes vehicleNewDTOList, so it must match the list the adapter currently holds.
     */
    var onItemCallbacks: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {
            if (!bookingStatus) {
                val bundle = Bundle()
                val vehicleDetails = VehicleDetails()
                bundle.putString(AppConstants.PN_ADDRESS, address)
                bundle.putString(AppConstants.PN_START_DATE, startDate)
                bundle.putString(AppConstants.PN_END_DATE, endDate)
                bundle.putString("base_fare", vehicleNewDTOList[position].carCost)
                bundle.putString("remove", "no")
                bundle.putParcelable("vehicleNewDTOList", vehicleNewDTOList[position])
                vehicleDetails.arguments = bundle
                addFragmentWithoutRemove(R.id.container_main, vehicleDetails, "VehicleDetails")
            } else {
                val bundle = Bundle()
                val vehicleDetails = VehicleDetails()
                bundle.putString(AppConstants.PN_ADDRESS, vehicleNewDTOList[position].address)
                bundle.putString(AppConstants.PN_START_DATE, vehicleNewDTOList[position].startDate)
                bundle.putString(AppConstants.PN_END_DATE, vehicleNewDTOList[position].endDate)
                bundle.putString("base_fare", vehicleNewDTOList[position].carCost)
                bundle.putString("remove", "yes")
                bundle.putParcelable("vehicleNewDTOList", vehicleNewDTOList[position])
                vehicleDetails.arguments = bundle
                addFragmentWithoutRemove(R.id.container_main, vehicleDetails, "VehicleDetails")
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view makes the !! throw.
        when (v!!.id) {
            R.id.iv_menu -> (requireContext() as MainActivity).openMenuDrawer()
            // Taps on the sort button do nothing in booking mode.
            R.id.fb_sort -> if (!bookingStatus) addFragmentWithoutRemove(R.id.container_main, Filter(), "Filter")
            R.id.iv_back -> (requireContext() as MainActivity).popFragment()
            // Reachable only in search mode, since ivList is hidden in booking mode. The fragment
            // is replaced, not added, so the list and search fields reach MapHome only through the
            // bundle.
            R.id.iv_list -> {
                val bundle = Bundle()
                val fragment = MapHome()
                bundle.putString(AppConstants.PN_ADDRESS, address)
                bundle.putString(AppConstants.PN_START_DATE, startDate)
                bundle.putString(AppConstants.PN_END_DATE, endDate)
                bundle.putParcelableArrayList("vehicleNewDTOList", vehicleNewDTOList)
                fragment.arguments = bundle
                replaceFragmentWithOutBackAnimation(R.id.container_main, fragment, "MapHome")
            }
        }
    }

    /**
     * When offline, shows a network error and sends no request. Otherwise it shows a
     * non-cancelable loader, builds a form map holding the app token and one id, and enqueues the
     * call asynchronously.
     */
    private fun callMyBookingAPI() {
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(
                    requireContext(),
                    "",
                    context!!.resources.getString(R.string.network_error),
                    context!!.getString(R.string.ok),
                    false)
        } else {
            val dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)

            val request: MutableMap<String, String> = HashMap()
            request[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN

            val call: Call<VehicleNewDTO>
            // A supplier session sends its user id under the supplier-id key to the supplier
            // endpoint; any other user type sends it under the user-id key to the user endpoint.
            if (appSession!!.userType!!.equals(AppConstants.SUPPLIER)) {
                request[AppConstants.PN_SUPPLIER_ID] = appSession!!.user!!.data!!.userId.toString()
                call = APIClient.getClient().callSupplierMyBookingApi(request)
            } else {
                request[AppConstants.PN_USER_ID] = appSession!!.user!!.data!!.userId.toString()
                call = APIClient.getClient().callUserMyBookingApi(request)
            }
            call.enqueue(object : Callback<VehicleNewDTO> {
                override fun onResponse(call: Call<VehicleNewDTO>, response: Response<VehicleNewDTO>) {
                    // The loader is dismissed before the result is checked, so it closes on every
                    // response path.
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                    // Non-2xx responses close the loader but show no message.
                    if (response.isSuccessful) {
                        try {
                            // The body's response string is compared to "true" ignoring case, so
                            // "TRUE" also counts as success; anything else shows the server's
                            // message in a dialog.
                            if (response.body()!!.response.equals("true", ignoreCase = true)) {
                                vehicleNewDTOList = response.body()!!.data!!
                                rvListBinding!!.rvVehicle.adapter = VehicleAdapter(requireContext(), vehicleNewDTOList, onItemCallbacks, "offer")
                            } else {
                                utilities!!.dialogOK(
                                        requireContext(),
                                        "",
                                        response.body()!!.message.toString(),
                                        context!!.getString(R.string.ok),
                                        false)
                            }
                        } catch (e: Exception) {
                            // A null body or null data makes a !! throw, which lands here; the
                            // trace is printed and the list stays as it was.
                            e.printStackTrace()
                        }
                    }
                }

                // Called when no HTTP response was obtained or the body could not be converted;
                // shows a generic server error after closing the loader.
                override fun onFailure(call: Call<VehicleNewDTO>, t: Throwable) {
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                    utilities!!.dialogOK(
                            requireContext(),
                            "",
                            context!!.resources.getString(R.string.server_error),
                            context!!.resources.getString(R.string.ok),
                            false)
                }
            })
        }
    }
}
