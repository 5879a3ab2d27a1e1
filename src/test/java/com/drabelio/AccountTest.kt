/*
 * Drives sign-in, sign-up, OTP verification, password reset and Facebook login through
 * SplashActivity's fragments against the backend that the AppTest base starts. login() launches
 * the activity, skips the three-second splash and taps a role button. The extension helpers then
 * act on whichever fragment sits in container_splash: they type into it, click and run the main
 * looper so fragment transactions settle. Permission requests are answered through answer().
 * Server replies are waited for with idleUntil through awaitMessage, awaitTop and awaitMain.
 * Accounts are created through the API beforehand with account(), and the outcome is checked on
 * the stored AppSession.
 */
package com.drabelio

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.drabelio.activities.MainActivity
import com.drabelio.activities.SplashActivity
import com.drabelio.fragments.Home
import com.drabelio.fragments.Login
import com.drabelio.fragments.SignUp
import com.drabelio.fragments.SupplierHome
import com.drabelio.fragments.Verification
import com.drabelio.fragments.Welcome
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.facebook.FacebookActivity
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class AccountTest : AppTest() {
    /**
     * A getter, so each read builds a new AppSession over the application and reflects what the
     * app stored last.
     */
    private val session get() = AppSession(app)

    /**
     * Runs only the tasks already due on the main looper and does not move its clock, unlike the
     * idleFor in login().
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The fragment now in the splash container; the !! fails the test at once if the container is
     * empty.
     */
    private fun SplashActivity.top(): Fragment = supportFragmentManager.findFragmentById(R.id.container_splash)!!

    /**
     * Idling after the click lets a fragment replacement it triggers complete, so the next top()
     * already sees the new screen.
     */
    private fun SplashActivity.tap(id: Int) {
        top().requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Unlike tap, this does not idle the looper after setting the text.
     */
    private fun SplashActivity.type(id: Int, text: String) = top().requireView().findViewById<EditText>(id).setText(text)

    /** From SplashActivity past the splash, then the role button: Login shows. */
    private fun login(type: String = AppConstants.USER): SplashActivity {
        // setup() takes the activity through create, start and resume, so the splash is already
        // scheduled when the clock is advanced.
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Any type other than USER taps the supplier button.
        activity.tap(if (type == AppConstants.USER) R.id.btn_user else R.id.btn_supplier)
        return activity
    }

    /** Answers the permission request the last tap made, as Android calls the activity back. */
    private fun SplashActivity.answer(grant: Boolean) {
        // The last tap must have asked for a permission; otherwise the !! fails.
        val request = shadowOf(this).lastRequestedPermission!!
        // If the first requested permission is already held, there is nothing to answer. This
        // happens on a second signIn in the same test after an earlier grant.
        if (checkSelfPermission(request.requestedPermissions[0]) == PackageManager.PERMISSION_GRANTED) return
        // The shadow's grant state is changed as well as the callback, so later
        // checkSelfPermission calls by the app get the same answer.
        if (grant) shadowOf(this).grantPermissions(*request.requestedPermissions)
        else shadowOf(this).denyPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every requested permission gets the same result, one entry per permission name.
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    private fun SplashActivity.signIn(email: String, password: String, grant: Boolean = true) {
        type(R.id.et_email, email)
        type(R.id.et_password, password)
        tap(R.id.btn_sign_in)
        answer(grant)
    }

    /**
     * Needs an alert dialog to have been shown; it reads the message of the most recent one.
     */
    private fun message(): String = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    private fun awaitMessage(text: String) = idleUntil("the dialog \"$text\"") {
        // ProgressDialog is skipped because it is an AlertDialog too, and the loader shown while
        // waiting would otherwise count. The condition holds only once the latest dialog is not a
        // loader and carries exactly this text.
        ShadowAlertDialog.getLatestAlertDialog()?.let { it !is ProgressDialog && message() == text } == true
    }

    /**
     * Treats any ProgressDialog shown so far as a request having gone out.
     */
    private fun nothingSent() = assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressDialog })

    /** Waits for MainActivity to be started, finishing Splash, and returns the fragment it shows. */
    private fun awaitMain(activity: SplashActivity): Fragment {
        // Robolectric only records the intent that Splash starts, so the test builds a real
        // MainActivity from that intent to see which fragment it opens.
        idleUntil("MainActivity") { activity.isFinishing }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(session.isLogin)
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        return main.supportFragmentManager.findFragmentById(R.id.container_main)!!
    }

    private fun awaitTop(activity: SplashActivity, type: Class<*>) = idleUntil(type.simpleName) { type.isInstance(activity.top()) }

    @Test
    fun roleButtonsStoreTypeAndOpenLoginBackReturnsToWelcome() {
        val activity = login(AppConstants.USER)
        assertEquals(AppConstants.USER, session.userType)
        assertTrue(activity.top() is Login)
        activity.tap(R.id.iv_back)
        assertTrue(activity.top() is Welcome)
        activity.tap(R.id.btn_supplier)
        assertEquals(AppConstants.SUPPLIER, session.userType)
        assertTrue(activity.top() is Login)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.top() is Welcome)
    }

    @Test
    fun signInWithEmailOpensHomeForUser() {
        val user = account(AppConstants.USER)
        val activity = login(AppConstants.USER)
        activity.signIn(user.data!!.email!!, PASSWORD)
        assertTrue(awaitMain(activity) is Home)
        // The stored session user must be the account that signed in, not only some logged-in
        // user.
        assertEquals(user.data!!.userId, session.user!!.data!!.userId)
    }

    @Test
    fun signInWithPhoneOpensSupplierHomeForSupplier() {
        val supplier = account(AppConstants.SUPPLIER)
        val activity = login(AppConstants.SUPPLIER)
        // contact is the phone number account() stored; for the first account made in a sandbox it
        // is "98765432" + 11, that is "9876543211". So the same field takes either an email or a
        // phone.
        activity.signIn(supplier.data!!.contact!!, PASSWORD)
        assertTrue(awaitMain(activity) is SupplierHome)
    }

    @Test
    fun signInValidationShowsDialogAndSendsNothing() {
        val activity = login()
        // The three cases run in turn in the same Login fragment: an empty email, an email without
        // the @ form, then a three-character password. Each must produce its own string, and none
        // may send a request.
        activity.signIn("", PASSWORD)
        assertEquals(app.getString(R.string.please_enter_email), message())
        activity.signIn("person.mail.com", PASSWORD)
        assertEquals(app.getString(R.string.please_enter_valid_email), message())
        activity.signIn("someone@mail.com", "abc")
        assertEquals(app.getString(R.string.please_enter_valid_password), message())
        nothingSent()
    }

    @Test
    fun signInWrongPasswordShowsServerMessageAndUnverifiedOpensOtp() {
        val user = account(AppConstants.USER, verified = false)
        val activity = login()
        // A wrong password must be reported with the server's own text, not a local string.
        activity.signIn(user.data!!.email!!, "Wrong123")
        awaitMessage("Invalid email/phone or password")
        activity.signIn(user.data!!.email!!, PASSWORD)
        awaitTop(activity, Verification::class.java)
        // For an unverified account, the OTP must not appear in a toast, and the session stays
        // logged out until the code is verified.
        assertFalse(ShadowToast.showedToast(user.data!!.otp))
        assertFalse(session.isLogin)
    }

    @Test
    fun signInDeniedPermissionOrOfflineSendsNothing() {
        val user = account(AppConstants.USER)
        val activity = login()
        activity.signIn(user.data!!.email!!, PASSWORD, grant = false)
        // A denied permission ends with a toast and no dialog at all, so the request is not even
        // attempted.
        assertEquals(app.getString(R.string.permission_required), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // With no active network, the app itself reports network_error without contacting the
        // backend. The earlier denial means answer() is called back again here, this time with a
        // grant.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        activity.signIn(user.data!!.email!!, PASSWORD)
        assertEquals(app.getString(R.string.network_error), message())
        nothingSent()
        assertFalse(session.isLogin)
    }

    private fun SplashActivity.fillSignUp(email: String, phone: String) {
        type(R.id.et_name, "New Person")
        type(R.id.et_email, email)
        // Country code 44 is what the stored user's countryCode is later checked against.
        top().requireView().findViewById<CountryCodePicker>(R.id.ccp).setCountryForPhoneCode(44)
        type(R.id.et_phone, phone)
        // Index 2 of the gender spinner is expected to be stored as the female string.
        top().requireView().findViewById<Spinner>(R.id.sp_gender).setSelection(2)
        type(R.id.et_password, PASSWORD)
        // Lets the picker and spinner changes settle before the form is submitted.
        idle()
        tap(R.id.btn_sign_up)
        answer(true)
    }

    @Test
    fun signUpRegistersAndOpensOtp() {
        val activity = login(AppConstants.SUPPLIER)
        activity.tap(R.id.btn_sign_up)
        assertTrue(activity.top() is SignUp)
        activity.fillSignUp("new.person@mail.com", "7123456789")
        awaitTop(activity, Verification::class.java)
        val data = session.user!!.data!!
        assertFalse(ShadowToast.showedToast(data.otp))
        // The stored user must carry exactly what was typed, the picker's code, and verifyStatus
        // "0" for a new account.
        assertEquals(listOf("New Person", "new.person@mail.com", "7123456789", "44", app.getString(R.string.female), "0"),
            listOf(data.userName, data.email, data.contact, data.countryCode, data.gender, data.verifyStatus))
    }

    @Test
    fun signUpBadMobileShowsDialogAndTakenEmailShowsServerMessage() {
        val taken = account(AppConstants.USER)
        val activity = login()
        activity.tap(R.id.btn_sign_up)
        activity.fillSignUp("other.person@mail.com", "12345")
        // A five-digit number is refused locally before any request, as the following
        // nothingSent() confirms.
        assertEquals(app.getString(R.string.please_enter_valid_mobile_number), message())
        nothingSent()
        // Same SignUp fragment, refilled. The taken email passes the local checks, so only the
        // server can refuse it.
        activity.fillSignUp(taken.data!!.email!!, "7123456700")
        awaitMessage("Email already exists")
        assertTrue(activity.top() is SignUp)
    }

    @Test
    fun leavingSignInOrSignUpBeforeItsRequestFailsDoesNotCrash() {
        // Granted up front so that no permission request interrupts the click. sendAndLeave
        // clicks, pops the fragment at once and then waits until every loader has closed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = login()
        val sendAndLeave = { button: Int ->
            activity.top().requireView().findViewById<View>(button).performClick()
            activity.supportFragmentManager.popBackStackImmediate()
            idleUntilLoadersClose()
        }
        activity.type(R.id.et_email, "someone@mail.com")
        activity.type(R.id.et_password, PASSWORD)
        // With the backend stopped, the request fails after its fragment has already left. The
        // test passes if nothing throws and Welcome is back on top.
        offline { sendAndLeave(R.id.btn_sign_in) }
        assertTrue(activity.top() is Welcome)
        activity.tap(R.id.btn_user)
        activity.tap(R.id.btn_sign_up)
        listOf(R.id.et_name to "New Person", R.id.et_email to "gone@mail.com", R.id.et_phone to "7123456789",
            R.id.et_password to PASSWORD).forEach { (id, text) -> activity.type(id, text) }
        offline { sendAndLeave(R.id.btn_sign_up) }
        // SignUp was pushed over Login, so popping it returns to Login.
        assertTrue(activity.top() is Login)
    }

    private fun otpScreen(): Pair<SplashActivity, String> {
        val user = account(AppConstants.USER, verified = false)
        val activity = login()
        activity.signIn(user.data!!.email!!, PASSWORD)
        awaitTop(activity, Verification::class.java)
        // Returns the activity on the Verification screen together with the real code that the
        // sign-up reply carried.
        return activity to user.data!!.otp!!
    }

    @Test
    fun otpRightCodeLogsInAndOpensMain() {
        val (activity, otp) = otpScreen()
        activity.type(R.id.et_code, otp)
        activity.tap(R.id.btn_verify)
        assertTrue(awaitMain(activity) is Home)
        // Verifying marks the stored user with verifyStatus "1" as it logs in.
        assertEquals("1", session.user!!.data!!.verifyStatus)
    }

    @Test
    fun otpWrongCodeShowsMessage() {
        val (activity, otp) = otpScreen()
        // Chooses a code that cannot be the real one: "0000", or "1111" when the real code happens
        // to be "0000".
        activity.type(R.id.et_code, if (otp == "0000") "1111" else "0000")
        activity.tap(R.id.btn_verify)
        awaitMessage("Invalid OTP")
        assertFalse(session.isLogin)
        assertTrue(activity.top() is Verification)
    }

    @Test
    fun forgotPasswordKnownEmailGetsServerAnswerAndReturnsToLogin() {
        val user = account(AppConstants.USER)
        val activity = login()
        activity.tap(R.id.tv_forgot_password)
        assertTrue(activity.top() is Verification)
        // The forgot-password route reuses Verification but shows its email field.
        assertEquals(View.VISIBLE, activity.top().requireView().findViewById<View>(R.id.et_email).visibility)
        activity.type(R.id.et_email, user.data!!.email!!)
        activity.tap(R.id.btn_verify)
        awaitMessage("Password reset instructions have been sent to " + user.data!!.email)
        // Confirming the server's answer dialog is what returns to Login.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.top() is Login)
    }

    @Test
    fun forgotPasswordUnknownEmailShowsMessage() {
        val activity = login()
        activity.tap(R.id.tv_forgot_password)
        activity.type(R.id.et_email, "nobody@mail.com")
        activity.tap(R.id.btn_verify)
        awaitMessage("This email is not registered with us")
        assertTrue(activity.top() is Verification)
    }

    @Test
    fun facebookButtonStartsSdkLoginThenUnknownAccountOpensFilledSignUp() {
        val activity = login()
        activity.tap(R.id.btnLoginFacebook)
        val started: Intent = shadowOf(activity).nextStartedActivity
        // The tap only starts the SDK's FacebookActivity, which Robolectric records without
        // running it.
        assertEquals(FacebookActivity::class.java.name, started.component!!.className)
        val login = activity.top() as Login
        // The test sets name and image on the Login fragment itself and calls getSocialLoginApi
        // with an id and email. An email with no account leads to SignUp prefilled from these
        // values.
        login.name = "Face Book"
        // The account's picture, here from a file where Facebook gives its own address
        val picture = File.createTempFile("picture", ".png")
        // A 40x40 PNG is written to a temporary file, and its file: URI is used as the picture
        // address.
        picture.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        login.image = picture.toURI().toString()
        login.getSocialLoginApi("fb-1001", "face.book@mail.com")
        awaitTop(activity, SignUp::class.java)
        val binding = (activity.top() as SignUp).signUpBinding!!
        assertEquals("Face Book", binding.etName.text.toString())
        assertEquals("face.book@mail.com", binding.etEmail.text.toString())
        // The picture is fetched in the background, so the test waits for SignUp's mainBitmap
        // before submitting.
        idleUntil("the picture to download") { (activity.top() as SignUp).mainBitmap != null }
        activity.fillSignUp("face.book@mail.com", "7123456788")
        awaitTop(activity, Verification::class.java)
        // A non-empty userProfilePic shows that the downloaded picture went up with the sign-up.
        assertTrue(session.user!!.data!!.userProfilePic!!.isNotEmpty())
    }

    @Test
    fun backingOutOfFacebookLoginStaysOnLogin() {
        val activity = login()
        activity.tap(R.id.btnLoginFacebook)
        // A cancelled result from the SDK activity must leave Login on top.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(activity.top() is Login)
    }

    @Test
    fun facebookKnownAccountLogsIn() {
        val user = account(AppConstants.USER)
        val activity = login()
        activity.tap(R.id.btnLoginFacebook)
        (activity.top() as Login).getSocialLoginApi("fb-1002", user.data!!.email!!)
        assertTrue(awaitMain(activity) is Home)
        assertEquals(user.data!!.userId, session.user!!.data!!.userId)
    }
}
