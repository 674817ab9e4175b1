/*
 * A null part appears as "null", since joinToString uses each part's text.
 */
package com.sw.basiclib.utils

object StringUtil {
    /**
     * The parts joined with no separator.
     */
    @JvmStatic
    fun append(vararg parts: Any?): String = parts.joinToString("")
}
