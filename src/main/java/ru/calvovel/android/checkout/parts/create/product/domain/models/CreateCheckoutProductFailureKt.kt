/*
 * Maps each creation failure to an Android string resource id for display, unwrapping nested
 * failures one level at a time. A Creating failure gets a payment-failed title. A Preparing
 * failure is passed to the preparation mapping, which in turn passes book-detail failures to the
 * scenario failure mapping.
 */
@file:JvmName("CreateCheckoutProductFailureKt")

package ru.calvovel.android.checkout.parts.create.product.domain.models

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.parts.create.product.domain.scenario.PrepareDetailedBookInfoScenario
import ru.calvovel.android.get.book.R

@StringRes
internal fun CreateCheckoutProductFailure.getStringRes(): Int {
    // The when is used as an expression without an else, so it must cover every subtype; adding a
    // new failure type will not compile until it is mapped here.
    return when (this) {
        is CreateCheckoutProductFailure.Creating -> R.string.payment_failed_title
        is CreateCheckoutProductFailure.Preparing -> failure.getStringRes()
    }
}

@StringRes
internal fun PrepareCheckoutProductFailure.getStringRes(): Int {
    return when (this) {
        // Podcast episode and book refresh failures share one update-error message.
        PrepareCheckoutProductFailure.RequestPodcastEpisodesError,
        is PrepareCheckoutProductFailure.RefreshBooksError,
        -> R.string.purchase_book_update_error

        is PrepareCheckoutProductFailure.PrepareBookDetails -> failure.getStringRes()
    }
}

@StringRes
internal fun PrepareDetailedBookInfoScenario.Failure.getStringRes(): Int {
    return when (this) {
        // This reuses the same update-error string as the refresh failures in the preparation
        // mapping.
        PrepareDetailedBookInfoScenario.Failure.BookRequestError -> R.string.purchase_book_update_error
        PrepareDetailedBookInfoScenario.Failure.BookBannedInShop -> R.string.redirect_error_book_id
        PrepareDetailedBookInfoScenario.Failure.BookIsAlreadyOwned -> R.string.payment_failed_error_already_bought
        PrepareDetailedBookInfoScenario.Failure.BookNotSatisfyUserAge -> R.string.dialog_min_age_alert
    }
}
