/*
 * Edits the app's package info through Robolectric's shadow package manager, so code that reads
 * meta-data later in the same test sees the new value.
 */
package com.zaltenia

import com.zaltenia.base.MyApplication
import org.robolectric.Shadows.shadowOf

/**
 * Changes one of the app's manifest meta-data values for the running test, as another build would
 * set it.
 */
fun setMetaData(key: String, value: String?) {
    val app = MyApplication.getInstance()
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        .applicationInfo!!.metaData.putString(key, value)
}
