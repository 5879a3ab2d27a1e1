/*
 * Runs the app end to end on the JVM, with Robolectric providing the Android side. main hands the
 * nested Device class to JUnit so that RobolectricTestRunner can build the Android environment. It
 * then prints each failure's trace and exits with 0 on success or 1 otherwise. Device.start brings
 * up a Backend and publishes its two URLs as system properties before the activity is built. It
 * then launches SplashActivity and moves the main looper's clock past the splash. Finally it
 * prints the backend URL, the name of the screen it lands on and the visible text under that
 * screen.
 */
package com.drabelio.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drabelio.R;
import com.drabelio.activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * The app's start on this machine: Robolectric is the device. It starts the backend stand-in on
 * 127.0.0.1, points the app at it, launches the launcher activity SplashActivity, lets the 3-second
 * splash pass and prints what the screen it lands on shows. Run it with `mvn -q test-compile exec:java`.
 */
public class AppStart {
    public static void main(String[] args) {
        var result = JUnitCore.runClasses(Device.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Device {
        @Test
        public void start() {
            // Port 0 is passed in; the URL actually in use is read back from baseUrl() for the
            // properties and the printout.
            Backend backend = Backend.start(0);
            System.setProperty("drabelio.base_url", backend.baseUrl());
            System.setProperty("drabelio.image_url", backend.imageUrl());
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // idleFor advances the paused looper's clock, so delayed splash work runs at once
            // instead of after three real seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.container_splash);
            System.out.println("Backend: " + backend.baseUrl());
            System.out.println("Screen: " + (screen == null ? activity.getClass().getSimpleName() : screen.getClass().getSimpleName()));
            // With no fragment in the container, the whole window's view tree is printed instead.
            print(screen == null ? activity.getWindow().getDecorView() : screen.getView());
            backend.stop();
        }

        /**
         * Depth-first walk. A view that is not VISIBLE returns before its children are visited, so
         * its whole subtree is left out, and empty TextViews print nothing.
         */
        private static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
