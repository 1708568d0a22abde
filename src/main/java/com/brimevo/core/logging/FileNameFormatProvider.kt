/*
 * Each call returns a new formatter whose compact timestamps have no spaces or colons, so they fit
 * in file names.
 */
package com.brimevo.core.logging

import java.text.SimpleDateFormat
import java.util.Locale

internal object FileNameFormatProvider : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
    }
}
