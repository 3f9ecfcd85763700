/*
 * Drives a screen that confirms switching the current subscription to the tariff given in args. At
 * creation, a coroutine on the IO dispatcher loads the active subscription and asks the prepare
 * use case for a plan change. It saves the returned token and mode in pendingPlanChange, looks up
 * the payment method among the synced rebills, and replaces the Loading state with Data.
 * onConfirmClicked sends the saved token and mode to the confirm use case, so it only has
 * something to submit after that preparation has succeeded. Results reach the screen through
 * uiStateFlow, and one-shot navigation actions go through navigationFlow.
 */
package ru.calvovel.android.subscription.confirmchangeplan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.commons.extensions.toMoneyFormat
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.subscription.ConfirmChangeSubscriptionPlanArgs
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.model.mapToUiModel
import ru.calvovel.android.subscription.common.rebill.domain.GetSyncedRebillsUseCase
import ru.calvovel.android.subscription.domain.ConfirmSubscriptionPlanChangeUseCase
import ru.calvovel.android.subscription.domain.PrepareSubscriptionPlanChangeUseCase
import ru.calvovel.android.subscription.domain.models.PlanChangeModeDomain
import ru.calvovel.android.subscription.litres.analytics.SubscriptionPlanChangeAnalytics
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase

class ConfirmChangeSubscriptionPlanViewModel(
    private val args: ConfirmChangeSubscriptionPlanArgs,
    private val prepareUseCase: PrepareSubscriptionPlanChangeUseCase,
    private val getLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,
    private val getSyncedRebillsUseCase: GetSyncedRebillsUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val snackbarProvider: SnackbarDependencyProvider,
    private val resourceProvider: ResourceProvider,
    private val confirmUseCase: ConfirmSubscriptionPlanChangeUseCase,
    private val analytics: SubscriptionPlanChangeAnalytics,
    localeHelper: LTLocaleHelper,
) : ViewModel() {
    /**
     * The state starts as Loading with the plan name already known, so the title can be drawn
     * before any request finishes; only init moves it to Data.
     */
    private val uiState = MutableStateFlow<ConfirmChangeSubscriptionPlanUiState>(
        ConfirmChangeSubscriptionPlanUiState.Loading(args.planNameResId),
    )
    val uiStateFlow: StateFlow<ConfirmChangeSubscriptionPlanUiState> = uiState

    /**
     * With no replay and no buffer, an emit made while nothing is collecting is dropped rather
     * than delivered later.
     */
    private val navigationEvents = MutableSharedFlow<ConfirmChangeSubscriptionPlanNavigationAction>()
    val navigationFlow: SharedFlow<ConfirmChangeSubscriptionPlanNavigationAction> = navigationEvents

    /**
     * Formats effectiveDate as day.month.year in the app's current locale.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", localeHelper.currentLocale)

    /**
     * Set only in init after prepare succeeds and read by onConfirmClicked; null means there is no
     * prepared change to confirm.
     */
    private var pendingPlanChange: PlanChangeConfirmationData? = null

    init {
        viewModelScope.launch(dispatcherProvider.io()) {
            val subscription = getLitresSubscriptionUseCase(primaryNetwork = false)

            // If there is no subscription or it has no rebill id, the coroutine ends quietly: the
            // state stays Loading and no message is shown.
            val activeSubscriptionId = subscription?.id ?: return@launch
            val rebillId = subscription.rebillId ?: return@launch
            val tariffId = args.tariffId
            // A failed prepare shows the load-error snackbar and closes the screen. A successful
            // one records the analytics view, then the confirmation data, then resolves the
            // payment method.
            prepareUseCase(activeSubscriptionId, tariffId).fold(
                ifLeft = {
                    handleError()
                },
                ifRight = { prepareResult ->
                    analytics.onViewConfirmPlanChangeScreen(
                        sourceInternal = SourceInternal.SubscriptionPlanChange,
                        tariffId = args.tariffId,
                    )

                    pendingPlanChange = PlanChangeConfirmationData(
                        activeSubscriptionId = activeSubscriptionId,
                        operationToken = prepareResult.operationToken,
                        mode = prepareResult.mode,
                    )
                    val rebill = getSyncedRebillsUseCase().values
                        .flatten()
                        .find { it.id == rebillId }
                        ?.mapToUiModel()
                        ?: run {
                            // pendingPlanChange has already been filled by this point, even though
                            // the screen is being closed because the rebill id matched none of the
                            // synced rebills.
                            handleError()
                            return@launch
                        }

                    uiState.update { state ->
                        ConfirmChangeSubscriptionPlanUiState.Data(
                            planNameResId = args.planNameResId,
                            paymentMethod = rebill,
                            effectiveDate = dateFormat.format(
                                prepareResult.effectiveDate.parseDateToSec(),
                            ),
                            price = prepareResult.price.toMoneyFormat(),
                            isConfirming = false,
                            isInstant = prepareResult.mode == PlanChangeModeDomain.INSTANT,
                            isAutoRenewalEnabled = args.isAutoRenewalEnabled,
                            isUpgrade = args.isUpgrade,
                        )
                    }
                },
            )
        }
    }

    /**
     * Shared by both load failures in init: a generic data-load message followed by a close
     * request.
     */
    private fun handleError() {
        snackbarProvider.showMessage(resourceProvider.getString(R.string.change_subscription_plan_error_data_load))
        closeScreen()
    }


    /**
     * The emit runs in its own coroutine so callers, including the IO coroutine in init, do not
     * suspend waiting for a collector.
     */
    fun closeScreen() {
        viewModelScope.launch {
            navigationEvents.emit(ConfirmChangeSubscriptionPlanNavigationAction.CloseScreen)
        }
    }

    fun onConfirmClicked() {

        // Analytics are recorded on every click, before any check on state or prepared data.
        analytics.onClickOnConfirmPlanChange(
            sourceInternal = SourceInternal.SubscriptionPlanChange,
            tariffId = args.tariffId,
        )

        viewModelScope.launch(dispatcherProvider.io()) {
            // isConfirming is set before the request so the screen can show progress during the
            // network call.
            uiState.update { currentState ->
                (currentState as ConfirmChangeSubscriptionPlanUiState.Data).copy(isConfirming = true)
            }

            // Without prepared data from init, nothing is sent and the coroutine stops here.
            val planChangeData = pendingPlanChange ?: return@launch
            val confirmResult = confirmUseCase(
                currentSubscriptionOfferId = planChangeData.activeSubscriptionId,
                chosenTariffId = args.tariffId,
                operationToken = planChangeData.operationToken,
                mode = planChangeData.mode,
            )

            // On failure isConfirming is reset so the user can retry, and the same load-error text
            // is shown while the screen stays open. On success the screen moves to subscription
            // management.
            confirmResult.fold(
                ifLeft = {
                    uiState.update { currentState ->
                        (currentState as ConfirmChangeSubscriptionPlanUiState.Data).copy(isConfirming = false)
                    }

                    snackbarProvider.showMessage(
                        resourceProvider.getString(R.string.change_subscription_plan_error_data_load),
                    )
                },
                ifRight = {
                    navigationEvents.emit(ConfirmChangeSubscriptionPlanNavigationAction.OpenSubscriptionManagement)
                },
            )
        }
    }

    /**
     * Carries what confirm needs from the prepare step: the subscription id and the token and mode
     * that prepare returned.
     */
    private data class PlanChangeConfirmationData(
        val activeSubscriptionId: Int,
        val operationToken: String,
        val mode: PlanChangeModeDomain,
    )
}
