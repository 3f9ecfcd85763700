/*
 * Loads the user's operator subscriptions on the IO dispatcher, narrows them to active, named and
 * non-duplicate entries, and publishes the result as screen state. It also stores the subscription
 * the user picks. Each public call launches its own coroutine, and exceptions from it go to the
 * logger's handler, so the two calls are not ordered against each other. State starts as Empty,
 * and in this class only loadOperatorSubscriptions replaces it.
 */
package ru.calvovel.android.ui.viewmodels

import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedNameUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.extentions.CoroutineExceptionHandler
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.domain.GetUserOperatorSubscriptionsUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.subscription.operator.domain.SetOperatorSubscriptionDomainUseCase
import ru.calvovel.android.shared.homepage.domain.usecase.IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase
import ru.calvovel.android.subscription.operator.FilterLitresOperatorSubscriptionsUseCase

class SelectDomainProviderViewModel(
    private val getUserOperatorSubscriptionsUseCase: GetUserOperatorSubscriptionsUseCase,
    private val setOperatorSubscriptionDomainUseCase: SetOperatorSubscriptionDomainUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
    private val getSubscriptionLocalizedNameUseCase: GetSubscriptionLocalizedNameUseCase,
    private val filterLitresOperatorSubscriptionsUseCase: FilterLitresOperatorSubscriptionsUseCase,
    private val isRemoveToggleForLitresSubscrEnabledUseCase: IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase
) : BaseViewModel<SelectDomainProviderState>() {

    /**
     * A null at any step, or an empty final list, collapses to Error, so Error covers both failure
     * and having nothing usable to show.
     */
    fun loadOperatorSubscriptions() {
        launch(
            coroutineDispatcherProvider.io() + CoroutineExceptionHandler(logger)
        ) {
            // A null from the fetch or from the Litres filter short-circuits the whole chain to
            // null.
            val subscriptions = getUserOperatorSubscriptionsUseCase()?.let { subscriptions ->
                filterLitresOperatorSubscriptionsUseCase(
                    subscriptions,
                    appConfigurationProvider.appConfiguration
                )?.let { filteredSubscriptions ->
                    val modifiedSubscriptions = if (isRemoveToggleForLitresSubscrEnabledUseCase()) {
                        // When this test is on, entries whose partner equals "litres" are dropped;
                        // the comparison is case-sensitive.
                        filteredSubscriptions.filter { it.subscriptionPartner != "litres" }
                    } else {
                        filteredSubscriptions
                    }

                    // Keeps status 1 entries with a non-empty localized name, then distinctBy
                    // keeps the first entry for each validTill and partner pair, in the original
                    // order: of three entries where two share both values, two remain.
                    modifiedSubscriptions.filter { subscription ->
                        subscription.status == 1 &&
                            getSubscriptionLocalizedNameUseCase(subscription).isNotEmpty()
                    }
                        // убираем дубликаты
                        .distinctBy { it.validTill to it.subscriptionPartner }
                }
            }?.takeIf { it.isNotEmpty() }

            // A non-empty list becomes OperatorSubscriptions; null maps to Error, never to Empty.
            val newState = subscriptions?.let { subs ->
                SelectDomainProviderState.OperatorSubscriptions(subs)
            } ?: SelectDomainProviderState.Error

            setState(newState)
        }
    }

    /**
     * Passes the choice, null included, straight to the use case; nothing here changes state or
     * signals when saving finishes.
     */
    fun setSelectedOperatorSubscriptionDomain(operatorSubscription: OperatorSubscription?) {
        launch(coroutineDispatcherProvider.io() + CoroutineExceptionHandler(logger)) {
            setOperatorSubscriptionDomainUseCase(operatorSubscription)
        }
    }

    /**
     * Stays the state until loadOperatorSubscriptions finishes with a result.
     */
    override fun createInitialState(): SelectDomainProviderState =
        SelectDomainProviderState.Empty
}
