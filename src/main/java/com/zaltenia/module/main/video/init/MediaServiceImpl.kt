/*
 * Keeps one shared instance, reachable only through getInstance, whose init passes the Application
 * unchanged to MediaInitHelper.init.
 */
package com.zaltenia.module.main.video.init

import android.app.Application

/**
 * Starts the content SDK; MediaInitHelper comes back here to retry a failed start.
 */
class MediaServiceImpl private constructor() {
    fun init(application: Application) {
        MediaInitHelper.init(application)
    }

    companion object {
        private val instance = MediaServiceImpl()

        @JvmStatic
        fun getInstance() = instance
    }
}
