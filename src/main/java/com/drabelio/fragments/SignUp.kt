/*
 * Runs the sign-up screen: it collects name, email, phone with country code, gender, password and
 * an optional profile picture, then posts them as one multipart request. onCreate reads optional
 * social-login arguments into isSocial and the pre-fill fields before initView uses them. The
 * sign-up button goes through the host activity's permission check, and its callback copies every
 * input into the string fields, runs isValid and then callSignUpApi. The picture comes either from
 * a local path set by the camera callback or from a Bitmap downloaded by DownloadImageTask. On an
 * accepted response the user is stored in AppSession and a Verification fragment is added.
 */
package com.drabelio.fragments

import android.Manifest
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drabelio.R
import com.drabelio.activities.SplashActivity
import com.drabelio.api.APIClient
import com.drabelio.databinding.SignUpBinding
import com.drabelio.dto.LoginDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.CustomSpinnerForAll
import com.drabelio.utils.OnTaskCompleted
import com.drabelio.utils.Utilities

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignUp : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; every later !! access assumes the view has been created and not
     * yet destroyed.
     */
    var signUpBinding: SignUpBinding? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    private var isSocial: Boolean = false
    /**
     * These string fields are overwritten from the edit texts in onTaskCompleted just before
     * validation, so argument values only pre-fill the form. imageUrl, socialIdSt and socialTypeSt
     * are the exceptions and go into the request as they were received.
     */
    private var emailSt: String = ""
    private var countryCodeSt: String = ""
    private var passwordSt: String = ""
    private var contactSt: String = ""
    private var nameSt: String = ""
    /**
     * Set by onTaskCompletedCamera. When it is non-empty it takes priority over the downloaded
     * social photo in callSignUpApi.
     */
    private var imagePath: String = ""
    private var imageUrl: String = ""




    /**
     * Sent unchanged as the device-token request field.
     */
    private var notificationId = "fsdfdsf"
    private var customSpinnerForAll: CustomSpinnerForAll? = null
    /**
     * Row 0 is the prompt row, and spinner positions index straight into this list.
     */
    private var genderList: ArrayList<HashMap<String, String>>? = null
    /**
     * An empty value means no gender was chosen. isValid does not check it, so an empty gender is
     * still sent.
     */
    private var genderStr: String = ""
    /**
     * Stays null when no picture is available, in which case the request carries no file part.
     */
    var profileImage: MultipartBody.Part? = null
    private var socialTypeSt: String = ""
    private var socialIdSt: String = ""

    /**
     * Handed with onTaskCompleted to the host's permission check when sign-up is pressed.
     */
    internal var PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Handed with onCameraPermissionsGranted to the host's permission check when the profile image
     * is tapped.
     */
    internal var CAMERA_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Written by DownloadImageTask.onPostExecute. It stays null until that download finishes, or
     * for good if it fails, and in both cases no social photo is uploaded.
     */
    var mainBitmap: Bitmap? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Social mode is switched on only by the presence of "email". The other four keys are then
        // read with !!, so the caller must supply all five or this throws.
        if (arguments != null) {
            if (arguments!!.containsKey("email")) {
                emailSt = arguments!!.getString("email")!!
                nameSt = arguments!!.getString("name")!!
                imageUrl = arguments!!.getString("image")!!
                socialIdSt = arguments!!.getString("social_id")!!
                socialTypeSt = arguments!!.getString("social_type")!!
                isSocial = true
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        signUpBinding = DataBindingUtil.inflate(inflater, R.layout.sign_up, container, false)
        return signUpBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both helpers must exist before initView and before any click can reach isValid or
        // callSignUpApi.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())

        initView()

    }

    private fun initView() {
        genderList = ArrayList()
        signUpBinding!!.ivGender.setOnClickListener(this)
        signUpBinding!!.btnSignUp.setOnClickListener(this)
        signUpBinding!!.ivBack.setOnClickListener(this)
        signUpBinding!!.ivProfile.setOnClickListener(this)

        // In social mode the name and email are pre-filled and the photo is shown. The password
        // hint changes because isValid skips both password checks when isSocial is true.
        if (isSocial) {
            signUpBinding!!.etEmail.setText(emailSt)
            signUpBinding!!.etName.setText(nameSt)



            // The photo is centre-cropped to 150x150, with the default user drawable used while
            // loading and on error.
            val requestOptions = RequestOptions()
            requestOptions.centerCrop()
            requestOptions.override(150, 150)
            requestOptions.placeholder(R.drawable.user_default)
            requestOptions.error(R.drawable.user_default)
            Glide.with(context!!)
                .setDefaultRequestOptions(requestOptions)
                .load(imageUrl)
                .into(signUpBinding!!.ivProfile)

            // Glide only displays the photo. This task fetches it separately as a Bitmap so
            // callSignUpApi can compress and upload it.
            if (imageUrl != null) DownloadImageTask().execute(imageUrl)

            signUpBinding!!.etPassword.hint = "Not Required"
            signUpBinding!!.etPassword.setHintTextColor(resources.getColor(R.color.red))
        }

        //Add gender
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
            resources.getColor(R.color.white_color),
            resources.getColor(R.color.grey_text_color),
            resources.getColor(R.color.black_color)
        )
        signUpBinding!!.spGender.adapter = customSpinnerForAll
        signUpBinding!!.spGender.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the prompt, so it clears the choice. For example, position 2
                // stores the localized text of R.string.female, and that display string is what
                // gets sent.
                if (position != 0) {
                    genderStr = (genderList!![position][AppConstants.PN_VALUE])!!
                } else genderStr = ""
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Only the keyboard is hidden here. Reading the fields and submitting happen later, in
            // onTaskCompleted.
            R.id.btn_sign_up -> {
                Utilities.hideKeyboard(signUpBinding!!.btnSignUp)
                (requireContext() as SplashActivity).checkForPermission(
                    onTaskCompleted,
                    PERMISSIONS
                )
            }
            R.id.iv_back -> (context as SplashActivity).popFragment()
            // The gender icon opens the spinner's dropdown programmatically.
            R.id.iv_gender -> signUpBinding!!.spGender.performClick()
            R.id.iv_profile ->{
                (requireContext() as SplashActivity).checkForPermission(
                    onCameraPermissionsGranted,
                    CAMERA_PERMISSIONS
                )
            }

        }
    }

    /**
     * Password and phone are trimmed here, but name and email are not. isValid trims those two
     * only for its empty checks, so the email is passed to checkEmail and sent untrimmed.
     */
    var onTaskCompleted: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            emailSt = signUpBinding!!.etEmail.text!!.toString()
            passwordSt = signUpBinding!!.etPassword.text!!.toString().trim()
            nameSt = signUpBinding!!.etName.text!!.toString()
            contactSt = signUpBinding!!.etPhone.text!!.toString().trim()
            // The country code comes from the country picker, separately from the phone text.
            countryCodeSt = signUpBinding!!.ccp.selectedCountryCode
            if (isValid()) callSignUpApi()
        }

    }



    /**
     * Camera and gallery open only after the camera and storage permissions callback fires, and
     * the chosen result then flows into onTaskCompletedCamera.
     */
    var onCameraPermissionsGranted: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            (requireContext() as SplashActivity).openCameraAndGallery(onTaskCompletedCamera)
        }
    }


    var onTaskCompletedCamera: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            // The response is treated as a local file path, which callSignUpApi later opens with
            // File(imagePath).
            imagePath=response

            val requestOptions = RequestOptions()
            requestOptions.centerCrop()
            requestOptions.override(150, 150)
            requestOptions.placeholder(R.drawable.user_default)
            requestOptions.error(R.drawable.user_default)
            Glide.with(context!!)
                .setDefaultRequestOptions(requestOptions)
                .load(response)
                .into(signUpBinding!!.ivProfile)

        }
    }

    //    -----------------------------Methods-----------------------------
    fun isValid(): Boolean {
        // The checks run in order: name, email present, email format, phone present, phone format,
        // then the password checks for non-social sign-ups only. The first failure shows a dialog,
        // focuses the offending field and returns false. `trim { it <= ' ' }` strips spaces and
        // control characters from both ends.
        if (nameSt.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(), getString(R.string.validation_title),
                getString(R.string.please_enter_name), getString(R.string.ok), false
            )
            signUpBinding!!.etName.requestFocus()
            return false
        } else if (emailSt.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(), getString(R.string.validation_title),
                getString(R.string.please_enter_email), getString(R.string.ok), false
            )
            signUpBinding!!.etEmail.requestFocus()
            return false
        } else if (!utilities!!.checkEmail(emailSt)) {
            utilities!!.dialogOK(
                requireContext(), getString(R.string.validation_title),
                getString(R.string.please_enter_valid_email), getString(R.string.ok), false
            )
            signUpBinding!!.etEmail.requestFocus()
            return false
        } else if (contactSt.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(), getString(R.string.validation_title),
                getString(R.string.please_enter_mobile_number), getString(R.string.ok), false
            )
            signUpBinding!!.etPhone.requestFocus()
            return false
        } else if (!utilities!!.checkMobile(contactSt)) {
            utilities!!.dialogOK(
                requireContext(), getString(R.string.validation_title),
                getString(R.string.please_enter_valid_mobile_number), getString(R.string.ok), false
            )
            signUpBinding!!.etPhone.requestFocus()
            return false
        } else if (!isSocial) {
            if (passwordSt.trim { it <= ' ' }.isEmpty()) {
                utilities!!.dialogOK(
                    requireContext(), getString(R.string.validation_title),
                    getString(R.string.please_enter_password), getString(R.string.ok), false
                )
                signUpBinding!!.etPassword.requestFocus()
                return false
            } else if (passwordSt.length < 6 || passwordSt.length > 20) {
                utilities!!.dialogOK(
                    requireContext(), getString(R.string.validation_title),
                    getString(R.string.please_enter_valid_password), getString(R.string.ok), false
                )
                signUpBinding!!.etPassword.requestFocus()
                return false
            }
        }
        return true
    }


    /**
     * Declared inner so onPostExecute can write the fragment's mainBitmap.
     */
    inner class DownloadImageTask : AsyncTask<String, Void, Bitmap>() {
        var bmp: Bitmap? = null
        override fun doInBackground(vararg urls: String): Bitmap? {
            val imageURl = urls[0]
            try {
                // On any exception the error is logged and bmp stays null, so the task delivers
                // null.
                URL(imageURl).openStream().use { bmp = BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                Log.e("Error", e.message.toString())
                e.printStackTrace()
            }
            return bmp
        }

        public override fun onPostExecute(result: Bitmap?) {
            // Runs on the main thread once the download ends, after which the bitmap is available
            // for upload.
            mainBitmap = result
        }

    }


    private fun callSignUpApi() {
        var loader: ProgressDialog? = null
        try {
            // Without a network only a dialog is shown. The loader is never created and no request
            // is sent.
            if (!utilities!!.isNetworkAvailable) {
                utilities!!.dialogOK(
                    requireContext(),
                    "",
                    context!!.resources.getString(R.string.network_error),
                    context!!.getString(R.string.ok),
                    false
                )
            } else {
                // The loader is made non-cancelable so the user cannot dismiss it mid-request.
                // Both Retrofit callbacks dismiss it.
                loader = ProgressDialog.show(context, null, null)!!
                loader.setContentView(R.layout.progress_loader)
                loader.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                loader.setCancelable(false)
                val parameterMap = HashMap<String, RequestBody>()


                try {
                    var imageBody: RequestBody
                    // The picture source is chosen by priority: a picked local file first, then
                    // the downloaded social bitmap when imageUrl is set, and otherwise no part at
                    // all.
                    if (imagePath != "") {
                        val file = File(imagePath)
                        imageBody = RequestBody.create(
                            MediaType.parse("image/*"), file
                        )
                        profileImage = MultipartBody.Part.createFormData(
                            AppConstants.PN_PROFILE_PIC,
                            file.name,
                            imageBody
                        )
                    } else {
                        if (imageUrl != "" && mainBitmap != null) {
                            try {
                                val byteArrayOutputStream = ByteArrayOutputStream()
                                // For PNG the quality argument is ignored because the format is
                                // lossless. The bitmap is recycled as soon as its bytes have been
                                // copied out.
                                mainBitmap!!.compress(
                                    Bitmap.CompressFormat.PNG,
                                    100,
                                    byteArrayOutputStream
                                )
                                val imageByte = byteArrayOutputStream.toByteArray()
                                mainBitmap!!.recycle()
                                imageBody = RequestBody.create(
                                    MediaType.parse("image/*"),
                                    imageByte
                                )
                                // The downloaded image has no file of its own, so a fixed part
                                // file name is used.
                                profileImage = MultipartBody.Part.createFormData(
                                    AppConstants.PN_PROFILE_PIC,
                                    "profile_image",
                                    imageBody
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Every field is added even when it is empty. A social sign-up therefore sends an
                // empty password, and a normal sign-up sends empty social type and id.
                parameterMap[AppConstants.PN_APP_TOKEN] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_APP_TOKEN
                    ), AppConstants.APP_TOKEN
                )
                parameterMap[AppConstants.PN_EMAIL] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_EMAIL), emailSt)
                parameterMap[AppConstants.PN_PASSWORD] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_PASSWORD), passwordSt)
                parameterMap[AppConstants.PN_USER_NAME] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_USER_NAME), nameSt)
                parameterMap[AppConstants.PN_DEVICE_TOKEN] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_DEVICE_TOKEN
                    ), notificationId
                )
                parameterMap[AppConstants.PN_DEVICE_TYPE] = RequestBody.create(
                    MediaType.parse(
                        AppConstants.PN_DEVICE_TYPE
                    ), AppConstants.DEVICE_TYPE
                )
                parameterMap[AppConstants.PN_PHONE] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_PHONE), contactSt)
                parameterMap[AppConstants.PN_GENDER] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_GENDER), genderStr)

                parameterMap[AppConstants.PN_COUNTRY_CODE] = RequestBody.create(MediaType.parse(AppConstants.PN_COUNTRY_CODE), countryCodeSt)

                // userType must be non-null in the session. Otherwise the exception reaches the
                // outer catch before the request is enqueued.
                parameterMap[AppConstants.PN_USER_TYPE] =
                        RequestBody.create(MediaType.parse(AppConstants.PN_USER_TYPE), appSession!!.userType!!)

                parameterMap[AppConstants.PN_SOCIAL_TYPE] = RequestBody.create(
                    MediaType.parse(AppConstants.PN_SOCIAL_TYPE),
                    socialTypeSt
                )
                parameterMap[AppConstants.PN_SOCIAL_ID] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_SOCIAL_ID), socialIdSt)

                // The call is asynchronous. On Android, Retrofit delivers these callbacks on the
                // main thread.
                APIClient.getClient().callSignUpAPI(parameterMap, profileImage)
                    .enqueue(object : Callback<LoginDTO> {
                        override fun onResponse(
                            call: Call<LoginDTO>,
                            response: Response<LoginDTO>
                        ) {
                            // The loader is dismissed first so it disappears whatever the outcome.
                            if (loader != null && loader.isShowing) loader.dismiss()
                            if (response.isSuccessful) {
                                try {
                                    // Success is decided by the body's response field equalling
                                    // "true", ignoring case, not by the HTTP status alone.
                                    // Otherwise the server's message is shown.
                                    if ("true".equals(response.body()!!.response, ignoreCase = true)) {
                                        appSession!!.user = response.body()
                                        // Verification is added on top of this fragment without
                                        // removing it.
                                        addFragmentWithoutRemove(
                                            R.id.container_splash,
                                                Verification(),
                                            "Verification"
                                        )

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
                                    e.printStackTrace()
                                }
                            } else if (isAdded) {
                                utilities!!.dialogOK(requireContext(), "", getString(R.string.server_error), getString(R.string.ok), false)
                            }
                        }

                        override fun onFailure(call: Call<LoginDTO>, t: Throwable) {
                            if (loader != null && loader.isShowing) loader.dismiss()
                            // The loader is dismissed before the detach check, so it closes even
                            // when the fragment is gone.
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
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
