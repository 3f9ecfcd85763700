/*
 * String constants that tag the four-book offer row, its cover, text, time, image and placeholder
 * parts. Every value starts with FOUR_BOOK_OFFER_VIEW_, so tags stay distinct even where the
 * constant name drops that prefix. The view and any lookup must use the same constant for a match.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose.view

object FourBookOfferViewTestTags {
    const val FOUR_BOOK_OFFER_VIEW_ROW_TAG: String = "FOUR_BOOK_OFFER_VIEW_ROW_TAG"
    const val BOOK_COVER_VIEW_TAG: String = "FOUR_BOOK_OFFER_VIEW_BOOK_COVER_VIEW_TAG"
    const val BOOK_OFFER_TEXT_TAG: String = "FOUR_BOOK_OFFER_VIEW_BOOK_OFFER_TEXT_TAG"
    const val BOOK_OFFER_TIME_TAG: String = "FOUR_BOOK_OFFER_VIEW_BOOK_OFFER_TIME_TAG"
    const val BOOK_OFFER_IMAGE_TAG: String = "FOUR_BOOK_OFFER_VIEW_BOOK_OFFER_IMAGE_TAG"
    const val BOOK_PLACEHOLDER_VIEW_TAG: String = "FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_TAG"
    const val BOOK_PLACEHOLDER_VIEW_TEXT_TAG: String = "FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_TEXT_TAG"
    const val BOOK_PLACEHOLDER_VIEW_IMAGE_SUCCESS_TAG: String = "FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_IMAGE_SUCCESS_TAG"
    const val BOOK_PLACEHOLDER_VIEW_TEXT_SUCCESS_TAG: String = "FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_TEXT_SUCCESS_TAG"
    const val BOOK_PLACEHOLDER_VIEW_TEXT_PLUS_TAG: String = "FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_TEXT_PLUS_TAG"
}
