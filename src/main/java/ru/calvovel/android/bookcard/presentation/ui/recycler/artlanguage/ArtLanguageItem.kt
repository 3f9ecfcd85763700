/*
 * Row model with an optional flag drawable and a required string resource for the language name.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.artlanguage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class ArtLanguageItem(
    @DrawableRes val flagResourceId: Int?,
    @StringRes val languageNameResourceId: Int
) : DelegateAdapterItem {
    /**
     * Every instance shares one id, the hash of the class.
     */
    override fun id(): Long = this::class.java.hashCode().toLong()

    override fun content(): Any = this
}
