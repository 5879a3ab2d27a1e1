/*
 * Runs one of two flows, chosen once at creation: checking a code for the logged-in user, or
 * asking for a password reset by email. onCreate sets forgotStatus from the arguments, initView
 * reshapes the layout for the reset flow, and onClick reads and validates the matching input
 * before calling callOTPApi. callOTPApi picks the endpoint from the same flag. On a "true" reply
 * it either pops back after a dialog, or stores the returned user in the session and opens
 * MainActivity. The binding, session and utilities must be set in onCreateView and onViewCreated
 * before any click or callback runs, since each later use dereferences them with !!.
 */
package com.drabelio.fragments

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.activities.SplashActivity
import com.drabelio.api.APIClient
import com.drabelio.databinding.VerifyMobileBinding
import com.drabelio.dto.LoginDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppConstants.Companion.PN_EMAIL
import com.drabelio.utils.AppConstants.Companion.PN_APP_TOKEN
import com.drabelio.utils.AppConstants.Companion.PN_USER_ID
import com.drabelio.utils.AppConstants.Companion.PN_OTP
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnDialogConfirmListener
import com.drabelio.utils.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

/**
 * Verifies the code sent to the user, or requests a password reset
 * when opened with the "forgot" argument. Hosted in SplashActivity.
 */
class Verification: BaseFragment(), AppConstants, View.OnClickListener {
    /**
     * Assigned in onCreateView; every access after that uses !!, so nothing may touch it before
     * the view exists.
     */
    private var verifyMobileBinding: VerifyMobileBinding? = null
    private var email = ""
    private var otp = ""
    /**
     * Stays false unless onCreate sees the "forgot" argument, which selects the reset flow for the
     * fragment's whole life.
     */
    var forgotStatus = false
    /**
     * Set in onViewCreated; validation and network calls dereference it with !!, so they rely on
     * that having run.
     */
    var utilities: Utilities? = null
    var appSession: AppSession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Only the key's presence is tested, so even a "forgot" argument holding false
            // switches to the reset flow.
            if(it.containsKey("forgot")){
                forgotStatus = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        verifyMobileBinding =
                DataBindingUtil.inflate(inflater, R.layout.verify_mobile, container, false)
        return verifyMobileBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
    }

    private fun initView() {
        verifyMobileBinding!!.ivBack.setOnClickListener(this)
        verifyMobileBinding!!.btnVerify.setOnClickListener(this)

        // The layout shows the code-verification form by default, so only the reset flow needs
        // changes: new texts, the email field shown and the code field hidden.
        if(forgotStatus){
            verifyMobileBinding!!.tvWelcome.text = getString(R.string.forgot_password)
            verifyMobileBinding!!.tvText.text = getString(R.string.reset_text)
            verifyMobileBinding!!.btnVerify.text = getString(R.string.submit)
            verifyMobileBinding!!.tvForgotText.visibility = View.VISIBLE
            verifyMobileBinding!!.etEmail.visibility = View.VISIBLE
            verifyMobileBinding!!.tvVerifyText.visibility = View.GONE
            verifyMobileBinding!!.etCode.visibility = View.GONE
        }


    }

    override fun onClick(p0: View?) {
        // The view is force-unwrapped; only the verify button and the back arrow are handled, and
        // other ids are ignored.
        when (p0!!.id) {
            R.id.btn_verify -> {
                Utilities.hideKeyboard(verifyMobileBinding!!.btnVerify)

                if(forgotStatus){
                    // Each flow reads only its own input, so a value typed in the hidden field is
                    // never sent.
                    email = verifyMobileBinding!!.etEmail.text!!.toString()
                    if (isValidEmail())
                        callOTPApi()
                }else {
                    otp = verifyMobileBinding!!.etCode.text!!.toString()
                    if (isValid())
                        callOTPApi()
                }
            }
            // Casting the context to SplashActivity means the fragment works only when hosted
            // there; any other host would throw a ClassCastException.
            R.id.iv_back -> {
                (requireContext() as SplashActivity).popFragment()
            }
        }
    }

