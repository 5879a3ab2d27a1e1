/*
 * Shows a form for listing a new car or editing an existing one, and sends it to the server as
 * multipart requests. A parcelable under "data" in the arguments switches the screen to edit mode,
 * which pre-fills the fields, the car image and the document strip from that object. Picked images
 * come back through one shared camera callback, and the profileStatus and editStatus flags decide
 * whether a result becomes the car image, an immediate server upload or a local list entry. Submit
 * copies every input into properties, validates them in a fixed order, and then calls the create
 * or the update endpoint. The category spinner is filled by a separate request sent when the view
 * is created.
 */
package com.drabelio.fragments

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.location.places.ui.PlacePicker
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.activities.SelectAddress
import com.drabelio.adapter.DocAndImageAdapter
import com.drabelio.api.APIClient
import com.drabelio.api.APIInterface
import com.drabelio.databinding.AddCarDetailsBinding
import com.drabelio.dto.OtherDTO
import com.drabelio.dto.VehicleNewDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnItemClickListener
import com.drabelio.utils.OnTaskCompleted
import com.drabelio.utils.Utilities
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own click listener for the five views wired in initView, and onClick dispatches on
 * the view id.
 */
class AddCar : BaseFragment(), View.OnClickListener {
    /**
     * Null until onCreateView runs, and nearly every method dereferences it with !!, so none of
     * them may run before the view exists.
     */
    var addCarDetailsBinding: AddCarDetailsBinding? = null
    var utilities: Utilities? = null
    /**
     * These text properties are copied from the inputs only when Submit is pressed, so they hold
     * the last submitted values rather than live edits, and isValid and both request builders read
     * them rather than the views.
     */
    private var manufacturer: String = ""
    private var model = ""
    private var make = ""
    private var price = ""
    private var insurancePrice = ""
    /**
     * Local path of a newly picked car image. It stays empty in edit mode unless the user picks a
     * new image, so edit mode normally builds no image part.
     */
    private var imagePath = ""
    private var color = ""
    private var seats = ""
    private var deliveryPrice = ""
    private var age = ""
    /**
     * Never reassigned in this class, so both the create and the update requests send this initial
     * value.
     */
    private var city = "Indore"

