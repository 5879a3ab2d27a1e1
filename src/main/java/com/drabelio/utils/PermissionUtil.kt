package com.drabelio.utils

import android.content.pm.PackageManager

object PermissionUtil {

    /**
     * True when at least one permission was asked for and every one of them was granted.
     */
    fun verifyPermissions(grantResults: IntArray): Boolean {
        // An interrupted permission request delivers an empty array, so no results counts as not
        // granted.
        if (grantResults.isEmpty()) {
            return false
        }
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
}
