/*
 * Loads the author shown on the screen and publishes it as the author UI state. Donation
 * availability and the donation URL are fetched in a separate coroutine that writes into the view
 * model's authorDonationUrl field. When the author request succeeds, the code waits for that
 * coroutine before building the UI data, so the support button reflects the donation result.
 */
package ru.calvovel.android.author.ui.author

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.shared.author.data.toAuthor

internal class BlurAuthorViewModelLoadAuthorInfoClosure(
    private val model: BlurAuthorViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Donation availability is resolved in parallel with the author request
        val donationJob = scope.async {
            val isAuthorDonated = model.getDonationAvailabilityUseCase(model.authorServerId)
            if (isAuthorDonated) {
                model.authorDonationUrl = model.buildAuthorDonationUrlScenario(model.authorServerId)
            }
        }
        when (val result = model.getAuthorUseCase(model.authorServerId)) {
            is Either.Left -> {
                // Only a 404 error code sends a non-fatal report, and no failure changes the UI
                // state.
                if (result.value.errorCode == 404){
                    model.sendNonFatalUseCase(NonFatal.AuthorLoadFailure(model.authorServerId))
                }
            }

            is Either.Right -> {
                val author = result.value
                // Waiting here ensures that authorDonationUrl has been written, if donation is
                // available, before isSupportButtonVisible checks it for null.
                donationJob.await()
                val roleLabel = model.getRoleLabelFromRoleTypeUseCase(
                    author.toAuthor().type,
                    1,
                    true
                )

                // The subscription is read once at this point, and later changes reach the state
                // through the subscription collector.
                model._authorUiState.value = (
                        author.toAuthorUiData(
                            authorLabel = roleLabel,
                            authorSubscription = model.authorSubscription.value,
                            resourceProvider = model.resourceProvider,
                            isSupportButtonVisible = model.authorDonationUrl != null
                        )
                        )
            }
        }
    }
}
