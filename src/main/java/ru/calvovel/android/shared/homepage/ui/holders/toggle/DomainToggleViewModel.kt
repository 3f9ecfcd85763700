/*
 * Drives the domain toggle block's uiState, inherited from BlockViewModel. It registers with
 * LTDomainHelper at construction and unregisters in onCleared, and both domain callbacks rerun
 * checkupSubscription. On the io dispatcher, checkupSubscription either emits default toggle data
 * or hands the subscription config to prepareData. prepareData passes action objects to
 * executeSubscriptionAction, and those objects receive this view model. changeDomain runs
 * subscription actions, then switches to the UI dispatcher to show the provider chooser when the
 * click action has flagged it.
 */
package ru.calvovel.android.shared.homepage.ui.holders.toggle

import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.di.StoreDependencyProvider
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.store.shared.providers.SubscriptionUiConfig
import ru.calvovel.android.subscription.operator.GetCountActualOperatorSubscriptionsScenario
import ru.calvovel.android.subscription.operator.GetCurrentOperatorSubscriptionScenario
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import ru.calvovel.android.subscription.operator.PartnerSubscriptionClickListener
import ru.calvovel.android.subscription.operator.domain.IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase

class DomainToggleViewModel(
    override val homepageAnalytic: HomepageAnalytic,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    private val storeDependencyProvider: StoreDependencyProvider,
    private val accountProvider: AccountProvider,
    private val ltDomainHelper: LTDomainHelper,
    private val getCurrentOperatorSubscriptionScenario: GetCurrentOperatorSubscriptionScenario,
    private val getCountActualOperatorSubscriptionsScenario: GetCountActualOperatorSubscriptionsScenario,
    private val isRemoveToggleForLitresSubscrAbEnabledUseCase: IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase,
) : BlockViewModel<BlockLoadedState.DomainToggleLoadedState>(),
    PartnerSubscriptionClickListener, LTDomainHelper.AllStatesDomainDelegate {

    init {
        // Pairs with removeDelegate in onCleared; without that, the helper would keep calling this
        // view model after it is cleared.
        ltDomainHelper.addDelegate(this)
    }

    private fun isOnlyLitresSubscriptionActive(): Boolean {
        // A missing user becomes an empty list, so the count scenario always receives a list.
        val actualSubCount = accountProvider.getUser()?.operatorSubscriptions.orEmpty()
            .let { getCountActualOperatorSubscriptionsScenario(it) }
        // Both conditions are needed: exactly one actual subscription, and
        // isLitresPartnerSubscription(false) returning true.
        return actualSubCount == 1 && OperatorSubscriptionHelper.isLitresPartnerSubscription(false)
    }

    private fun prepareData(subscriptionUiConfig: SubscriptionUiConfig) {
        // The flag is read once, so all three actions receive the same value.
        val isLitres = subscriptionUiConfig.isLitresSub
        viewModelScope.launch {
            storeDependencyProvider.executeSubscriptionAction(
                PrepareDataAction(this@DomainToggleViewModel, subscriptionUiConfig, isLitres),
                PrepareDataRefreshAction(this@DomainToggleViewModel, subscriptionUiConfig, isLitres),
                PrepareDataForcedAction(this@DomainToggleViewModel, subscriptionUiConfig, isLitres),
                "any"
            )
        }
    }

    // Keeps the current toggle data while the subscription is valid, otherwise builds it anew
    fun updateState(subscriptionUiConfig: SubscriptionUiConfig, isLitresSub: Boolean, isChecked: Boolean) {
        // The valid branch copies only isChecked and the config, so the isLitresSub argument is
        // ignored there. For example, stored isLitresSub=true stays true even when false is
        // passed. Otherwise new data is built with a fourth argument of true.
        uiState.update { state ->
            if (state is LoadedBlock && state.content.domainToggleData.isSubscriptionValid) {
                LoadedBlock(
                    BlockLoadedState.DomainToggleLoadedState(
                        state.content.domainToggleData.copy(isChecked, subscriptionUiConfig)
                    )
                )
            } else {
                LoadedBlock(
                    BlockLoadedState.DomainToggleLoadedState(
                        DomainToggleData(isChecked, subscriptionUiConfig, isLitresSub, true)
                    )
                )
            }
        }
    }

    fun changeDomain(
        sourceInternal: SourceInternal
    ) {
        // Starts false; DomainToggleClickAction may change it on the io thread. It is read only
        // after executeSubscriptionAction returns, and AtomicReference keeps that cross-thread
        // read consistent.
        val needDialog = AtomicReference<Boolean?>(false)
        viewModelScope.launch(dispatcherProvider.io()) {
            // The first and third lambdas both fall back to switching to the litres domain.
            storeDependencyProvider.executeSubscriptionAction(
                { switchToLitresDomain(sourceInternal) },
                DomainToggleClickAction(needDialog, this@DomainToggleViewModel, sourceInternal),
                { switchToLitresDomain(sourceInternal) },
                "any"
            )

            withContext(dispatcherProvider.ui()) {
                // The chooser is shown on the UI dispatcher, and the user's subscription list
                // passed to it may be null.
                if (needDialog.get() == true) {
                    storeDependencyProvider.showChooseSubscriptionProvider(
                        this@DomainToggleViewModel,
                        accountProvider.getUser()?.operatorSubscriptions
                    )
                }
            }
        }
    }

    // Leaving the subscription domain: reported as an inactive toggle, then back to the litres base.
    private fun switchToLitresDomain(sourceInternal: SourceInternal) {
        homepageAnalytic.sendDomainToggleClick(false, sourceInternal)
        ltDomainHelper.setBaseDomainLitres()
    }

    fun checkupSubscription() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val currentSubscription = getCurrentOperatorSubscriptionScenario()
            val subscriptionUiConfig = storeDependencyProvider.getSubscriptionUiConfig(currentSubscription)

            // The item shows only when the subscription is valid and, in addition, either more
            // than one litres subscription is active or the A/B flag is off. For example, valid,
            // only litres, flag on gives false.
            val showOperatorItem = !storeDependencyProvider.isSubscriptionNotValid() &&
                (!isOnlyLitresSubscriptionActive() || isRemoveToggleForLitresSubscrAbEnabledUseCase().not())
            if (!showOperatorItem) {
                // Hidden case: emits unchecked data with an empty config, isLitresSub false and a
                // fourth argument of false.
                uiState.value = LoadedBlock(
                    BlockLoadedState.DomainToggleLoadedState(
                        DomainToggleData(false, SubscriptionUiConfig(0, null, null, false), false, false)
                    )
                )
            } else {
                prepareData(subscriptionUiConfig)
            }

            // Runs after the branch above, regardless of its result. It re-evaluates only-litres
            // and, when on an operator domain with the A/B flag on, resets the base domain to
            // litres.
            if (isOnlyLitresSubscriptionActive() && OperatorSubscriptionHelper.isOperatorSubscriptionDomain() && isRemoveToggleForLitresSubscrAbEnabledUseCase()) {
                ltDomainHelper.setBaseDomainLitres()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        ltDomainHelper.removeDelegate(this)
    }

    /**
     * Both domain callbacks rerun the same check, whether or not the domain changed.
     */
    override fun onDomainChanged() {
        checkupSubscription()
    }

    override fun onDomainNotChanged() {
        checkupSubscription()
    }

    override fun onPartnerClicked(operatorSubscription: OperatorSubscription?) {
        // do nothing
    }

}
