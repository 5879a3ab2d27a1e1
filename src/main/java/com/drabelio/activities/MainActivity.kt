/*
 * Hosts the main screen: a drawer whose menu rows swap fragments into one container, a toolbar
 * that fragments switch between drawer and back mode, and a shared image pipeline that fragments
 * drive through callbacks. In onCreate the session's user type picks the first fragment and also
 * decides whether the document verification row appears in the menu. Fragments ask for permissions
 * or a photo by passing an OnTaskCompleted, which is kept in onTaskCompleted and later called with
 * "" once permissions are granted, or with a file path after pick, crop, decode and re-save. Image
 * paths are held in picturePath, cropPicturePath, image and the session, and the crop handler
 * falls back through them in turn. Logout posts to the API and, on a "true" response, clears the
 * session and returns to SplashActivity.
 */
package com.drabelio.activities

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.drabelio.R
import com.drabelio.adapter.MenuAdapter
import com.drabelio.api.APIClient
import com.drabelio.databinding.ActivityMainBinding
import com.drabelio.dto.MenuDTO
import com.drabelio.dto.OtherDTO
import com.drabelio.fragments.Home
import com.drabelio.fragments.MyBookings
import com.drabelio.fragments.NeedHelp
import com.drabelio.fragments.Profile
import com.drabelio.fragments.SupplierHome
import com.drabelio.fragments.UploadLicense
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppConstants.Companion.DARK
import com.drabelio.utils.AppConstants.Companion.LIGHT
import com.drabelio.utils.AppConstants.Companion.APP_TOKEN
import com.drabelio.utils.AppConstants.Companion.USER
import com.drabelio.utils.AppConstants.Companion.PN_APP_TOKEN
import com.drabelio.utils.AppConstants.Companion.PN_USER_ID
import com.drabelio.utils.AppConstants.Companion.IMAGE_DIRECTORY
import com.drabelio.utils.AppConstants.Companion.IMAGE_DIRECTORY_CROP
import com.drabelio.utils.AppConstants.Companion.GALLERY
import com.drabelio.utils.AppConstants.Companion.CAMERA
import com.drabelio.utils.AppConstants.Companion.CROP
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnItemClickListener
import com.drabelio.utils.OnTaskCompleted
import com.drabelio.utils.PermissionUtil
import com.drabelio.utils.Utilities

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as click listener for the drawer header views and as navigation listener, but the drawer
 * menu itself is a RecyclerView handled by onItemClickCallback, so onNavigationItemSelected only
 * closes the drawer.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
        AppConstants, View.OnClickListener {
    private var appSession: AppSession?=null
    private var context: Context?=null
    /**
     * Callback of the latest fragment request; checkForPermission and openCameraAndGallery
     * overwrite it, so only the most recent caller receives permission and image results.
     */
    var onTaskCompleted: OnTaskCompleted?=null
    private var activityMainBinding: ActivityMainBinding?=null
    private  var linearLayoutManager: LinearLayoutManager?=null
    /**
     * Index of the highlighted drawer row, which onItemClickCallback clears before marking the new
     * row, so it must remain a valid index into menuDTOArrayList. It starts at 1, the Home row,
     * because setMenuName always adds Booking at 0 and Home at 1.
     */
    var menuPosition = 1
    private var menuAdapter: MenuAdapter?= null
    private var menuDTOArrayList: ArrayList<MenuDTO>?=null
    private var requestOptions: RequestOptions?=null
    private var toolbar: Toolbar?=null
    /**
     * Both drawer and toggle are assigned in initView; onBackPressed, openMenuDrawer,
     * createBackButton and createMenuButton throw if called before that.
     */
    private lateinit var drawer: DrawerLayout
    private lateinit var toggle: ActionBarDrawerToggle
    private var mTitle: TextView?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding inflates the layout, so the toolbar lookup must come after it; the title
        // TextView is found inside the toolbar.
        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        toolbar = findViewById(R.id.toolbar)
        mTitle = toolbar!!.findViewById(R.id.toolbar_title)
        // Whenever the back stack changes, the fragment now in container_main gets its onResume
        // called, so that code runs again on every pop as well as push; this throws if the
        // container is empty at that moment.
        supportFragmentManager.addOnBackStackChangedListener {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.container_main)
            currentFragment!!.onResume()
        }

        // context, appSession and utilities must be set before initView, setMenuName and
        // setProfile run, since they all read the session, and callLogoutApi later reads
        // utilities.
        context=this
        appSession=AppSession(context!!)
        utilities = Utilities.getInstance(context!!)
        initView()
        setMenuName()
        setProfile()
        // A user type equal to USER starts on Home, any other value on SupplierHome; a null user
        // type throws here.
        if (appSession!!.userType!! == USER) {
            replaceFragmentWithoutBack(R.id.container_main, Home(), "Home")
        } else {
            replaceFragmentWithoutBack(R.id.container_main, SupplierHome(), "SupplierHome")
        }
    }
    /**
     * Every call reads tempFile, which builds a fresh name, so each crop request gets its own
     * output file and records that path as a side effect.
     */
    private fun getTempUri(): Uri {
        return Uri.fromFile(tempFile)
    }

    private var bitmap: Bitmap? = null
    /**
     * Only a path is built here, no file is created; the getter also stores it in cropPicturePath
     * and appSession.cropImagePath so the CROP result can find the output. Example: at time
     * 1700000000000 the name is CROP_1700000000000.jpg inside IMAGE_DIRECTORY_CROP, or in filesDir
     * when storage is not mounted.
     */
    private val tempFile: File
        get() {
            val filePath = "CROP_" + System.currentTimeMillis() + ".jpg"
            val tempFile = getNewFile(IMAGE_DIRECTORY_CROP, filePath)
            cropPicturePath = tempFile.path
            appSession = AppSession(context!!)
            appSession!!.cropImagePath = tempFile.path
            return tempFile
        }

    /**
     * True only for the MEDIA_MOUNTED state, so read-only or removed storage counts as not mounted
     * and getNewFile falls back to internal files.
     */
    val isSDCARDMounted: Boolean
        get() {
            val status = Environment.getExternalStorageState()
            return status == Environment.MEDIA_MOUNTED
        }


    /**
     * This one request code covers every permission request made through checkForPermission.
     */
    private val PERMISSIONS_REQUEST = 2234
    /**
     * picturePath holds the picked or captured source, cropPicturePath the crop output and image
     * the final path handed to the callback; all start as empty strings, not null.
     */
    private var picturePath: String? = ""
    private var image: String? = ""
    private var cropPicturePath: String? = ""
    /**
     * These four are set from outside and read by selectDateAndLocation.
     */
    var startDate:String=""
    var endDate:String=""
    var type:String=""
    var location:String=""

    /**
     * type "1" returns startDate, "2" endDate and "3" location; any other value returns without
     * calling the callback at all.
     */
    fun selectDateAndLocation(onTaskCompleted: OnTaskCompleted) {
        if (type.equals("1")) {
            onTaskCompleted.onTaskCompleted(startDate)
        } else if (type.equals("2")) {
            onTaskCompleted.onTaskCompleted(endDate)
        } else if (type.equals("3")) {
            onTaskCompleted.onTaskCompleted(location)
        }
    }

    /**
     * Wires the four header views to onClick, then builds the toggle that ties the drawer to the
     * toolbar; syncState makes the indicator match whether the drawer is open.
     */
    private fun initView() {

        activityMainBinding!!.ivProfile.setOnClickListener(this)
        activityMainBinding!!.tvName.setOnClickListener(this)
        activityMainBinding!!.tvViewProfile.setOnClickListener(this)
        activityMainBinding!!.ivClose.setOnClickListener(this)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        drawer = findViewById(R.id.drawer_layout)
        toggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close)
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        // A 300 by 300 centre-crop request with the default user image shown while loading and on
        // error.
        requestOptions = RequestOptions()
        requestOptions!!.centerCrop()
        requestOptions!!.override(300, 300)
        requestOptions!!.placeholder(R.drawable.user_default)
        requestOptions!!.error(R.drawable.user_default)
    }

    /**
     * ivClose only closes the drawer; the picture, name and view-profile views all close it and
     * show Profile without a back stack entry.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> {
                activityMainBinding!!.drawerLayout.closeDrawer(Gravity.START)
            }
            R.id.iv_profile -> {
                activityMainBinding!!.drawerLayout.closeDrawer(Gravity.START)
                replaceFragmentWithoutBack(R.id.container_main, Profile(), "Profile")
            }
            R.id.tv_name -> {
                activityMainBinding!!.drawerLayout.closeDrawer(Gravity.START)
                replaceFragmentWithoutBack(R.id.container_main, Profile(), "Profile")
            }
            R.id.tv_view_profile -> {
                activityMainBinding!!.drawerLayout.closeDrawer(Gravity.START)
                replaceFragmentWithoutBack(R.id.container_main, Profile(), "Profile")
            }
        }
    }

    /**
     * Rows are added in a fixed order: Booking, Home, Document verification (USER only), Terms,
     * Need help, Rate, Logout, so USER sessions get seven rows and others six, with positions
     * after Home shifted by one.
     */
    private fun setMenuName() {
        menuDTOArrayList = ArrayList<MenuDTO>()
        linearLayoutManager=LinearLayoutManager(this)
        activityMainBinding!!.rvMenu.layoutManager=linearLayoutManager
        var dto=MenuDTO()
        dto.menuName=getString(R.string.menu_booking)
        dto.menuImage=R.drawable.booking.toString()
        dto.menuImageSelected=R.drawable.booking_s.toString()
        menuDTOArrayList!!.add(dto)

        dto= MenuDTO()
        dto.menuName=getString(R.string.menu_home)
        // Home starts with a non-empty status so it is drawn as selected, matching the initial
        // menuPosition of 1.
        dto.menuStatus="kyhk"
        dto.menuImage=R.drawable.home.toString()
        dto.menuImageSelected=R.drawable.home_s.toString()
        menuDTOArrayList!!.add(dto)
        if (appSession!!.userType!! == USER) {
            dto= MenuDTO()
            dto.menuName=getString(R.string.menu_doc_verification)
            dto.menuImage=R.drawable.verification.toString()
            dto.menuImageSelected=R.drawable.verification_s.toString()
            menuDTOArrayList!!.add(dto)
        }
        dto= MenuDTO()
        dto.menuName=getString(R.string.menu_terms)
        dto.menuImage=R.drawable.terms.toString()
        dto.menuImageSelected=R.drawable.terms_s.toString()
        menuDTOArrayList!!.add(dto)
        dto= MenuDTO()
        dto.menuName=getString(R.string.menu_need)
        dto.menuImage=R.drawable.help.toString()
        dto.menuImageSelected=R.drawable.help_s.toString()
        menuDTOArrayList!!.add(dto)
        dto= MenuDTO()
        dto.menuName=getString(R.string.menu_rate)
        dto.menuImage=R.drawable.rate.toString()
        dto.menuImageSelected=R.drawable.rate_s.toString()
        menuDTOArrayList!!.add(dto)
        dto= MenuDTO()
        dto.menuName=getString(R.string.menu_logout)
        dto.menuImage=R.drawable.logout.toString()
        dto.menuImageSelected=R.drawable.logout_s.toString()
        menuDTOArrayList!!.add(dto)
        // The adapter reports clicks through onItemClickCallback, which is declared below but is
        // already assigned when this runs from onCreate because property initialisers run at
        // construction.
        menuAdapter = MenuAdapter(this, menuDTOArrayList!!, onItemClickCallback)
        activityMainBinding!!.rvMenu.adapter=menuAdapter

        Log.e(javaClass.name, "Size is >>>" + menuDTOArrayList!!.size)
    }
    /**
     * Dispatches by comparing the clicked row's name with string resources rather than by
     * position, so the optional verification row does not shift the mapping. Terms and Rate open
     * outside activities and leave the drawer open; Logout only shows a dialog.
     */
    internal var onItemClickCallback: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback {
        override fun onItemClicked(v: View, pos: Int) {
            val bundle = Bundle()


            if (menuDTOArrayList!![pos].menuName!!.equals(resources.getString(R.string.menu_home))) {
                activityMainBinding!!.drawerLayout.closeDrawer(Gravity.START)
                if (appSession!!.userType!! == USER) {
                    replaceFragmentWithoutBack(R.id.container_main, Home(), "Home")
                } else {
                    replaceFragmentWithoutBack(R.id.container_main, SupplierHome(), "SupplierHome")
                }
            } else if (menuDTOArrayList!![pos].menuName!!.equals(resources.getString(R.string.menu_doc_verification))) {
                activityMainBinding!!.drawerLayout.closeDrawer(Gravity.START)
                replaceFragmentWithoutBack(R.id.container_main, UploadLicense(), "UploadLicense")
            } else if (menuDTOArrayList!![pos].menuName!!.equals(resources.getString(R.string.menu_need))) {
                activityMainBinding!!.drawerLayout.closeDrawer(Gravity.START)
                replaceFragmentWithoutBack(R.id.container_main, NeedHelp(), "NeedHelp")
            } else if (menuDTOArrayList!![pos].menuName!!.equals(resources.getString(R.string.menu_logout))) {
                Logout()
            } else if (menuDTOArrayList!![pos].menuName!!.equals(resources.getString(R.string.menu_terms))) {
                // Opens the terms document with ACTION_VIEW in whatever app handles it.
                val i = Intent(Intent.ACTION_VIEW, Uri.parse("http://rentals.example/terms.pdf"))
                startActivity(i)
            } else if (menuDTOArrayList!![pos].menuName!!.equals(resources.getString(R.string.menu_rate))) {
                // Tries the store app first; if no activity handles that intent, the store's web
                // page is opened instead.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                }
            } else if (menuDTOArrayList!![pos].menuName!!.equals(resources.getString(R.string.menu_booking))) {
                activityMainBinding!!.drawerLayout.closeDrawer(Gravity.START)
                // MyBookings receives an "offer" argument and is added under the tag
                // "VehicleList".
                val offer=MyBookings()
                bundle.putString("offer","offer")
                offer.arguments=bundle
                replaceFragmentWithoutBack(R.id.container_main, offer, "VehicleList")
            }
            // Runs after every click, including Logout, Terms and Rate: the old row's status is
            // cleared, the clicked row is marked, and the whole list is redrawn. Example: clicking
            // row 0 while menuPosition is 1 clears row 1, marks row 0 and sets menuPosition to 0.
            menuDTOArrayList!![menuPosition].menuStatus=""
            menuDTOArrayList!![pos].menuStatus="jhjhjh"
            menuPosition = pos
            menuAdapter!!.notifyDataSetChanged()
        }
    }



    /**
     * Closes the drawer and returns true so the item counts as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val drawer =  findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(Gravity.START)
        return true
    }


    /**
     * Puts the toolbar into back mode: with the drawer indicator off, navigation clicks go to this
     * listener and pop one back stack entry instead of opening the drawer; createMenuButton
     * reverses it.
     */
    fun createBackButton(title: String) {
        toggle!!.setDrawerIndicatorEnabled(false)
        toggle!!.setToolbarNavigationClickListener { popFragment() }
        val ss = SpannableString(title)
        toolbar!!.navigationIcon = resources.getDrawable(R.drawable.back_ic)
        ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorPrimary)), 0, ss.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        mTitle!!.text = ss.toString()
    }

    /**
     * Turns the drawer indicator back on and restores the menu icon; syncState keeps the indicator
     * in step with the drawer state.
     */
    fun createMenuButton(title: String) {
        val ss = SpannableString(title)
        ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.black_text_color)), 0, ss.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        mTitle!!.text = ss.toString()
        toggle!!.setDrawerIndicatorEnabled(true)
        toolbar!!.navigationIcon = resources.getDrawable(R.drawable.menu)
        toggle!!.syncState()
    }

    fun openMenuDrawer() {
        drawer.openDrawer(Gravity.START)
    }

    /**
     * Tints whatever icon the toolbar currently shows with SRC_ATOP; codes other than DARK and
     * LIGHT leave it as it is, and a null icon throws.
     */
    fun setNavigationIconColor(code: Int) {
        val upArrow = toolbar!!.navigationIcon
        if (code == DARK) {
            upArrow!!.setColorFilter(resources.getColor(R.color.black_text_color), PorterDuff.Mode.SRC_ATOP)
            toolbar!!.navigationIcon = upArrow
        } else if (code == LIGHT) {
            upArrow!!.setColorFilter(resources.getColor(R.color.abc_secondary_text_material_dark), PorterDuff.Mode.SRC_ATOP)
            toolbar!!.navigationIcon = upArrow
        }
    }

    /**
     * Loads the user's picture at 150 by 150, centre-cropped, with the default image while loading
     * and on error, then shows the user name; the session user and its data must be non-null.
     */
    fun setProfile() {
        val options = RequestOptions()
        options.centerCrop()
        options.override(150, 150)
        options.placeholder(R.drawable.user_default)
        options.error(R.drawable.user_default)
        Glide.with(context!!).setDefaultRequestOptions(options)
                .load(appSession!!.user!!.data!!.userProfilePic)
                .into(activityMainBinding!!.ivProfile)
        activityMainBinding!!.tvName.setText(appSession!!.user!!.data!!.userName)
    }
    /**
     * An open drawer is closed first, then a back stack entry is popped, and only when the stack
     * is empty is the exit dialog shown. replaceFragmentWithoutBack adds no entries, so after
     * drawer navigation back leads to the exit dialog.
     */
    override fun onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START)
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
        } else {
            Exit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * The home item pops one entry when there is one, and the item is still passed on to super
     * either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            val manager = supportFragmentManager
            if (manager.backStackEntryCount > 0) {
                manager.popBackStack()
                Log.i(javaClass.name, "stack count: " + manager.backStackEntryCount)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks for confirmation; only the positive button closes the drawer and calls the logout API,
     * while the negative button just dismisses.
     */
    private fun Logout() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(getString(R.string.app_name))
        alertDialog.setMessage(getString(R.string.logout_text))
        alertDialog.setIcon(R.mipmap.ic_launcher)
        alertDialog.setPositiveButton(resources.getString(R.string.yes)) { dialog, which ->
            drawer.closeDrawer(Gravity.START)
            callLogoutApi()
        }
        alertDialog.setNegativeButton(resources.getString(R.string.no)) { dialog, which -> }
        alertDialog.show()
    }

    /**
     * Confirming finishes this activity; declining leaves everything as it was.
     */
    private fun Exit() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(getString(R.string.app_name))
        alertDialog.setMessage(getString(R.string.exit_text))
        alertDialog.setIcon(R.mipmap.ic_launcher)
        alertDialog.setPositiveButton(resources.getString(R.string.yes)) { dialog, which -> finish() }
        alertDialog.setNegativeButton(resources.getString(R.string.no)) { dialog, which -> }
        alertDialog.show()
    }

    /**
     * Shares plain text made of "Share" followed directly by the package name.
     */
    private fun ShareApp() {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_TEXT, "Share" + packageName)
        share.type = "text/plain"
        startActivity(share)
    }

    /**
     * Same store-app-then-web-page fallback as the Rate menu row.
     */
    private fun RateApp() {
        val appPackageName = packageName
        try {
            startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")))

        }

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Assigned in onCreate; callLogoutApi relies on it being set.
     */
    private var utilities: Utilities? = null
    /**
     * With no network only a dialog is shown and nothing is sent. Otherwise a non-cancelable
     * transparent progress dialog blocks input until one of the Retrofit callbacks dismisses it.
     */
    fun callLogoutApi() {
        if (!utilities!!.isNetworkAvailable()) {
            utilities!!.dialogOK(context!!, "", context!!.resources
                    .getString(R.string.network_error), context!!
                    .getString(R.string.ok), false)
        } else {
            val progress = ProgressDialog.show(context, null, null)
            progress.setContentView(R.layout.progress_loader)
            progress.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progress.setCancelable(false)
            val params = HashMap<String, String>()
            params[PN_APP_TOKEN] = APP_TOKEN
            // User id sent as a string; a session without user data or id throws before the
            // request is made.
            params[PN_USER_ID] = appSession!!.user!!.data!!.userId!!.toString() + ""
            val call: Call<OtherDTO>
            call = APIClient.getClient().callLogoutApi(params)
            // The call runs asynchronously; Retrofit on Android delivers onResponse and onFailure
            // on the main thread, so the dialogs and activity start are done there.
            call.enqueue(object : Callback<OtherDTO?> {
                override fun onResponse(call: Call<OtherDTO?>, response: Response<OtherDTO?>) {

                    if (progress != null && progress.isShowing) {
                        progress.dismiss()
                    }
                    // An unsuccessful HTTP status only closes the progress dialog and shows
                    // nothing else.
                    if (response.isSuccessful) {
                        try {
                            // Only a response field equal to "true" logs out: login flag, user and
                            // user type are cleared, SplashActivity is started and this activity
                            // finishes so back cannot return to it. Any other value shows the
                            // server's message, and a thrown exception, such as a null body, shows
                            // the generic server error.
                            if (response.body()!!.response.equals("true")) {
                                appSession!!.isLogin = false
                                appSession!!.user = null
                                appSession!!.userType = null
                                val intent = Intent(this@MainActivity, SplashActivity::class.java)
                                startActivity(intent)
                                finish()
                            } else {
                                utilities!!.dialogOK(context!!,
                                        "", response.body()!!.message!!, context!!
                                        .getString(R.string.ok), false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            utilities!!.dialogOK(context!!, "", context!!.resources
                                    .getString(R.string.server_error), context!!.resources
                                    .getString(R.string.ok), false)
                        }

                    }
                }

                // Network or conversion failures close the progress dialog and show the generic
                // server error.
                override fun onFailure(call: Call<OtherDTO?>, t: Throwable) {
                    if (progress != null && progress.isShowing) {
                        progress.dismiss()
                    }
                    utilities!!.dialogOK(context!!, "", context!!.resources
                            .getString(R.string.server_error), context!!.resources
                            .getString(R.string.ok), false)
                }
            })
        }
    }

    /**
     * Replaces the container without a back stack entry; commitAllowingStateLoss lets it run even
     * after state is saved, in which case the change may be lost if the activity is later
     * restored.
     */
    fun replaceFragmentWithoutBack(containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        supportFragmentManager.beginTransaction()
                .replace(containerViewId, fragment, fragmentTag).commitAllowingStateLoss()
    }

    /**
     * Pops one entry when the stack has any; it is a no-op on an empty stack.
     */
    fun popFragment() {
        val manager = supportFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
        }
    }

    /**
     * Queues one popBackStack per entry counted at the start, so a stack of three gets three pop
     * requests.
     */
    fun popAllFragment() {
        val manager = supportFragmentManager
        val count = manager.backStackEntryCount
        Log.i(javaClass.name, "fragment count before $count")
        for (i in 0 until count) {
            manager.popBackStack()
        }
    }

    /**
     * photoFile is the capture target on Android N and above; cameraUri is the Uri handed to the
     * camera and later replaced by a media store Uri when one is found.
     */
    private var photoFile: File? = null
    private var cameraUri: Uri? = null


    /**
     * Stores the callback before anything else so onRequestPermissionsResult can reach it. With
     * every permission already granted the callback fires at once with an empty string; otherwise
     * the system request is made under PERMISSIONS_REQUEST.
     */
    fun checkForPermission(onTaskCompleted: OnTaskCompleted, PERMISSIONS: Array<String>) {
        this.onTaskCompleted = onTaskCompleted
        if (hasPermissions(this, PERMISSIONS)) {
            if (onTaskCompleted != null) {
                onTaskCompleted.onTaskCompleted("")
            }
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS,
                    PERMISSIONS_REQUEST)
        }
    }

    /**
     * Below Android M, or with a null context, this returns true without checking; an empty
     * permissions array also returns true. The first denied permission returns false.
     */
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }


    /**
     * Only PERMISSIONS_REQUEST is handled. When all results are granted the stored callback gets
     * an empty string; on any denial only a toast appears and the callback is not called.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        when (requestCode) {
            PERMISSIONS_REQUEST -> {
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    if (onTaskCompleted != null) {
                        onTaskCompleted!!.onTaskCompleted("")
                    }
                } else {
                    Toast.makeText(context, getString(R.string.permission_required), Toast.LENGTH_SHORT).show()
                }
                return
            }
        }
    }

    /**
     * Stores the callback, then shows a bottom sheet whose two choices start the camera under
     * CAMERA or the gallery under GALLERY; the results come back through onActivityResult.
     */
    fun openCameraAndGallery(onTaskCompleted: OnTaskCompleted) {
        this.onTaskCompleted = onTaskCompleted

        val view: View
        view = layoutInflater.inflate(R.layout.bottom_sheets, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.show()

        val cameraBtn = view.findViewById<TextView>(R.id.tv_camera)
        val galleryBtn = view.findViewById<TextView>(R.id.tv_gallery)

        cameraBtn.setOnClickListener {
            // From Android N file Uris cannot be shared with another app, so the capture file is
            // exposed through FileProvider with authority package name plus ".provider". Without a
            // camera app nothing starts, though the sheet still closes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (intent.resolveActivity(packageManager) != null) {
                    photoFile = null
                    try {
                        photoFile = createImageFile()
                    } catch (ex: IOException) {
                        // Error occurred while creating the File
                        return@setOnClickListener
                    }

                    if (photoFile != null) {
                        cameraUri = FileProvider.getUriForFile(this@MainActivity,
                                applicationContext.packageName + ".provider", photoFile!!)
                        // The Uri also goes into the session so onActivityResult can fall back to
                        // it when cameraUri is null.
                        appSession!!.imageUri = cameraUri
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                        startActivityForResult(intent, CAMERA)
                    }
                }
            } else {
                // Below N a plain file Uri in IMAGE_DIRECTORY is passed to the camera.
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val imgName = "IMAGE_" + System.currentTimeMillis() + ".jpg"
                cameraUri = Uri.fromFile(getNewFile(IMAGE_DIRECTORY, imgName))
                appSession!!.imageUri = cameraUri
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                intent.putExtra("return-data", true)
                startActivityForResult(intent, CAMERA)
            }

            dialog.dismiss()
        }

        // Picks from external images through a chooser; the selected Uri arrives in data.data
        // under GALLERY.
        galleryBtn.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(Intent.createChooser(intent, ""), GALLERY)
            dialog.dismiss()
        }
    }


    /**
     * directoryName is appended straight to the storage root, so it must begin with a path
     * separator. Only the directories are created, not the file. When storage is not mounted the
     * file goes directly into internal filesDir and directoryName is ignored.
     */
    fun getNewFile(directoryName: String, imageName: String): File {
        var photo: File? = null
        val path = Environment.getExternalStorageDirectory().toString() + directoryName
        if (isSDCARDMounted) {
            val file = File(path)
            file.mkdirs()
            photo = File(path, imageName)
        } else {
            val docsFolder = context!!.filesDir
            photo = File(docsFolder, imageName)
        }
        return photo
    }


    /**
     * Reads the DATA column of the first row for the Uri; cursor.use closes the cursor on return.
     * A null cursor gives null, and callers then fall back to Uri.path.
     */
    fun getAbsolutePath(uri: Uri): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context!!.getContentResolver().query(uri, proj, null, null, null)
        if (cursor != null) cursor.use {
            val column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            return cursor.getString(column_index)
        } else
            return null
    }



    /**
     * Reads EXIF orientation into a rotation of 0, 90, 180 or 270 degrees, measures the image
     * without decoding pixels, picks a power-of-two sample size, decodes and rotates. Any
     * exception or OutOfMemoryError returns null.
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

            val matrix = Matrix()
            matrix.postRotate(rotate.toFloat())
            val o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            FileInputStream(f).use { BitmapFactory.decodeStream(it, null, o) }
            var scale = 1
            // For landscape sources the target width and height are swapped so each side is
            // compared with its matching bound.
            if (o.outWidth > o.outHeight) {
                val swap = WIDTH
                WIDTH = HIGHT
                HIGHT = swap
            }
            // Halves until both halves fall below the target. Example with a 4000 by 3000 source
            // and 640 by 640: 2000 by 1500 gives scale 2, 1000 by 750 gives scale 4, then 500 and
            // 375 are both below 640, so decoding uses sample size 4, about 1000 by 750.
            while (true) {
                if (o.outWidth / 2 < WIDTH && o.outHeight / 2 < HIGHT)
                    break
                o.outWidth /= 2
                o.outHeight /= 2
                scale *= 2
            }
            val o2 = BitmapFactory.Options()
            o2.inSampleSize = scale
            o2.inPurgeable = true
            val bitmap1 = FileInputStream(f).use { BitmapFactory.decodeStream(it,
                    null, o2) }!!
            // Applies the rotation matrix with filtering; for a 0 degree rotation the result
            // matches the decoded image.
            return Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.width, bitmap1.height,
                    matrix, true)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


    /**
     * Compresses to JPEG at quality 70 in memory and then overwrites the file at path, returning
     * its absolute path. A null bitmap or any error returns an empty string instead.
     */
    fun getFilePath(bitmap: Bitmap?, context: Context, path: String): String {
        if (bitmap != null) {
            try {

                val file = File(path)
                val bos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos)
                val fos = FileOutputStream(file)
                fos.write(bos.toByteArray())
                fos.close()
                return file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (error: Error) {
                error.printStackTrace()
            }

        }

        return ""
    }

    /**
     * Named from the current time and put in the public DCIM/Camera folder; createTempFile adds a
     * unique suffix, creates the empty file, and throws IOException when the folder does not
     * exist.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        val image = File.createTempFile(imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir      /* directory */
        )
        return image
    }

    /**
     * Starts the crop activity on the given image with output going to a new temp file whose path
     * getTempUri records, granting read and write access to the Uris. When no app handles the
     * action or anything else fails, only a toast is shown and onTaskCompleted is not called from
     * here.
     */
    private fun performCrop(picUri: Uri?) {
        try {
            val cropIntent = Intent("com.android.camera.action.CROP")
            // indicate image type and Uri
            cropIntent.setDataAndType(picUri, "image/*")
            // set crop properties
            cropIntent.putExtra("crop", "true")
            cropIntent.putExtra("output", getTempUri())
            cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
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
        // Builds a fresh AppSession so the stored paths and Uri can be read on return from the
        // outside activity.
        appSession = AppSession(context!!)
        // A camera, gallery or crop result other than OK hands the last image path back to the
        // caller. The checks below still run afterwards.
        if ((requestCode == CAMERA || requestCode == GALLERY || requestCode == CROP) && resultCode != Activity.RESULT_OK) {
            onTaskCompleted?.onTaskCompleted(image!!)
        }
        // The crop output is looked up in order: this field, the session's crop path, the source
        // picturePath, then the session's image path; the first one naming an existing file wins.
        if (requestCode == CROP && resultCode == Activity.RESULT_OK) {
            try {
                if (cropPicturePath == null || cropPicturePath == "" || !File(cropPicturePath!!).isFile) {
                    cropPicturePath = appSession!!.cropImagePath
                }
                if (cropPicturePath == null || cropPicturePath == "" || !File(cropPicturePath!!).isFile) {
                    cropPicturePath = picturePath
                }
                if (cropPicturePath == null || cropPicturePath == "" || !File(cropPicturePath!!).isFile) {
                    cropPicturePath = appSession!!.imagePath
                }
                if (cropPicturePath != null && cropPicturePath != "" && File(cropPicturePath!!).isFile) {
                    // The previous bitmap is recycled before a new one is decoded into the same
                    // field.
                    if (bitmap != null) {
                        bitmap!!.recycle()
                    }
                    // Decodes within 640 by 640 and writes the result back over the same file; if
                    // decoding returned null, getFilePath returns an empty string and that is what
                    // the callback receives.
                    bitmap = decodeFile(File(cropPicturePath!!), 640, 640)
                    cropPicturePath = getFilePath(bitmap, this, cropPicturePath.toString())
                    image=cropPicturePath
                    onTaskCompleted!!.onTaskCompleted(image!!)


                } else {
                    Toast.makeText(this@MainActivity, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()

                    onTaskCompleted!!.onTaskCompleted(image!!)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@MainActivity, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                Toast.makeText(this@MainActivity, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                onTaskCompleted!!.onTaskCompleted(image!!)
            }

        } else if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == GALLERY) {
                try {
                    // The gallery Uri is turned into a file path through its DATA column, falling
                    // back to Uri.path, and stored in the session. The media store is then
                    // searched for that path to build a content Uri for the crop, or the original
                    // Uri is kept.
                    data!!.data?.let {
                        picturePath = getAbsolutePath(it)
                        if (picturePath == null || picturePath == "") {
                            picturePath = it.path
                        }
                        appSession!!.imagePath = picturePath
                        val cursor = context!!.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf<String>(MediaStore.Images.Media._ID), MediaStore.Images.Media.DATA + "=? ", arrayOf(picturePath.toString()), null)
                        val cropUri = if (cursor != null && cursor.moveToFirst()) {
                            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                            Uri.parse("content://media/external/images/media/" + id)
                        } else {
                            it
                        }
                        cursor?.close()

                        performCrop(cropUri)
                    } ?: run {
                        Toast.makeText(this@MainActivity, getString(R.string.gallery_pick_error), Toast.LENGTH_LONG).show()
                        Toast.makeText(this@MainActivity, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                        onTaskCompleted!!.onTaskCompleted(image!!)
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this@MainActivity, getString(R.string.gallery_pick_error), Toast.LENGTH_LONG).show()
                    Toast.makeText(this@MainActivity, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                    onTaskCompleted!!.onTaskCompleted(image!!)

                }

            } else if (requestCode == CAMERA) {
                try {
                    // On N and above the photo is read from photoFile; if the media store has no
                    // row for its path, cameraUri stays the FileProvider Uri given to the camera
                    // and that is what gets cropped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        picturePath = photoFile!!.getAbsolutePath()
                        appSession!!.imagePath = picturePath
                        cropPicturePath = picturePath
                        Log.i(javaClass.name, "Nougat Path >>>>>>>" + cropPicturePath!!)
                        val cursor = context!!.contentResolver
                                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        arrayOf<String>(MediaStore.Images.Media._ID),
                                        MediaStore.Images.Media.DATA + "=? ",
                                        arrayOf(picturePath ?: return), null)
                        if (cursor != null && cursor.moveToFirst()) {
                            val id = cursor
                                    .getInt(cursor
                                            .getColumnIndex(MediaStore.MediaColumns._ID))
                            cameraUri = Uri
                                    .parse("content://media/external/images/media/" + id)
                        }
                        cursor?.close()
                        performCrop(cameraUri)
                    } else {
                        // When cameraUri is null, as after the activity is recreated, the Uri
                        // saved in the session is used instead.
                        if (cameraUri == null) {
                            cameraUri = appSession!!.imageUri
                        }
                        if (cameraUri != null) {
                            picturePath = getAbsolutePath(cameraUri!!)
                            if (picturePath == null || picturePath == "") {
                                picturePath = cameraUri!!.path
                            }
                            appSession!!.imagePath = picturePath
                            Log.i(javaClass.name, "Simple Path >>>>>>>" + picturePath!!)
                            val cursor = context!!.contentResolver
                                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            arrayOf<String>(MediaStore.Images.Media._ID),
                                            MediaStore.Images.Media.DATA + "=? ",
                                            arrayOf(picturePath ?: return), null)
                            if (cursor != null && cursor.moveToFirst()) {
                                val id = cursor
                                        .getInt(cursor
                                                .getColumnIndex(MediaStore.MediaColumns._ID))
                                cameraUri = Uri
                                        .parse("content://media/external/images/media/" + id)
                            }
                            cursor?.close()
                            performCrop(cameraUri)
                        } else {
                            Toast.makeText(this@MainActivity, getString(R.string.camera_capture_error), Toast.LENGTH_LONG).show()
                            Toast.makeText(this@MainActivity, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                            onTaskCompleted!!.onTaskCompleted(image!!)
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this@MainActivity, getString(R.string.camera_capture_error), Toast.LENGTH_LONG).show()
                    Toast.makeText(this@MainActivity, getString(R.string.crop_action_error), Toast.LENGTH_LONG).show()
                    onTaskCompleted!!.onTaskCompleted(image!!)
                }

            }
        }
    }

    /**
     * Log tag made from the class's simple name.
     */
    companion object {
        private val TAG = MainActivity::class.java.simpleName
    }
}
