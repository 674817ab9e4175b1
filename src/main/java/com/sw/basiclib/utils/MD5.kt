/*
 * Returns the MD5 digest of a string as hex text.
 */
package com.sw.basiclib.utils

import java.security.MessageDigest

object MD5 {
    /**
     * The MD5 of the UTF-8 text, as 32 lowercase hex digits.
     */
    @JvmStatic
    fun getMd5(text: String): String {
        // %02x keeps leading zeros, so byte 10 gives "0a".
        return MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}
