/*
 * Runs the home search screen: the user picks a start date, an end date, an address and a vehicle
 * category, then opens MapHome with those values as arguments. Dates are chosen in SelectDate
 * fragments and read back from the host MainActivity in onResume. The address comes back from the
 * SelectAddress activity in onActivityResult. Categories come from a network call made once per
 * view creation. Each click handler and onResume casts the context to MainActivity, so the
 * fragment must be hosted there.
 */
package com.drabelio.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.places.ui.PlacePicker
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.activities.SelectAddress
import com.drabelio.adapter.LicenseAdapter
import com.drabelio.api.APIClient
import com.drabelio.databinding.HomeBinding
import com.drabelio.dto.OtherDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppConstants.Companion.APP_TOKEN
import com.drabelio.utils.AppConstants.Companion.PN_APP_TOKEN
import com.drabelio.utils.AppConstants.Companion.PN_LATITUDE
import com.drabelio.utils.AppConstants.Companion.PN_LONGITUDE
import com.drabelio.utils.AppConstants.Companion.PN_ADDRESS
import com.drabelio.utils.AppConstants.Companion.PN_END_DATE
import com.drabelio.utils.AppConstants.Companion.PN_START_DATE
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnItemClickListener
import com.drabelio.utils.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Home : BaseFragment(), AppConstants, View.OnClickListener {
    private lateinit var utilities: Utilities
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var homeBinding: HomeBinding? = null
    private lateinit var appSession: AppSession
    /**
     * Stays null until the category call succeeds; spinner positions index straight into this
     * list.
     */
    private var categoryList: ArrayList<OtherDTO.Data>? = null
    /**
     * Empty until SelectAddress returns an address; the search button refuses to continue while it
     * is empty.
     */
    private var cityaddress = ""
    private val builder = PlacePicker.IntentBuilder()
    /**
     * Latitude and longitude are kept as the string form of the returned doubles, for example 12.5
     * becomes "12.5".
     */
    private var latitude = ""
    private var longitude = ""
    /**
     * Stays empty until the spinner reports a selection, and is forwarded to MapHome as is.
     */
    private var vehicle_category = ""
    companion object {
        /**
         * Request code that onActivityResult matches to recognise the SelectAddress result.
         */
        private var REQUEST_PICK_PLACE = 2345
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        homeBinding = DataBindingUtil.inflate(inflater, R.layout.home, container, false)
        // The binding stays referenced after creation because every later handler reads views
        // through it.
        return homeBinding!!.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Session and utilities are set before initView and callCategoryAPI, because the category
        // call needs utilities for its network check and dialogs.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
        callCategoryAPI()
    }

    override fun onResume() {
        super.onResume()
        // The dates live on MainActivity, so returning from SelectDate shows the new values here.
        // Both labels are cleared only when start, end and location are all empty; with startDate
        // "5" and endDate "", the else branch shows "5" and an empty end label.
        if ((requireContext() as MainActivity).startDate == ""&&(requireContext() as MainActivity).endDate == ""&&(requireContext() as MainActivity).location == ""){
            homeBinding!!.tvStartDate.text = ""
            homeBinding!!.tvEndDate.text=""
        }else{
            homeBinding!!.tvStartDate.text = (requireContext() as MainActivity).startDate
            homeBinding!!.tvEndDate.text=(requireContext() as MainActivity).endDate
        }

    }

    private fun initView() {
        homeBinding!!.clStart.setOnClickListener(this)
        homeBinding!!.clEnd.setOnClickListener(this)
        homeBinding!!.clLocation.setOnClickListener(this)
        homeBinding!!.ivMenu.setOnClickListener(this)
        homeBinding!!.btnSearch.setOnClickListener(this)
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        homeBinding!!.rvOffer.layoutManager = linearLayoutManager
        // The offer list starts with an empty list, so nothing shows until its data is changed
        // elsewhere.
        homeBinding!!.rvOffer.adapter = LicenseAdapter(
            requireContext(),
            ArrayList(),
            onItemClickCallback, "offer"
        )
        homeBinding!!.spCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                arg0: AdapterView<*>?,
                arg1: View?,
                position: Int,
                id: Long
            ) {
                // The spinner items are built from categoryList in the same order, so position i
                // names categoryList[i].
                vehicle_category = categoryList!![position].category_name!!

            }
            override fun onNothingSelected(arg0: AdapterView<*>?) {

            }
        }
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            // Opens SelectDate without arguments, which is the start-date case.
            R.id.cl_start -> addFragmentWithoutRemove(R.id.container_main,SelectDate(),"SelectDate")
            R.id.cl_end ->
                if ((requireContext() as MainActivity).startDate != null && (requireContext() as MainActivity).startDate != "") {
                    val args = Bundle()
                    val fragment = SelectDate()
                    args.putString("endStatus", "endStatus")
                    fragment.setArguments(args)
                    addFragmentWithoutRemove(R.id.container_main, fragment, "SelectDate")
                } else {
                    utilities.dialogOK(requireContext(), "", "Please select Start date first.", getString(R.string.ok), false)
                }
            R.id.iv_menu -> (requireContext() as MainActivity).openMenuDrawer()
            // The address is picked in a separate activity, and its result arrives in
            // onActivityResult under REQUEST_PICK_PLACE.
            R.id.cl_location -> try {
                val i = Intent(requireContext(), SelectAddress::class.java)
                startActivityForResult(i, REQUEST_PICK_PLACE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Only the address is required. The dates and category pass through even when they are
            // empty.
            R.id.btn_search -> if (cityaddress != "") {
                var args = Bundle()
                var fragment = MapHome()
                args.putString(PN_ADDRESS, cityaddress)
                args.putString(PN_START_DATE, (requireContext() as MainActivity).startDate)
                args.putString(PN_END_DATE, (requireContext() as MainActivity).endDate)
                args.putString(PN_LATITUDE, latitude)
                args.putString(PN_LONGITUDE,longitude)
                args.putString("vehicle_category",vehicle_category)
                fragment.arguments = args
                // Replaces this screen with MapHome, giving tags for MapHome and for Home.
                replaceFragmentWithBack(R.id.container_main,fragment,"MapHome","Home")
            } else {
                utilities.dialogOK(requireContext(), "", "Please select address.", getString(R.string.ok), false)
            }
        }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored. A result counts only if it
        // carries an address extra. A missing coordinate falls back to 0.0 and is stored as "0.0".
        if (requestCode == REQUEST_PICK_PLACE && resultCode == Activity.RESULT_OK) {
            if (data!!.hasExtra("address")) {
                cityaddress = data.getStringExtra("address")!!
                latitude = data.getDoubleExtra("latitude", 0.0).toString()
                longitude =data.getDoubleExtra("longitude", 0.0).toString()
                homeBinding!!.tvLocation.text = data.getStringExtra("address")
            }
        }
    }

    /**
     * Every offer item opens SupplierHome, whatever position was clicked.
     */
    var onItemClickCallback: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {
            addFragmentWithoutRemove(R.id.container_main,SupplierHome(),"SupplierHome")
        }
    }
    private fun callCategoryAPI() {
        // When the network is unavailable, no request is sent and the spinner stays empty.
        if (!utilities.isNetworkAvailable) {
            utilities.dialogOK(
                requireContext(),
                "",
                getContext()!!.resources.getString(R.string.network_error),
                getContext()!!.getString(R.string.ok),
                false
            )
        } else {
            // A non-cancelable loader with a transparent background blocks input until either
            // callback dismisses it.
            val pd = ProgressDialog.show(getContext(), null, null)
            pd.setContentView(R.layout.progress_loader)
            pd.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            pd.setCancelable(false)
            val hm =
                HashMap<String, String>()
            // The app token is the only parameter sent with the category request.
            hm[PN_APP_TOKEN] = APP_TOKEN
            val call =
                APIClient.getClient().callCategoryApi(hm)
            call.enqueue(object : Callback<OtherDTO> {
                override fun onResponse(
                    call: Call<OtherDTO>,
                    response: Response<OtherDTO>
                ) {
                    if (pd.isShowing) pd.dismiss()
                    if (response.isSuccessful) {
                        try {
                            val categoryResponse = response.body()!!
                            // Success is signalled by the response field equal to "true", in any
                            // letter case. Otherwise the server's message is shown in a dialog.
                            if (categoryResponse.response.equals("true", ignoreCase = true)) {
                                categoryList = categoryResponse.data
                                // The array is sized to the list and filled in list order, which
                                // keeps spinner positions aligned with categoryList.
                                val spinnerItems = Array<String?>(categoryList!!.size) {i-> null }
                                var count =0
                                for (it in categoryList!!){
                                    spinnerItems[count]= it.category_name
                                    count++
                                }

                                val spinnerAdapter: ArrayAdapter<String?> =
                                    ArrayAdapter<String?>(getContext()!!, R.layout.spinner_textview, spinnerItems)
                                homeBinding!!.spCategory.setAdapter(spinnerAdapter) //set the SPINNER adapter to the previously created one.

                            } else {
                                utilities.dialogOK(
                                    requireContext(),
                                    "",
                                    categoryResponse.message.toString(),
                                    getContext()!!.getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            // A failure here, such as a null body, is only printed, and the
                            // spinner keeps its previous adapter.
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                    if (pd.isShowing) pd.dismiss()
                    // The dialog is skipped once the fragment is detached, since requireContext
                    // would throw then.
                    if (!isAdded) return
                    utilities.dialogOK(
                        requireContext(),
                        "",
                        getContext()!!.resources.getString(R.string.server_error),
                        getContext()!!.resources.getString(R.string.ok),
                        false
                    )
                }
            })
        }
    }

}
