package com.drabelio.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.utils.AppSession
import com.drabelio.utils.Utilities

/**
 * Entry screen that waits a fixed delay and then routes the user according to the stored login
 * state.
 */
class Splash : BaseFragment() {

    private var appSession: AppSession? = null
    private var utilities: Utilities? = null
    private val SPLASH_TIME_OUT = 3000
    private val RequestPermissionCode = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(context!!)

        // The session is read only after the delay, not when the view is created. The callback is
        // never removed, so it still runs if the view is gone by then; it does nothing once this
        // fragment has left its activity (closed, or rotated: the new splash posts its own).
        Handler().postDelayed({
            if (!isAdded) return@postDelayed

            // Logged-in users leave for the main activity and this activity is finished so Back
            // cannot return here. Otherwise the welcome screen replaces the splash in its
            // container.
            if (appSession!!.isLogin()) {
                val i = Intent(
                    context,
                    MainActivity::class.java
                )
                startActivity(i)
                activity!!.finish()
            } else {
                replaceFragmentWithoutBack(
                    R.id.container_splash,
                    Welcome(),
                    "Welcome"
                )
            }

        }, SPLASH_TIME_OUT.toLong())
    }

}
