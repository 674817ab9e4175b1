/*
 * A singleton holding at most one marker view. show always removes any earlier marker first, and
 * hide detaches the marker from whatever parent it has.
 */
package com.sw.floatwindow

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A small marker shown over the screen while an ad plays: one solid square at the top start
 * corner of the activity's content.
 */
class FloatWindow private constructor() {
    private var view: View? = null

    fun show(activity: Activity?) {
        hide()
        // With a null activity or no content view it returns right after hide, so nothing is
        // shown.
        val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        // 48 dp converted to pixels, for example 144 px at density 3.
        val size = (48 * activity.resources.displayMetrics.density).toInt()
        view = View(activity).apply { setBackgroundColor(Color.rgb(255, 140, 0)) }
        content.addView(view, FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.START))
    }

    /**
     * Removes the marker; nothing happens when none is shown.
     */
    fun hide() {
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        view = null
    }

    companion object {
        private val instance = FloatWindow()

        @JvmStatic
        fun getInstance() = instance
    }
}
