/*
 * Shows the signed-in supplier's cars from the server and lets them add, edit or delete a car.
 * onViewCreated creates the session and utilities, initView wires clicks and an empty adapter, and
 * callCarListAPI then fetches the list and swaps in a filled adapter. It also toggles between an
 * empty-state card and the list. Row taps open AddCar with that car as arguments, while the delete
 * callback sends the car's id to callDeleteAPI. On success, callDeleteAPI detaches and reattaches
 * this fragment so the view is rebuilt and the list is fetched again. carList is shared by the
 * adapter and both click callbacks, which index it by adapter position.
 */
package com.drabelio.fragments

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.adapter.CarAdapter
import com.drabelio.api.APIClient
import com.drabelio.databinding.SupplierHomeBinding
import com.drabelio.dto.OtherDTO
import com.drabelio.dto.VehicleNewDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.EqualSpacingItemDecoration
import com.drabelio.utils.OnItemClickListener
import com.drabelio.utils.Utilities

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SupplierHome : BaseFragment(), View.OnClickListener{
    private lateinit var supplierHomeBinding: SupplierHomeBinding
    private var carAdapter: CarAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null

   /**
    * Replaced as a whole by each successful list response rather than edited in place; the click
    * callbacks read it by position, so it must stay the same list the current adapter shows.
    */
   private var carList: ArrayList<VehicleNewDTO.Datum>? = null

    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        supplierHomeBinding = DataBindingUtil.inflate(inflater, R.layout.supplier_home, container, false)
        return supplierHomeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView and callCarListAPI, which dereference appSession and utilities
        // with !!.
        appSession = AppSession(requireContext())
        utilities = Utilities.getInstance(requireContext())
        initView()
        callCarListAPI()
    }

    private fun initView() {
        carList = ArrayList<VehicleNewDTO.Datum>()
        supplierHomeBinding.cvPick.setOnClickListener(this)
        supplierHomeBinding.ivMenu.setOnClickListener(this)
        supplierHomeBinding.btnSubmit.setOnClickListener(this)

        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager?.orientation= LinearLayoutManager.VERTICAL

        // Starts with an empty list so the RecyclerView has an adapter before data arrives;
        // callCarListAPI replaces it with a new adapter.
        carAdapter= CarAdapter(requireContext(),carList!!,onItemClickCallback,onItemClickDeleteCallback)
        supplierHomeBinding.rvVehicle.layoutManager = linearLayoutManager
        supplierHomeBinding.rvVehicle.adapter = carAdapter
        supplierHomeBinding.rvVehicle.addItemDecoration(EqualSpacingItemDecoration(24))
    }

    override fun onClick(view: View?) {
       // Only the three views registered in initView reach this handler.
       when (view!!.id) {
           // Assumes the host activity is MainActivity; any other host makes this cast throw.
           R.id.iv_menu -> (requireContext() as MainActivity).openMenuDrawer()
           R.id.cv_pick -> {
               // The card shows when the list is empty and the submit button shows when it has
               // items, so both open a blank AddCar.
               addFragmentWithoutRemove(R.id.container_main,AddCar(),"AddCar")
           }
           R.id.btn_submit -> {
               addFragmentWithoutRemove(R.id.container_main,AddCar(),"AddCar")
           }
        }
    }

    /**
     * Properties initialise at construction, so both callbacks exist by the time initView passes
     * them to the adapter.
     */
    var onItemClickCallback: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {
            val bundle=Bundle()
            val addCar=AddCar()
            // The tapped car goes to AddCar under the key "data".
            bundle.putParcelable("data", carList!![position])
            addCar.arguments=bundle
            addFragmentWithoutRemove(R.id.container_main,addCar,"AddCar")
        }
    }
    var onItemClickDeleteCallback: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {
            // A car with a null carId sends no request.
            carList!![position].carId?.let { callDeleteAPI(it) }
        }
    }

    private fun callCarListAPI() {
        // Without a network no request is made and the list keeps whatever it showed before.
        if(!utilities!!.isNetworkAvailable)
            utilities!!.dialogOK(requireContext(),"",context!!.resources.getString(R.string.network_error),context!!.getString(R.string.ok),false)
        else {
            // Null title and message are replaced by the progress_loader layout on a transparent
            // window; it is not cancelable, so only the callbacks below dismiss it.
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            progressDialog.setCancelable(false)
            val params = HashMap<String, String>()
            params[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            // The user id comes from the stored session, so a session without a user throws here
            // before any request is sent.
            params[AppConstants.PN_USER_ID] = appSession!!.user!!.data!!.userId.toString()
            val vehicleListCall = APIClient.getClient().callCarListApi(params)
            vehicleListCall.enqueue(object : Callback<VehicleNewDTO> {
                override fun onResponse(
                    call: Call<VehicleNewDTO>, response: Response<VehicleNewDTO>
                ) {
                    // The loader is dismissed first in every outcome; a non-successful HTTP
                    // response does nothing beyond this.
                    if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
                    if (response.isSuccessful) {
                        try {
                            // The server's flag is a string compared case-insensitively, so "TRUE"
                            // passes and anything else shows the server's message.
                            if (response.body()!!.response.equals("true", ignoreCase = true)) {
                                carList= response.body()!!.data!!
                                // A fresh adapter over the new list keeps the adapter and carList
                                // pointing at the same items the callbacks index.
                                carAdapter= CarAdapter(requireContext(),carList!!,onItemClickCallback,onItemClickDeleteCallback)
                                supplierHomeBinding.rvVehicle.adapter = carAdapter
                                Log.e(javaClass.name, "Size is >>>>"+ carList!!.size)
                                // For example, 3 cars show the list and submit button and hide the
                                // card, while 0 cars show only the card.
                                if(carList!!.size >0){
                                    supplierHomeBinding.cvPick.visibility = View.GONE
                                    supplierHomeBinding.rvVehicle.visibility = View.VISIBLE
                                    supplierHomeBinding.btnSubmit.visibility = View.VISIBLE
                                }
                                else {
                                    supplierHomeBinding.cvPick.visibility = View.VISIBLE
                                    supplierHomeBinding.rvVehicle.visibility = View.GONE
                                    supplierHomeBinding.btnSubmit.visibility = View.GONE
                                }
                            }
                            else utilities!!.dialogOK(
                                    requireContext(),
                                    "",
                                    response.body()!!.message.toString(),
                                    context!!.getString(R.string.ok),
                                    false
                                )
                        } catch (e: Exception) {
                            // A null body or null data throws here, before carList is replaced, so
                            // the previous list stays on screen under the server-error dialog.
                            e.printStackTrace()
                            // getString needs an attached fragment, so the dialog is skipped once
                            // the fragment is gone.
                            if (isAdded) utilities!!.dialogOK(requireContext(), "", getString(R.string.server_error), getString(R.string.ok), false)
                        }
                    }
                }

                override fun onFailure(
                    call: Call<VehicleNewDTO>,
                    t: Throwable
                ) {
                    if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
                    // requireContext would throw after detach, so a late failure is dropped
                    // silently.
                    if (!isAdded) return
                    utilities!!.dialogOK(
                        requireContext(),
                        "",
                        context!!.resources.getString(R.string.server_error),
                        context!!.resources.getString(
                            R.string.ok
                        ),
                        false
                    )
                }
            })
        }
    }

    /**
     * Uses the same network check, loader and error dialogs as callCarListAPI, adding the car id
     * to the request.
     */
    private fun callDeleteAPI(car_id: String) {
        if(!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(requireContext(), "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok), false)
        }   else {

            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(
                    ColorDrawable(
                            Color.TRANSPARENT
                    )
            )
            progressDialog.setCancelable(false)


            val params = HashMap<String, String>()
            params[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            params["car_id"]= car_id
            params[AppConstants.PN_USER_ID] = appSession!!.user!!.data!!.userId.toString()
            val deleteCall = APIClient.getClient().calldelete_carsApi(params)
            deleteCall.enqueue(object : Callback<OtherDTO> {
                override fun onResponse(
                    call: Call<OtherDTO>, response: Response<OtherDTO>) {

                    if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
                    if (response.isSuccessful) {
                        try {
                            // The server's reply carries no list, so success is shown by
                            // rebuilding the view rather than removing the row locally.
                            if (response.body()!!.response.equals("true", ignoreCase = true)) {
                                // Detach and re-attach this fragment to reload the car list
                                val fr = getFragmentManager()!!.beginTransaction()
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // Reordering is turned off so the detach and attach run as
                                    // separate steps and the view is really torn down and
                                    // recreated, which reruns onViewCreated and callCarListAPI.
                                    fr.setReorderingAllowed(false)
                                }
                                // If the fragment was already removed, getFragmentManager returns
                                // null and !! throws into the catch below, where isAdded is false
                                // and no dialog appears.
                                fr.detach(this@SupplierHome).attach(this@SupplierHome).commit()
                            } else  utilities!!.dialogOK(requireContext(),"", response.body()!!.message.toString(),context!!.getString(R.string.ok), false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (isAdded) utilities!!.dialogOK(requireContext(), "", getString(R.string.server_error), getString(R.string.ok), false)
                        }
                    }
                }

                override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                    if (progressDialog != null && progressDialog.isShowing) progressDialog.dismiss()
                    // As in the list call, a failure that arrives after detach shows nothing.
                    if (!isAdded) return
                    utilities!!.dialogOK(requireContext(),"",context!!.resources.getString(R.string.server_error),context!!.resources.getString(
                                    R.string.ok),false)
                }
            })
        }
    }
}
