package com.drabelio.utils

/**
 * Answer of a Utilities confirmation dialog: onYes for the positive button, onNo for the
 * negative one.
 */
interface OnDialogConfirmListener {
    /**
     * Called after the dialog has been dismissed. dialogOKre only ever calls onYes.
     */
    fun onYes()
    fun onNo()
}
