package com.drabelio

import android.app.Application
import android.app.ProgressDialog
import android.os.Looper
import backend.Backend
import com.drabelio.api.APIClient
import com.drabelio.dto.LoginDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.facebook.internal.FacebookInitProvider
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Base of the tests: the backend stand-in runs on 127.0.0.1 (once per Robolectric sandbox) and
 * the app points at it, as the README's start does. Accounts are made through the app's own API.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        // Reading server starts the backend on first use and points the app at it.
        server
        // Robolectric does not start manifest providers; on a device this one starts the Facebook SDK
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.drabelio.FacebookInitProvider")
    }

    /** Runs the main looper, where Retrofit hands its replies, until the condition holds. */
    fun idleUntil(what: String = "the screen to show the answer", condition: () -> Boolean) {
        // Waits at most 15 seconds.
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The pause gives the network threads time to deliver their replies to the looper.
            Thread.sleep(10)
        }
        // Checks one last time, then fails and names what was awaited.
        assertTrue("timed out waiting for $what", condition())
    }

    /** A new account of the given type, made and (unless told) verified as the app does it. */
    fun account(type: String, verified: Boolean = true, password: String = PASSWORD): LoginDTO {
        val email = "person${++accounts}@mail.com"
        val text = { value: String -> RequestBody.create(MediaType.parse("text/plain"), value) }
        val fields = mutableMapOf(
            AppConstants.PN_APP_TOKEN to text(AppConstants.APP_TOKEN), AppConstants.PN_EMAIL to text(email),
            AppConstants.PN_PASSWORD to text(password), AppConstants.PN_USER_NAME to text("Person $accounts"),
            AppConstants.PN_PHONE to text("98765432" + (10 + accounts)), AppConstants.PN_COUNTRY_CODE to text("91"),
            AppConstants.PN_GENDER to text("Male"), AppConstants.PN_USER_TYPE to text(type))
        // A null file part means the account has no picture.
        val user = APIClient.getClient().callSignUpAPI(fields, null).execute().body()!!
        if (verified) {
            APIClient.getClient().callOTPApi(mutableMapOf(AppConstants.PN_APP_TOKEN to AppConstants.APP_TOKEN,
                AppConstants.PN_USER_ID to user.data!!.userId!!, AppConstants.PN_OTP to user.data!!.otp!!)).execute()
            // The OTP reply is not read, so the returned copy is marked verified to match the
            // server.
            user.data!!.verifyStatus = "1"
        }
        return user
    }

    /** Stores a logged-in session of that account, as a sign-in leaves it. */
    fun logIn(user: LoginDTO, type: String) {
        val session = AppSession(app)
        session.userType = type
        session.user = user
        session.isLogin = true
    }

    /** Runs the block with the backend down, as when the network drops, then starts it again on its port. */
    fun offline(block: () -> Unit) {
        val port = server.baseUrl().removeSuffix("/").substringAfterLast(':').toInt()
        server.stop()
        try {
            block()
        } finally {
            // Restarted in finally, so later tests still have a backend if the block throws.
            backend = Backend.start(port)
        }
    }

    /** Runs the main looper until no loader (ProgressDialog) shows, that is until the pending replies have come. */
    fun idleUntilLoadersClose() = idleUntil("the loaders to close") {
        // Dismissed dialogs stay in the shown list, so isShowing decides whether a loader is still
        // open.
        ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing }
    }

    companion object {
        const val PASSWORD = "Secret12"
        /**
         * Kept in the companion object, so they live as long as the sandbox, not one test.
         */
        private var accounts = 0
        private var backend: Backend? = null
        val server: Backend
            get() = backend ?: Backend.start(0).also {
                System.setProperty("drabelio.base_url", it.baseUrl())
                System.setProperty("drabelio.image_url", it.imageUrl())
                backend = it
            }
    }
}
