/*
 * Robolectric tests of MainActivity's navigation drawer and the screens it opens, for user and
 * supplier accounts. They cover the entry list and its highlight, the header link to Profile, the
 * logout and exit dialogs, the intents for Terms, Rate Us, call and mail, profile editing with a
 * photo pick, the Need Help form, and leaving screens while offline. Each test builds a logged-in
 * activity through main(), opens the drawer through whatever icon the current screen shows, and
 * taps menu rows by their text. Results are read from the fragment in container_main, the latest
 * AlertDialog or the next started activity. The host draws no frames, so frames() must run after
 * every drawer open or tap before the drawer state is checked.
 */
package com.drabelio

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.activities.MainActivity
import com.drabelio.activities.SplashActivity
import com.drabelio.fragments.Home
import com.drabelio.fragments.MyBookings
import com.drabelio.fragments.NeedHelp
import com.drabelio.fragments.Profile
import com.drabelio.fragments.SupplierHome
import com.drabelio.fragments.UploadLicense
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Fixes the screen at 411dp by 891dp, tall enough that rows(), which only sees laid-out
 * RecyclerView children, finds all seven entries of names.
 */
@Config(qualifiers = "w411dp-h891dp")
class MainMenuTest : AppTest() {
    /**
     * Menu texts in the order a user account sees them; the supplier test expects this same list
     * minus Document Verification, so a change here affects both tests.
     */
    private val names = listOf("My Bookings", "Home", "Document Verification", "Terms & Conditions", "Need Help", "Rate Us", "Logout")

