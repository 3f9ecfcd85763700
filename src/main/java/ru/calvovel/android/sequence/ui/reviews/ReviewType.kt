/*
 * Tells the state helpers whether an id targets the top-level review or one of its replies.
 */
package ru.calvovel.android.sequence.ui.reviews

sealed interface ReviewType {
    data object Review : ReviewType

    data object Reply : ReviewType
}
