/*
 * Holds a string resource id for a description. It is not a data class, so its id and content
 * follow this instance's identity hash.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item

import androidx.annotation.StringRes

class LoginAdapterItem(
    @StringRes
    val description: Int
) : MyBooksDelegateAdapterItem {

    override fun id(): Long {
        return this.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
