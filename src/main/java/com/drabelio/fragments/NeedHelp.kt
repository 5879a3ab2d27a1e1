/*
 * Shows a help screen where the user can send a name, phone number and message to the server, call
 * a fixed number or write an email. onCreateView inflates the data-bound layout, and onViewCreated
 * builds the session and utility helpers, asks for CALL_PHONE and attaches the click handlers. A
 * tap on submit copies the three fields into properties, isValid checks them in a fixed order, and
 * only then does callNeedHelpAPI post them along with the stored user id. The progress dialog
 * covers the screen until one of the Retrofit callbacks dismisses it and shows the outcome in an
 * OK dialog.
 */
package com.drabelio.fragments

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.api.APIClient
import com.drabelio.databinding.NeedHelpBinding
import com.drabelio.dto.OtherDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.Utilities
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements View.OnClickListener so that a single onClick handles the back, submit, call and mail
 * views, telling them apart by view id.
 */
class NeedHelp : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and read with !! everywhere else, so any use before the view is inflated
     * throws.
     */
    private var needHelpBinding: NeedHelpBinding? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    /**
     * These three hold the submitted text. The submit branch of onClick fills them before isValid
     * and callNeedHelpAPI read them.
     */
    private var contact: String = ""
    private var name: String = ""
    private var message: String = ""
    /**
     * Passed to requestPermissions so that the permission result callback can tell this request
     * apart from others.
     */
    private val RequestPermissionCode = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        needHelpBinding = DataBindingUtil.inflate(inflater, R.layout.need_help, container, false)
        return needHelpBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers must exist before initView attaches the handlers, because the submit and
        // validation paths dereference them with !!.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())

        // The permission is asked for as soon as the view appears, so a later tap on the call row
        // can usually dial straight away.
        if (checkPermission()) {
            Log.e("permission", "Permission already granted.")
        } else {
            requestPermission()
        }

        initView()
    }

    private fun initView() {
        needHelpBinding!!.ivBack.setOnClickListener(this)
        needHelpBinding!!.btnSubmit.setOnClickListener(this)
        needHelpBinding!!.clCall.setOnClickListener(this)
        needHelpBinding!!.clMail.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.iv_back -> {
                (requireContext() as MainActivity).openMenuDrawer()
            }

            R.id.btn_submit -> {
                // message and contact are trimmed here but name is not. isValid trims all three
                // again with trim { it <= ' ' }, which also removes control characters, before
                // checking for empty.
                message = needHelpBinding!!.etMessage.text!!.toString().trim()
                name = needHelpBinding!!.etName.text!!.toString()
                contact = needHelpBinding!!.etPhone.text!!.toString().trim()
                // The request is sent only when every check passes. A failed check leaves the
                // entered text in place for correction.
                if (isValid()) {
                    callNeedHelpAPI()
                }
            }

            // ACTION_CALL dials straight away and needs the CALL_PHONE permission requested in
            // onViewCreated. Without it the permission is asked for again instead of calling.
            R.id.cl_call -> {
                // Create the intent object
                val callIntent = Intent(Intent.ACTION_CALL)
                //Set the phone data
                callIntent.data = Uri.parse("tel:+919999999999")
                //Start the activity through our intent object
                if (checkPermission()) startActivity(callIntent) else requestPermission()
            }

            // ACTION_SEND with EXTRA_EMAIL prefills the recipient and subject. setPackage limits
            // the target to the Gmail app's package, and the result is wrapped in a chooser titled
            // "Send mail".
            R.id.cl_mail -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("help@mail.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, "Need Help")
                intent.type = "text/html"
                intent.setPackage("com.google.android.gm")
                startActivity(Intent.createChooser(intent, "Send mail"))
            }
        }
    }

    /**
     * Checks run in this order: name empty, phone empty, phone rejected by checkMobile, message
     * empty. The first failure shows its validation dialog, focuses that field and returns false.
     * For example, a name of three spaces trims to empty and stops at the first check, even if the
     * phone is also blank.
     */
    fun isValid(): Boolean {

        if (name.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_name),
                getString(R.string.ok),
                false
            )
            needHelpBinding!!.etName.requestFocus()
            return false
        } else if (contact.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_mobile_number),
                getString(R.string.ok),
                false
            )
            needHelpBinding!!.etPhone.requestFocus()
            return false
        } else if (!utilities!!.checkMobile(contact)) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_mobile_number),
                getString(R.string.ok),
                false
            )
            needHelpBinding!!.etPhone.requestFocus()
            return false
        } else if (message.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_message),
                getString(R.string.ok),
                false
            )
            needHelpBinding!!.etMessage.requestFocus()
            return false
        }
        return true
    }

    /**
     * Reads the current grant state every time it is called, so revoking the permission in system
     * settings is picked up on the next tap.
     */
    private fun checkPermission(): Boolean {

        val result = ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.CALL_PHONE
        )
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The request goes through the host activity, so the grant result is delivered to the
     * activity's permission callback.
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            activity!!, arrayOf(Manifest.permission.CALL_PHONE),
            RequestPermissionCode
        )
    }


    /**
     * Without a network connection, only the network error dialog is shown and no request is made.
     */
    private fun callNeedHelpAPI() {
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(
                requireContext(),
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )
        } else {
            // A custom loader layout is drawn on a transparent window. Making it non-cancelable
            // stops the Back key from dismissing it while the request is in flight.
            val dialog = ProgressDialog.show(context, null, null)
            dialog.setContentView(R.layout.progress_loader)
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            dialog.setCancelable(false)
            // userId comes from the stored session user, and the !! chain throws if no user or
            // user data is saved.
            val parameters: MutableMap<String, String> = HashMap()
            parameters[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            parameters[AppConstants.PN_USER_NAME] = name
            parameters[AppConstants.PN_PHONE] = contact
            parameters[AppConstants.PN_MESSAGE] = message
            parameters[AppConstants.PN_USER_ID] =
                appSession!!.getUser()!!.data!!.userId.toString()
            // enqueue runs the call in the background, and Retrofit delivers onResponse or
            // onFailure on the Android main thread.
            APIClient.getClient().callNeedHelpApi(parameters)
                .enqueue(object : Callback<OtherDTO?> {
                    override fun onResponse(
                        call: Call<OtherDTO?>,
                        response: Response<OtherDTO?>
                    ) {
                        // The dialog is dismissed first on every outcome, before any result dialog
                        // is shown.
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        // A non-2xx response or a null body shows the server-error dialog.
                        if (response.isSuccessful) {
                            try {
                                val data = response.body()!!
                                // Whether response is "true" or not, the server's message is shown
                                // in the same kind of OK dialog.
                                if (data.response.equals("true", ignoreCase = true)) {
                                    utilities!!.dialogOK(
                                        requireContext(),
                                        "",
                                        data.message.toString(),
                                        context!!.getString(R.string.ok),
                                        false
                                    )
                                } else {
                                    utilities!!.dialogOK(
                                        requireContext(),
                                        "",
                                        data.message.toString(),
                                        context!!.getString(R.string.ok),
                                        false
                                    )
                                }
                            } catch (e: Exception) {
                                // Also catches the exception thrown by response.body()!! when a
                                // successful response has an empty body.
                                e.printStackTrace()
                                if (isAdded) utilities!!.dialogOK(requireContext(), "", getString(R.string.server_error), getString(R.string.ok), false)
                            }
                        } else if (isAdded) {
                            utilities!!.dialogOK(requireContext(), "", getString(R.string.server_error), getString(R.string.ok), false)
                        }
                    }

                    override fun onFailure(call: Call<OtherDTO?>, t: Throwable) {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        // After the fragment is detached, requireContext would throw, so the error
                        // dialog is skipped.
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

}
