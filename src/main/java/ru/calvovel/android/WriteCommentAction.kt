/*
 * Opens the comment editor in a full-screen placeholder for a book, optionally tied to an existing
 * review.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.bookcard.presentation.reviews.comment.WriteCommentFragment
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.models.review.ExpandedState
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.navigator.BaseNavigation

class WriteCommentAction(
    private val review: ReviewDomain?,
    private val isEditable: Boolean,
    private val isReply: Boolean,
    private val params: Map<Long, ExpandedState>,
    private val bookId: Long
) : (BaseNavigation, Context) -> Unit {

    override fun invoke(navigation: BaseNavigation, context: Context) {
        // params is copied with toMutableMap before it is passed, so the fragment arguments get
        // their own mutable map and later changes do not reach the caller's map. The toolbar title
        // is null, and the review may be null.
        navigation.pushFragment(FullScreenPlaceholderFragment.newInstance(
            WriteCommentFragment::class.java,
            WriteCommentFragment.getArguments(review, isEditable, isReply, params.toMutableMap(), bookId),
            ru.calvovel.android.audio.R.drawable.ic_ab_back,
            null
        ))
    }

}
