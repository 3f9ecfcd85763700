/*
 * Runs one subscribe or unsubscribe request for a series, chosen from the button state captured at
 * the moment of the tap, then reports the outcome through the view model's event stream and a
 * follow-click event. The view model supplies the use cases, the series id, the state updater and
 * the event flow.
 */
package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Нажимаем на кнопку "Подписаться на серию" или "Отписаться от серии"
 */
internal class BlurSequenceViewModelHandleSubscribeButtonClickClosure2(
    private val subscribedState: TransparentSubscribeButtonState,
    private val model: BlurSequenceViewModel,
    private val sequenceData: SequenceUiState.SequenceData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val subscriptionResult: Either<NetworkFailure, Any> = when (subscribedState) {
            TransparentSubscribeButtonState.Subscribed -> {
                model.unsubscribeFromSequenceUseCase.invoke(model.sequenceId)
            }

            TransparentSubscribeButtonState.NotSubscribed -> {
                model.subscribeToSequenceUseCase.invoke(
                    model.sequenceId,
                    sequenceData.sequenceHeaderUiState.name,
                )
            }

            // A tap while Loading does nothing at all: no request, no snackbar and no follow-click
            // event, because the return skips the rest of the method.
            TransparentSubscribeButtonState.Loading -> {
                return
            }
        }
        when (subscriptionResult) {
            is Either.Left -> {
                val value = subscriptionResult.value
                // при ошибке возвращаем кнопке прежнее состояние
                model.updateSubscribedState(subscribedState)
                // Only a missing connection gets its own snackbar; every other NetworkFailure
                // falls through to the generic error snackbar.
                if (value is NetworkFailure.NoConnection) {
                    model.mutableEvents.emit(SequenceUiEvent.SubscriptionInternetUnavailableSnackbar)
                } else {
                    model.mutableEvents.emit(SequenceUiEvent.SubscriptionUnknownErrorSnackbar)
                }
            }

            is Either.Right -> {
                // A successful unsubscribe shows no snackbar; only a new subscription is
                // announced.
                if (subscribedState == TransparentSubscribeButtonState.NotSubscribed) {
                    model.mutableEvents.emit(SequenceUiEvent.SubscriptionSuccessSnackbar)
                }
            }
        }
        // Sent after both success and failure, with the state from before the tap, so tapping to
        // subscribe reports NotSubscribed.
        model.sendSequenceFollowClickEvent(subscribedState)
    }
}
