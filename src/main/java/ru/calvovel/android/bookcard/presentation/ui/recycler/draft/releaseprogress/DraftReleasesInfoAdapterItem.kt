/*
 * Row model that holds an optional date for the draft release-info block.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.draft.releaseprogress

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class DraftReleasesInfoAdapterItem(
    val lastReleasedChapterDate: String?,
) : DelegateAdapterItem {
    /**
     * All instances share this class-based id, and the date never affects it.
     */
    override fun id(): Long {
        return this::class.java.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