    /**
     * Logs an account of the given type in before building the activity, since the header and
     * logout tests read that session back from AppSession; setup() runs create through resume.
     */
    private fun main(type: String = AppConstants.USER): MainActivity {
        logIn(account(type), type)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * May be null when nothing is in container_main, which is why callers use !!.
     */
    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.container_main)
    private fun MainActivity.drawer() = findViewById<DrawerLayout>(R.id.drawer_layout)
    /**
     * Idles the main looper first so pending adapter binds have run, then maps each attached row
     * to its tv_menu TextView.
     */
    private fun MainActivity.rows(): List<TextView> {
        // Without this idle, rows queued by the adapter may not be children yet and the text
        // comparisons would miss them.
        shadowOf(Looper.getMainLooper()).idle()
        val rv = findViewById<RecyclerView>(R.id.rv_menu)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_menu) }
    }
    /**
     * Clicks the TextView's parent, not the text, then runs frames() so the drawer has finished
     * closing before the caller checks isDrawerOpen; first() throws NoSuchElementException when no
     * row has that text.
     */
    private fun MainActivity.tapMenu(name: String) {
        (rows().first { it.text == name }.parent as View).performClick()
        frames()
    }
    /** The host draws no frames: run the drawer's slide as frames would (computeScroll is called on draw). */
    private fun MainActivity.frames() = repeat(40) {
        // 40 steps of 16 ms advance 640 ms of looper time, and each computeScroll lets
        // DrawerLayout move its settling slide one step, since nothing calls it on this host.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        drawer().computeScroll()
    }
    /**
     * The selected entry is recognised only by its text colour matching R.color.yellow, so a
     * correct drawer yields a one-element list.
     */
    private fun MainActivity.highlighted() = rows().filter { it.currentTextColor == getColor(R.color.yellow) }.map { it.text }
    /** Home's menu icon, or the icon other screens show in its place. */
    private fun MainActivity.openDrawerByMenuIcon() {
        // The three ids are tried in order within the current fragment's view; firstNotNullOf
        // throws if the screen has none of them.
        val screen = shown()!!.requireView()
        listOf(R.id.iv_menu, R.id.iv_back, R.id.iv_back_profile).firstNotNullOf { screen.findViewById<View>(it) }.performClick()
        frames()
    }
    /**
     * The cast fails when no AlertDialog has been shown yet.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    private fun dialogText() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test
    fun drawerListsTheEntriesAndOpensTheirScreens() {
        // Home must be highlighted before anything has been tapped.
        val activity = main()
        activity.openDrawerByMenuIcon()
        assertTrue(activity.drawer().isDrawerOpen(GravityCompat.START))
        assertEquals(names, activity.rows().map { it.text })
        assertEquals(listOf("Home"), activity.highlighted())
        // mapOf keeps insertion order, so Home is visited last and the activity ends where it
        // started.
        val screens = mapOf("My Bookings" to MyBookings::class.java, "Document Verification" to UploadLicense::class.java,
            "Need Help" to NeedHelp::class.java, "Home" to Home::class.java)
        for ((name, screen) in screens) {
            // Each tap closes the drawer, so it is reopened on every pass, through whichever icon
            // the new screen shows.
            activity.openDrawerByMenuIcon()
            activity.tapMenu(name)
            assertEquals(screen, activity.shown()!!.javaClass)
            assertFalse(activity.drawer().isDrawerOpen(GravityCompat.START))
            assertEquals(listOf(name), activity.highlighted())
        }
    }

    @Test
    fun supplierDrawerHasNoDocVerification() {
        val activity = main(AppConstants.SUPPLIER)
        // A supplier account lands on SupplierHome rather than Home.
        assertTrue(activity.shown() is SupplierHome)
        activity.openDrawerByMenuIcon()
        // Subtracting one element keeps the remaining order, so the supplier drawer must show the
        // same order with only that entry gone.
        assertEquals(names - "Document Verification", activity.rows().map { it.text })
    }

    @Test
    fun headerShowsTheSessionAndOpensProfile() {
        val activity = main()
        // The !! calls require the session set by main() to hold user data.
        val user = AppSession(app).user!!.data!!
        assertEquals(user.userName, activity.findViewById<TextView>(R.id.tv_name).text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        // A session without a photo must show user_default; createdFromResId identifies which
        // resource built the drawable.
        assertEquals(R.drawable.user_default, shadowOf(activity.findViewById<ImageView>(R.id.iv_profile).drawable).createdFromResId)
        // Each of the three header views must open Profile; every pass first returns to Home so
        // all of them start from the same screen.
        for (id in listOf(R.id.iv_profile, R.id.tv_name, R.id.tv_view_profile)) {
            // The row is clicked with the drawer closed; performClick still reaches the row's
            // listener.
            activity.tapMenu("Home")
            activity.openDrawerByMenuIcon()
            activity.findViewById<View>(id).performClick()
            activity.frames()
            assertTrue(activity.shown() is Profile)
            assertFalse(activity.drawer().isDrawerOpen(GravityCompat.START))
        }
    }

    @Test
    fun logoutAsksAndNoChangesNothing() {
        val activity = main()
        activity.openDrawerByMenuIcon()
        activity.tapMenu("Logout")
        assertEquals(activity.getString(R.string.logout_text), dialogText())
        // Choosing No must keep the session, leave the activity running and start nothing.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppSession(app).isLogin)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun logoutYesClearsTheSessionAndOpensSplash() {
        val activity = main()
        activity.openDrawerByMenuIcon()
        activity.tapMenu("Logout")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the activity is finishing rather than idling once, so the logout steps have
        // run before the session is read.
        idleUntil { activity.isFinishing }
        val session = AppSession(app)
        // Logout must clear the login flag, the user and the user type, and then start
        // SplashActivity.
        assertFalse(session.isLogin)
        assertNull(session.user)
        assertNull(session.userType)
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun termsOpensThePage() {
        val activity = main()
        activity.openDrawerByMenuIcon()
        activity.tapMenu("Terms & Conditions")
        // Terms must start an ACTION_VIEW intent carrying the terms document address.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("http://rentals.example/terms.pdf", started.dataString)
    }

    @Test
    fun rateOpensTheStoreOrFallsBackToTheWebPage() {
        val activity = main()
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents that
        // nothing resolves, which makes the fallback path reachable.
        shadowOf(app).checkActivities(true)
        val web = "https://play.google.com/store/apps/details?id=com.drabelio"
        // Only the web page has a viewer at first, so the store intent fails and the web address
        // is used; once a store viewer is added, the second tap opens the store URI instead.
        installViewer(Uri.parse(web), "com.browser")
        activity.openDrawerByMenuIcon()
        activity.tapMenu("Rate Us")
        assertEquals(web, shadowOf(activity).nextStartedActivity.dataString)
        installViewer(Uri.parse("market://details?id=com.drabelio"), "com.store")
        // The row is tapped again without reopening the drawer; performClick still reaches it.
        activity.tapMenu("Rate Us")
        assertEquals("market://details?id=com.drabelio", shadowOf(activity).nextStartedActivity.dataString)
    }

    /**
     * Registers a fake ACTION_VIEW handler for exactly this URI with the shadow package manager,
     * so that intent resolves; the activity name is the package plus ".View".
     */
    private fun installViewer(uri: Uri, pkg: String) {
        val info = ResolveInfo()
        info.activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.View" }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, uri), info)
    }

    @Test
    fun backClosesTheDrawerThenPopsThenAsksBeforeExit() {
        // Back is handled in layers: first it closes the drawer, then it pops the fragment back
        // stack, and only on Home with an empty stack does it ask before exiting.
        val activity = main()
        activity.openDrawerByMenuIcon()
        assertTrue(activity.drawer().isDrawerOpen(GravityCompat.START))
        activity.onBackPressed()
        activity.frames()
        assertFalse(activity.drawer().isDrawerOpen(GravityCompat.START))
        assertTrue(activity.shown() is Home)
        // Tapping cl_start on Home pushes one back stack entry, as the count check below shows.
        activity.shown()!!.requireView().findViewById<View>(R.id.cl_start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(activity.shown() is Home)
        // With the stack empty, back must show the exit_text dialog instead of finishing.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.exit_text), dialogText())
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        // A new exit dialog is shown here; dialog() picks the latest one, so Yes applies to it.
        activity.onBackPressed()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    /**
     * Opens Profile through the header's view-profile link and returns the fragment's root view
     * for field lookups.
     */
    private fun MainActivity.openProfile(): View {
        openDrawerByMenuIcon()
        findViewById<View>(R.id.tv_view_profile).performClick()
        frames()
        return shown()!!.requireView()
    }

    /** Picks a photo through the app's sheet: the gallery hands back a file, the crop app writes its output. */
    private fun MainActivity.pickPhoto() {
        // nextStartedActivity takes the oldest unread started intent, so it must be read right
        // after each step: first the gallery intent is answered with a real JPEG, then the crop
        // intent, whose output Uri is written before RESULT_OK is returned with no data.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.tv_gallery).performClick()
        val picked = File(app.cacheDir, "picked.jpg").also { writeJpeg(it) }
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = shadowOf(this).nextStartedActivity
        writeJpeg(File(crop.getParcelableExtra<Uri>("output")!!.path!!))
        shadowOf(this).receiveResult(crop, Activity.RESULT_OK, null)
    }

    /**
     * Overwrites the file with a blank 800 by 600 image compressed as JPEG at quality 90.
     */
    private fun writeJpeg(file: File) = FileOutputStream(file).use {
        Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }

    @Test
    fun profileShowsTheSessionAndSavesChanges() {
        val activity = main()
        // Snapshot of the stored user, compared with the form before anything is edited.
        val before = AppSession(app).user!!.data!!
        val header = activity.findViewById<ImageView>(R.id.iv_profile)
        val view = activity.openProfile()
        assertEquals(R.drawable.user_default, shadowOf(header.drawable).createdFromResId)
        assertEquals(before.userName, view.findViewById<EditText>(R.id.et_name).text.toString())
        assertEquals(before.email, view.findViewById<EditText>(R.id.et_email).text.toString())
        assertEquals(before.contact, view.findViewById<EditText>(R.id.et_phone).text.toString())
        // The stored country code and gender must be loaded into the form: code "91" and spinner
        // position 1.
        assertEquals("91", view.findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCode)
        val gender = view.findViewById<Spinner>(R.id.sp_gender)
        assertEquals(1, gender.selectedItemPosition)
        // Granting these at app level lets the photo click open the picker sheet directly instead
        // of asking for permissions first.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        view.findViewById<View>(R.id.iv_profile).performClick()
        activity.pickPhoto()
        view.findViewById<EditText>(R.id.et_name).setText("Renamed Person")
        view.findViewById<EditText>(R.id.et_phone).setText("9123456789")
        // Position 2 must be saved as "Female", as the assertion below shows.
        gender.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<View>(R.id.btn_sign_up).performClick()
        // The save runs asynchronously, so the test idles until the success dialog shows that
        // exact message.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && dialogText() == "Profile updated successfully" }
        val after = AppSession(app).user!!.data!!
        assertEquals(listOf("Renamed Person", "9123456789", "Female"), listOf(after.userName, after.contact, after.gender))
        // The saved photo must point under the test server's image base URL.
        assertTrue(after.userProfilePic!!.startsWith(server.imageUrl()))
        assertEquals("Renamed Person", activity.findViewById<TextView>(R.id.tv_name).text.toString())
        // The header photo loads some time after the save; the wait ends once its drawable no
        // longer comes from user_default.
        idleUntil("the header photo") { shadowOf(header.drawable).createdFromResId != R.drawable.user_default }
        assertTrue(header.drawable is BitmapDrawable)
    }

    @Test
    fun profileValidationShowsItsDialogs() {
        val activity = main()
        val view = activity.openProfile()
        // Each case is name, email, phone and the expected message id, and breaks exactly one
        // field, so the dialog shows which check fired; the cases also set the order the checks
        // are expected to run in.
        val cases = listOf(
            listOf("", "a@mail.com", "9876543210", R.string.please_enter_name),
            listOf("Name", "", "9876543210", R.string.please_enter_email),
            listOf("Name", "not-a-mail", "9876543210", R.string.please_enter_valid_email),
            listOf("Name", "a@mail.com", "", R.string.please_enter_mobile_number),
            listOf("Name", "a@mail.com", "12", R.string.please_enter_valid_mobile_number))
        // Dialogs are not dismissed between cases; dialogText reads the newest one.
        for (case in cases) {
            view.findViewById<EditText>(R.id.et_name).setText(case[0] as String)
            view.findViewById<EditText>(R.id.et_email).setText(case[1] as String)
            view.findViewById<EditText>(R.id.et_phone).setText(case[2] as String)
            view.findViewById<View>(R.id.btn_sign_up).performClick()
            assertEquals(activity.getString(case[3] as Int), dialogText())
        }
    }

    @Test
    fun needHelpSendsTheMessageAndShowsTheAnswer() {
        val activity = main()
        activity.openDrawerByMenuIcon()
        activity.tapMenu("Need Help")
        val view = activity.shown()!!.requireView()
        view.findViewById<EditText>(R.id.et_name).setText("Person")
        view.findViewById<EditText>(R.id.et_phone).setText("9876543210")
        view.findViewById<EditText>(R.id.et_message).setText("The car will not start")
        view.findViewById<View>(R.id.btn_submit).performClick()
        // Sending is asynchronous, so the test waits for the confirmation dialog to show its exact
        // message.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && dialogText() == "Your message has been sent. We will contact you soon." }
    }

    @Test
    fun leavingAScreenBeforeItsRequestFailsDoesNotCrash() {
        // Each step runs offline: it starts a request, moves to Home before the request fails,
        // waits for the loaders to close and checks that Home is still shown.
        val activity = main()
        val menu = activity.findViewById<RecyclerView>(R.id.rv_menu)
        // Returns the RecyclerView child whose menu text matches, so rows can be clicked with the
        // drawer closed.
        val row = { name: String -> (0 until menu.childCount).map { menu.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_menu).text == name } }
        val sendAndLeave = { send: () -> Unit ->
            offline {
                send()
                row("Home").performClick()
                // Runs the fragment switch right away, so the request completes after its screen
                // is gone.
                activity.supportFragmentManager.executePendingTransactions()
                idleUntilLoadersClose()
            }
            assertTrue(activity.shown() is Home)
        }
        activity.openDrawerByMenuIcon()
        activity.tapMenu("Need Help")
        val help = activity.shown()!!.requireView()
        // The fields are valid so that the submit gets past validation and really sends.
        help.findViewById<EditText>(R.id.et_name).setText("Person")
        help.findViewById<EditText>(R.id.et_phone).setText("9876543210")
        help.findViewById<EditText>(R.id.et_message).setText("The car will not start")
        sendAndLeave { help.findViewById<View>(R.id.btn_submit).performClick() }
        val profile = activity.openProfile()
        // Profile fields are prefilled from the session, so the save passes validation without
        // edits.
        sendAndLeave { profile.findViewById<View>(R.id.btn_sign_up).performClick() }
        // Here it is opening Document Verification itself that sends the request.
        sendAndLeave {
            row("Document Verification").performClick()
            activity.supportFragmentManager.executePendingTransactions()
        }
    }

    @Test
    fun needHelpValidationShowsItsDialogs() {
        val activity = main()
        activity.openDrawerByMenuIcon()
        activity.tapMenu("Need Help")
        val view = activity.shown()!!.requireView()
        // Each case breaks exactly one field; the last one shows that a whitespace-only message
        // counts as missing.
        val cases = listOf(
            listOf("", "9876543210", "Help", R.string.please_enter_name),
            listOf("Person", "", "Help", R.string.please_enter_mobile_number),
            listOf("Person", "12", "Help", R.string.please_enter_valid_mobile_number),
            listOf("Person", "9876543210", " ", R.string.please_enter_message))
        for (case in cases) {
            view.findViewById<EditText>(R.id.et_name).setText(case[0] as String)
            view.findViewById<EditText>(R.id.et_phone).setText(case[1] as String)
            view.findViewById<EditText>(R.id.et_message).setText(case[2] as String)
            view.findViewById<View>(R.id.btn_submit).performClick()
            assertEquals(activity.getString(case[3] as Int), dialogText())
        }
    }

    @Test
    fun needHelpCallAndMailStartTheirIntents() {
        val activity = main()
        activity.openDrawerByMenuIcon()
        activity.tapMenu("Need Help")
        val view = activity.shown()!!.requireView()
        // With CALL_PHONE granted, the call option must start ACTION_CALL on a tel: number
        // directly.
        shadowOf(activity).grantPermissions(Manifest.permission.CALL_PHONE)
        view.findViewById<View>(R.id.cl_call).performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+919999999999", call.dataString)
        view.findViewById<View>(R.id.cl_mail).performClick()
        // The mail option starts a wrapping intent; the ACTION_SEND intent is read from its
        // EXTRA_INTENT and must carry a single recipient.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("help@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun needHelpCallWithThePermissionDeniedAsksForItAgain() {
        val activity = main()
        activity.openDrawerByMenuIcon()
        activity.tapMenu("Need Help")
        // With CALL_PHONE denied, the click must request that one permission again; Robolectric
        // records the request as a started activity with the request-permissions action.
        shadowOf(activity).denyPermissions(Manifest.permission.CALL_PHONE)
        activity.shown()!!.requireView().findViewById<View>(R.id.cl_call).performClick()
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        assertEquals(listOf(Manifest.permission.CALL_PHONE), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
