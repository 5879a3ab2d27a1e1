/*
 * Runs a two-step location picker inside one fragment class. If it is opened with a "city"
 * argument, it loads cities into a two-column grid. If it is opened with "cityaddress", it loads
 * that city's addresses into a vertical list. onCreate turns the arguments into cityStatus and
 * cityaddress, and onViewCreated sets up the helpers, wires the buttons and starts the request.
 * The response callback then builds the adapter around locationList, which the item-tap callback
 * later indexes. The single cityStatus flag chooses the request, the layout, the title and what a
 * tap does.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.adapter.LocationAdapter
import com.drabelio.api.APIClient
import com.drabelio.databinding.FilterBinding
import com.drabelio.dto.OtherDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.EqualSpacingItemDecoration
import com.drabelio.utils.OnItemClickListener
import com.drabelio.utils.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectLocation : BaseFragment(), View.OnClickListener {

    private var filterBinding: FilterBinding? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    /**
     * Null until a successful response arrives; it then holds that response's data, and item taps
     * index into it by adapter position, so it must stay the list the adapter was built from.
     */
    private var locationList: ArrayList<OtherDTO.Data>? = null
    /**
     * Sent as the city-name parameter in address mode; it keeps its initial value when the
     * "cityaddress" argument is absent.
     */
    private var cityaddress: String = ""
    /**
     * Set from the mere presence of the "city" key; it selects city mode everywhere in this class.
     */
    private var cityStatus: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // Only the key is checked, so a "city" entry mapped to any value, even null, still
            // selects city mode.
            if (arguments!!.containsKey("city")) {
                cityStatus = true
            }
        }

        if (arguments != null) {
            if (arguments!!.containsKey("cityaddress")) {
                // The entry must hold a non-null string, because the !! throws otherwise.
                cityaddress = arguments!!.getString("cityaddress")!!
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        filterBinding = DataBindingUtil.inflate(inflater, R.layout.filter, container, false)
        return filterBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers must be set before initView and callLocationAPI, since the code below
        // dereferences utilities with !! and no further check.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
        callLocationAPI()
    }

    private fun initView() {
        filterBinding!!.ivBack.setOnClickListener(this)
        filterBinding!!.btnFilter.setOnClickListener(this)

        // The 10-pixel top and bottom padding is set in code, so it overrides whatever the layout
        // declares.
        filterBinding!!.rvFilter!!.setPadding(0, 10, 0, 10)
        filterBinding!!.btnFilter.text = getString(R.string.continue_)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {

            R.id.iv_back -> {
                (requireContext() as MainActivity).popFragment()

            }
            R.id.btn_filter -> {

                // In address mode, Continue leaves without choosing an address, calling
                // popAllFragment and leaving MainActivity.location untouched.
                if (cityStatus) {

                    // The new instance gets no arguments, so it starts with cityStatus false and
                    // runs in address mode.
                    addFragmentWithoutRemove(
                        R.id.container_main,
                        SelectLocation(),
                        "SelectLocation"
                    )
                } else {
                    (requireContext() as MainActivity).popAllFragment()
                }


            }

        }
    }

    // Loads the city list in city mode, otherwise the addresses of the selected city
    private fun callLocationAPI() {

        // Without a network only the dialog appears; no request is made, the list stays empty and
        // nothing retries.
        if (!utilities!!.isNetworkAvailable())
            utilities!!.dialogOK(
                requireContext(),
                "",
                getContext()!!.resources.getString(R.string.network_error),
                getContext()!!.getString(R.string.ok),
                false
            )
        else {
            // The dialog is created with no title or message, then its content is replaced by the
            // loader layout on a transparent window. Being non-cancelable, it stays up until one
            // of the two callbacks dismisses it.
            val progressDialog: ProgressDialog =
                ProgressDialog.show(getContext(), null, null)

            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            progressDialog.setCancelable(false)
            // The app token is sent in both modes; the city-name parameter is added only in
            // address mode.
            val params: MutableMap<String, String> = HashMap()
            params[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN

            var call: Call<OtherDTO>? = null
            val apiClient = APIClient.getClient()
            if (cityStatus) {
                call = apiClient.callCityListApi(params)
            } else {
                params[AppConstants.PN_CITY_NAME] = cityaddress
                call = apiClient.callCityAddressListApi(params)
            }


            // The request runs asynchronously, and Retrofit on Android delivers these callbacks on
            // the main thread. The callbacks capture progressDialog so they can close it whichever
            // way the call ends.
            call!!.enqueue(object : Callback<OtherDTO?> {
                override fun onResponse(call: Call<OtherDTO?>, response: Response<OtherDTO?>) {
                    // It is dismissed before the status check; an HTTP error response shows the
                    // server error.
                    if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
                    // If the fragment was detached while the request ran, nothing more is done,
                    // since requireContext and getString would throw without a host.
                    if (!isAdded) return
                    if (response.isSuccessful) {
                        try {
                            // The flag is compared as text without regard to case, so "True" and
                            // "TRUE" both count as success; any other value shows the server's
                            // message instead.
                            if (response.body()!!.response.equals("true", ignoreCase = true)) {
                                // If data is null, the locationList!! below throws, and the catch
                                // block shows the server error.
                                locationList = response.body()!!.data
                                if (cityStatus) {
                                    // Span count 2 lays cities out in rows of two, so 5 cities
                                    // fill three rows with one cell in the last.
                                    gridLayoutManager = GridLayoutManager(
                                        requireContext(),
                                        2
                                    )
                                    gridLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
                                    filterBinding!!.rvFilter!!.layoutManager = gridLayoutManager
                                    filterBinding!!.tvTitle.text = getString(R.string.select_city)
                                    filterBinding!!.rvFilter!!.adapter =
                                        LocationAdapter(
                                            requireContext(),
                                            locationList!!,
                                            onItemCallbacks,
                                            "city"
                                        )
                                    // Only the city grid gets the 25-unit spacing decoration; the
                                    // address list is shown without one.
                                    filterBinding!!.rvFilter!!.addItemDecoration(
                                        EqualSpacingItemDecoration(
                                            25
                                        )
                                    )
                                } else {
                                    linearLayoutManager = LinearLayoutManager(
                                        requireContext()
                                    )
                                    linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL
                                    filterBinding!!.rvFilter!!.layoutManager = linearLayoutManager
                                    filterBinding!!.tvTitle.text = getString(R.string.select_pick)
                                    // Passing a tag other than "city" makes the adapter use its
                                    // non-city presentation for addresses.
                                    filterBinding!!.rvFilter!!.adapter =
                                        LocationAdapter(
                                            requireContext(),
                                            locationList!!,
                                            onItemCallbacks,
                                            ""
                                        )
                                }

                            } else {
                                // A well-formed refusal shows the server's own message text rather
                                // than the generic error.
                                utilities!!.dialogOK(
                                    requireContext(),
                                    "",
                                    response.body()!!.message.toString(),
                                    getContext()!!.getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            // A null body or any failure while binding shows the server error.
                            e.printStackTrace()
                            utilities!!.dialogOK(
                                requireContext(),
                                "",
                                getContext()!!.resources.getString(R.string.server_error),
                                getContext()!!.resources.getString(R.string.ok),
                                false
                            )
                        }
                    } else {
                        // A non-2xx status reaches here and shows the generic server error,
                        // without reading the body.
                        utilities!!.dialogOK(
                            requireContext(),
                            "",
                            getContext()!!.resources.getString(R.string.server_error),
                            getContext()!!.resources.getString(R.string.ok),
                            false
                        )
                    }
                }

                // Transport or parsing failures arrive here instead of onResponse, and they get
                // the same isAdded guard and generic error.
                override fun onFailure(call: Call<OtherDTO?>, t: Throwable) {
                    if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
                    if (!isAdded) return
                    utilities!!.dialogOK(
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

    /**
     * One callback instance is shared by both adapters; it reads cityStatus and locationList when
     * the tap happens, not when it is created.
     */
    var onItemCallbacks: OnItemClickListener.OnItemClickCallback =
        object : OnItemClickListener.OnItemClickCallback {
            override fun onItemClicked(view: View, position: Int) {
                // In address mode, the tapped item's cityAddress is written to
                // MainActivity.location (throwing if null) before popAllFragment runs.
                if (cityStatus) {
                    val bundle = Bundle()
                    val selectLocation = SelectLocation()
                    // The tapped city's name becomes the next instance's "cityaddress". With no
                    // "city" key, that instance runs in address mode and requests this city's
                    // addresses. For example, tapping the city at position 3 sends
                    // locationList[3].cityName along.
                    bundle.putString("cityaddress", locationList!![position].cityName)
                    selectLocation.arguments = bundle
                    addFragmentWithoutRemove(
                        R.id.container_main,
                        selectLocation,
                        "SelectLocation"
                    )
                } else {
                    (requireContext() as MainActivity).location = locationList!![position].cityAddress!!
                    (requireContext() as MainActivity).popAllFragment()
                }
            }
        }
}
