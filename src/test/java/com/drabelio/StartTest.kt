/*
 * Robolectric tests of SplashActivity's delayed start. The Splash fragment stays in
 * container_splash for about three seconds and is then replaced by Welcome. Recreating the
 * activity, or destroying it, before the delay runs out must not crash. With a logged-in session
 * it starts MainActivity, which opens on Home, and finishes itself.
 */
package com.drabelio

import android.os.Looper
import com.drabelio.activities.MainActivity
import com.drabelio.activities.SplashActivity
import com.drabelio.fragments.Home
import com.drabelio.fragments.Splash
import com.drabelio.fragments.Welcome
import com.drabelio.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartTest : AppTest() {
    @Test
    fun splashShowsThreeSecondsThenWelcome() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 2900 ms still shows Splash, and 200 ms more (3100 in total) shows Welcome, so the switch
        // falls between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container_splash) is Splash)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container_splash) is Welcome)
    }

    @Test
    fun splashRotatedOrLeftBeforeTheDelayDoesNotCrash() {
        val rotated = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // Recreated one second in; the new instance must still reach Welcome once the looper has
        // moved past the delay.
        rotated.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertTrue(rotated.get().supportFragmentManager.findFragmentById(R.id.container_splash) is Welcome)
        val left = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // Destroyed before the delay; idling past it must not throw, and the test has no further
        // check.
        left.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
    }

    @Test
    fun loggedInSessionOpensMainAndFinishesSplash() {
        logIn(account(AppConstants.USER), AppConstants.USER)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(activity.isFinishing)
        // Builds MainActivity from the exact intent the splash started, so any extras it carried
        // reach the new activity.
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_main) is Home)
    }
}
