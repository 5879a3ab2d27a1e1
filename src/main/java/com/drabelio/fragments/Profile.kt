/*
 * Shows the signed-in user's profile in an editable form and sends changes to the server as a
 * multipart update. The fragment inflates the sign-up layout. onViewCreated then calls initView to
 * adapt that layout and build the gender list, and setInfo fills the fields from the AppSession
 * user. Tapping the picture goes through MainActivity's permission check and camera/gallery
 * picker, whose callback stores a file path in imagePath. Tapping the button copies the form into
 * the email, name, contact and countryCode strings and runs isValid. If that passes, callUpdateApi
 * posts the values with the picture and replaces the session user when the server answers with a
 * response of true.
 */
package com.drabelio.fragments

import android.Manifest
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.api.APIClient
import com.drabelio.databinding.SignUpBinding
import com.drabelio.dto.LoginDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.CustomSpinnerForAll
import com.drabelio.utils.OnTaskCompleted
import com.drabelio.utils.Utilities
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Profile : BaseFragment(), View.OnClickListener {

    var signUpBinding: SignUpBinding? = null
    private var appSession: AppSession? = null
    private var utilities: Utilities? = null
    private var customSpinnerForAll: CustomSpinnerForAll? = null
    /**
     * Holds the chosen gender text. It is empty while the spinner sits on its prompt row at
     * position 0, and it is sent as-is in the update.
     */
    private var gender: String = ""
    /**
     * Built in initView with three rows: prompt, male and female. Each row keys its text by
     * PN_VALUE and has an empty PN_NAME, and the row order matches the spinner positions.
     */
    private var genderList: ArrayList<HashMap<String, String>>? = null
    /**
     * Filled from the form only when the update button is tapped, so isValid and callUpdateApi see
     * the values read at that moment.
     */
    private var email = ""
    private var countryCode = ""
    private var contact = ""
    private var name = ""
    /**
     * Shared Glide options, configured once in initView and reused both for the session picture
     * and for any newly picked image.
     */
    val requestOptions = RequestOptions()
    /**
     * Path of a picked image. It stays empty until the camera callback runs, and only a non-empty
     * value makes callUpdateApi build a file part.
     */
    private var imagePath = ""
    /**
     * Null until an image part is built. Once set, it stays on the fragment and is passed to
     * callUpdateProfile on every later call.
     */
    var profileImage: MultipartBody.Part? = null
    /**
     * Sent as the device token field in every update request.
     */
    private var notificationId = "fsdfdsf"

    /**
     * Handed to MainActivity.checkForPermission when the profile picture is tapped.
     */
    internal var CAMERA_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        signUpBinding = DataBindingUtil.inflate(inflater, R.layout.sign_up, container, false)
        // The other methods dereference signUpBinding with !!, so they must run only after this
        // has returned.
        return signUpBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(requireContext())
        utilities = Utilities.getInstance(requireContext())
        // initView must run first because it creates genderList and configures requestOptions, and
        // setInfo reads both.
        initView()
        setInfo()
    }

    /**
     * Copies the session user into the form. It requires a stored user whose data, gender and
     * countryCode are non-null and whose countryCode parses as an integer; otherwise a
     * NullPointerException or NumberFormatException is thrown.
     */
    private fun setInfo() {
        Glide.with(requireContext()).setDefaultRequestOptions(requestOptions).load(
            appSession!!.user!!.data!!.userProfilePic
        ).into(signUpBinding!!.ivProfile)

        signUpBinding!!.etName.setText(appSession!!.user!!.data!!.userName)
        signUpBinding!!.etEmail.setText(appSession!!.user!!.data!!.email)
        signUpBinding!!.etPhone.setText(appSession!!.user!!.data!!.contact)
        // Selects the spinner row whose value text equals the stored gender. With no match, the
        // spinner stays on the prompt row.
        for (i in 0 until genderList!!.size) {
            if (appSession!!.user!!.data!!.gender!! == genderList!![i][AppConstants.PN_VALUE]) {
                signUpBinding!!.spGender!!.setSelection(i)
            }
        }
        // The stored code is a numeric string, such as "91", which is parsed to 91 for the country
        // picker.
        signUpBinding!!.ccp.setCountryForPhoneCode(Integer.parseInt(appSession!!.user!!.data!!.countryCode!!))

    }

    var onTaskCompleted: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {

        }
    }

    /**
     * Passed to checkForPermission. When called back, it opens MainActivity's camera/gallery
     * chooser with onTaskCompletedCamera as the result handler.
     */
    var onCameraPermissionsGranted: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            (requireContext() as MainActivity).openCameraAndGallery(onTaskCompletedCamera)
        }
    }


    /**
     * Receives the picked image path as response, remembers it for the next upload and previews it
     * with the shared options.
     */
    var onTaskCompletedCamera: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            imagePath = response
            Glide.with(context!!).setDefaultRequestOptions(requestOptions).load(response)
                .into(signUpBinding!!.ivProfile)
        }
    }

    /**
     * Turns the sign-up layout into a profile editor. It hides the welcome text, the password
     * field and the sign-up app bar, shows the profile app bar and relabels the button, then wires
     * the clicks and the gender spinner.
     */
    private fun initView() {
        genderList = ArrayList()
        // Picture loads are center-cropped to 150 by 150 and show user_default both while loading
        // and on error.
        requestOptions.centerCrop()
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.user_default)
        requestOptions.error(R.drawable.user_default)
        signUpBinding!!.appBarProfile.visibility = View.VISIBLE
        signUpBinding!!.appBar.visibility = View.GONE
        signUpBinding!!.tvWelcome.visibility = View.GONE
        signUpBinding!!.btnSignUp.text = getString(R.string.update_profile)
        signUpBinding!!.tvPasswordText.visibility = View.GONE
        signUpBinding!!.etPassword.visibility = View.GONE
        signUpBinding!!.ivGender.setOnClickListener(this)
        signUpBinding!!.btnSignUp.setOnClickListener(this)
        signUpBinding!!.ivBackProfile.setOnClickListener(this)
        signUpBinding!!.ivProfile.setOnClickListener(this)
        // A new HashMap is created for each row; reusing one map would make all three list entries
        // share the last value written.
        var hashMap = HashMap<String, String>()
        hashMap[AppConstants.PN_NAME] = ""
        hashMap[AppConstants.PN_VALUE] = getString(R.string.select_gender)
        genderList!!.add(hashMap)
        hashMap = HashMap()
        hashMap[AppConstants.PN_NAME] = ""
        hashMap[AppConstants.PN_VALUE] = getString(R.string.male)
        genderList!!.add(hashMap)
        hashMap = HashMap()
        hashMap[AppConstants.PN_NAME] = ""
        hashMap[AppConstants.PN_VALUE] = getString(R.string.female)
        genderList!!.add(hashMap)
        customSpinnerForAll = CustomSpinnerForAll(
            requireContext(),
            R.layout.spinner_textview,
            genderList!!,
            resources.getColor(R.color.black_text_color),
            resources.getColor(R.color.grey_text_color),
            resources.getColor(R.color.transparent)
        )
        signUpBinding!!.spGender.adapter = customSpinnerForAll



        // Position 0 is the prompt row, so it maps to an empty gender. For example, position 2
        // stores the female string.
        signUpBinding!!.spGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position != 0) {
                    gender = genderList!![position][AppConstants.PN_VALUE]!!
                } else {
                    gender = ""
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_sign_up -> {
                // The form is read into the fields only here. The phone is trimmed of spaces and
                // control characters (anything at or below ' '), and nothing is sent unless
                // isValid passes.
                Utilities.hideKeyboard(signUpBinding!!.btnSignUp)
                countryCode = signUpBinding!!.ccp.selectedCountryCode
                email = signUpBinding!!.etEmail.text.toString()
                name = signUpBinding!!.etName.text.toString()
                contact = signUpBinding!!.etPhone.text.toString().trim { it <= ' ' }
                if (isValid) {
                    callUpdateApi()
                }
            }
            R.id.iv_back_profile -> {
                (context as MainActivity).openMenuDrawer()
            }
            R.id.iv_gender -> {
                // The icon beside the spinner only opens the spinner's dropdown.
                signUpBinding!!.spGender.performClick()
            }
            R.id.iv_profile -> {
                (requireContext() as MainActivity).checkForPermission(onCameraPermissionsGranted, CAMERA_PERMISSIONS)
            }
        }
    }

    /**
     * Builds a multipart request from the values captured in onClick plus session data, then
     * enqueues it. The outer try catches setup failures and only prints them.
     */
    private fun callUpdateApi() {
        try {
            if (utilities!!.isNetworkAvailable) {
                // Non-cancellable loader that both Retrofit callbacks dismiss.
                val progressDialog = ProgressDialog.show(context, null, null)
                progressDialog.setContentView(R.layout.progress_loader)
                progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                progressDialog.setCancelable(false)
                val requestBodyMap = HashMap<String, RequestBody>()
                // The image part is built only when a path was picked. If building it fails, the
                // error is printed and profileImage keeps its previous value, which may be null.
                if (imagePath != "") {
                    try {
                        val file = File(imagePath)
                        val requestFile = RequestBody.create(
                            MediaType.parse("image/*"),
                            file
                        )
                        profileImage = MultipartBody.Part.createFormData(
                            AppConstants.PN_PROFILE_PIC,
                            file.name, requestFile
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Each text value is wrapped as a RequestBody keyed by its form field name. User
                // type and user id come from the session, the app token and device type from
                // AppConstants, and the rest from the form.
                requestBodyMap[AppConstants.PN_APP_TOKEN] =
                    RequestBody.create(
                        MediaType.parse(AppConstants.PN_APP_TOKEN),
                        AppConstants.APP_TOKEN
                    )
                requestBodyMap[AppConstants.PN_EMAIL] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_EMAIL), email)
                requestBodyMap[AppConstants.PN_USER_NAME] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_USER_NAME), name)
                requestBodyMap[AppConstants.PN_DEVICE_TYPE] =
                    RequestBody.create(
                        MediaType.parse(AppConstants.PN_DEVICE_TYPE),
                        AppConstants.DEVICE_TYPE
                    )
                requestBodyMap[AppConstants.PN_PHONE] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_PHONE), contact)
                requestBodyMap[AppConstants.PN_GENDER] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_GENDER), gender)
                requestBodyMap[AppConstants.PN_COUNTRY_CODE] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_COUNTRY_CODE), countryCode)
                requestBodyMap[AppConstants.PN_USER_TYPE] =
                    RequestBody.create(
                        MediaType.parse(AppConstants.PN_USER_TYPE),
                        appSession!!.userType!!
                    )
                requestBodyMap[AppConstants.PN_USER_ID] =
                    RequestBody.create(
                        MediaType.parse(AppConstants.PN_USER_ID),
                        appSession!!.user!!.data!!.userId.toString()
                    )
                requestBodyMap[AppConstants.PN_DEVICE_TOKEN] = RequestBody.create(
                    MediaType.parse(AppConstants.PN_DEVICE_TOKEN),
                    notificationId
                )

                // callUpdateProfile receives the map and the image part, which is null when no
                // picture has been picked.
                val call = APIClient.getClient().callUpdateProfile(requestBodyMap, profileImage)
                call.enqueue(object : Callback<LoginDTO> {
                    override fun onResponse(call: Call<LoginDTO>, response: Response<LoginDTO>) {
                        if (progressDialog != null && progressDialog.isShowing)
                            progressDialog.dismiss()
                        // A non-2xx answer only dismisses the loader; no message is shown.
                        if (response.isSuccessful) {
                            try {
                                // The response field is compared ignoring case, so "TRUE" also
                                // counts as success. Only then is the session user replaced and
                                // MainActivity.setProfile called; the server message is shown in
                                // both branches.
                                if (response.body()!!.response.equals("true",true)) {
                                    appSession!!.user = response.body()
                                    (requireContext() as MainActivity).setProfile()

                                    utilities!!.dialogOK(
                                        requireContext(),
                                        "",
                                        "${response.body()!!.message}",
                                        context!!.getString(R.string.ok),
                                        false
                                    )
                                } else {
                                    utilities!!.dialogOK(
                                        requireContext(),
                                        "",
                                        "${response.body()!!.message}",
                                        context!!.getString(R.string.ok),
                                        false
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    }

                    // Network or parsing failure. After dismissing the loader, it shows the server
                    // error only while the fragment is still added, since requireContext throws
                    // once it is detached.
                    override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                        if (progressDialog != null && progressDialog.isShowing)
                            progressDialog.dismiss()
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
            } else {
                // With no network, nothing is sent and only the network error dialog appears.
                utilities!!.dialogOK(
                    requireContext(), "",
                    context!!.resources.getString(R.string.network_error),
                    context!!.getString(R.string.ok), false
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Checks run in a fixed order and stop at the first failure, which shows one dialog and
     * focuses that field. For example, a name of three spaces fails the first check even if the
     * email is also empty. Email and mobile formats are judged by Utilities.checkEmail and
     * checkMobile.
     */
    val isValid: Boolean
        get() {
            if (name.trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(
                    requireContext(), getString(R.string.validation_title),
                    getString(R.string.please_enter_name), getString(R.string.ok), false
                )
                signUpBinding!!.etName.requestFocus()
                return false
            } else if (email.trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(
                    requireContext(), getString(R.string.validation_title),
                    getString(R.string.please_enter_email), getString(R.string.ok), false
                )
                signUpBinding!!.etEmail.requestFocus()
                return false
            } else if (!utilities!!.checkEmail(email)) {
                utilities!!.dialogOK(
                    requireContext(), getString(R.string.validation_title),
                    getString(R.string.please_enter_valid_email), getString(R.string.ok), false
                )
                signUpBinding!!.etEmail.requestFocus()
                return false
            } else if (contact.trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(
                    requireContext(), getString(R.string.validation_title),
                    getString(R.string.please_enter_mobile_number), getString(R.string.ok), false
                )
                signUpBinding!!.etPhone.requestFocus()
                return false
            } else if (!utilities!!.checkMobile(contact)) {
                utilities!!.dialogOK(
                    requireContext(), getString(R.string.validation_title),
                    getString(R.string.please_enter_valid_mobile_number), getString(R.string.ok), false
                )
                signUpBinding!!.etPhone.requestFocus()
                return false
            }
            // Reached only when name, email and contact are all non-blank and both format checks
            // pass.
            return true
        }

}
