/*
 * Gives holders a recycle hook whose default does nothing, so overriding is optional.
 */
package ru.calvovel.android.book.ui.holders

interface ViewHolderRecycledCallback{
    fun onRecycled() {}
}
