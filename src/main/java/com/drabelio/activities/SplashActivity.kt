/*
 * Hosts the splash fragment and provides an image flow that fragments call through the activity:
 * permission checks, a bottom sheet offering camera or gallery, a crop step, then a
 * decode-and-compress step whose file path goes to an OnTaskCompleted callback.
 * openCameraAndGallery stores the callback and launches the chosen app. onActivityResult turns the
 * captured or picked image into a file path and a media content Uri and passes it to performCrop.
 * That launch records the crop output path in cropPicturePath and AppSession. The CROP result
 * decodes that file with EXIF rotation and downsampling, rewrites it as JPEG and reports the path.
 * The callback must be set before any result arrives, because onActivityResult dereferences it
 * with !!.
 */
package com.drabelio.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.drabelio.R
import com.drabelio.fragments.Splash
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnTaskCompleted
import com.drabelio.utils.PermissionUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class SplashActivity : AppCompatActivity() {
    /**
     * Set to this in onCreate; tempFile, getNewFile, getAbsolutePath and onActivityResult
     * dereference it with !!, so none of them may run before onCreate.
     */
    private var context: Context? = null

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results with any
     * other request code are ignored there.
     */
    private val PERMISSIONS_REQUEST = 1234
    /**
     * Overwritten by checkForPermission and openCameraAndGallery, so only the most recent caller
     * receives permission, pick or crop results.
     */
    var onTaskCompleted: OnTaskCompleted? = null
    private var appSession: AppSession? = null
    /**
     * Path of the original captured or picked image; it is one of the fallbacks the CROP branch
     * tries when the crop output file is missing.
     */
    private var picturePath: String? = ""
    /**
     * Last path reported to the callback; cancel and error paths report it unchanged, so a caller
     * gets the previous result again.
     */
    private var image: String? = ""
    /**
     * Holds the last decoded bitmap so it can be recycled before the next decode replaces it.
     */
    private var bitmap: Bitmap? = null
    /**
     * Expected crop output path: set by tempFile, overwritten by the camera result and again by
     * the rewritten JPEG path after a crop.
     */
    private var cropPicturePath: String? = ""

    /**
     * Set only by the Android N and later camera launch and read back with !! in the CAMERA
     * result; a null there throws inside the try and ends in the error toasts and callback.
     */
    private var photoFile: File? = null
    private var cameraUri: Uri? = null

    /**
     * Each read evaluates tempFile, so every access creates a new crop file name and updates
     * cropPicturePath; performCrop reads it once per crop.
     */
    private val tempUri: Uri
        get() = Uri.fromFile(tempFile)

    private val tempFile: File
        get() {
            // The name comes from the current time in milliseconds, giving CROP_<millis>.jpg, so
            // each crop writes to a new file.
            val imageName = "CROP_" + System.currentTimeMillis() + ".jpg"
            val imageCropFile = getNewFile(AppConstants.IMAGE_DIRECTORY_CROP, imageName)
            cropPicturePath = imageCropFile.path
            appSession = AppSession(context!!)
            // The path is kept both in the field and in AppSession so the CROP result can still
            // find it when the field holds no usable file.
            appSession!!.cropImagePath = imageCropFile.path
            return imageCropFile
        }

    /**
     * Only the MEDIA_MOUNTED state counts; a read-only mount returns false, which sends getNewFile
     * to internal storage.
     */
    val isSDCARDMounted: Boolean
        get() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        context = this
        appSession = AppSession(context!!)

        // No back stack entry is added, so pressing back leaves the activity instead of emptying
        // the container.
        replaceFragmentWithoutBack(R.id.container_splash, Splash(), "Splash")

    }

    /**
     * METHOD TO CHANGE THE FRAGMENTS WITHOUT BACK STACK
     * @param containerViewId
     * @param fragment
     * @param fragmentTag
     */
    fun replaceFragmentWithoutBack(containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        // commitAllowingStateLoss lets the replace run even after state has been saved; the
        // transaction can then be lost if the activity is later restored from that state.
        supportFragmentManager.beginTransaction()
                .replace(containerViewId, fragment, fragmentTag)
                .commitAllowingStateLoss()
    }

    /**
     * METHOD TO POP FROM CURRENT FRAGMENT
     */
    fun popFragment() {
        if (supportFragmentManager.backStackEntryCount > 0)

            supportFragmentManager.popBackStack()
    }

    /**
     * METHOD TO POP ALL FRAGMENTS
     */
    fun popAllFragment() {
        // The count is read once before popping because popBackStack is asynchronous; one pop is
        // queued per entry, and the queued pops remove them all.
        val count = supportFragmentManager.backStackEntryCount
        Log.i(javaClass.name, "fragment count before " + count)
        for (i in 0..count - 1) {
            supportFragmentManager.popBackStack()
        }
    }

    fun checkForPermission(onTaskCompleted: OnTaskCompleted, PERMISSIONS: Array<String>) {
        // If every permission is already granted the callback runs at once with an empty string;
        // otherwise it runs later from onRequestPermissionsResult, and on denial only a toast
        // appears.
        this.onTaskCompleted = onTaskCompleted
        if (hasPermissions(this, PERMISSIONS)) {
            this.onTaskCompleted?.onTaskCompleted("")
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSIONS_REQUEST)
        }
    }

    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        // Below API 23 permissions are granted at install, so the check is skipped; a null context
        // or an empty array also gives true.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        if (requestCode == PERMISSIONS_REQUEST) {

            // The callback runs only when PermissionUtil.verifyPermissions accepts the grant
            // results; otherwise the user sees the permission_required toast and the callback is
            // not invoked.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                onTaskCompleted?.onTaskCompleted("")
            } else {
                Toast.makeText(context, getString(R.string.permission_required), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun openCameraAndGallery(onTaskCompleted: OnTaskCompleted) {
        // Stored before the sheet is shown so that the camera, gallery and crop results reach this
        // caller.
        this.onTaskCompleted = onTaskCompleted
        val view = layoutInflater.inflate(R.layout.bottom_sheets, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.show()
        val cameraTextView = view.findViewById<TextView>(R.id.tv_camera)
        val galleryTextView = view.findViewById<TextView>(R.id.tv_gallery)
        cameraTextView.setOnClickListener {
            val cameraIntent: Intent

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // With no camera app resolved nothing is launched and the sheet is just dismissed,
                // with no callback.
                if (cameraIntent.resolveActivity(packageManager) != null) {
                    photoFile = null
                    try {
                        photoFile = createImageFile()
                    } catch (ex: IOException) {
                        // Returning here skips dialog.dismiss, so a failed file creation leaves
                        // the sheet open for another try.
                        return@setOnClickListener
                    }

                    if (photoFile != null) {
                        // The authority is the package name plus ".provider"; getUriForFile throws
                        // unless a FileProvider with that authority covers the DCIM/Camera file.
                        val photoURI = FileProvider.getUriForFile(this@SplashActivity, applicationContext.packageName + ".provider", photoFile!!)
                        cameraUri = photoURI
                        // The Uri is also saved in AppSession; the pre-N CAMERA result restores it
                        // from there when cameraUri is null.
                        appSession!!.imageUri = cameraUri
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(cameraIntent, AppConstants.CAMERA)
                    }
                }
            } else {

                cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val imageName = "IMAGE_" + System.currentTimeMillis() + ".jpg"
                // photoFile is not set on this path, so the CAMERA result for older versions works
                // from cameraUri instead.
                cameraUri = Uri.fromFile(getNewFile(AppConstants.IMAGE_DIRECTORY, imageName))
                appSession!!.imageUri = cameraUri
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                cameraIntent.putExtra("return-data", true)
                startActivityForResult(cameraIntent, AppConstants.CAMERA)

            }

            dialog.dismiss()
        }
        galleryTextView.setOnClickListener {
            val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // ACTION_PICK on the external images table returns the chosen image's Uri in
            // data.data, which the GALLERY branch reads.
            startActivityForResult(Intent.createChooser(galleryIntent, ""), AppConstants.GALLERY)


            dialog.dismiss()
        }
    }

    fun getNewFile(directoryName: String, imageName: String): File {

        val file: File
        // The directory name is appended to the storage root as a plain string, so it must begin
        // with a separator; for example "/Crop" gives a Crop folder at the storage root.
        val folder = Environment.getExternalStorageDirectory().toString() + directoryName
        if (isSDCARDMounted) {
            File(folder).mkdirs()
            file = File(folder, imageName)
        } else {
            // Without mounted storage the file goes in app-private filesDir and directoryName is
            // not used.
            file = File(context!!.filesDir, imageName)
        }
        return file
    }

    /**
     * Reads the MediaStore DATA column for the Uri; the use block closes the cursor, and callers
     * fall back to uri.path when the result is null or empty.
     */
    fun getAbsolutePath(uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context!!.contentResolver.query(uri, projection, null, null, null)
        if (cursor != null) cursor.use {
            val column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            return cursor.getString(column_index)
        } else
            return null
    }

    /**
     * Reads the EXIF orientation into a rotation matrix, decodes only the bounds, picks a
     * power-of-two sample size against the target, decodes at that size, then applies the
     * rotation. Any failure, including OutOfMemoryError, is printed and gives null.
     */
    fun decodeFile(f: File, WIDTH: Int, HIGHT: Int): Bitmap? {
        var WIDTH = WIDTH
        var HIGHT = HIGHT

        try {
            val exif = ExifInterface(f.path)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            var rotate = 0
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotate = 90
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotate = 180
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotate = 270
            }

            val mat = Matrix()
            mat.postRotate(rotate.toFloat())

            //Decode image size
            val o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
            // allocates no pixels; the stream is closed by use.
            FileInputStream(f).use { BitmapFactory.decodeStream(it, null, o) }

            var width_tmp = o.outWidth
            var height_tmp = o.outHeight

            // For a landscape source the target is swapped, so a 480x640 target is matched as
            // 640x480 against a wider image.
            if (width_tmp > height_tmp) {
                val temp = WIDTH
                WIDTH = HIGHT
                HIGHT = temp
            }
            var scale = 1
            while (true) {
                // Halving stops once both halves would fall below the target. For 4000x3000
                // against 640x640: 2000x1500, then 1000x750, then 500 and 375 are both smaller, so
                // scale is 4 and the decode is about 1000x750.
                if (width_tmp / 2 < WIDTH && height_tmp / 2 < HIGHT)
                    break
                width_tmp /= 2
                height_tmp /= 2
                scale *= 2
            }

            //decode with inSampleSize
            val o2 = BitmapFactory.Options()
            o2.inSampleSize = scale
            o2.inPurgeable = true
            var mBitmap = FileInputStream(f).use { BitmapFactory.decodeStream(it, null, o2) }
            // With no EXIF rotation the matrix is the identity and this is a plain copy; a null
            // decode fails the !!, and the generic catch returns null.
            mBitmap = Bitmap.createBitmap(mBitmap!!, 0, 0, mBitmap.width, mBitmap.height, mat, true)
            return mBitmap

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (er: OutOfMemoryError) {
            er.printStackTrace()
        } catch (er: Exception) {
            er.printStackTrace()
        }

        return null
    }

    /**
     * Compresses the bitmap as JPEG at quality 70 into memory, then writes it over the file at
     * path. It returns the absolute path, or an empty string for a null bitmap or any exception or
     * error.
     */
    fun getFilePath(bitmap: Bitmap?, context: Context, path: String): String {
        var f: File?
        try {
            val byteArrayOutputStream: ByteArrayOutputStream

            if (bitmap != null) {

                f = File(path)

                byteArrayOutputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream)

                val fileOutputStream = FileOutputStream(f)

                fileOutputStream.write(byteArrayOutputStream.toByteArray())
                fileOutputStream.close()
                return f.absolutePath
            } else
                return ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        } catch (e: Error) {
            e.printStackTrace()
            return ""
        }


    }

    @Throws(IOException::class)
    private fun createImageFile(): File {

        // The timestamp only goes down to the second; createTempFile adds its own unique part, so
        // two shots in the same second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"

        // createTempFile throws IOException if it cannot create the file in this DCIM/Camera
        // directory; the camera click handler catches that and returns.
        val storageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")

        val image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        )

        return image
    }

    /**
     * this function does the crop operation.
     */
    private fun performCrop(picUri: Uri?) {
        try {
            // When no installed activity handles this action, startActivityForResult throws
            // ActivityNotFoundException; both catches only show a toast, so the callback is not
            // called on this path.
            val cropIntent = Intent("com.android.camera.action.CROP")

            // indicate image type and Uri
            cropIntent.setDataAndType(picUri, "image/*")
            // set crop properties
            cropIntent.putExtra("crop", "true")
            // retrieve data in onActivityResult.

            cropIntent.putExtra("output", tempUri)
            // Reading tempUri here creates the crop file name and records it in cropPicturePath
            // and AppSession before the crop app starts.
            cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            // Read access lets the crop app open the source content Uri; write access covers the
            // output target.
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // start crop activity
            startActivityForResult(cropIntent, AppConstants.CROP)

        } catch (anfe: ActivityNotFoundException) {
            anfe.printStackTrace()
            Toast.makeText(context, getString(R.string.crop_action_support), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, getString(R.string.crop_action_support), Toast.LENGTH_SHORT).show()

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A fresh AppSession gives this handler the crop and image paths saved by tempFile and the
        // launch code.
        appSession = AppSession(context!!)
        // A camera, gallery or crop result other than RESULT_OK reports the current image back,
        // so a cancelled pick still calls the callback; other requests (such as a login screen's)
        // are left to their own handlers. This runs before the branches below, so a cancelled
        // crop notifies once here and the RESULT_CANCELED branch adds nothing.
        if ((requestCode == AppConstants.CAMERA || requestCode == AppConstants.GALLERY || requestCode == AppConstants.CROP) && resultCode != Activity.RESULT_OK) {
            onTaskCompleted!!.onTaskCompleted(image!!)

        }
        // Finds the crop output through a chain: cropPicturePath, then the session crop path,
        // picturePath and the session image path. The first that names an existing file wins, so
        // if the crop app wrote nothing the original photo is processed instead.
        if (requestCode == AppConstants.CROP && resultCode == Activity.RESULT_OK) {

            try {
                if (cropPicturePath == null || cropPicturePath == "" || !File(cropPicturePath).isFile) {
                    cropPicturePath = appSession!!.cropImagePath
                }
                if (cropPicturePath == null || cropPicturePath == "" || !File(cropPicturePath).isFile) {
                    cropPicturePath = picturePath
                }
                if (cropPicturePath == null || cropPicturePath == "" || !File(cropPicturePath).isFile) {
                    cropPicturePath = appSession!!.imagePath
                }
                if (cropPicturePath != null && cropPicturePath != "" && File(cropPicturePath).isFile) {
                    if (bitmap != null) {
                        // The previous bitmap's pixels are freed before decodeFile replaces the
                        // field.
                        bitmap!!.recycle()
                    }
                    bitmap = decodeFile(File(cropPicturePath), 640, 640)
                    // The file at cropPicturePath is overwritten with the scaled, rotated JPEG; if
                    // decoding failed, getFilePath returns an empty path and that is what the
                    // callback receives.
                    cropPicturePath = getFilePath(bitmap, this, cropPicturePath.toString())
                    image = cropPicturePath
                    onTaskCompleted!!.onTaskCompleted(image!!)

                } else {

                    Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                    onTaskCompleted!!.onTaskCompleted(image!!)
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
                Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                onTaskCompleted!!.onTaskCompleted(image!!)

            }


        } else if (resultCode == Activity.RESULT_CANCELED) {


        } else if (requestCode == AppConstants.GALLERY) {

            try {

                // A null data makes the !! throw, which the catch below turns into error toasts
                // and a callback with the previous image.
                val uri: Uri? = data!!.data
                if (uri != null) {
                    picturePath = getAbsolutePath(uri)
                    if (picturePath == null || picturePath == "") {
                        picturePath = uri.path
                    }
                    appSession!!.imagePath = picturePath


                    val cursor = context!!.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.ImageColumns._ID), MediaStore.Images.Media.DATA + "=? ", arrayOf(picturePath.toString()), null)
                    var contentUri: Uri? = uri
                    if (cursor != null && cursor.moveToFirst()) {
                        val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                        contentUri = Uri.parse("content://media/external/images/media/" + id)

                    }
                    cursor?.close()
                    // The callback is not called here; it fires from the CROP result, or not at
                    // all if performCrop fails to launch.
                    performCrop(contentUri)

                } else {
                    Toast.makeText(context, getString(R.string.gallery_pick_error), Toast.LENGTH_LONG).show()

                    Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                    onTaskCompleted!!.onTaskCompleted(image!!)

                }

            } catch (e: Exception) {
                e.printStackTrace()

                Toast.makeText(context, getString(R.string.gallery_pick_error), Toast.LENGTH_LONG).show()
                Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                onTaskCompleted!!.onTaskCompleted(image!!)

            }

        } else if (requestCode == AppConstants.CAMERA) {

            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    // The Android N and later path works from photoFile, set when the camera was
                    // launched; AppSession and cropPicturePath get the same path.
                    picturePath = photoFile!!.absolutePath
                    appSession!!.imagePath = picturePath
                    cropPicturePath = picturePath
                    Log.i(javaClass.name, "Nougat Path >>>>>>>" + cropPicturePath!!)


                    // If picturePath were null, the elvis return would leave onActivityResult with
                    // no callback.
                    val cursor = context!!.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.ImageColumns._ID), MediaStore.Images.Media.DATA + "=? ", arrayOf(picturePath ?: return), null)

                    if (cursor != null && cursor.moveToFirst()) {
                        val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                        // When the new photo has no MediaStore row yet, cameraUri keeps the
                        // FileProvider Uri set at launch, and that is what gets cropped.
                        cameraUri = Uri.parse("content://media/external/images/media/" + id)
                    }
                    cursor?.close()
                    performCrop(cameraUri)
                } else {
                    if (cameraUri == null) {
                        // A null field is restored from the Uri saved in AppSession at launch.
                        cameraUri = appSession!!.imageUri
                    }
                    if (cameraUri != null) {
                        picturePath = getAbsolutePath(cameraUri!!)
                        if (picturePath == null || picturePath == "") {
                            // For a file Uri the path part is the file path itself, so this
                            // fallback still gives a usable file.
                            picturePath = cameraUri!!.path
                        }
                        appSession!!.imagePath = picturePath
                        Log.i(javaClass.name, "Simple Path >>>>>>>" + picturePath!!)

                        val cursor = context!!.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.ImageColumns._ID), MediaStore.Images.Media.DATA + "=? ", arrayOf(picturePath ?: return), null)
                        if (cursor != null && cursor.moveToFirst()) {
                            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                            cameraUri = Uri.parse("content://media/external/images/media/" + id)

                        }
                        cursor?.close()
                        performCrop(cameraUri)


                    } else {
                        // With no Uri in the field or the session there is nothing to crop, so the
                        // previous image is reported after the error toasts.
                        Toast.makeText(context, getString(R.string.camera_capture_error), Toast.LENGTH_LONG).show()
                        Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                        onTaskCompleted!!.onTaskCompleted(image!!)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, getString(R.string.camera_capture_error), Toast.LENGTH_LONG).show()
                Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                onTaskCompleted!!.onTaskCompleted(image!!)
            }

        }


    }
}
