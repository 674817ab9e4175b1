/*
 * Checks that Robolectric's application is MyApplication and that both MyApplication's and
 * BaseApplication's getInstance return it. It also checks that riskToken starts empty and that
 * currentActivity follows an activity's lifecycle.
 */
package com.zaltenia.base

import android.app.Activity
import com.sw.basiclib.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @Test
    fun androidCreatesTheApp_whichTracksTheActivityInFront() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance())
        assertSame(MyApplication.getInstance(), BaseApplication.getInstance())
        assertEquals("", MyApplication.riskToken)
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        // currentActivity is set once the activity has been set up.
        assertSame(controller.get(), BaseApplication.getInstance().currentActivity)
        controller.pause().stop().destroy()
        // Once the only activity is destroyed, currentActivity goes back to null.
        assertNull(BaseApplication.getInstance().currentActivity)
    }
}
