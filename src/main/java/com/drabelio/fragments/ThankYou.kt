/*
 * Shows a booking confirmation that greets the signed-in user and names the booked car, with
 * buttons to open the bookings list or go back. The car name comes from the arguments in onCreate
 * and the binding is made in onCreateView. The session and text are set in onViewCreated, so
 * initView needs both earlier steps to have run.
 */
package com.drabelio.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.databinding.ThankyouBinding
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.Utilities

class ThankYou : BaseFragment(), View.OnClickListener {
    private var thankyouBinding: ThankyouBinding? = null
    private var appSession: AppSession? = null
    /**
     * Stays empty when the arguments lack the car-name key, so the second line then shows only the
     * "successfully" string.
     */
    private var carName = ""
    private var utilities: Utilities? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (arguments!!.containsKey(AppConstants.PN_CAR_NAME)) {
                // The !! throws if the key is present but maps to null.
                carName = arguments!!.getString(AppConstants.PN_CAR_NAME)!!
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        thankyouBinding =
            DataBindingUtil.inflate(inflater, R.layout.thankyou, container, false)
        return thankyouBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
    }

    private fun initView() {
        thankyouBinding!!.ivBack.setOnClickListener(this)
        thankyouBinding!!.btnBooking.setOnClickListener(this)
        // Throws if the session has no stored user or user data.
        thankyouBinding!!.tvName.text = "Hey " + appSession!!.user!!.data!!.userName + " " +
                getString(R.string.you_ve_booked)
        thankyouBinding!!.tvCarName.text = "${carName}${getString(R.string.successfully)}"
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btn_booking -> {
                val bundle = Bundle()
                val myBookings = MyBookings()
                // MyBookings receives this pair as its arguments.
                bundle.putString("offer", "offer")
                myBookings.arguments = bundle
                replaceFragmentWithoutBack(R.id.container_main, myBookings, "VehicleList")
            }
            // The cast throws unless the fragment is hosted by MainActivity.
            R.id.iv_back -> (requireContext() as MainActivity).popFragment()
        }
    }
}
