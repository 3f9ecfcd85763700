/*
 * Cancels subscription prolongation and then records the user's cancel interview. The invoke
 * method fetches the subscription, runs the cancel use case and branches on its result code. Error
 * codes go to errorAction and stop the flow, so reasons are only sent after a non-error code. The
 * reasons step stamps the current time, keeps the selected ids in the order of the full reason
 * list, and passes everything to the send use case.
 */
package ru.calvovel.android.belverex.cancel.domain.scenario

import java.text.SimpleDateFormat
import java.util.Locale
import ru.calvovel.android.belverex.cancel.domain.entity.BelverexCancelReasonEntity
import ru.calvovel.android.belverex.cancel.domain.entity.SelectedCancelReasonsCompoundEntity
import ru.calvovel.android.belverex.cancel.domain.entity.SelectedCancelReasonsEntity
import ru.calvovel.android.belverex.cancel.domain.result.BelverexCancelResultCodes
import ru.calvovel.android.belverex.cancel.domain.usecase.CancelProlongationSubscriptionUseCase
import ru.calvovel.android.belverex.cancel.domain.usecase.SendBelverexCancelReasonsUseCase
import ru.calvovel.android.core.calendar.CalendarProvider
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.subscription.belverex.GetBelverexUseCase

/**
 * Scenario class that provides the logic for cancelling subscription.
 * It tries to remove prolongation, then sends interview reasons
 */
class CancelProlongationLitResSubscriptionScenario(
    private val getBelverexUseCase: GetBelverexUseCase,
    private val sendBelverexCancelReasonsUseCase: SendBelverexCancelReasonsUseCase,
    private val cancelProlongationSubscriptionUseCase: CancelProlongationSubscriptionUseCase,
    private val calendarProvider: CalendarProvider
) {

    suspend operator fun invoke(
        allReasons: List<BelverexCancelReasonEntity>,
        selectedCancelReasons: SelectedCancelReasonsEntity,
        successAction: (Int) -> Unit,
        errorAction: (Int) -> Unit
    ) {
        // A missing subscription throws instead of calling errorAction, so callers must handle the
        // exception.
        val belverex = getBelverexUseCase()
            ?: throw IllegalArgumentException("LitRes subscription can't be null when trying to cancel one.")

        val prolongationDeactivationResultCode = cancelProlongationSubscriptionUseCase(belverex)

        when (prolongationDeactivationResultCode) {
            BelverexCancelResultCodes.PROLONGATION_DEACTIVATION_OK -> {
            }
            // These codes are treated like OK: reasons are still sent and the code is handed to
            // successAction.
            BelverexCancelResultCodes.PROLONGATION_SHOW_GOOGLE_PLAY_SUBSCRIPTIONS,
            BelverexCancelResultCodes.PROLONGATION_SHOW_GOOGLE_PLAY_IN_APP_SUBSCRIPTIONS -> {
            }
            BelverexCancelResultCodes.PROLONGATION_DEACTIVATION_ERROR -> {
                errorAction(BelverexCancelResultCodes.PROLONGATION_DEACTIVATION_ERROR)
                return
            }
            else -> {
                // Any code outside the known set is reported as WRONG_RESULT rather than passed
                // on.
                errorAction(BelverexCancelResultCodes.WRONG_RESULT)
                return
            }
        }

        sendBelverexCancelReasons(allReasons, selectedCancelReasons, belverex)

        successAction(prolongationDeactivationResultCode)
    }

    private suspend fun sendBelverexCancelReasons(
        reasons: List<BelverexCancelReasonEntity>,
        selectedReasons: SelectedCancelReasonsEntity,
        belverex: Belverex
    ) {
        // The time is formatted in the default time zone without zone or milliseconds, and
        // Locale.US keeps the digits Western.
        val interviewApplyTime = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.US
        ).format(calendarProvider.calendar.time)
        // Iterating the full list keeps its order and drops selected ids not in it, so reasons [a,
        // b, c] with selected {c, a, x} give [a, c].
        val selectedReasonsIds = reasons.asSequence()
            .filter { it.id in selectedReasons.reasons }
            .map(BelverexCancelReasonEntity::id)
            .toList()
        val reasonsCompound = SelectedCancelReasonsCompoundEntity(
            selectedReasonsIds,
            selectedReasons.anotherReasons,
            belverex,
            interviewApplyTime
        )
        sendBelverexCancelReasonsUseCase(reasonsCompound)
    }

}
