package com.drabelio.fragments

import androidx.fragment.app.Fragment

/**
 * Fragment-transaction helpers shared by the app's fragments. They act on the host activity's
 * fragment manager and commit the same way as the activities' own helpers.
 */
open class BaseFragment : Fragment() {

    /**
     * METHOD TO ADD A FRAGMENT ON TOP OF THE CURRENT ONE, WITH A BACK STACK ENTRY
     */
    fun addFragmentWithoutRemove(containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        requireActivity().supportFragmentManager.beginTransaction()
                .add(containerViewId, fragment, fragmentTag)
                .addToBackStack(fragmentTag)
                .commitAllowingStateLoss()
    }

    /**
     * METHOD TO CHANGE THE FRAGMENTS WITHOUT BACK STACK
     */
    fun replaceFragmentWithoutBack(containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        requireActivity().supportFragmentManager.beginTransaction()
                .replace(containerViewId, fragment, fragmentTag)
                .commitAllowingStateLoss()
    }

    /**
     * METHOD TO CHANGE THE FRAGMENTS WITH BACK STACK
     */
    fun replaceFragmentWithBack(containerViewId: Int, fragment: Fragment, fragmentTag: String, backStackStateName: String) {
        requireActivity().supportFragmentManager.beginTransaction()
                .replace(containerViewId, fragment, fragmentTag)
                .addToBackStack(backStackStateName)
                .commitAllowingStateLoss()
    }

    /**
     * METHOD TO CHANGE THE FRAGMENTS WITHOUT BACK STACK AND WITHOUT ANIMATION
     */
    fun replaceFragmentWithOutBackAnimation(containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        requireActivity().supportFragmentManager.beginTransaction()
                .replace(containerViewId, fragment, fragmentTag)
                .commitAllowingStateLoss()
    }
}
