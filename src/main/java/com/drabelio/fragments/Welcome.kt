/*
 * Shows a choice between two account types and opens the login screen for the one picked. The
 * layout is inflated through data binding in onCreateView. onViewCreated then creates the session
 * and utilities objects and registers both buttons with onClick. onClick writes to that session,
 * so it relies on onViewCreated having run first. Each button stores its user-type constant before
 * a Login fragment is placed into the splash container.
 */
package com.drabelio.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.drabelio.R
import com.drabelio.databinding.WelcomeBinding
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.Utilities

/**
 *
 * ClassName: Welcome
 *
 * Description: this Welcome class to show user and supplier button to select any one of them to go further.
 */
class Welcome : BaseFragment(), View.OnClickListener {
    /**
     * Null until onCreateView inflates the layout; later code dereferences it with !!, so it must
     * only be used after inflation.
     */
    private var welcomeBinding: WelcomeBinding? = null
    private var appSession: AppSession? = null
    private var utilities: Utilities? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        welcomeBinding = DataBindingUtil.inflate(inflater, R.layout.welcome, container, false)
        return welcomeBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here rather than at construction because the fragment has no context until it is
        // attached.
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
        Utilities.hideKeyboard(view)
    }

    /**
     * Registers this fragment as the click listener of the supplier and user buttons.
     */
    private fun initView() {
        welcomeBinding!!.btnSupplier.setOnClickListener(this)
        welcomeBinding!!.btnUser.setOnClickListener(this)

    }

    override fun onClick(p0: View?) {
        // A null view throws at this line; any id other than the two buttons leaves the session
        // and back stack unchanged.
        when (p0!!.id) {
            R.id.btn_supplier -> {
                // The type is stored before Login is added, so the session already holds it by the
                // time that fragment is created.
                appSession!!.userType = AppConstants.SUPPLIER
                addFragmentWithoutRemove(R.id.container_splash, Login(), "Login")
            }
            R.id.btn_user -> {
                appSession!!.userType = AppConstants.USER
                addFragmentWithoutRemove(R.id.container_splash, Login(), "Login")
            }
        }
    }
}
