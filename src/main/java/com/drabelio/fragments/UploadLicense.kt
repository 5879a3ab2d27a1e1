/*
 * Shows the user's driving-licence images in a horizontal list and lets them upload, replace or
 * delete them through three server calls. When the view is created it loads the current images and
 * the approval status. Tapping the pick card, or the list's last item when its imageId is empty,
 * goes through a permission check and the camera/gallery picker to an upload; tapping any other
 * item opens a bottom sheet to edit or delete it. Each call shows a non-cancellable loader, sends
 * the app token and user id, and on a "true" response updates otherDTOList, the adapter and the
 * heading texts. The fields imageId and positionList carry the chosen item from the bottom sheet
 * to the edit callback, and licenseImage keeps the last built image part across calls.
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
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.adapter.LicenseAdapter
import com.drabelio.api.APIClient
import com.drabelio.databinding.UploadLicenseBinding
import com.drabelio.dto.OtherDTO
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
 * Implements View.OnClickListener itself, so the pick card and the back icon both go through the
 * single onClick dispatcher.
 */
class UploadLicense : BaseFragment(), View.OnClickListener {
    private var uploadLicenseBinding: UploadLicenseBinding? = null
    /**
     * Data for rvLicense, created empty in initView. Every handler here uses it with !!, so
     * initView must run before any callback touches it. An entry whose imageId is empty at the
     * last index is treated as the add slot.
     */
    var otherDTOList: ArrayList<OtherDTO.Data>? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    var licenseAdapter: LicenseAdapter? = null
    private var appSession: AppSession? = null
    private var utilities: Utilities? = null
    /**
     * Path of the last image returned by the picker for a new upload.
     */
    private var imagePath = ""
    /**
     * Set by the bottom sheet before the picker opens, because onTaskCompletedEdit receives only
     * the picked path and reads the item's id and index from these fields.
     */
    private var imageId = ""
    private var positionList = 0
    private var previousPosition = 0
    /**
     * The last multipart image part built by an upload or edit. It is reused by later calls that
     * build no new part.
     */
    var licenseImage: MultipartBody.Part? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        uploadLicenseBinding = DataBindingUtil.inflate(inflater, R.layout.upload_license, container, false)
        return uploadLicenseBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is attached by this point, so context is present for the session.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        // initView has to come first because the load response adds into the list that initView
        // creates.
        initView()
        callLicenseImageAPI()
    }

    private fun initView() {
        otherDTOList = ArrayList()
        uploadLicenseBinding?.cvPick?.setOnClickListener(this)
        uploadLicenseBinding?.ivBack?.setOnClickListener(this)
        linearLayoutManager = LinearLayoutManager(requireContext())
        // Images scroll sideways, with the add slot at the end of the row.
        linearLayoutManager!!.orientation = RecyclerView.HORIZONTAL
        uploadLicenseBinding?.rvLicense?.layoutManager = linearLayoutManager
    }


    var onItemClickCallback: OnItemClickListener.OnItemClickCallback =
        object : OnItemClickListener.OnItemClickCallback {
            override fun onItemClicked(view: View, position: Int) {
                // The add slot is recognised by both position and empty id. For example, in a list
                // of 3 whose index 2 has imageId "", tapping index 2 starts a new upload, while
                // tapping 0 or 1 opens the edit/delete sheet.
                if (position == otherDTOList!!.size - 1 && otherDTOList!![position].imageId.equals("")) {
                    (requireContext() as MainActivity).checkForPermission(onCameraPermissionsGranted, CAMERA_PERMISSIONS)
                } else {
                    openEditAndDeletePopUp(position)
                }
            }
        }

    /**
     * Builds a bottom sheet for one list item. Both of its actions record the item's id and index
     * in fields before acting, so the later callbacks know which item to change.
     */
    fun openEditAndDeletePopUp(position: Int) {
        // Inflated with no parent because the dialog supplies the container through
        // setContentView.
        val view = layoutInflater.inflate(R.layout.bottom_sheets_edit, null)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(view)
        dialog.show()
        val tvAdd = view.findViewById<TextView>(R.id.tv_add)
        val tvDelete = view.findViewById<TextView>(R.id.tv_delete)
        // Replace: the picker's result goes to onTaskCompletedEdit, which sends an edit for the
        // stored imageId and positionList.
        tvAdd.setOnClickListener {
            imageId = otherDTOList!![position].imageId!!
            positionList = position
            (requireContext() as MainActivity).openCameraAndGallery(onTaskCompletedEdit)
            dialog.dismiss()
        }
        // Delete needs no image, so it passes an empty path and deleteStatus true, which selects
        // the delete endpoint.
        tvDelete.setOnClickListener {
            imageId = otherDTOList!![position].imageId!!
            positionList = position
            callEditAndDeleteLicenseApi("", imageId, positionList, true)
            dialog.dismiss()
        }
    }

    /**
     * Single click dispatcher for the views registered in initView: the pick card starts the
     * permission-then-picker flow, and the back icon opens the activity's drawer.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cv_pick -> {
                (requireContext() as MainActivity).checkForPermission(onCameraPermissionsGranted,CAMERA_PERMISSIONS)
            }
            R.id.iv_back -> {
                (requireContext() as MainActivity).openMenuDrawer()
            }
        }
    }

    /**
     * The permissions requested before opening the camera and gallery; they are passed to the
     * activity together with onCameraPermissionsGranted.
     */
    internal var CAMERA_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Its response string is ignored; the callback only opens the picker and routes the chosen
     * image to onTaskCompletedCamera for a new upload.
     */
    var onCameraPermissionsGranted: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            (requireContext() as MainActivity).openCameraAndGallery(onTaskCompletedCamera)
        }
    }

    /**
     * response is the picked image path, which is kept in imagePath and uploaded straight away.
     */
    var onTaskCompletedCamera: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            imagePath = response
            callUploadLicenseApi(imagePath)
        }
    }

    /**
     * response is the newly picked path; the id and index come from the fields the bottom sheet
     * set.
     */
    var onTaskCompletedEdit: OnTaskCompleted = object : OnTaskCompleted {
        override fun onTaskCompleted(response: String) {
            callEditAndDeleteLicenseApi(response, imageId, positionList, false)
        }
    }

    /**
     * Uploads a new licence image as multipart and, on success, replaces the list with the
     * server's full list and updates the headings. Without a network it shows only a dialog and
     * sends nothing.
     */
    private fun callUploadLicenseApi(imagePath: String) {
        try {
            if (!utilities!!.isNetworkAvailable) {
                utilities!!.dialogOK(
                    requireContext(),
                    "", resources.getString(R.string.network_error),
                    context!!.getString(R.string.ok), false
                )
            } else {
                // The loader cannot be cancelled by the user, so only onResponse or onFailure
                // dismisses it.
                val pdia = ProgressDialog.show(context, null, null)
                pdia.setContentView(R.layout.progress_loader)
                pdia.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                pdia.setCancelable(false)
                // Text fields sent as multipart parts, keyed by their part names.
                val map: MutableMap<String, RequestBody> = HashMap()
                // With an empty path no new part is built, and licenseImage keeps whatever part an
                // earlier upload or edit left in it.
                if (imagePath != "") {
                    try {
                        val file = File(imagePath)
                        val mFile: RequestBody =
                            RequestBody.create(MediaType.parse("image/*"), file)
                        licenseImage =
                            MultipartBody.Part.createFormData(AppConstants.PN_LICENSE_IMAGE, file.name, mFile)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                val appToken: RequestBody =
                    RequestBody.create(MediaType.parse(AppConstants.PN_APP_TOKEN), AppConstants.APP_TOKEN)
                map[AppConstants.PN_APP_TOKEN] = appToken

                val user_id: RequestBody =
                    RequestBody.create(
                        MediaType.parse(AppConstants.PN_USER_ID),
                        appSession!!.user!!.data!!.userId.toString()
                    )
                map[AppConstants.PN_USER_ID] = user_id

                // licenseImage is passed as it stands, so it is null if no part has ever been
                // built in this fragment.
                val call = APIClient.getClient().callUploadLicenseApi(map, licenseImage)
                call.enqueue(object : Callback<OtherDTO> {
                    override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
                        // Dismissed before any checks, so the loader goes away on every response,
                        // whatever its status.
                        if (pdia.isShowing) {
                            pdia.dismiss()
                        }
                        // Non-2xx responses change nothing on screen and show no dialog.
                        if (response.isSuccessful) {
                            try {
                                // The body's response flag is compared case-insensitively with
                                // "true"; otherwise the server's message is shown.
                                if (response.body()!!.response.equals("true", ignoreCase = true)) {
                                    // The reply holds the whole list (ending with the add slot),
                                    // so it replaces the one shown.
                                    otherDTOList!!.clear()
                                    otherDTOList!!.addAll(response.body()!!.data!!)

                                    // More than one entry means at least one real image besides
                                    // the add slot. For example, data of [image, slot] has size 2,
                                    // so the pick card hides and the pending text shows; data of
                                    // [slot] alone has size 1 and brings back the upload prompt.
                                    if (otherDTOList!!.size > 1) {
                                        uploadLicenseBinding?.cvPick?.visibility = View.GONE
                                        uploadLicenseBinding?.tvWelcome?.text = "YOUR LICENCE IS WAITING TO APPROVED!"
                                        uploadLicenseBinding?.tvText?.text = "We'll verify your licence."
                                        uploadLicenseBinding?.ivApproved?.visibility = View.GONE
                                    } else {
                                        uploadLicenseBinding?.cvPick?.visibility = View.VISIBLE
                                        uploadLicenseBinding?.tvWelcome?.text =
                                            "YOU NEED TO UPLOAD YOUR DRIVING LICENCE"
                                        uploadLicenseBinding?.tvText?.text = "Upload goverment approved licence We'll verify it, will give verified sign."
                                        uploadLicenseBinding?.ivApproved?.visibility = View.GONE
                                    }

                                    // A new adapter is created over the refreshed list each time
                                    // instead of notifying the existing one.
                                    licenseAdapter = LicenseAdapter(
                                        requireContext(),
                                        otherDTOList!!,
                                        onItemClickCallback,
                                        ""
                                    )
                                    uploadLicenseBinding?.rvLicense?.adapter = licenseAdapter
                                    // The returned data is the full list, so this scrolls to its
                                    // last slot.
                                    uploadLicenseBinding?.rvLicense?.scrollToPosition(response.body()!!.data!!.size - 1)
                                } else {
                                    utilities!!.dialogOK(
                                        requireContext(),
                                        "",
                                        response.body()!!.message.toString(),
                                        context!!.getString(R.string.ok),
                                        false
                                    )
                                }
                            } catch (ex: java.lang.Exception) {
                                // A null body or data throws on !! here; the exception is printed
                                // and the screen stays as it was.
                                ex.printStackTrace()
                            }
                        }
                    }

                    override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                        if (pdia.isShowing) {
                            pdia.dismiss()
                        }
                        // Once the fragment is detached, requireContext would throw, so the error
                        // dialog is skipped.
                        if (!isAdded) return
                        utilities!!.dialogOK(requireContext(), "",
                            context!!.resources.getString(R.string.server_error),
                            context!!.resources.getString(R.string.ok), false
                        )
                    }
                })
            }
        } catch (ex: java.lang.Exception) {
            // Catches failures while building the request, such as a missing session user.
            ex.printStackTrace()
        }
    }

    /**
     * Loads the user's existing licence images and approval status. It sends plain string fields,
     * not multipart parts, and appends the returned entries to the list.
     */
    private fun callLicenseImageAPI() {
        if (!utilities!!.isNetworkAvailable) {
            utilities!!.dialogOK(
                requireContext(),
                "", resources.getString(R.string.network_error),
                context!!.getString(R.string.ok), false
            )
        } else {
            val pdia = ProgressDialog.show(context, null, null)
            pdia.setContentView(R.layout.progress_loader)
            pdia.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            pdia.setCancelable(false)
            val map: MutableMap<String, String> = HashMap()
            map[AppConstants.PN_APP_TOKEN] = AppConstants.APP_TOKEN
            map[AppConstants.PN_USER_ID] = appSession!!.user!!.data!!.userId.toString()

            val call = APIClient.getClient().callLicenseImageApi(map)
            call.enqueue(object : Callback<OtherDTO> {
                override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
                    if (pdia.isShowing) {
                        pdia.dismiss()
                    }
                    if (response.isSuccessful) {
                        try {
                            if (response.body()!!.response.equals("true", ignoreCase = true)) {
                                // Appends instead of clearing, relying on the list that initView
                                // created empty just before this call.
                                otherDTOList!!.addAll(response.body()!!.data!!)
                                // Only hides the pick card; with one entry or fewer, the card
                                // keeps the visibility set in the layout.
                                if (otherDTOList!!.size > 1) {
                                    uploadLicenseBinding?.cvPick?.visibility = View.GONE
                                }

                                // "0" shows the pending texts and "1" shows the approved texts and
                                // badge. Any other value leaves the layout's default texts.
                                if (response.body()!!.approve_status == "0") {
                                    uploadLicenseBinding?.tvWelcome?.text = "YOUR LICENCE IS WAITING TO APPROVED!"
                                    uploadLicenseBinding?.tvText?.text = "We'll verify your licence."
                                    uploadLicenseBinding?.ivApproved?.visibility = View.GONE
                                } else if (response.body()!!.approve_status == "1") {
                                    uploadLicenseBinding?.tvWelcome?.text = "YOUR LICENCE IS APPROVED!"
                                    uploadLicenseBinding?.tvText?.text = "We've verified your licence."
                                    uploadLicenseBinding?.ivApproved?.visibility = View.VISIBLE
                                }

                                licenseAdapter = LicenseAdapter(
                                    requireContext(),
                                    otherDTOList!!,
                                    onItemClickCallback,
                                    ""
                                )
                                // The list is not scrolled here, unlike after an upload.
                                uploadLicenseBinding?.rvLicense?.adapter = licenseAdapter

                            } else {
                                // A non-"true" flag shows the server's message and leaves the list
                                // as loaded.
                                utilities!!.dialogOK(
                                    requireContext(),
                                    "",
                                    response.body()!!.message.toString(),
                                    context!!.getString(R.string.ok),
                                    false
                                )
                            }
                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                    if (pdia.isShowing) {
                        pdia.dismiss()
                    }
                    // Same guard as the upload: no dialog once the fragment has left its activity.
                    if (!isAdded) return
                    utilities!!.dialogOK(requireContext(), "",
                        context!!.resources.getString(R.string.server_error),
                        context!!.resources.getString(R.string.ok), false
                    )
                }
            })
        }
    }

    /**
     * Edits or deletes one image, identified by imageId. position is the index the bottom sheet
     * recorded and is used to update the local list without reloading it.
     */
    private fun callEditAndDeleteLicenseApi(
        imagePath: String,
        imageId: String,
        position: Int,
        deleteStatus: Boolean
    ) {
        try {
            if (!utilities!!.isNetworkAvailable) {
                utilities!!.dialogOK(
                    requireContext(),
                    "", resources.getString(R.string.network_error),
                    context!!.getString(R.string.ok), false
                )
            } else {
                val pdia = ProgressDialog.show(context, null, null)
                pdia.setContentView(R.layout.progress_loader)
                pdia.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                pdia.setCancelable(false)
                val map: MutableMap<String, RequestBody> = HashMap()
                // For a delete the path is empty, so no part is built, and the delete call does
                // not send licenseImage.
                if (imagePath != "") {
                    try {
                        val file = File(imagePath)
                        val mFile: RequestBody =
                            RequestBody.create(MediaType.parse("image/*"), file)
                        licenseImage =
                            MultipartBody.Part.createFormData(AppConstants.PN_LICENSE_IMAGE, file.name, mFile)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                val appToken: RequestBody =
                    RequestBody.create(MediaType.parse(AppConstants.PN_APP_TOKEN), AppConstants.APP_TOKEN)
                map[AppConstants.PN_APP_TOKEN] = appToken

                val user_id: RequestBody =
                    RequestBody.create(
                        MediaType.parse(AppConstants.PN_USER_ID),
                        appSession!!.user!!.data!!.userId.toString()
                    )
                map[AppConstants.PN_USER_ID] = user_id

                // The image id is what tells the server which entry to replace or remove.
                val licenseIdBody =
                    RequestBody.create(MediaType.parse(AppConstants.PN_IMAGE_ID), imageId)
                map[AppConstants.PN_IMAGE_ID] = licenseIdBody

                // deleteStatus chooses the endpoint; only the edit endpoint takes the image part.
                val call = if (deleteStatus) {
                    APIClient.getClient().callDeleteLicenseImageApi(map)
                } else {
                    // licenseImage is a shared field, so if building the part above failed, the
                    // edit resends the image from the last successful upload or edit.
                    APIClient.getClient().callEditLicenseApi(map,licenseImage)
                }
                call.enqueue(object : Callback<OtherDTO> {
                    override fun onResponse(call: Call<OtherDTO>, response: Response<OtherDTO>) {
                        if (pdia.isShowing) {
                            pdia.dismiss()
                        }
                        if (response.isSuccessful) {
                            try {
                                if (response.body()!!.response.equals("true", ignoreCase = true)) {
                                    if (deleteStatus) {
                                        // Removes by the index captured when the sheet opened. For
                                        // example, [A, B, slot] with B deleted at 1 becomes [A,
                                        // slot], size 2, and the screen stays as it is. Deleting A
                                        // next leaves [slot], size 1, which is below 2 and brings
                                        // back the pick card and the upload prompt.
                                        otherDTOList!!.removeAt(position)
                                        licenseAdapter!!.notifyDataSetChanged()
                                        if (otherDTOList!!.size < 2) {
                                            uploadLicenseBinding?.cvPick?.visibility = View.VISIBLE
                                            uploadLicenseBinding?.tvWelcome?.text =
                                                "YOU NEED TO UPLOAD YOUR DRIVING LICENCE"
                                            uploadLicenseBinding?.tvText?.text =
                                                "Upload goverment approved licence We'll verify it, will give verified sign."
                                            uploadLicenseBinding?.ivApproved?.visibility = View.GONE
                                        }
                                    } else {
                                        // Puts the local file path into the entry so the list can
                                        // show the new image without another fetch. The same
                                        // object is written back at its index before the adapter
                                        // is notified.
                                        var data = otherDTOList!![position]
                                        data.licenceImage = imagePath
                                        otherDTOList!![position] = data
                                        licenseAdapter!!.notifyDataSetChanged()
                                    }
                                }else {
                                    utilities!!.dialogOK(
                                        requireContext(),
                                        "",
                                        response.body()!!.message.toString(),
                                        context!!.getString(R.string.ok),
                                        false
                                    )
                                }
                            } catch (ex: java.lang.Exception) {
                                // Covers a null body, and a position that is no longer in the list
                                // after earlier changes.
                                ex.printStackTrace()
                            }
                        }
                    }

                    override fun onFailure(call: Call<OtherDTO>, t: Throwable) {
                        if (pdia.isShowing) {
                            pdia.dismiss()
                        }
                        // Same detach guard as the other calls before building the server-error
                        // dialog.
                        if (!isAdded) return
                        utilities!!.dialogOK(requireContext(), "",
                            context!!.resources.getString(R.string.server_error),
                            context!!.resources.getString(R.string.ok), false
                        )
                    }
                })
            }
        } catch (ex: java.lang.Exception) {
            // Catches failures while building the request, such as a missing session user, before
            // anything is sent.
            ex.printStackTrace()
        }
    }
}
