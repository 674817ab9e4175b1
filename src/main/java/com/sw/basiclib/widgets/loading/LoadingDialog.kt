/*
 * A plain spinner dialog; setCancelable(false) means the back key and outside taps don't close it.
 */
package com.sw.basiclib.widgets.loading

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * Shown while an ad loads.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