    /**
     * Checks that a verification code has been entered
     */
    fun isValid(): Boolean {
        // Trimming every char up to a space drops spaces and control characters, so a code of "  "
        // becomes "" and shows the dialog.
        if (otp.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                    requireContext(),
                    this.getString(R.string.validation_title),
                    this.getString(R.string.please_enter_code),
                    this.getString(R.string.ok),
                    false
            )
            verifyMobileBinding!!.etCode.requestFocus()
            return false
        }
        return true
    }

    /**
     * Checks that a valid email address has been entered
     */
    fun isValidEmail(): Boolean {
        if (email.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                    requireContext(),
                    this.getString(R.string.validation_title),
                    this.getString(R.string.please_enter_email),
                    this.getString(R.string.ok),
                    false
            )
            verifyMobileBinding!!.etEmail.requestFocus()
            return false
        }
        // The format check runs only after the empty check passes, so a blank entry shows the
        // "enter email" message rather than the "valid email" one.
        if (!utilities!!.checkEmail(email)) {
            utilities!!.dialogOK(
                    requireContext(),
                    this.getString(R.string.validation_title),
                    this.getString(R.string.please_enter_valid_email),
                    this.getString(R.string.ok),
                    false
            )
            verifyMobileBinding!!.etEmail.requestFocus()
            return false
        }
        return true
    }


    private fun callOTPApi() {
        // When offline, the user sees only a dialog, and neither the loader nor the request is
        // started.
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(
                    requireContext(),
                    "",
                    context!!.resources.getString(R.string.network_error),
                    context!!.getString(R.string.ok),
                    false
            )
            return
        }
        // The loader cannot be cancelled, so the screen stays blocked until one of the two
        // callbacks dismisses it.
        val progressDialog = ProgressDialog.show(context, null, null)
        progressDialog.setContentView(R.layout.progress_loader)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setCancelable(false)

        val map = HashMap<String, String>()
        // The app token is always sent; the reset flow adds the email, and the verify flow adds
        // the session user id and the code.
        map[PN_APP_TOKEN] = AppConstants.APP_TOKEN
        if(forgotStatus){
            map[PN_EMAIL] = email
        }else{
            // This requires a stored session user with data; otherwise a NullPointerException is
            // thrown before any request is made.
            map[PN_USER_ID] = appSession!!.user!!.data!!.userId.toString()
            map[PN_OTP] = otp
        }

        // The same flag chooses the endpoint, and both endpoints return a LoginDTO, so one
        // callback serves both flows.
        var call: Call<LoginDTO> = if(forgotStatus) APIClient.getClient().callForgotPasswordApi(map) else APIClient.getClient().callOTPApi(map)
        call.enqueue(object : Callback<LoginDTO> {
            override fun onResponse(
                    call: Call<LoginDTO>,
                    response: Response<LoginDTO>
            ) {
                // Checked before dismissing because the loader may already be gone, and both
                // callbacks start this way.
                if (progressDialog.isShowing)
                    progressDialog.dismiss()

                // Only 2xx responses go further; any other status ends here after the loader is
                // dismissed.
                if (response.isSuccessful) {
                    try {
                        // The response field is compared with "true" ignoring case, so "TRUE"
                        // succeeds, while any other value shows the server's message.
                        if (response.body()!!.response.equals("true",ignoreCase = true)) {
                            if(forgotStatus) {
                                // In the reset flow, the fragment is popped only when the user
                                // confirms the dialog; declining leaves the screen as it is.
                                utilities!!.dialogOKre(
                                        requireContext(),
                                        "",
                                        response.body()!!.message.toString(),
                                        context!!.getString(R.string.ok),
                                        object : OnDialogConfirmListener {
                                            override fun onYes() {
                                                (requireContext() as SplashActivity).popFragment()
                                            }

                                            override fun onNo() {}
                                        }
                                )
                            }else{
                                // The whole response body becomes the session user before the
                                // login flag is set. MainActivity is then started and the hosting
                                // activity is finished, so Back does not return here.
                                appSession!!.user = response.body()

                                appSession!!.isLogin = true
                                startActivity(Intent(context, MainActivity::class.java))
                                activity!!.finish()
                            }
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
                        // Errors inside the handler, such as a null body, are printed and
                        // swallowed, so the user sees no dialog.
                        e.printStackTrace()
                    }
                }
            }

            // Called on transport or conversion failures rather than HTTP error codes, and always
            // answered with the generic server-error dialog.
            override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                if (progressDialog.isShowing)
                    progressDialog.dismiss()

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
