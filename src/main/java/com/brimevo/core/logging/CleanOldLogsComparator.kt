/*
 * Orders files newest first, comparing b's modification time against a's.
 */
package com.brimevo.core.logging

import java.io.File
import java.util.Comparator

class CleanOldLogsComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int = b.lastModified().compareTo(a.lastModified())
}
