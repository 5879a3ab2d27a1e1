/*
 * Lists vehicle bookings in a RecyclerView in one of two modes, chosen by the fragment arguments.
 * When the arguments carry an "offer" key, the fragment fetches the current bookings with Retrofit
 * for the logged-in supplier or user, and the two tab rows switch between current bookings and
 * booking history. Each load replaces vehicleNewDTOList and installs a new adapter. Without
 * "offer", it shows the vehicle list passed in the arguments, together with the search address and
 * dates. A tap on any row opens BookingDetails with a bundle built from the tapped entry of
 * vehicleNewDTOList, so that list must always match what the active adapter displays.
 */
package com.drabelio.fragments

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.adapter.VehicleAdapter
import com.drabelio.adapter.VehicleAdapterHistory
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

class MyBookings : BaseFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and read with !! everywhere else, so every use must come after
     * onCreateView.
     */
    private var rvListBinding: RvListBinding? = null
    private lateinit var utilities: Utilities
    private lateinit var appSession: AppSession
    private var vehicleAdapter: VehicleAdapter? = null
    private var vehicleAdapterHistory: VehicleAdapterHistory? = null

    private var linearLayoutManager: LinearLayoutManager?=null
    private var notificationList = ArrayList<HashMap<String, String>>()
    /**
     * Holds the rows behind the active adapter. It comes from the arguments in onCreate, or from
     * the latest completed server load. onItemCallbacks indexes it by adapter position.
     */
    private var vehicleNewDTOList = ArrayList<VehicleNewDTO.Datum>()


    /**
     * Set to true by the history tab and false by the current-trips tab. It is only written to the
     * log.
     */
    private var historyStatus = false
    /**
     * True whenever the arguments contain the "offer" key, whatever its value. It picks the mode
     * in onViewCreated, initView and onItemCallbacks.
     */
    private var bookingStatus = false

    /**
     * These search values stay empty unless the arguments carry "vehicleNewDTOList". In non-offer
     * mode they are forwarded unchanged to BookingDetails.
     */
    private var startDate = ""
    private var endDate = ""
    private var address = ""
    private var vehicle_category = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            if (requireArguments().containsKey("offer"))
                bookingStatus = true
        }

        // If "vehicleNewDTOList" is present, the address, both dates and "vehicle_category" must
        // also be present. Each missing value throws a NullPointerException through !!.
        if (arguments != null) {
            if (arguments!!.containsKey("vehicleNewDTOList")) {
                vehicleNewDTOList = arguments!!
                    .getParcelableArrayList<VehicleNewDTO.Datum>("vehicleNewDTOList")!!
                address = requireArguments().getString(AppConstants.PN_ADDRESS)!!
                startDate = requireArguments().getString(AppConstants.PN_START_DATE)!!
                endDate = requireArguments().getString(AppConstants.PN_END_DATE)!!
                vehicle_category = requireArguments().getString("vehicle_category")!!
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the returned root is attached by the fragment manager, not
        // by the inflater.
        rvListBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.rv_list,
                container,
                false
            )
        return rvListBinding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lateinit helpers must be set before initView and callMyBookingAPI. The API call
        // reads both of them and would throw UninitializedPropertyAccessException if this order
        // were changed.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
        // In offer mode the current bookings load as soon as the view exists, without waiting for
        // a tab click.
        if (bookingStatus) {
            callMyBookingAPI()
        }
    }

    private fun initView() {
        // The same vertical layout manager is reused by the history tab in onClick.
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager!!.orientation = RecyclerView.VERTICAL

        rvListBinding!!.rvVehicle.layoutManager = linearLayoutManager
        rvListBinding!!.llCurrentTrips.setOnClickListener(this)
        rvListBinding!!.llHistory.setOnClickListener(this)

        // The tab row is shown in both modes, but only the offer-mode lists respond with server
        // data.
        rvListBinding!!.llTabs.visibility = View.VISIBLE
        // Offer mode hides ivList and clMain and shows the app bar. No adapter is set here; the
        // API response installs one.
        if (bookingStatus) {

            rvListBinding!!.ivList.visibility = View.GONE
            rvListBinding!!.clMain!!.visibility = View.GONE
            rvListBinding!!.appBar!!.visibility = View.VISIBLE

        } else {
            // Non-offer mode shows the argument list at once. It passes an empty mode string where
            // the server loads pass "offer".
            rvListBinding!!.ivList.setImageDrawable(requireContext().resources.getDrawable(R.drawable.map))
            rvListBinding!!.rvVehicle.adapter = VehicleAdapter(
                context!!,
                vehicleNewDTOList,
                onItemCallbacks,
                ""
            )

        }
    }

    /**
     * Configures MainActivity's action bar: shows it, gives it the primary color, puts the menu
     * icon on the home-up button and hides the default title in favour of createMenuButton. The
     * context cast means this fragment must be hosted by MainActivity.
     */
    private fun initToolBar() {
        // To show app bar for this fragment.
        (context as MainActivity).supportActionBar!!.show()
        // Set title for the action bar.
        (activity as MainActivity).createMenuButton(resources.getString(R.string.my_bookings))
        val colorDrawable = ColorDrawable()
        colorDrawable.color = resources.getColor(R.color.colorPrimary)
        (context as MainActivity).supportActionBar!!.setBackgroundDrawable(colorDrawable)
        // To enable toggle for drawer.
        (context as MainActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // To disable default title text
        (context as MainActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
        // To set icon in toggle to drawer
        (context as MainActivity).supportActionBar!!.setHomeAsUpIndicator(resources.getDrawable(R.drawable.menu))
    }


    override fun onResume() {
        super.onResume()


    }

    /**
     * Handles clicks for the views that initView registers with this fragment.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.iv_back -> {
                (requireContext() as MainActivity).openMenuDrawer()
            }

            // Marks the current-trips tab as selected by swapping the blue and white backgrounds
            // and text colors, then reloads the current bookings.
            R.id.llCurrentTrips -> {
                rvListBinding!!.llCurrentTrips.setBackgroundResource(R.drawable.bg_deliivery_blue)
                rvListBinding!!.llHistory.setBackgroundResource(R.drawable.bg_delivery_white)
                rvListBinding!!.tvCurrentTrips.setTextColor(Color.parseColor("#0091ea"))
                rvListBinding!!.tvHistory.setTextColor(Color.parseColor("#959595"))
                historyStatus = false

                callMyBookingAPI()


                appSession!!.userType!!.equals(AppConstants.USER)
            }

            // Mirrors the current-trips branch with the right-hand drawables, then loads the
            // history instead.
            R.id.llHistory -> {
                rvListBinding!!.llHistory.setBackgroundResource(R.drawable.bg_delivery_blue_right)
                rvListBinding!!.llCurrentTrips.setBackgroundResource(R.drawable.bg_delivery_white_right)
                rvListBinding!!.tvHistory.setTextColor(Color.parseColor("#0091ea"))
                rvListBinding!!.tvCurrentTrips.setTextColor(Color.parseColor("#959595"))
                rvListBinding!!.rvVehicle.layoutManager = linearLayoutManager

                historyStatus = true
                callMyBookingHistoryAPI()

                appSession!!.userType!!.equals(AppConstants.USER)
            }

        }
    }

    // Loads the current bookings of the logged-in supplier or user.
    private fun callMyBookingAPI() {
        // Without a network connection, a non-cancelable OK dialog is shown. The method returns
        // before any progress dialog is created, so no loader is left open.
        if (!utilities.isNetworkAvailable) {
            val message = context!!.resources.getString(R.string.network_error)
            utilities.dialogOK(
                requireContext(),
                "",
                message,
                context!!.getString(R.string.ok),
                false
            )
            return
        }
        // The dialog starts with no title or message. Its content is replaced by the custom loader
        // on a transparent window, and it is not cancelable, so it stays up until one of the
        // callbacks dismisses it.
        val progressDialog = ProgressDialog.show(context, null, null)
        progressDialog.setContentView(R.layout.progress_loader)
        progressDialog.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setCancelable(false)

        // The request carries the app token plus one id. Any user type other than SUPPLIER is sent
        // as a user id. The !! calls require a logged-in session with user data.
        val map = HashMap<String, String>()
        val call: Call<VehicleNewDTO>
        val apiService =
            APIClient.getClient()
        map[AppConstants.PN_APP_TOKEN] =
            AppConstants.APP_TOKEN
        if (appSession!!.userType!!.equals(AppConstants.SUPPLIER)) {
            map[AppConstants.PN_SUPPLIER_ID] = appSession!!.user!!
                .data!!.userId.toString()
            call = apiService.callSupplierMyBookingApi(map)
        } else {
            map[AppConstants.PN_USER_ID] = appSession!!.user!!
                .data!!.userId.toString()
            call = apiService.callUserMyBookingApi(map)
        }
        // The call runs asynchronously. Retrofit on Android delivers these callbacks on the main
        // thread, so the views can be touched directly.
        call.enqueue(object : Callback<VehicleNewDTO> {
            override fun onResponse(call: Call<VehicleNewDTO>, response: Response<VehicleNewDTO>) {

                if (progressDialog != null && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                // A non-2xx response only dismisses the loader and leaves the list as it was.
                if (response!!.isSuccessful) {
                    try {
                        // The "response" field is compared as text, ignoring case. For example,
                        // "True" counts as success, while "false" or any other value shows the
                        // no-record text.
                        if (response.body()!!.response.equals("true", ignoreCase = true)) {
                            // The list is replaced before the adapter is built, so positions in
                            // onItemCallbacks refer to the rows being shown.
                            vehicleNewDTOList = response.body()!!.data!!

                            Log.e("check_history_0", "bhnjm "+historyStatus)
                            if (vehicleNewDTOList.size > 0) {
                                rvListBinding!!.rvVehicle.visibility = View.VISIBLE
                                rvListBinding!!.tvNoRecord.visibility = View.GONE
                                // A new adapter is built on every load with mode "offer", so
                                // nothing from the previous adapter carries over.
                                vehicleAdapter = VehicleAdapter(context!!, vehicleNewDTOList, onItemCallbacks, "offer")
                                rvListBinding!!.rvVehicle.adapter = vehicleAdapter
                                vehicleAdapter!!.notifyDataSetChanged()
                            } else {
                                rvListBinding!!.rvVehicle.visibility = View.GONE
                                rvListBinding!!.tvNoRecord.visibility = View.VISIBLE
                            }
                        } else {
                            rvListBinding!!.rvVehicle.visibility = View.GONE
                            rvListBinding!!.tvNoRecord.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // The loader is dismissed even when the fragment is detached, before the isAdded
            // check.
            override fun onFailure(call: Call<VehicleNewDTO>, t: Throwable) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss()
                }
                // Nothing more once the user has left this screen.
                if (!isAdded) return
                val message = context!!.resources.getString(R.string.server_error)
                utilities.dialogOK(
                    requireContext(), "", message, context!!.resources
                        .getString(R.string.ok), false
                )
            }
        })
    }

    /**
     * Works like callMyBookingAPI with the same parameters and error handling, but calls the
     * history endpoints and shows the rows through VehicleAdapterHistory.
     */
    private fun callMyBookingHistoryAPI() {
        if (!utilities.isNetworkAvailable) {
            val message = context!!.resources.getString(R.string.network_error)
            utilities.dialogOK(
                requireContext(),
                "",
                message,
                context!!.getString(R.string.ok),
                false
            )
            return
        }
        val progressDialog = ProgressDialog.show(context, null, null)
        progressDialog.setContentView(R.layout.progress_loader)
        progressDialog.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setCancelable(false)

        val map = HashMap<String, String>()
        val call: Call<VehicleNewDTO>
        val apiService =
            APIClient.getClient()
        map[AppConstants.PN_APP_TOKEN] =
            AppConstants.APP_TOKEN
        if (appSession!!.userType!!.equals(AppConstants.SUPPLIER)) {
            map[AppConstants.PN_SUPPLIER_ID] = appSession!!.user!!
                .data!!.userId.toString()
            call = apiService.callSupplierHistoryBookingApi(map)
        } else {
            map[AppConstants.PN_USER_ID] = appSession!!.user!!
                .data!!.userId.toString()
            call = apiService.callUserHistoryBookingApi (map)
        }
        call.enqueue(object : Callback<VehicleNewDTO> {
            override fun onResponse(call: Call<VehicleNewDTO>, response: Response<VehicleNewDTO>) {

                if (progressDialog != null && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                if (response!!.isSuccessful) {
                    try {
                        if (response.body()!!.response.equals("true", ignoreCase = true)) {
                            vehicleNewDTOList = response.body()!!.data!!
                            if (vehicleNewDTOList.size > 0) {
                                rvListBinding!!.rvVehicle.visibility = View.VISIBLE
                                rvListBinding!!.tvNoRecord.visibility = View.GONE
                                // History rows share onItemCallbacks and the "offer" mode, so
                                // tapping them opens BookingDetails just as the current-bookings
                                // rows do.
                                vehicleAdapterHistory = VehicleAdapterHistory(context!!, vehicleNewDTOList, onItemCallbacks, "offer")
                                rvListBinding!!.rvVehicle.adapter = vehicleAdapterHistory
                                vehicleAdapterHistory!!.notifyDataSetChanged()
                            } else {
                                rvListBinding!!.rvVehicle.visibility = View.GONE
                                rvListBinding!!.tvNoRecord.visibility = View.VISIBLE
                            }
                        } else {
                            rvListBinding!!.rvVehicle.visibility = View.GONE
                            rvListBinding!!.tvNoRecord.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<VehicleNewDTO>, t: Throwable) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss()
                }
                // requireContext below would throw once the fragment is detached, so the error
                // dialog is skipped then.
                if (!isAdded) return
                val message = context!!.resources.getString(R.string.server_error)
                utilities.dialogOK(
                    requireContext(), "", message, context!!.resources
                        .getString(R.string.ok), false
                )
            }
        })
    }
    var onItemClickCallbackAccept: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback{
        override fun onItemClicked(view: View, position: Int) {

        }
    }
    var onItemClickCallbackDecline: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback{
        override fun onItemClicked(view: View, position: Int) {

        }
    }
    val onItemClickCallback: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback{
        override fun onItemClicked(view: View, position: Int) {
        }
    }
    val onItemClickCallbackDriver: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback{
        override fun onItemClicked(view: View, position: Int) {
        }

    }
    /**
     * Passed to every adapter in this fragment. The position it receives indexes
     * vehicleNewDTOList, so that list must be the one the clicked adapter was built with.
     */
    var onItemCallbacks: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback{
        override fun onItemClicked(view: View, position: Int) {

                // Non-offer mode forwards the search address and dates from the arguments with
                // "remove" set to "no". Offer mode forwards the tapped booking's own address and
                // dates with "remove" set to "yes".
                if (!bookingStatus) {
                    val bundle = Bundle()
                    val details=BookingDetails()
                    bundle.putString(AppConstants.PN_ADDRESS, address)
                    bundle.putString(AppConstants.PN_START_DATE, startDate)
                    bundle.putString(AppConstants.PN_END_DATE, endDate)
                    // In both branches, base_fare is the tapped entry's carCost, and the entry
                    // itself is passed as a parcelable under "vehicleNewDTOList".
                    bundle.putString("base_fare", vehicleNewDTOList.get(position).carCost)
                    bundle.putString("remove", "no")
                    bundle.putParcelable("vehicleNewDTOList", vehicleNewDTOList.get(position))
                    details.arguments=bundle
                    // The details fragment goes into container_main under the tag
                    // "VehicleDetails". The second branch ends the same way.
                    addFragmentWithoutRemove(R.id.container_main, details, "VehicleDetails")
                }  else {
                    val bundle = Bundle()
                    val details=BookingDetails()
                    bundle.putString(AppConstants.PN_ADDRESS,  vehicleNewDTOList.get(position).address)
                    bundle.putString(AppConstants.PN_START_DATE,  vehicleNewDTOList.get(position).startDate)
                    bundle.putString(AppConstants.PN_END_DATE,  vehicleNewDTOList.get(position).endDate)
                    bundle.putString("base_fare", vehicleNewDTOList.get(position).carCost)
                    bundle.putString("remove", "yes")
                    bundle.putParcelable("vehicleNewDTOList", vehicleNewDTOList.get(position))
                    details.arguments=bundle
                    addFragmentWithoutRemove(R.id.container_main, details, "VehicleDetails")
                }
        }
    }

}
