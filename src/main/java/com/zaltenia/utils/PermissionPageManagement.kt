/*
 * Builds a Settings app-details intent for the calling activity's own package and starts it from
 * that activity.
 */
package com.zaltenia.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object PermissionPageManagement {
    /**
     * Opens this app's details page in Settings, where the user can grant a refused permission.
     */
    fun goToSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The data URI has the form package:<name>, and the details page uses it to choose the app
        // to show.
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }
}
