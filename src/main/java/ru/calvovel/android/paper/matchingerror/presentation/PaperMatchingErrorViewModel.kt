/*
 * Sends a report for the art and paper book pair when the user confirms, then emits a single
 * close-screen action with a success flag and a localized message. The request runs on the IO
 * dispatcher inside viewModelScope, so it is cancelled when the view model is cleared. Each click
 * starts a separate request and produces its own action.
 */
package ru.calvovel.android.paper.matchingerror.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.paper.matchingerror.R
import ru.calvovel.android.paper.matchingerror.domain.usecase.ReportPaperMatchingErrorUseCase
import ru.calvovel.android.resourceprovider.ResourceProvider

class PaperMatchingErrorViewModel(
    private val artId: Long,
    private val paperBookId: Long,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val reportPaperMatchingErrorUseCase: ReportPaperMatchingErrorUseCase,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    /**
     * With replay = 1 the latest action is kept, so a collector that subscribes after the emission
     * still receives it, and every later collector receives it again.
     */
    private val mutableUiAction = MutableSharedFlow<PaperMatchingErrorUiAction>(replay = 1)
    val uiAction: SharedFlow<PaperMatchingErrorUiAction> = mutableUiAction

    fun onConfirmButtonClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val result = reportPaperMatchingErrorUseCase(artId, paperBookId)
            when (result) {
                is Either.Left -> {
                    // This is a when expression with no else branch, so adding a NetworkFailure
                    // subtype breaks compilation until it is mapped to a message here.
                    val failureMessageRes = when(result.value) {
                        is NetworkFailure.HttpFailure -> R.string.something_wrong
                        is NetworkFailure.NoConnection -> R.string.no_internet_connection
                    }
                    // A false flag marks failure, and the message is resolved to text here rather
                    // than in the screen.
                    mutableUiAction.emit(PaperMatchingErrorUiAction.CloseScreen(false, resourceProvider.getString(failureMessageRes)))
                }
                is Either.Right -> {
                    mutableUiAction.emit(PaperMatchingErrorUiAction.CloseScreen(true, resourceProvider.getString(R.string.paperbook_thanks_for_report)))
                }
            }
        }
    }
}
