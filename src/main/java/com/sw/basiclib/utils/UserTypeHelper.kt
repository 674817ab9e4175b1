/*
 * Reads userType from the stored user; it is "" when no user is stored.
 */
package com.sw.basiclib.utils

import com.sw.basiclib.cache.user.SpUser

object UserTypeHelper {
    @JvmStatic
    fun getUserType(): String = SpUser.getUserInfo().userType
}
