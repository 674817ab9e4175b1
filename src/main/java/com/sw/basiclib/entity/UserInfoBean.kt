package com.sw.basiclib.entity

/**
 * The signed-in user; regTime is the registration time in ms.
 */
data class UserInfoBean(
    val userId: String = "",
    val name: String? = "",
    val regTime: Long = 0,
    val userType: String = ""
)
