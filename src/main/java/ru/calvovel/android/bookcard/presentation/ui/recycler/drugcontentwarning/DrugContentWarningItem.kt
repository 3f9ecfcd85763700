/*
 * Singleton model for the drug-content warning row.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.drugcontentwarning

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data object DrugContentWarningItem : DelegateAdapterItem {
    /**
     * The class-based id is constant, which matches the single instance.
     */
    override fun id(): Long = this::class.java.hashCode().toLong()
    override fun content(): Any = this
}
