/*
 * Runs the login screen, which signs a user in with an email or phone number and a password, or
 * through Facebook, and then stores the returned user in the session. The password path starts at
 * the sign-in button. The hosting SplashActivity first checks location permissions, then calls
 * back into onTaskCompleted, which reads and validates the fields before calling getLoginApi. The
 * Facebook path starts LoginManager; onActivityResult must hand results to callbackManager, and a
 * Graph "me" request then feeds getSocialLoginApi. Both API paths show a blocking loader and
 * handle success the same way: save the user, then open Verification when verifyStatus is "0", or
 * otherwise mark the session logged in and launch MainActivity.
 */
package com.drabelio.fragments

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.activities.SplashActivity
import com.drabelio.api.APIClient
import com.drabelio.databinding.LoginBinding
import com.drabelio.dto.LoginDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnTaskCompleted
import com.drabelio.utils.Utilities
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Arrays
import java.util.HashMap

/**
 * Fragment shown in the splash container. It handles its own clicks and implements the Google
 * connection-failure listener, which only logs.
 */
class Login : BaseFragment(), AppConstants, View.OnClickListener,
    GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set in onCreateView and unwrapped with !! everywhere else, so the click handlers and
     * validation must only run after the view exists.
     */
    private var logInBinding: LoginBinding? = null
    private var appSession: AppSession? = null
    /**
     * Holds the raw email field text at sign-in. validEmail also accepts a digits-only phone
     * number here, and getLoginApi sends it under the login-type key.
     */
    private var email = ""
    /**
     * name and image are filled from the Facebook Graph response and passed to SignUp when the
     * backend asks a new social user to register.
     */
    var name = ""
    var image = ""
    private var password = ""
    /**
     * Sent as the device token by both login requests; nothing in this class reassigns it.
     */
    private var notificationId = "sfdsf"
    private var utilities: Utilities? = null
    /**
     * Set to "Facebook" when that button is tapped. It is sent as the social type and forwarded to
     * SignUp.
     */
    var social_type = ""
    /**
     * Created in onViewCreated; onActivityResult forwards every result to it so Facebook's
     * registered callback can fire.
     */
    var callbackManager: CallbackManager? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Location permissions that SplashActivity checks before the password login goes ahead.
     */
    internal var PERMISSIONS = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Request code that onActivityResult matches to route a Google sign-in result to
     * handleSignInResult.
     */
    private val RC_SIGN_IN = 9001

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        logInBinding = DataBindingUtil.inflate(inflater, R.layout.login, container, false)
        return logInBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The SDK is initialised before LoginManager or CallbackManager are used below.
        FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext())
        // context!! throws if the fragment is detached; at this point in onViewCreated it is
        // attached.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        callbackManager = CallbackManager.Factory.create()
        initView()


        view.findViewById<Button>(R.id.btnLoginFacebook).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                social_type = "Facebook"
                // Opens the Facebook login with the profile and email read permissions; the
                // outcome comes back through onActivityResult and callbackManager.
                LoginManager.getInstance().logInWithReadPermissions(this@Login,
                    Arrays.asList("public_profile", "email"))
                LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {

                        // Builds a Graph "me" request with the granted access token; the fields it
                        // returns are set further down, before it executes.
                        val request: GraphRequest = GraphRequest.newMeRequest(
                            loginResult.accessToken!!,
                            object : GraphRequest.GraphJSONObjectCallback {
                                override fun onCompleted(
                                    json: JSONObject,
                                    response: GraphResponse,

                                    ) {
                                    try {
                                        Log.d("FBLOGIN_JSON_RES", json.toString())

                                        val picture: String
                                        // This local shadows the email field. If the account
                                        // returns no email, getString throws and the catch below
                                        // swallows it, so no social login request is made.
                                        val email = json.getString("email")

                                        // Stored in the field because the SignUp bundle built in
                                        // getSocialLoginApi reads it.
                                        name = json.getString("name")

                                        // The Facebook user id is what the backend receives as the
                                        // social id.
                                        val userId = loginResult.accessToken.userId
                                          // The request is asynchronous; the picture URL is parsed
                                          // after this call returns, while the bundle that reads
                                          // image is built later in the response callback.
                                          getSocialLoginApi(userId, email)


                                        // The nested path picture.data.url exists because the
                                        // fields list asks for picture.type(large).
                                        val `object` = response.jsonObject
                                        if (`object`.has("picture")) {
                                            val profilePic = `object`.getJSONObject("picture")
                                            val data = profilePic.getJSONObject("data")
                                            val pic = data.getString("url")
                                            if (pic != null) {
                                                picture = pic
                                                image = picture
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // Any JSON error is only printed; the user gets no
                                        // message.
                                        e.printStackTrace()
                                    }
                                }

                            })
                        val parameters = Bundle()
                        // Comma-separated Graph fields. The picture entry asks for the large size,
                        // which returns the nested object parsed above.
                        parameters.putString("fields", "name,email,id,picture.type(large)")
                        request.parameters = parameters
                        // Runs in the background; onCompleted above is called when the response
                        // arrives.
                        request.executeAsync()

                        val token = loginResult.accessToken
                        Log.d("MainActivity", "Facebook token: " + token!!.userId)
                    }

                    override fun onCancel() {
                        // Cancellation and errors are only logged, and no dialog is shown.
                        Log.d("MainActivity", "Facebook onCancel.")
                    }

                    override fun onError(e: FacebookException?) {
                        Log.d("MainActivity", "Facebook onError.")
                    }
                })

            }
        })

    }

    /**
     * Routes the four binding views to this fragment's onClick; it needs logInBinding to be set
     * already.
     */
    private fun initView() {
        val binding = logInBinding
        binding!!.btnSignIn.setOnClickListener(this)
        binding.btnSignUp.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The ids matched here are the ones that initView wired up, so v is never null in
        // practice.
        when (v!!.id) {
            R.id.btn_sign_in -> {
                // Login does not start here. The cast requires the host to be SplashActivity, and
                // the request begins only when its permission check calls onTaskCompleted.
                Utilities.hideKeyboard(logInBinding!!.btnSignIn)
                (requireContext() as SplashActivity).checkForPermission(onTaskCompleted, PERMISSIONS)

            }
            // SignUp replaces this screen and is added to the back stack, so back returns to
            // Login.
            R.id.btn_sign_up -> replaceFragmentWithBack(R.id.container_splash, SignUp(), "SignUp", "Login")

            R.id.iv_back -> {
                (context as SplashActivity).popFragment()

            }
            // The "forgot" argument tells Verification it is in the password-reset flow. The
            // post-login Verification opened by the API callbacks gets no arguments.
            R.id.tv_forgot_password -> {
                val bundle = Bundle()
                val verification = Verification()
                bundle.putString("forgot", "forgot")
                verification.arguments = bundle
                addFragmentWithoutRemove(R.id.container_splash, verification, "Verification")
            }
        }
    }

    /**
     * Invoked by SplashActivity after the permission check; its response argument is ignored. It
     * is the only place email and password are read from the form.
     */
    var onTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            Utilities.hideKeyboard(logInBinding!!.btnSignIn)
            email = logInBinding!!.etEmail.text.toString()
            // Removes leading and trailing characters up to space from the password but not from
            // email, so the length check in isValid counts the trimmed password.
            password = logInBinding!!.etPassword.text.toString().trim { it <= ' ' }
            if (isValid()) {
                getLoginApi()
            }
        }
    }

    /**
     * callbackManager is fed before the Google check so the Facebook login result reaches the
     * callback registered in onViewCreated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (callbackManager != null) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == RC_SIGN_IN) {

            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            // getSignInResultFromIntent returns a nullable result, and the !! turns a null into a
            // thrown exception.
            handleSignInResult(result!!)


        }
    }


    /**
     * On success it shows a toast and then the server auth code as a second toast. A failed result
     * does nothing.
     */
    private fun handleSignInResult(result: GoogleSignInResult) {

        if (result.isSuccess) {

            Toast.makeText(context,"LOGIN SUCCESS",Toast.LENGTH_SHORT).show()

            val acct: GoogleSignInAccount? = result!!.signInAccount
            if (acct != null) {
                val authCode = acct.serverAuthCode
                val idToken = acct.idToken
                Toast.makeText(context,authCode,Toast.LENGTH_SHORT).show()
            }
        }
    }


    private fun getLoginApi() {
        // Without a network it only shows an OK dialog and sends no request.
        if (!utilities!!.isNetworkAvailable()) {
            val networkIssue = requireContext().resources.getString(R.string.network_error)
            utilities!!.dialogOK(requireContext(), "", networkIssue, requireContext().getString(R.string.ok), false)
        } else {

            // The loader is restyled with a custom layout and a transparent window. It cannot be
            // cancelled, so the user waits until a callback dismisses it.
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val map = HashMap<String, String>()
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            // The login-type key carries the email or phone text validated by isValid.
            map[AppConstants.PN_LOGIN_TYPE] = email
            map[AppConstants.PN_PASSWORD] = password
            map[AppConstants.PN_DEVICE_TOKEN] = notificationId
            map[AppConstants.PN_DEVICE_TYPE] = AppConstants.DEVICE_TYPE
            map[AppConstants.PN_DEVICE_TOKEN] = notificationId
            // Throws if the session holds no user type, before any request is sent.
            map[AppConstants.PN_USER_TYPE] = appSession!!.getUserType()!!

            APIClient.getClient().callLoginApi(map).enqueue(object : Callback<LoginDTO> {
                override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    // Non-2xx responses are dismissed silently, with no dialog.
                    if (response.isSuccessful) {
                        try {

                            // The password-login success flag is the body's response field equal
                            // to "true", case-insensitively. A null body throws here and is caught
                            // below.
                            if (response.body()!!.response.equals("true", ignoreCase = true)) {
                                appSession!!.setUser(response.body())
                                // The user is saved to the session before this check. An
                                // unverified user ("0") goes to Verification without isLogin being
                                // set.
                                if (response.body()!!.data!!.verifyStatus.equals("0")) {
                                    addFragmentWithoutRemove(R.id.container_splash, Verification(), "Verification")
                                } else {
                                    // Only verified users are marked logged in. Finishing the host
                                    // activity keeps back navigation from returning to the splash
                                    // screen.
                                    appSession!!.isLogin = true
                                    startActivity(Intent(context, MainActivity::class.java))
                                    activity!!.finish()
                                }
                            } else {
                                // A rejected login shows the server's own message text.
                                utilities!!.dialogOK(requireContext(),
                                    "",
                                    response.body()!!.message.toString(),
                                    context!!.getString(R.string.ok),
                                    false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    // Returns once the fragment is detached, because requireContext would
                    // otherwise throw while building the error dialog.
                    if (!isAdded) return
                    utilities!!.dialogOK(requireContext(),
                        "",
                        context!!.resources.getString(R.string.server_error),
                        context!!.resources.getString(R.string.ok),
                        false)
                }
            })
        }
    }


    /**
     * Posts the Facebook identity and reuses the session, Verification and MainActivity handling
     * of getLoginApi, but with its own success and failure rules.
     */
    fun getSocialLoginApi(socialId : String,email : String) {
        if (!utilities!!.isNetworkAvailable()) {
            val networkIssue = requireContext().resources.getString(R.string.network_error)
            utilities!!.dialogOK(requireContext(), "", networkIssue, requireContext().getString(R.string.ok), false)
        } else {
            val progressDialog = ProgressDialog.show(context, null, null)
            progressDialog.setContentView(R.layout.progress_loader)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)
            val map = HashMap<String, String>()
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            // The email argument here comes from the Graph response, not from the form field.
            map[AppConstants.PN_EMAIL] = email
            map[AppConstants.PN_DEVICE_TOKEN] = notificationId
            map[AppConstants.PN_DEVICE_TYPE] = AppConstants.DEVICE_TYPE
            map[AppConstants.PN_SOCIAL_TYPE] = social_type
            map[AppConstants.PN_SOCIAL_ID] = socialId
            map[AppConstants.PN_USER_TYPE] = appSession!!.getUserType()!!



            APIClient.getClient().callSocialLoginApi(map).enqueue(object : Callback<LoginDTO> {
                override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    if (response.isSuccessful) {
                        try {

                            // The social login success flag is the result field equal to
                            // "success", compared case-sensitively, unlike the response field used
                            // by password login.
                            if (response.body()!!.result.equals("success")) {
                                appSession!!.setUser(response.body())
                                if (response.body()!!.data!!.verifyStatus.equals("0")) {
                                    addFragmentWithoutRemove(R.id.container_splash, Verification(), "Verification")
                                } else {
                                    appSession!!.isLogin = true
                                    startActivity(Intent(context, MainActivity::class.java))
                                    activity!!.finish()
                                }
                            } else {
                                // Only this exact server message opens SignUp; any other failure
                                // message is ignored without a dialog.
                                if(response.body()!!.message.equals("New user first regigter via social login !")){
                                    val bundle = Bundle()
                                    val signUp = SignUp()
                                    // Pre-fills SignUp with the Facebook email, name, picture,
                                    // social type and id so registration can link the social
                                    // account.
                                    bundle.putString("email",email)
                                    bundle.putString("name",name)
                                    bundle.putString("image",image)
                                    bundle.putString("social_type",social_type)
                                    bundle.putString("social_id",socialId)
                                    signUp.arguments = bundle
                                    addFragmentWithoutRemove(R.id.container_splash, signUp, "signUp")


                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                    if (progressDialog != null && progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    if (!isAdded) return
                    utilities!!.dialogOK(requireContext(),
                        "",
                        context!!.resources.getString(R.string.server_error),
                        context!!.resources.getString(R.string.ok),
                        false)
                }
            })
        }
    }

    /**
     * Only logs; no retry or message is attempted.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Log.d("bett","onConnectionFailed:"+connectionResult)
    }

    internal fun validEmail(email: String): Boolean {
        if (!isNumeric(email)) {
            return if (utilities!!.checkEmail(email)) {
                true
            } else {
                Log.i("checkEmail", "checkEmail>>>>>>>>>>>>>>>>")
                false
            }
        } else if (email.length >= 10 && email.length <= 30) {
            Log.i("checkEmail", "isNumeriEmailtruetruetruetrue>>>>>>")
            return true
        } else {
            Log.i("checkEmail", "isNumeriEmai>>>>")
            return false
        }
    }

    /**
     * Character.isDigit also accepts non-ASCII digits. An empty string returns true because the
     * loop never runs, but validEmail then rejects it on length.
     */
    fun isNumeric(str: String): Boolean {
        for (c in str.toCharArray()) {
            if (!Character.isDigit(c)) return false
        }
        return true
    }

    /**
     * Checks run in order: email present, email or phone valid, password present, and password
     * length 6 to 20. The first failure shows a dialog, focuses the matching field and returns
     * false, so a 5-character password such as "abc12" is rejected while "abc123" passes.
     */
    fun isValid(): Boolean {
        if (email.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_email),
                getString(R.string.ok),
                false)
            logInBinding!!.etEmail.requestFocus()
            return false
        } else if (!validEmail(email)) {
            utilities!!.dialogOK(requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_email),
                getString(R.string.ok),
                false)
            logInBinding!!.etEmail.requestFocus()
            return false
        } else if (password.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_password),
                getString(R.string.ok),
                false)
            logInBinding!!.etPassword.requestFocus()
            return false
        } else if (!(password.length in 6..20)) {
            utilities!!.dialogOK(requireContext(),
                getString(R.string.validation_title),
                getString(R.string.please_enter_valid_password),
                getString(R.string.ok),
                false)
            logInBinding!!.etPassword.requestFocus()
            return false
        } else {
            return true
        }
    }
}
