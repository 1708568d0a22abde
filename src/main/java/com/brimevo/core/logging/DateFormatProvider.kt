/*
 * Each call returns a new formatter for millisecond-precision timestamps in the default locale.
 */
package com.brimevo.core.logging

import java.text.SimpleDateFormat
import java.util.Locale

internal object DateFormatProvider : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
    }
}
