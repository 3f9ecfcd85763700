/*
 * Refreshes the DravaZo info for the current book and each related book when the account's
 * phone-confirmation flag changes after subscription starts.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import ru.calvovel.android.bookcard.presentation.model.AfterUpdateDravaZoInfoAdditionAction

internal class BookCardViewModelSubscribeUserConfirmPhoneClosure(private val viewModel: BookCardViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Example: emissions null, unconfirmed, unconfirmed, confirmed become unconfirmed,
        // confirmed after filtering and de-duplication, then drop(1) leaves only confirmed, so
        // exactly one refresh runs.
        viewModel.getAccountInfoUseCase()
            .filterNotNull()
            .distinctUntilChangedBy { it.isPhoneConfirmed }    // Filter out duplicate states if any
            .drop(1)                                           // Skip the current value, react only to later changes
            .collectLatest { _ ->
                viewModel.updateDravaZoInfo(viewModel.currentBookId(), AfterUpdateDravaZoInfoAdditionAction.None)

                // The related ids are read on each change, so books added later are included as
                // well.
                viewModel.relatedBookIds().forEach { id ->
                    viewModel.updateDravaZoInfo(id, AfterUpdateDravaZoInfoAdditionAction.None)
                }
            }
    }
}