    /**
     * Backing list for the document strip. Each entry maps PN_NAME to IMAGE and PN_VALUE to a
     * local path or a full server URL. Entries that exist on the server also carry
     * PN_AUTHORIZATION, holding the server document id, and PN_CAR_ID, and the presence of that id
     * decides whether a tap deletes remotely or only locally.
     */
    private var documentList: ArrayList<HashMap<String, String?>>? = null
    /**
     * Set only when the arguments carry "data". Every edit-mode path dereferences it with !!, so
     * it must be non-null whenever editStatus is true.
     */
    private var vehicleNewDTO: VehicleNewDTO.Datum? = null
    /**
     * Passed to MainActivity.checkForPermission before the picker opens, and both image buttons
     * ask for the same three permissions.
     */
    internal var CAMERA_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Used by the document button. After permission it opens the picker with
     * onTaskCompletedCamera, so the picked path is routed by the flags that onClick has already
     * set.
     */
    var onTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            (requireContext() as MainActivity).openCameraAndGallery(onTaskCompletedCamera)
        }
    }

    /**
     * Used by the car image button. Its body matches onTaskCompleted, so which branch handles the
     * picked image depends only on profileStatus, which is set before the permission check.
     */
    var onCameraPermissionsGranted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            (requireContext() as MainActivity).openCameraAndGallery(onTaskCompletedCamera)
        }
    }

    /**
     * Receives the picked image path. The branch order matters: profileStatus wins even in edit
     * mode, so a new car image is only stored and later sent with the update. A document picked
     * while editing is uploaded at once, because the update request carries no documents.
     */
    var onTaskCompletedCamera = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            if (profileStatus) {
                imagePath = response
                Glide.with(requireContext()).setDefaultRequestOptions(requestOptions).load(response)
                    .into(addCarDetailsBinding!!.ivProfile)
            } else if (editStatus) {
                // The position argument 0 is not used for uploads. The new entry is appended only
                // after the server returns its document id.
                callEditAndDeleteDocumentApi(response, "", vehicleNewDTO!!.carId!!, 0, false)
            } else {
                val dataSet = HashMap<String, String?>()
                dataSet[AppConstants.PN_NAME] = AppConstants.IMAGE
                dataSet[AppConstants.PN_VALUE] = response
                // In add mode documents stay local until Submit, where callCarBookApi turns each
                // stored path into a multipart part.
                documentList!!.add(dataSet)
                docAndImageAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Handles taps on a document in the strip. An entry with a non-empty server id is deleted
     * through the API and removed from the list only on success, while a purely local entry is
     * dropped at once. The position comes from the adapter and indexes documentList directly,
     * because both share one list.
     */
    val onItemClickCallback = object : OnItemClickListener.OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {
            if (documentList!![position][AppConstants.PN_AUTHORIZATION] != null && documentList!![position][AppConstants.PN_AUTHORIZATION] != "") {
                callEditAndDeleteDocumentApi(
                    "",
                    documentList!![position][AppConstants.PN_AUTHORIZATION]!!,
                    documentList!![position][AppConstants.PN_CAR_ID]!!,
                    position,
                    true
                )
            } else {
                documentList!!.removeAt(position)
                docAndImageAdapter!!.notifyDataSetChanged()
            }
        }
    }

    private var linearLayoutManager: LinearLayoutManager? = null
    private var appSession: AppSession? = null
    private var docAndImageAdapter: DocAndImageAdapter? = null
    private var categoryList: ArrayList<OtherDTO.Data>? = null

    /**
     * Fixed for the life of the fragment once onCreate sees "data". It selects update over create,
     * drops the car image requirement and sends picked documents straight to the server.
     */
    private var editStatus = false
    /**
     * Set by the tapped image button before the permission check and read later in
     * onTaskCompletedCamera. True routes the result to the car image, and false routes it to the
     * documents.
     */
    private var profileStatus = false

    /**
     * Shared Glide options, configured in initView, for both the edit-mode car image and a newly
     * picked one.
     */
    val requestOptions = RequestOptions()
    /**
     * These parts are kept in fields across calls. profileImage is replaced only when imagePath is
     * non-empty, and documentImagePart only when a non-empty path is passed.
     */
    var profileImage: MultipartBody.Part? = null
    var documentImagePart: MultipartBody.Part? = null

    /**
     * Coordinates are kept as strings, copied from the edited car or from the place screen's
     * doubles through toString, so 22.7 becomes "22.7".
     */
    private var latitude = ""
    private var longitude = ""
    /**
     * Category name sent as the vehicle_category field. The spinner listener overwrites it on
     * every selection.
     */
    private var vehicle_category = ""
    private var address = ""
    private val builder = PlacePicker.IntentBuilder()

    /**
     * Edit mode is decided here, before the view exists, so initView can pre-fill from
     * vehicleNewDTO.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (arguments!!.containsKey("data")) {
                vehicleNewDTO = arguments!!.getParcelable("data")
                editStatus = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment's container attaches the returned
        // root itself.
        addCarDetailsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.add_car_details, container, false
        )
        return addCarDetailsBinding!!.root
    }

    /**
     * Session and utilities must exist before initView and callCategoryAPI, since both dereference
     * them with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
        // The category request is sent after initView has set the spinner listener and pre-filled
        // vehicle_category, which it uses to pick the edit-mode row.
        callCategoryAPI()
    }

    private fun initView() {
        addCarDetailsBinding!!.btnSubmit.setOnClickListener(this)
        addCarDetailsBinding!!.ivBack.setOnClickListener(this)
        addCarDetailsBinding!!.ivProfile.setOnClickListener(this)
        addCarDetailsBinding!!.tvAddText.setOnClickListener(this)
        addCarDetailsBinding!!.etAddress.setOnClickListener(this)
        // Centre crop at 150x150, with the default image as both placeholder and error fallback.
        // This must be set before any Glide load that uses these options.
        requestOptions.centerCrop()
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.user_default)
        requestOptions.error(R.drawable.user_default)

        addCarDetailsBinding!!.spCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // categoryList is filled before the spinner adapter is set, so positions map
            // one-to-one onto it. When editing, the spinner is first put on the car's own category.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The name, not an id, is stored and later sent to the server.
                vehicle_category = categoryList!![position].category_name!!
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // A fresh list is created on each view creation, so documents added before the view was
        // destroyed are not kept.
        documentList = ArrayList()
        linearLayoutManager = LinearLayoutManager(requireContext())
        // Horizontal strip of document thumbnails.
        linearLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        addCarDetailsBinding!!.rvDoc.layoutManager = linearLayoutManager
        // The adapter holds this same list instance. Every later add or remove must go through
        // documentList and then notify the adapter.
        docAndImageAdapter = DocAndImageAdapter(requireContext(), documentList!!, onItemClickCallback, true)
        addCarDetailsBinding!!.rvDoc.adapter = docAndImageAdapter

        // Pre-fill for edit mode. The text fields, address and coordinates come from the DTO, but
        // imagePath stays empty, so the existing car image is only displayed and never
        // re-uploaded.
        if (editStatus) {
            addCarDetailsBinding!!.etPrice.setText(vehicleNewDTO!!.carCost!!)
            addCarDetailsBinding!!.etInsurancePrice.setText(vehicleNewDTO!!.carInsurance!!)
            addCarDetailsBinding!!.etDelivery.setText(vehicleNewDTO!!.withDelivery!!)
            addCarDetailsBinding!!.etAge.setText(vehicleNewDTO!!.driverAge!!)
            addCarDetailsBinding!!.etCarModel.setText(vehicleNewDTO!!.carName!!)
            addCarDetailsBinding!!.etCarMake.setText(vehicleNewDTO!!.carMake!!)
            addCarDetailsBinding!!.etColor.setText(vehicleNewDTO!!.carColour!!)
            addCarDetailsBinding!!.etManufacture.setText(vehicleNewDTO!!.carManufacturer!!)
            addCarDetailsBinding!!.etSeat.setText(vehicleNewDTO!!.carSeat!!)
            addCarDetailsBinding!!.etAddress.setText(vehicleNewDTO!!.address)
            // The address property must be set as well, because isValid checks this property, not
            // the text box.
            address  = vehicleNewDTO!!.address!!
            latitude  = vehicleNewDTO!!.lat!!
            longitude  = vehicleNewDTO!!.long!!
            // Kept so callCategoryAPI can select the matching spinner row. A missing category
            // becomes "" and then ends on the first row.
            vehicle_category = vehicleNewDTO!!.vehicle_category ?: ""
            Glide.with(requireContext()).setDefaultRequestOptions(requestOptions).load(vehicleNewDTO!!.carImage!!)
                .into(addCarDetailsBinding!!.ivProfile)

            // Only server documents with a non-empty id are shown. Each one gets a full URL built
            // by prefixing IMAGE_URL, plus the id and car id that later drive deletion.
            val tempDocument = vehicleNewDTO!!.carDocument
            for (index in tempDocument!!.indices) {
                if (vehicleNewDTO!!.carDocument!![index].documentId != null && vehicleNewDTO!!.carDocument!![index].documentId != "") {
                    val dataSet = HashMap<String, String?>()
                    dataSet[AppConstants.PN_NAME] = AppConstants.IMAGE
                    dataSet[AppConstants.PN_AUTHORIZATION] = tempDocument[index].documentId!!
                    dataSet[AppConstants.PN_CAR_ID] = vehicleNewDTO!!.carId!!
                    dataSet[AppConstants.PN_VALUE] = AppConstants.IMAGE_URL + tempDocument[index].carDocument!!
                    documentList!!.add(dataSet)
                    docAndImageAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Closes this screen through the host activity.
            R.id.iv_back -> {
                (context as MainActivity).popFragment()
            }
            R.id.tv_add_text -> {
                // The flag is set before the permission request because the picker result arrives
                // later, in onTaskCompletedCamera.
                profileStatus = false
                Utilities.hideKeyboard(addCarDetailsBinding!!.btnSubmit)
                (requireContext() as MainActivity).checkForPermission(onTaskCompleted, CAMERA_PERMISSIONS)
            }
            R.id.iv_profile -> {
                // Routes the next picked image to the car image, in both add and edit mode.
                profileStatus = true
                (requireContext() as MainActivity).checkForPermission(onCameraPermissionsGranted, CAMERA_PERMISSIONS)
            }
            R.id.et_address -> {
                try {
                    // The result arrives in onActivityResult under REQUEST_PICK_PLACE. A failure
                    // to start the activity is only logged.
                    startActivityForResult(Intent(requireContext(), SelectAddress::class.java), REQUEST_PICK_PLACE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.btn_submit -> {
                Utilities.hideKeyboard(addCarDetailsBinding!!.btnSubmit)
                // Make, age, delivery price and price are trimmed here. The other values are
                // trimmed only for the emptiness check, so their surrounding spaces are sent as
                // typed.
                manufacturer = addCarDetailsBinding!!.etManufacture.text!!.toString()
                make = addCarDetailsBinding!!.etCarMake.text!!.toString().trim()
                model = addCarDetailsBinding!!.etCarModel.text!!.toString()
                age = addCarDetailsBinding!!.etAge.text!!.toString().trim()
                color = addCarDetailsBinding!!.etColor.text!!.toString()
                deliveryPrice = addCarDetailsBinding!!.etDelivery.text!!.toString().trim()
                insurancePrice = addCarDetailsBinding!!.etInsurancePrice.text!!.toString()
                price = addCarDetailsBinding!!.etPrice.text!!.toString().trim()
                seats = addCarDetailsBinding!!.etSeat.text!!.toString()

                // Nothing is sent when validation fails, because isValid has already shown the
                // message.
                if (isValid()) {
                    if (editStatus) {
                        callCarUpdateApi()
                    } else {
                        callCarBookApi()
                    }
                }
            }
        }
    }

    /**
     * Checks the values in a fixed order and stops at the first failure, showing a dialog and
     * focusing the matching view. For example, with the manufacturer filled but both model and
     * price blank, only the model message appears. The car image is required only when adding.
     */
    fun isValid(): Boolean {
        // The trim { it <= ' ' } form also drops control characters, so a value made only of tabs
        // counts as empty.
        return if (!editStatus && imagePath.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                "Please select car image.",
                getString(R.string.ok),
                false
            )
            addCarDetailsBinding!!.ivProfile.requestFocus()
            false
        } else if (manufacturer.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                "Please enter car manufacture.",
                getString(R.string.ok),
                false
            )
            addCarDetailsBinding!!.etManufacture.requestFocus()
            false
        } else if (model.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                "Please enter car model.",
                getString(R.string.ok),
                false
            )
            addCarDetailsBinding!!.etCarModel.requestFocus()
            false
        } else if (make.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                "Please enter car make.",
                getString(R.string.ok),
                false
            )
            addCarDetailsBinding!!.etCarMake.requestFocus()
            false
        } else if (price.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                "Please enter car price.",
                getString(R.string.ok),
                false
            )
            addCarDetailsBinding!!.etPrice.requestFocus()
            false
        } else if (insurancePrice.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                "Please enter car insurance price.",
                getString(R.string.ok),
                false
            )
            addCarDetailsBinding!!.etInsurancePrice.requestFocus()
            false
        } else if (color.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                "Please enter car color.",
                getString(R.string.ok),
                false
            )
            addCarDetailsBinding!!.etColor.requestFocus()
            false
        }  else if (address.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                "Please select address.",
                getString(R.string.ok),
                false
            )
            addCarDetailsBinding!!.etAddress.requestFocus()
            false
        } else if (seats.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                "Please select car seats.",
                getString(R.string.ok),
                false
            )
            addCarDetailsBinding!!.etSeat.requestFocus()
            false
        } else if (deliveryPrice.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                "Please enter with delivery price.",
                getString(R.string.ok),
                false
            )
            addCarDetailsBinding!!.etDelivery.requestFocus()
            false
        } else if (age.trim { it <= ' ' }.isEmpty()) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                "Please enter driver's age.",
                getString(R.string.ok),
                false
            )
            addCarDetailsBinding!!.etAge.requestFocus()
            false
        } else if (documentList == null || documentList!!.size == 0) {
            utilities!!.dialogOK(
                requireContext(),
                getString(R.string.validation_title),
                "Please select atleast one car document's image.",
                getString(R.string.ok),
                false
            )
            // No focus request here, because the documents live in a list rather than a field.
            false
        } else {
            true
        }
    }

    //region Call Api
    private fun callCarBookApi() {
        // Builds the create request: one part per document, one car image part and a text body for
        // each form value. Any exception while building it is only logged, and the progress dialog
        // then stays open.
        try {
            // When offline only a dialog is shown, and no progress dialog is opened.
            if (!utilities!!.isNetworkAvailable) {
                utilities!!.dialogOK(
                    requireContext(),
                    "",
                    context!!.resources.getString(R.string.network_error),
                    context!!.getString(R.string.ok),
                    false
                )
            } else {
                // Non-cancelable loader with a transparent window. This method never dismisses it;
                // it is passed along with the request.
                val dialog = ProgressDialog.show(context, null, null)!!
                dialog.setContentView(R.layout.progress_loader)
                val window = dialog.window as Window
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false)
                val map = HashMap<String, RequestBody>()

                // The array is sized to the list, so a path that fails to become a part leaves a
                // null slot at its index instead of shifting later parts.
                val user_document_image_array = arrayOfNulls<MultipartBody.Part>(documentList!!.size)
                if (documentList!!.size > 0) {
                    for (i in 0 until documentList!!.size) {
                        try {
                            val filepath: String? = documentList!![i][AppConstants.PN_VALUE]
                            val file = File(filepath!!)
                            val compressedImage = RequestBody.create(MediaType.parse("image/*"), file)
                            // Part names are 1-based: with three documents they are
                            // PN_DOCUMENT_IMAGE followed by 1, 2 and 3, matching the count "3"
                            // sent below.
                            user_document_image_array[i] = MultipartBody.Part.createFormData(
                                AppConstants.PN_DOCUMENT_IMAGE + (i + 1),
                                file.name,
                                compressedImage
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Always true after validation in add mode. The inner try keeps a bad file from
                // stopping the request.
                if (imagePath != "") {
                    try {
                        val file = File(imagePath)
                        val compressedImage = RequestBody.create(MediaType.parse("image/*"), file)
                        profileImage = MultipartBody.Part.createFormData(
                            AppConstants.PN_CAR_IMAGE, file.name,
                            compressedImage
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The app token and user id go into every request this screen sends.
                map[AppConstants.PN_APP_TOKEN] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_APP_TOKEN), AppConstants.APP_TOKEN)
                map[AppConstants.PN_USER_ID] = RequestBody.create(
                    MediaType.parse(AppConstants.PN_USER_ID),
                    appSession!!.user!!.data!!.userId.toString()
                )
                // The count equals the array size, including any null slots.
                map[AppConstants.PN_IMAGECOUNT] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_IMAGECOUNT), documentList!!.size.toString())
                map[AppConstants.PN_MANUFACTURER] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_MANUFACTURER), manufacturer)
                map[AppConstants.PN_CAR_MAKE] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_CAR_MAKE), make)
                map[AppConstants.PN_CAR_COLOR] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_CAR_COLOR), color)
                map[AppConstants.PN_INSURANCE] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_INSURANCE), insurancePrice)
                map[AppConstants.PN_COST] = RequestBody.create(MediaType.parse(AppConstants.PN_COST), price)
                map[AppConstants.PN_CAR_SEATS] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_CAR_SEATS), seats)
                map[AppConstants.PN_AGE] = RequestBody.create(MediaType.parse(AppConstants.PN_AGE), age)
                map[AppConstants.PN_DELIVERY] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_DELIVERY), deliveryPrice)
                map[AppConstants.PN_CITY] = RequestBody.create(MediaType.parse(AppConstants.PN_CITY), city)
                map[AppConstants.PN_CAR_NAME] = RequestBody.create(MediaType.parse(AppConstants.PN_CAR_NAME), model)
                map[AppConstants.PN_ADDRESS] = RequestBody.create(MediaType.parse(AppConstants.PN_ADDRESS), address)
                map[AppConstants.PN_LATITUDE] = RequestBody.create(MediaType.parse(AppConstants.PN_LATITUDE), latitude)
                map[AppConstants.PN_LONGITUDE] = RequestBody.create(MediaType.parse(AppConstants.PN_LONGITUDE), longitude)
                // Uses a literal key rather than an AppConstants name, and the update request uses
                // the same one.
                map["vehicle_category"] =
                    RequestBody.create(MediaType.parse("vehicle_category"), vehicle_category)
                // Sent asynchronously. AddCarBookCallback receives this fragment and the dialog
                // for the response.
                APIClient.getClient().callCarBookAPI(map, user_document_image_array, profileImage).enqueue(AddCarBookCallback(this, dialog))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uploads one document or deletes one server document for the car being edited, and changes
     * documentList only after the server answers "true". statusDelete selects the call: delete
     * uses docId and position, upload uses docPath and carId, and the callers pass "" or 0 for the
     * unused arguments.
     */
    private fun callEditAndDeleteDocumentApi(
        docPath: String,
        docId: String,
        carId: String,
        position: Int,
        statusDelete: Boolean
    ) {
        try {
            if (!utilities!!.isNetworkAvailable) {
                utilities!!.dialogOK(
                    requireContext(),
                    "",
                    context!!.resources.getString(R.string.network_error),
                    context!!.getString(R.string.ok),
                    false
                )
            } else {
                val dialog = ProgressDialog.show(context, null, null)!!
                dialog.setContentView(R.layout.progress_loader)
                val window = dialog.window as Window
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false)
                val map = HashMap<String, RequestBody>()

                // An empty path skips building the part. Delete calls always pass "", so they
                // never touch documentImagePart.
                if (docPath != "") {
                    try {
                        val file = File(docPath)
                        val compressedImage = RequestBody.create(
                            MediaType.parse("image/*"),
                            file
                        )
                        documentImagePart = MultipartBody.Part.createFormData(
                            AppConstants.PN_EDIT_DOC_IMAGE,
                            file.name,
                            compressedImage
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                map[AppConstants.PN_APP_TOKEN] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_APP_TOKEN), AppConstants.APP_TOKEN)
                map[AppConstants.PN_USER_ID] = RequestBody.create(
                    MediaType.parse(AppConstants.PN_USER_ID),
                    appSession!!.user!!.data!!.userId.toString()
                )
                val client: APIInterface = APIClient.getClient()
                val call: Call<OtherDTO>
                // Delete sends only the document id. Upload sends the car id and the file part.
                if (statusDelete) {
                    map[AppConstants.PN_DOCUMENT_ID] =
                        RequestBody.create(MediaType.parse(AppConstants.PN_DOCUMENT_ID), docId)
                    call = client.callDeleteDocumentImageApi(map)
                } else {
                    map[AppConstants.PN_CAR_ID] =
                        RequestBody.create(MediaType.parse(AppConstants.PN_CAR_ID), carId)
                    call = client.callUploadDocumentApi(map, documentImagePart)
                }

                call.enqueue(object : Callback<OtherDTO> {
                    override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
                        // The dialog is dismissed first on every response. A non-success HTTP
                        // status then shows nothing and leaves the list unchanged.
                        if (dialog != null) {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                        }
                        if (response.isSuccessful) {
                            try {
                                // Success means the body's response field, read as text, equals
                                // "true" ignoring case. Any other value shows the server's
                                // message.
                                if (response.body()!!.response.toString().equals("true", ignoreCase = true)) {
                                    if (statusDelete) {
                                        // Removes by the position captured at tap time, so the
                                        // list must not change while the request is in flight.
                                        documentList!!.removeAt(position)
                                        docAndImageAdapter!!.notifyDataSetChanged()
                                    } else {
                                        Log.e(javaClass.name, "List size before >>>>>>>> " + documentList!!.size)
                                        // The new entry shows the local file but carries the
                                        // server's document id, so a later tap on it deletes it
                                        // remotely.
                                        val dataSet = HashMap<String, String?>()
                                        dataSet[AppConstants.PN_NAME] = AppConstants.IMAGE
                                        dataSet[AppConstants.PN_AUTHORIZATION] = response.body()!!.documentId!!
                                        dataSet[AppConstants.PN_CAR_ID] = vehicleNewDTO!!.carId!!
                                        dataSet[AppConstants.PN_VALUE] = docPath
                                        documentList!!.add(dataSet)
                                        Log.e(javaClass.name, "List size after >>>>>>>> " + documentList!!.size)
                                        docAndImageAdapter!!.notifyDataSetChanged()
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
                                e.printStackTrace()
                            }

                        }
                    }

                    // The isAdded check guards the error dialog, because requireContext throws
                    // once the fragment is detached.
                    override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss()
                            }
                        }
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

    /**
     * Builds the update request for the edited car: the car id, every form value and, only if a
     * new image was picked, the car image part. Documents are not part of it, since they were
     * uploaded or deleted one by one while editing.
     */
    private fun callCarUpdateApi() {
        try {
            if (!utilities!!.isNetworkAvailable) {
                utilities!!.dialogOK(
                    requireContext(),
                    "",
                    context!!.resources.getString(R.string.network_error),
                    context!!.getString(R.string.ok),
                    false
                )
            } else {
                val dialog = ProgressDialog.show(context, null, null)!!
                dialog.setContentView(R.layout.progress_loader)
                val window = dialog.getWindow() as Window
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false)
                val map = HashMap<String, RequestBody>()

                // Empty in edit mode until a new image is picked, so normally no part is built
                // here and profileImage keeps its earlier value.
                if (imagePath != "") {
                    try {
                        val file = File(imagePath)
                        val compressedImage = RequestBody.create(
                            MediaType.parse("image/*"),
                            file
                        )
                        profileImage = MultipartBody.Part.createFormData(
                            AppConstants.PN_CAR_IMAGE, file.name,
                            compressedImage
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                map[AppConstants.PN_APP_TOKEN] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_APP_TOKEN), AppConstants.APP_TOKEN)
                map[AppConstants.PN_USER_ID] = RequestBody.create(
                    MediaType.parse(AppConstants.PN_USER_ID),
                    appSession!!.user!!.data!!.userId.toString()
                )
                // The car id comes from the DTO, not from the form.
                map[AppConstants.PN_CAR_ID] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_CAR_ID), vehicleNewDTO!!.carId!!)
                map[AppConstants.PN_MANUFACTURER] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_MANUFACTURER), manufacturer)
                map[AppConstants.PN_CAR_MAKE] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_CAR_MAKE), make)
                map[AppConstants.PN_CAR_COLOR] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_CAR_COLOR), color)
                map[AppConstants.PN_INSURANCE] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_INSURANCE), insurancePrice)
                map[AppConstants.PN_COST] = RequestBody.create(MediaType.parse(AppConstants.PN_COST), price)
                map[AppConstants.PN_CAR_SEATS] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_CAR_SEATS), seats)
                map[AppConstants.PN_AGE] = RequestBody.create(MediaType.parse(AppConstants.PN_AGE), age)
                map[AppConstants.PN_DELIVERY] =
                    RequestBody.create(MediaType.parse(AppConstants.PN_DELIVERY), deliveryPrice)
                map[AppConstants.PN_CITY] = RequestBody.create(MediaType.parse(AppConstants.PN_CITY), city)
                map[AppConstants.PN_CAR_NAME] = RequestBody.create(MediaType.parse(AppConstants.PN_CAR_NAME), model)
                map[AppConstants.PN_ADDRESS] = RequestBody.create(MediaType.parse(AppConstants.PN_ADDRESS), address)
                map[AppConstants.PN_LATITUDE] = RequestBody.create(MediaType.parse(AppConstants.PN_LATITUDE), latitude)
                map[AppConstants.PN_LONGITUDE] = RequestBody.create(MediaType.parse(AppConstants.PN_LONGITUDE), longitude)
                map["vehicle_category"] =
                    RequestBody.create(MediaType.parse("vehicle_category"), vehicle_category)
                // Sent asynchronously. AddCarUpdateCallback receives this fragment and the dialog.
                APIClient.getClient().callCarUpdateAPI(map, profileImage).enqueue(AddCarUpdateCallback(this, dialog))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //endregion
    private fun callCategoryAPI() {
        // It runs once on view creation. Without a network, the spinner stays empty and
        // vehicle_category keeps the edited car's category ("" when adding).
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                requireContext(),
                "",
                context!!.resources.getString(R.string.network_error),
                context!!.getString(R.string.ok),
                false
            )
        } else {
            val progressDialog = ProgressDialog.show(context, null, null)!!
            progressDialog.setContentView(R.layout.progress_loader)
            val window = progressDialog.window as Window
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCancelable(false)

            val map = HashMap<String, String>()
            // Only the app token is sent, as a plain string map rather than multipart bodies.
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            APIClient.getClient().callCategoryApi(map).enqueue(object : Callback<OtherDTO> {
                override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                    }
                    // A non-success HTTP status shows nothing and leaves the spinner empty.
                    if (response.isSuccessful) {
                        try {
                            if (response.body()!!.response.toString().equals("true", ignoreCase = true)) {
                                // categoryList is replaced before the adapter is set, which keeps
                                // spinner positions aligned with the listener.
                                categoryList = response.body()!!.data
                                // The array has the same length as the list, so row i of the
                                // spinner is entry i of categoryList.
                                val arrayTXT = arrayOfNulls<String>(categoryList!!.size)
                                for (i in categoryList!!.indices) {
                                    arrayTXT[i] = categoryList!![i].category_name
                                }
                                val adapter = ArrayAdapter(
                                    context!!,
                                    R.layout.spinner_textview,
                                    arrayTXT
                                )
                                val spCategory: Spinner = addCarDetailsBinding!!.spCategory
                                spCategory.adapter = adapter
                                // indexOf gives -1 for an unknown name, and coerceAtLeast(0) turns
                                // that into the first row. With rows Sedan, SUV and Van, "SUV"
                                // selects 1 and "" selects 0. In add mode no selection is made, so
                                // the spinner's first row becomes the category.
                                if (editStatus) spCategory.setSelection(arrayTXT.indexOf(vehicle_category).coerceAtLeast(0))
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

                    }
                }

                override fun onFailure(call: Call<OtherDTO>, t: Throwable) {

                    if (progressDialog != null) {
                        if (progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                    }
                    // Skips the error dialog once the fragment is detached, because requireContext
                    // would throw.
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

    /**
     * Takes the chosen place from SelectAddress. Only a RESULT_OK result with an "address" extra
     * changes anything, and missing coordinates default to 0.0, which is stored as "0.0".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_PLACE && resultCode == Activity.RESULT_OK) {
            if (data!!.hasExtra("address")) {
                address = data.getStringExtra("address") as String
                latitude = data.getDoubleExtra("latitude",0.0).toString()
                longitude = data.getDoubleExtra("longitude",0.0).toString()
                addCarDetailsBinding!!.etAddress.setText(data.getStringExtra("address") as String)
            }
        }
    }

    companion object {
        /**
         * Request code shared by startActivityForResult in onClick and the check in
         * onActivityResult, so both must use this same value.
         */
        private var REQUEST_PICK_PLACE = 6546
    }
}
