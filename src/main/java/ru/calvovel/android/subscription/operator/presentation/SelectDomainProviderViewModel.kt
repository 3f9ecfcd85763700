/*
 * Loads the user's operator subscriptions on the IO dispatcher, narrows them through several
 * filters and publishes either a list state or an error state through BaseViewModel's state. A
 * separate call stores the domain of the subscription the user picks, handing it to its use case
 * unchanged.
 */
package ru.calvovel.android.subscription.operator.presentation

import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedNameUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.extentions.CoroutineExceptionHandler
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.subscription.operator.FilterLitresOperatorSubscriptionsUseCase
import ru.calvovel.android.subscription.operator.domain.GetUserOperatorSubscriptionsUseCase
import ru.calvovel.android.subscription.operator.domain.IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase
import ru.calvovel.android.subscription.operator.domain.SetOperatorSubscriptionDomainUseCase

class SelectDomainProviderViewModel(
    private val getUserOperatorSubscriptionsUseCase: GetUserOperatorSubscriptionsUseCase,
    private val setOperatorSubscriptionDomainUseCase: SetOperatorSubscriptionDomainUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
    private val getSubscriptionLocalizedNameUseCase: GetSubscriptionLocalizedNameUseCase,
    private val filterLitresOperatorSubscriptionsUseCase: FilterLitresOperatorSubscriptionsUseCase,
    private val isRemoveToggleForLitresSubscrEnabledUseCase: IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase
) :
    BaseViewModel<SelectDomainProviderState>() {

    override fun createInitialState(): SelectDomainProviderState {
        // The screen holds Empty until loadOperatorSubscriptions publishes a result.
        return SelectDomainProviderState.Empty
    }

    fun loadOperatorSubscriptions() {
        // If a use case throws, setState is skipped and the previous state stays in place.
        launch(coroutineDispatcherProvider.io() + CoroutineExceptionHandler(logger)) {
            // A null from either the fetch or the filter use case falls through to emptyList,
            // which ends as Error.
            val operatorSubscriptions = getUserOperatorSubscriptionsUseCase()?.let { userSubscriptions ->
                filterLitresOperatorSubscriptionsUseCase(userSubscriptions, appConfigurationProvider.getAppConfiguration())
                    ?.let { subscriptionsList ->
                        if (isRemoveToggleForLitresSubscrEnabledUseCase()) {
                            // When the toggle use case returns true, entries whose partner is
                            // exactly "litres" are dropped.
                            subscriptionsList.filterNot { it.subscriptionPartner == "litres" }
                        } else {
                            subscriptionsList
                        }
                    }
                    ?.filter {
                        // Only status 1 entries with a non-empty localized name are kept.
                        // distinctBy then keeps the first of each (validTill, subscriptionPartner)
                        // pair, so two "x" entries with the same date collapse to one.
                        it.status == 1 &&
                                getSubscriptionLocalizedNameUseCase(it).isNotEmpty()
                    }
                    ?.distinctBy { it.validTill to it.subscriptionPartner }
            } ?: emptyList()

            setState(
                if (operatorSubscriptions.isNotEmpty()) {
                    SelectDomainProviderState.OperatorSubscriptions(operatorSubscriptions)
                } else {
                    // An empty result after filtering gives Error, never Empty.
                    SelectDomainProviderState.Error
                }
            )
        }
    }

    fun setSelectedOperatorSubscriptionDomain(operatorSubscription: OperatorSubscription?) {
        launch(coroutineDispatcherProvider.io() + CoroutineExceptionHandler(logger)) {
            // A null subscription is passed through as is.
            setOperatorSubscriptionDomainUseCase(operatorSubscription)
        }
    }
}
