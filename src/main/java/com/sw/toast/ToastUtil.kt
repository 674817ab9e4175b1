/*
 * Two ways to show a short toast: in the default position or centred.
 */
package com.sw.toast

import android.view.Gravity
import android.widget.Toast
import com.sw.basiclib.base.BaseApplication

/**
 * Short toasts from the application context, so they outlive the screen that shows them.
 */
object ToastUtil {
    @JvmStatic
    fun show(msg: String) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showAtCenter(msg: String) {
        val toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT)
        // setGravity is ignored for text toasts in apps targeting Android 11 or later.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
