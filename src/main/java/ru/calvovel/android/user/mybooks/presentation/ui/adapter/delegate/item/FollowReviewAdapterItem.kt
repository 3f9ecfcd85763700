/*
 * Wraps FollowReviewData as a list item whose id is the wrapped artId, and data-class equality
 * compares the whole wrapped data.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item

import ru.calvovel.android.user.mybooks.presentation.view.FollowReviewData

data class FollowReviewAdapterItem(
    val followReviewData: FollowReviewData
) : MyBooksDelegateAdapterItem {
    override fun id(): Long = followReviewData.artId

    override fun content(): Any = this
}
