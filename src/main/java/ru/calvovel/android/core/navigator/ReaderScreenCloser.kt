/*
 * Declares a single operation for closing the reader, taking one boolean flag that implementations
 * interpret.
 */
package ru.calvovel.android.core.navigator

interface ReaderScreenCloser {
    fun closeReader(withSaveBookToRestore: Boolean)
}
