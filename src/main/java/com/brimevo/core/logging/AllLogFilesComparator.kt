/*
 * Sorts files newest first by comparing last-modified times in reverse.
 */
package com.brimevo.core.logging

import java.io.File
import java.util.Comparator

class AllLogFilesComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int = b.lastModified().compareTo(a.lastModified())
}
