package ru.calvovel.android.subscription.operator.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.subscription.operator.GetCountActualOperatorSubscriptionsScenario
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import ru.calvovel.android.subscription.operator.PartnerSubscriptionClickListener
import ru.calvovel.android.subscription.operator.domain.IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase
import ru.calvovel.android.subscription.operator.domain.SetOperatorSubscriptionDomainUseCase
import ru.calvovel.android.ui.dialogs.LTDialogManager

class OperatorSubscriptionsDialogSelectorImpl(
    private val setOperatorSubscriptionDomainUseCase: SetOperatorSubscriptionDomainUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val getCountActualOperatorSubscriptionsScenario: GetCountActualOperatorSubscriptionsScenario,
    private val isRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase: IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase,
) : OperatorSubscriptionsDialogSelector {

    /**
     * A null or empty list does nothing. With more than one actual subscription the provider
     * dialog opens; otherwise the first actual subscription's domain is set and the listener hears
     * of the first subscription.
     */
    override fun showDialogIfNeed(subscriptions: List<OperatorSubscription>?, listener: PartnerSubscriptionClickListener?) {
        // As in the provider dialog, litres subscriptions are no choice while the AB test removes
        // the litres toggle.
        val choices = subscriptions.orEmpty().let { list ->
            if (isRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase()) {
                list.filterNot { it.subscriptionPartner == "litres" }
            } else {
                list
            }
        }
        if (choices.isEmpty()) return
        if (getCountActualOperatorSubscriptionsScenario(choices) > 1) {
            LTDialogManager.getInstance().showDialog(SelectDomainProviderDialog.newInstance())
        } else {
            val actual = OperatorSubscriptionHelper.getFirstActualOperatorSubscription(choices, "any", null)
            CoroutineScope(dispatcherProvider.io()).launch {
                setOperatorSubscriptionDomainUseCase(actual)
            }
            listener?.onPartnerClicked(actual)
        }
    }
}
