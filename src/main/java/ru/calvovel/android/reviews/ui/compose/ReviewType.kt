/*
 * Tells a top-level review from a reply when updating review state.
 */
package ru.calvovel.android.reviews.ui.compose

sealed interface ReviewType {
    data object Review : ReviewType

    data object Reply : ReviewType
}
