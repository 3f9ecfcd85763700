/*
 * Immutable snapshot of a draft block's subscription, release-frequency and discuss-button state.
 */
package ru.calvovel.android.shared.homepage.ui.holders.draftinfo

data class DraftInfoBlockData(
    val artId: Long,
    val isSubscribedToDraft: Boolean,
    val draftReleaseFrequencyText: String?,
    val isDiscussChapterButtonVisible: Boolean
)
