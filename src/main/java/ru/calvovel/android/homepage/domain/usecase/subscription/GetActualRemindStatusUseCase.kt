package ru.calvovel.android.homepage.domain.usecase.subscription

import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.homepage.domain.usecase.RemindAboutBelverexExpiredUseCase
import ru.calvovel.android.homepage.domain.usecase.RemindAboutOperatorSubscriptionExpiredUseCase
import ru.calvovel.android.homepage.domain.usecase.RemindLitresSubscriptionExpiredUseCase
import ru.calvovel.android.homepage.ui.model.RemindStatus

class GetActualRemindStatusUseCase(
    private val operatorSubscriptionUseCase: RemindAboutOperatorSubscriptionExpiredUseCase,
    private val litresSubscriptionExpiredUseCase: RemindLitresSubscriptionExpiredUseCase,
    private val belverexExpiredUseCase: RemindAboutBelverexExpiredUseCase,
) {
    /**
     * A null operatorSubscription is passed straight to the operator check.
     */
    suspend operator fun invoke(operatorSubscription: OperatorSubscription?): RemindStatus {
        // The first matching reminder wins, checked in this order: Litres subscription, operator
        // subscription, belverex. Later checks are not called once an earlier one matches, so at
        // most one dialog is chosen per call.
        return if (litresSubscriptionExpiredUseCase() == true) {
            RemindStatus.LitresSubscriptionDialog
        } else if (operatorSubscriptionUseCase(operatorSubscription)) {
            RemindStatus.OperatorSubscriptionDialog
        } else if (belverexExpiredUseCase() == true) {
            RemindStatus.BelverexDialog
        } else {
            RemindStatus.NotNeed
        }
    }
}
