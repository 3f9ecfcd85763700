/*
 * Marks one placeholder entry; since equals and hashCode are not overridden, each instance gets
 * its own identity-based id and content.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.episode

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class EpisodeShimmerItem : DelegateAdapterItem {

    override fun id(): Long {
        return this.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
