/*
 * Checks how the app gets images from the camera or the gallery and passes them through a crop
 * activity. It covers licence images on Document Verification and profile photos on sign-up and
 * profile. Robolectric only records the intents the app starts, so the helpers act as the other
 * apps. They write a JPEG where an intent asked for one, then feed a result back with
 * receiveResult. main() stores a logged-in session and builds MainActivity; screens are reached
 * through the drawer by menu text. licences() asks the API directly, to check what actually
 * reached the backend.
 */
package com.drabelio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.activities.MainActivity
import com.drabelio.activities.SplashActivity
import com.drabelio.api.APIClient
import com.drabelio.dto.LoginDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.google.android.material.bottomsheet.BottomSheetDialog
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

/**
 * A fixed tall screen, so the short licence lists in these tests are fully laid out and tiles()
 * can count every child.
 */
@Config(qualifiers = "w411dp-h891dp")
class ImagePickTest : AppTest() {
    /**
     * The three permissions the picker asks for, in the order
     * deniedPermissionShowsToastAndGrantedOpensThePicker expects.
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * out.use closes the stream once the bitmap is compressed at quality 90.
     */
    private fun jpeg(width: Int, height: Int, out: OutputStream) = out.use {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
    /**
     * Casts the newest dialog; it fails with ClassCastException if something other than the bottom
     * sheet was shown last.
     */
    private fun sheet() = ShadowDialog.getLatestDialog() as BottomSheetDialog

    /**
     * Each call without an argument makes a new verified account, and it is stored as a USER
     * session before the activity starts.
     */
    private fun main(user: LoginDTO = account(AppConstants.USER)): MainActivity {
        logIn(user, AppConstants.USER)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.container_main)!!.requireView()
    private fun MainActivity.openFromDrawer(name: String): View {
        screen().findViewById<View>(R.id.iv_menu).performClick()
        val rv = findViewById<RecyclerView>(R.id.rv_menu)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_menu).text == name }.performClick()
        idle()
        return screen()
    }
    private fun MainActivity.openDocVerification(): View {
        val view = openFromDrawer("Document Verification")
        // The adapter is only set once the licence reply has arrived, so its presence marks the
        // list as loaded.
        idleUntil("the licence list") { view.findViewById<RecyclerView>(R.id.rv_license).adapter != null }
        return view
    }
    /** The list's tiles; all of them are laid out (a longer list would show "..." for the rest). */
    private fun View.tiles(): List<String> {
        idle()
        val rv = findViewById<RecyclerView>(R.id.rv_license)
        // A child whose pick icon is visible is the add tile; every other child is an image.
        val shown = (0 until rv.childCount).map { if (rv.getChildAt(it).findViewById<View>(R.id.iv_pick).visibility == View.VISIBLE) "add" else "image" }
        // When fewer children are laid out than the adapter holds, "..." is appended, so two
        // children out of three items give two labels plus "...". Such a list never equals an
        // expected one.
        return if (shown.size == (rv.adapter?.itemCount ?: 0)) shown else shown + "..."
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The gallery hands back a picked file, then the crop app writes its output; returns that output. */
    private fun Activity.pickFromGallery(result: Int = Activity.RESULT_OK): File {
        sheet().findViewById<View>(R.id.tv_gallery)!!.performClick()
        val chooser = shadowOf(this).nextStartedActivity
        // The app starts a chooser, and the ACTION_PICK intent sits inside it under EXTRA_INTENT.
        val pick = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.data)
        // nanoTime keeps the file names of repeated picks within one test apart.
        val picked = File(cacheDir, "picked${System.nanoTime()}.jpg").also { jpeg(800, 600, FileOutputStream(it)) }
        shadowOf(this).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = shadowOf(this).nextStartedActivity
        assertEquals("com.android.camera.action.CROP", crop.action)
        assertEquals(Uri.fromFile(picked), crop.data)
        // The crop intent names its output as a file URI; the test writes the crop result to that
        // path.
        val output = File(crop.getParcelableExtra<Uri>("output")!!.path!!)
        // On a cancelled crop nothing is written, so the returned file may not exist.
        if (result == Activity.RESULT_OK) jpeg(800, 600, FileOutputStream(output))
        shadowOf(this).receiveResult(crop, result, null)
        return output
    }

    /**
     * Lists the stored licence addresses straight from the API, with empty entries dropped. Each
     * call makes a new request, so idleUntil can poll it.
     */
    private fun licences(user: LoginDTO) = APIClient.getClient().callLicenseImageApi(mutableMapOf(
        AppConstants.PN_APP_TOKEN to AppConstants.APP_TOKEN, AppConstants.PN_USER_ID to user.data!!.userId!!))
        .execute().body()!!.data!!.map { it.licenceImage!! }.filter { it != "" }

    @Test
    fun cameraPhotoIsCroppedScaledAndAddedAsLicence() {
        val user = account(AppConstants.USER)
        val activity = main(user)
        shadowOf(app).grantPermissions(*permissions)
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.camera"; name = "com.camera.Capture" } }
        // Registers an activity for ACTION_IMAGE_CAPTURE, so that a camera app is found when the
        // app looks for one.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        // The capture is written here under the file name that the provider URI ends with.
        val cameraDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
        val view = activity.openDocVerification()
        assertEquals(emptyList<String>(), view.tiles())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cv_pick).visibility)
        assertEquals("YOU NEED TO UPLOAD YOUR DRIVING LICENCE", view.text(R.id.tv_welcome))

        view.findViewById<View>(R.id.cv_pick).performClick()
        sheet().findViewById<View>(R.id.tv_camera)!!.performClick()
        val capture = shadowOf(activity).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val photo = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.drabelio.provider", photo.authority)
        // A 2560x1920 capture, larger than what the app keeps.
        jpeg(2560, 1920, FileOutputStream(File(cameraDir, photo.lastPathSegment!!)))
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
        val crop = shadowOf(activity).nextStartedActivity
        assertEquals("com.android.camera.action.CROP", crop.action)
        assertEquals(photo, crop.data)
        val cropped = File(crop.getParcelableExtra<Uri>("output")!!.path!!)
        jpeg(2560, 1920, FileOutputStream(cropped))
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null)

        val image = ImageIO.read(cropped)
        // The app rewrote the cropped file at 640x480: a quarter of each side of the 2560x1920
        // input, with the 4:3 ratio kept.
        assertEquals(listOf(640, 480), listOf(image.width, image.height))
        idleUntil("the new licence") { view.tiles() == listOf("image", "add") }
        assertEquals("YOUR LICENCE IS WAITING TO APPROVED!", view.text(R.id.tv_welcome))
        assertEquals(View.GONE, view.findViewById<View>(R.id.cv_pick).visibility)
        // The bytes downloaded from the stored address equal the rewritten file, so the scaled
        // file is what was uploaded.
        assertArrayEquals(cropped.readBytes(), URL(licences(user).single()).readBytes())
    }

    @Test
    fun signUpPhotoComesFromTheGalleryThroughTheCrop() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.container_splash)!!.requireView() }
        screen().findViewById<View>(R.id.btn_user).performClick()
        idle()
        screen().findViewById<View>(R.id.btn_sign_up).performClick()
        idle()
        val photo = screen().findViewById<ImageView>(R.id.iv_profile)
        // Before any pick, the photo is the default drawable loaded from its resource.
        assertEquals(R.drawable.user_default, shadowOf(photo.drawable).createdFromResId)
        shadowOf(app).grantPermissions(*permissions)
        photo.performClick()
        val cropped = activity.pickFromGallery()
        assertTrue(cropped.isFile)
        // The photo counts as replaced once its drawable no longer comes from the default
        // resource.
        idleUntil("the picked photo") { shadowOf(photo.drawable).createdFromResId != R.drawable.user_default }
    }

    @Test
    fun cancelledPickOrCropHandsBackTheCurrentImage() {
        val activity = main()
        shadowOf(app).grantPermissions(*permissions)
        activity.screen().findViewById<View>(R.id.iv_menu).performClick()
        activity.findViewById<View>(R.id.tv_view_profile).performClick()
        idle()
        val profile = activity.screen()
        profile.findViewById<View>(R.id.iv_profile).performClick()
        activity.pickFromGallery()
        profile.findViewById<View>(R.id.iv_profile).performClick()
        sheet().findViewById<View>(R.id.tv_gallery)!!.performClick()
        // A cancelled gallery pick must not finish the activity.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_CANCELED, null)
        assertFalse(activity.isFinishing)
        profile.findViewById<View>(R.id.iv_profile).performClick()
        // A cancelled crop is tried next; the activity must stay open then too.
        activity.pickFromGallery(Activity.RESULT_CANCELED)
        assertFalse(activity.isFinishing)
        profile.findViewById<View>(R.id.btn_sign_up).performClick()
        // Saving uploads the photo from the first, completed pick; the stored address must then
        // point under the backend's image URL.
        idleUntil("the saved photo") { AppSession(app).user!!.data!!.userProfilePic!!.startsWith(server.imageUrl()) }
    }

    @Test
    fun deniedPermissionShowsToastAndGrantedOpensThePicker() {
        val activity = main()
        val view = activity.openDocVerification()
        val answer = { result: Int ->
            view.findViewById<View>(R.id.cv_pick).performClick()
            val asked = shadowOf(activity).lastRequestedPermission
            assertEquals(permissions.toList(), asked.requestedPermissions.toList())
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(permissions.size) { result })
        }
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals(activity.getString(R.string.permission_required), ShadowToast.getTextOfLatestToast())
        // After a denial, no bottom sheet may be the latest dialog.
        assertFalse(ShadowDialog.getLatestDialog() is BottomSheetDialog)
        answer(PackageManager.PERMISSION_GRANTED)
        assertTrue(sheet().isShowing)
    }

    private fun withLicence(): LoginDTO {
        val user = account(AppConstants.USER)
        // One 800x600 licence is uploaded through the API as a multipart file before the screen is
        // opened.
        val file = File(app.cacheDir, "licence.jpg").also { jpeg(800, 600, FileOutputStream(it)) }
        val text = { value: String -> RequestBody.create(MediaType.parse("text/plain"), value) }
        APIClient.getClient().callUploadLicenseApi(
            mutableMapOf(AppConstants.PN_APP_TOKEN to text(AppConstants.APP_TOKEN), AppConstants.PN_USER_ID to text(user.data!!.userId!!)),
            MultipartBody.Part.createFormData(AppConstants.PN_LICENSE_IMAGE, file.name, RequestBody.create(MediaType.parse("image/*"), file))).execute()
        return user
    }

    @Test
    fun docVerificationListsTheImagesAndTheAddTileAddsOne() {
        val user = withLicence()
        val activity = main(user)
        shadowOf(app).grantPermissions(*permissions)
        val view = activity.openDocVerification()
        assertEquals(listOf("image", "add"), view.tiles())
        assertEquals("YOUR LICENCE IS WAITING TO APPROVED!", view.text(R.id.tv_welcome))
        assertEquals(View.GONE, view.findViewById<View>(R.id.cv_pick).visibility)
        // With one image in the list, child 1 is the add tile.
        view.findViewById<RecyclerView>(R.id.rv_license).getChildAt(1).performClick()
        activity.pickFromGallery()
        idleUntil("the second licence") { view.tiles() == listOf("image", "image", "add") }
        assertEquals(2, licences(user).size)
    }

    @Test
    fun editReplacesAndDeleteRemovesAnImage() {
        val user = withLicence()
        val stored = licences(user)
        val activity = main(user)
        val view = activity.openDocVerification()
        val rv = view.findViewById<RecyclerView>(R.id.rv_license)
        // Tapping an image opens a sheet whose tv_add replaces that image and whose tv_delete
        // removes it.
        rv.getChildAt(0).performClick()
        sheet().findViewById<View>(R.id.tv_add)!!.performClick()
        activity.pickFromGallery()
        // A replaced image leaves the tile count unchanged, so the test polls the API until the
        // stored list differs.
        idleUntil("the edit") { licences(user) != stored }
        assertEquals(1, licences(user).size)
        assertEquals(listOf("image", "add"), view.tiles())

        rv.getChildAt(0).performClick()
        sheet().findViewById<View>(R.id.tv_delete)!!.performClick()
        idleUntil("the delete") { view.tiles() == listOf("add") }
        // With no licences left, the large pick card and the upload prompt come back.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cv_pick).visibility)
        assertEquals("YOU NEED TO UPLOAD YOUR DRIVING LICENCE", view.text(R.id.tv_welcome))
        assertEquals(emptyList<String>(), licences(user))
    }
}
