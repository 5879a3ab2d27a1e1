package com.drabelio.fragments

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.MapView

/**
 * Fragment-transaction helpers shared by the app's fragments. They act on the host activity's
 * fragment manager and commit the same way as the activities' own helpers.
 */
open class BaseFragment : Fragment() {

    /**
     * A map screen's MapView, which then follows the fragment's lifecycle; null on other screens.
     */
    protected open val mapView: MapView? get() = null

    /**
     * Subclasses override mapView, not these callbacks. The getter is called again in each
     * callback, so it must return the same MapView from resume through destroy.
     */
    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // If mapView is already null here, the MapView's onDestroy is skipped.
        mapView?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * METHOD TO ADD A FRAGMENT ON TOP OF THE CURRENT ONE, WITH A BACK STACK ENTRY
     */
    fun addFragmentWithoutRemove(containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        // With commitAllowingStateLoss, the transaction still commits after the activity has saved
        // its state. It can then be lost when that state is restored.
        requireActivity().supportFragmentManager.beginTransaction()
                .add(containerViewId, fragment, fragmentTag)
                .addToBackStack(fragmentTag)
                .commitAllowingStateLoss()
    }

    /**
     * METHOD TO CHANGE THE FRAGMENTS WITHOUT BACK STACK
     */
    fun replaceFragmentWithoutBack(containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        // With no back stack entry, Back does not bring the replaced fragment back.
        requireActivity().supportFragmentManager.beginTransaction()
                .replace(containerViewId, fragment, fragmentTag)
                .commitAllowingStateLoss()
    }

    /**
     * METHOD TO CHANGE THE FRAGMENTS WITH BACK STACK
     */
    fun replaceFragmentWithBack(containerViewId: Int, fragment: Fragment, fragmentTag: String, backStackStateName: String) {
        // backStackStateName is the name that popBackStack(name, flags) matches. It is separate
        // from the fragment tag.
        requireActivity().supportFragmentManager.beginTransaction()
                .replace(containerViewId, fragment, fragmentTag)
                .addToBackStack(backStackStateName)
                .commitAllowingStateLoss()
    }

    /**
     * METHOD TO CHANGE THE FRAGMENTS WITHOUT BACK STACK AND WITHOUT ANIMATION
     */
    fun replaceFragmentWithOutBackAnimation(containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        // This is the same transaction as replaceFragmentWithoutBack; neither one sets custom
        // animations.
        requireActivity().supportFragmentManager.beginTransaction()
                .replace(containerViewId, fragment, fragmentTag)
                .commitAllowingStateLoss()
    }
}
