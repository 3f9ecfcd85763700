/*
 * Sealed base for review items carrying an id and current-answer flag.
 */
package ru.calvovel.android.bookcard.domain.generator.review

sealed class IdReviewItem(
    open val id: Long,
    open var isCurrentAnswer: Boolean
) : BaseReviewItem()
