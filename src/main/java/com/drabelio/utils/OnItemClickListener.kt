package com.drabelio.utils

import android.view.View

/**
 * Click listener for a list row or one of its views: it hands the row's position, fixed when the
 * listener was made, to the callback.
 */
class OnItemClickListener(private val position: Int, private val onItemClickCallback: OnItemClickCallback) :
    View.OnClickListener {

    /**
     * Reports the position given when the listener was made, not the row's current adapter
     * position, so make a new listener whenever the row is bound.
     */
    override fun onClick(view: View) {
        onItemClickCallback.onItemClicked(view, position)
    }

    interface OnItemClickCallback {
        fun onItemClicked(view: View, position: Int)
    }
}
