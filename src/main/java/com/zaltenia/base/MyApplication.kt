/*
 * The app's Application. onCreate first lets the base class set its statics, then stores this
 * instance for the companion, then calls ChannelHelper.init and then MediaServiceImpl's init, in
 * that order.
 */
package com.zaltenia.base

import android.content.Context
import com.sw.basiclib.base.BaseApplication
import com.sw.basiclib.utils.ChannelHelper
import com.zaltenia.module.main.video.init.MediaServiceImpl

class MyApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        app = this
        ChannelHelper.init(this)
        MediaServiceImpl.getInstance().init(this)
    }

    companion object {
        /**
         * lateinit, so calling getInstance or getAppContext before onCreate throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: MyApplication

        /**
         * The device token of a risk-control SDK; "" as none is in this project.
         */
        var riskToken = ""

        @JvmStatic
        fun getInstance(): MyApplication = app

        @JvmStatic
        fun getAppContext(): Context = app.applicationContext
    }
}
