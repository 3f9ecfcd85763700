/*
 * Lists the ways preparing a product checkout can fail, as a Parcelable sealed class so that a
 * failure can be written to a Parcel. Two cases wrap the failure type of a use case or a scenario,
 * and the podcast episode error carries no detail.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.checkout.parts.create.product.domain.scenario.PrepareDetailedBookInfoScenario
import ru.calvovel.android.checkout.parts.create.product.domain.usecase.GetUnpurchasedArtsUseCase

@Parcelize
sealed class PrepareCheckoutProductFailure : Parcelable {

    @Parcelize
    object RequestPodcastEpisodesError : PrepareCheckoutProductFailure() {
        override fun toString() = "PrepareCheckoutProductFailure.RequestPodcastEpisodesError"
    }

    @Parcelize
    data class RefreshBooksError(
        val failure: GetUnpurchasedArtsUseCase.Failure,
    ) : PrepareCheckoutProductFailure()

    @Parcelize
    data class PrepareBookDetails(
        val failure: PrepareDetailedBookInfoScenario.Failure,
    ) : PrepareCheckoutProductFailure()
}
