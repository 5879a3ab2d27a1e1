package com.drabelio.utils

/**
 * Callback for the activities' permission, camera/gallery/crop and date/location flows; response
 * is the resulting text (an image path, a date, a location, or "" for a granted permission).
 */
interface OnTaskCompleted {
    /**
     * Called once the flow has its result. An empty response means a permission was granted.
     */
    fun onTaskCompleted(response: String)
}
