/*
 * Drives the subscription management screen. loadLitresSubscription fetches the current
 * subscription on the IO dispatcher, looks up its matching saved rebill and the payment method
 * change URL, and stores them in the mutable fields. createDataStateOrOpenLanding then either
 * navigates to the subscription landing or publishes a Data state with tiles, payment frequencies,
 * the free book block and bottom sheet options. Click handlers read those cached fields, call use
 * cases or navigators, and most of them finish by calling loadLitresSubscription again. Helpers
 * that copy the state go through getCurrentDataState, so they work only after a Data state exists.
 * The auth and purchase delegates are registered in init and removed in onCleared.
 */
package ru.calvovel.android.subscription.management.presentation

import androidx.lifecycle.viewModelScope

import java.text.SimpleDateFormat

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvovel.android.analytic.manager.events.ProfileCancelSubscriptionClick
import ru.calvovel.android.analytic.manager.events.SelectSubscriptionTokenBookButtonClick
import ru.calvovel.android.analytic.manager.events.SubscriptionAutoRenewalAccount
import ru.calvovel.android.analytic.manager.events.SubscriptionAutoRenewalCancel
import ru.calvovel.android.checkout.core.domain.usecase.user.RequestUserRebillsUseCase
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.commons.extensions.formatAsDate
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.di.subscription.SubscriptionCodesHandler
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.performance.interaction.tracker.SubscriptionManagementPerformaceTracker
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.inapp.domain.model.InAppProductTypeDomain
import ru.calvovel.android.shared.inapp.domain.usecase.GetInAppDetailsUseCase
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.domain.usecase.ChangeAutoRenewSubscriptionStatusUseCase
import ru.calvovel.android.subscription.common.presentation.model.FreeBookBlockUiModel
import ru.calvovel.android.subscription.common.presentation.model.mapToUiModel
import ru.calvovel.android.subscription.common.rebill.domain.GetSyncedRebillsUseCase
import ru.calvovel.android.subscription.di.LitresSubscriptionNavigator
import ru.calvovel.android.subscription.domain.CancelSubscriptionPlanChangeUseCase
import ru.calvovel.android.subscription.domain.IsChangeSubscriptionPlanEnabledScenario
import ru.calvovel.android.subscription.domain.scenario.BuildChangePaymentMethodUrlScenario
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.analytics.SubscriptionPlanChangeAnalytics
import ru.calvovel.android.subscription.litres.analytics.SubscriptionPlanChangeCancelSource
import ru.calvovel.android.subscription.litres.data.mapper.getAnalyticRateValue
import ru.calvovel.android.subscription.litres.domain.model.ChangeSubscriptionPlanStatusDomain
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.subscription.litres.domain.model.SubscriptionDurationDomain
import ru.calvovel.android.subscription.litres.domain.model.SubscriptionPurchaseOriginDomain
import ru.calvovel.android.subscription.litres.domain.model.isPending
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState.Data
import ru.calvovel.android.subscription.management.presentation.compose.ManagementOptionsBottomSheetItem

/**
 * Acts as a UserAuthDelegate so that a login reloads the screen; the logout and failed login
 * callbacks do nothing.
 */
class LitresSubscriptionManagementViewModel(
    private val localeHelper: LTLocaleHelper,
    private val appNavigator: AppNavigator,
    private val authProvider: AuthProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getCurrentLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,
    private val changeAutoRenewSubscriptionStatusUseCase: ChangeAutoRenewSubscriptionStatusUseCase,
    private val getSyncedRebillsUseCase: GetSyncedRebillsUseCase,
    private val requestUserRebillsUseCase: RequestUserRebillsUseCase,
    private val subscriptionCodesHandler: SubscriptionCodesHandler,
    private val subscriptionNavigator: LitresSubscriptionNavigator,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val litresSubscriptionAnalytics: LitresSubscriptionAnalytics,
    private val subscriptionManagementPerformanceTracker: SubscriptionManagementPerformaceTracker,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val resourceProvider: ResourceProvider,
    private val purchaseNotifyDelegatesWrapper: PurchaseNotifyDelegatesWrapper,
    private val isChangeSubscriptionPlanEnabledScenario: IsChangeSubscriptionPlanEnabledScenario,
    private val cancelSubscriptionPlanChangeUseCase: CancelSubscriptionPlanChangeUseCase,
    private val subscriptionPlanChangeAnalytics: SubscriptionPlanChangeAnalytics,
    private val getInAppDetailsUseCase: GetInAppDetailsUseCase,
    private val buildChangePaymentMethodUrlScenario: BuildChangePaymentMethodUrlScenario,
    private val customTabsOpen: CustomTabsOpen,
) : BaseViewModel<LitresSubscriptionManagementUiState>(), UserAuthDelegate {

    // The init block starts the first load at once, and that load replaces Loading with Data or
    // opens the landing.
    override fun createInitialState(): LitresSubscriptionManagementUiState.Loading {
        return LitresSubscriptionManagementUiState.Loading
    }

    // Last subscription fetched by loadLitresSubscription; it is null before the first fetch
    // finishes or when the use case returns none, and handlers guarded by it then do nothing.
    private var subscription: LitresSubscriptionDomain? = null
    // Saved rebill whose id equals the subscription's rebillId, or null when none matches; a
    // non-null value enables the payment method tile, the ChangePaymentMethod option and the
    // change URL.
    private var rebill: RebillDomain? = null
    // Holds rebill != null as of the last load and is only sent with the auto-renewal cancel
    // analytics event.
    private var hasSavedCard: Boolean = false
    // Built only when the subscription has an id and a matching rebill was found; being non-null
    // sets canChangePaymentMethod and is what the non-grace branch of onChangePaymentMethodClick
    // opens.
    private var paymentMethodChangeUrl: String? = null

    // For Russian, "LLLL" gives the standalone month name instead of the format form from "MMMM".
    // The language and locale are read once, on first use, so a later language change keeps the
    // first pattern.
    private val lazySubscriptionDateFormat = lazy(LazyThreadSafetyMode.NONE) {
        SimpleDateFormat(
            if (localeHelper.currentLanguageCode == RU_LANGUAGE_CODE) {
                "LLLL yyyy"
            } else {
                "MMMM yyyy"
            }, localeHelper.currentLocale
        )
    }

    // Shared by the cumulative discount, next free book date and plan change date texts; the
    // pattern and locale are fixed at first access, like the month-year format above.
    val cumulativeDiscountDateFormat: SimpleDateFormat by lazy(LazyThreadSafetyMode.NONE) {
        SimpleDateFormat(if (localeHelper.currentLanguageCode == RU_LANGUAGE_CODE) TEMPLATE_RU else TEMPLATE, localeHelper.currentLocale)
    }

    // Purchase start and failure are ignored. A completed purchase reloads the screen only when
    // the cached plan is BOOKSHELF and the item is a BOOK, so the free book data shown is
    // refreshed after that purchase.
    private val purchaseNotifyDelegate = object : PurchaseNotifyDelegate {
        override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) = Unit
        override fun onPurchaseFail(itemId: Long, type: PurchaseItemType) = Unit
        override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
            if (subscription?.subscriptionPlanType == SubscriptionPlanTypeDomain.BOOKSHELF && type == PurchaseItemType.BOOK) {
                loadLitresSubscription(isInitialLoad = false)
            }
        }
    }

    // The performance trace starts before the load, because the load ends it with either stop or
    // remove. The delegates are registered before loading begins, so a login or purchase during
    // the first load triggers another reload.
    init {
        subscriptionManagementPerformanceTracker.startSubscriptionManagementFullLoadTrack()
        authProvider.addDelegate(this)
        purchaseNotifyDelegatesWrapper.addDelegate(purchaseNotifyDelegate)
        loadLitresSubscription(isInitialLoad = true)
    }

    // Returns at once when no subscription is cached. Otherwise it runs the use case on IO with
    // the id converted to Long. A success updates the state and sends analytics, and a toast for
    // the result code follows. Callers wrap it between the two loading-flag updates.
    private suspend fun changeAutoRenewalSubscriptionStatus(newStatus: Boolean) {
        val tariffId = subscription?.id ?: return
        withContext(coroutineDispatcherProvider.io()) {
            changeAutoRenewSubscriptionStatusUseCase(newStatus, tariffId.toLong())
        }.also { result ->
            if (result is ChangeAutoRenewSubscriptionStatusUseCase.Result.Success) {
                val status = result.status
                // When a survey is needed and a redirect URL exists, the survey opens and the
                // return inside let skips the state update, analytics and toast; without a URL the
                // normal success path runs.
                if (status.isChurnSurveyNeeded) {
                    status.redirectUrl?.let { redirectUrl ->
                        subscriptionNavigator.openChurnSurveyFragment(redirectUrl)
                        return
                    }
                }

                // Only the auto-renewal flag and the options change; the other flags are copied
                // from the current Data state, and this throws if the state is no longer Data, for
                // example after a reload set Loading.
                setState(getCurrentDataState().copy(
                    isAutoRenewalEnabled = newStatus,
                    managementOptionsBottomSheetItems = buildManagementOptions(
                        isAutoRenewalEnabled = newStatus,
                        isSberPrimePlusPlan = getCurrentDataState().isSberPrimePlusPlan,
                        isGooglePlaySubscription = getCurrentDataState().isGooglePlaySubscription,
                        isGracePeriodActive = getCurrentDataState().isGracePeriodActive,
                        isLoading = false
                    ),
                ))

                // Null when the plan type is null, and the event is then sent without a
                // subscription type.
                val rateForProperty = subscription?.subscriptionPlanType?.getAnalyticRateValue()

                (if (newStatus) {
                    // Enabling sends the account event; cancelling also sends whether a saved card
                    // was found at the last load.
                    SubscriptionAutoRenewalAccount(subscriptionType = rateForProperty)
                } else {
                    SubscriptionAutoRenewalCancel(
                        hasSavedCard,
                        subscriptionType = rateForProperty
                    )
                }).also(litresSubscriptionAnalytics::track)
            }

            // Runs for any result, success or not, except the churn survey redirect; no toast
            // appears when the handler has no message for the code.
            subscriptionCodesHandler.getMessageString(result.code)
                ?.let { shootEvent(LitresSubscriptionManagementEvent.ShowToast(message = it)) }
        }
    }

    // Subscriptions that are null or not active drop the performance trace and open the landing in
    // profile mode, and the state stays Loading. Otherwise the Data state is derived field by
    // field from the subscription, the cached rebill and the change URL.
    private suspend fun createDataStateOrOpenLanding(
        subscription: LitresSubscriptionDomain?,
        isInitialLoad: Boolean
    ) {
        if (subscription?.isActive != true) {
            subscriptionManagementPerformanceTracker.removeSubscriptionManagementFullLoadTrace()
            appNavigator.openLitresSubscriptionLanding(inProfile = true)
            return
        }
        val freeBookTokensLeft = subscription.freeBookTokensLeft
        val freeBookMaxPrice = subscription.freeBookMaxPrice
        // Parsing and formatting sit in runCatching, so a malformed date becomes a missing text
        // instead of an exception.
        val nextFreeBookDate = runCatching {
            subscription.nextFreeBookDate?.formatAsDate()?.let(cumulativeDiscountDateFormat::format)
        }.getOrNull()
        val isChangeEnabled = isChangeSubscriptionPlanEnabledScenario()
        val isPending = subscription.changeSubscriptionPlanStatus.isPending()
        // A plan change date is shown only while the plan change feature is enabled and a change
        // is pending, as availableTillPlanChangeDate in the free book block.
        val cancelDate = if (isChangeEnabled && isPending) {
            runCatching {
                subscription.validTill?.formatAsDate()?.let(cumulativeDiscountDateFormat::format)
            }.getOrNull()
        } else {
            null
        }
        // The free book block exists only when both the token count and the max price are known;
        // the date texts inside it may still be null.
        val freeBookBlockUiModel =
            if (freeBookTokensLeft != null && freeBookMaxPrice != null) FreeBookBlockUiModel(
                maxFreeBookPrice = freeBookMaxPrice,
                availableBookCount = freeBookTokensLeft,
                nextFreeBookDateText = nextFreeBookDate,
                availableTillPlanChangeDate = cancelDate,
            ) else null

        // Reads the cached field, not the parameter; loadLitresSubscription passes that same
        // field, so both point to the same subscription.
        val isSberPrimePlusPlan =
            this.subscription?.subscriptionPlanType == SubscriptionPlanTypeDomain.SBER_PRIME_PLUS
        // A missing grace flag counts as no grace period.
        val isGracePeriodActive = subscription.isGracePeriodActive ?: false

        val paymentMethod = rebill?.mapToUiModel()
        val changePlanStatus = subscription.changeSubscriptionPlanStatus

        // At most one payment tile and at most one plan change tile are added. The list is then
        // sorted by descending priority, which follows the ManagementTile declaration order rather
        // than the order of add calls. For example, PAYMENT_METHOD and CHANGE_PLAN_OFFER come out
        // in their declared order.
        val tiles = buildList {
            // No payment tile for SberPrimePlus plans or when no rebill was matched; during a
            // grace period the grace variant is used.
            if (paymentMethod != null && !isSberPrimePlusPlan) {
                if (isGracePeriodActive) {
                    add(ManagementTile.PAYMENT_METHOD_GRACE)
                } else {
                    add(ManagementTile.PAYMENT_METHOD)
                }
            }

            if (isChangeEnabled) {
                when (changePlanStatus) {
                    ChangeSubscriptionPlanStatusDomain.AVAILABLE,
                    ChangeSubscriptionPlanStatusDomain.GRACE_PENDING -> add(ManagementTile.CHANGE_PLAN_OFFER)
                    ChangeSubscriptionPlanStatusDomain.PENDING -> add(ManagementTile.CHANGE_PLAN_SCHEDULED)
                    ChangeSubscriptionPlanStatusDomain.TRIAL_PENDING -> add(ManagementTile.CHANGE_PLAN_SCHEDULED_TRIAL)
                    ChangeSubscriptionPlanStatusDomain.EXTERNAL -> add(ManagementTile.CHANGE_PLAN_GOOGLE_PLAY)
                    // These statuses, including a null status, add no plan change tile.
                    ChangeSubscriptionPlanStatusDomain.UNAVAILABLE,
                    ChangeSubscriptionPlanStatusDomain.UNSUPPORTED,
                    null -> {}
                }
            }
        }.sortedByDescending { it.priority }.toImmutableList()

        val isTrialPending =
            subscription.changeSubscriptionPlanStatus == ChangeSubscriptionPlanStatusDomain.TRIAL_PENDING

        // Trial pending: prolongDuration 12 gives ANNUALLY, and any other value, null included,
        // gives MONTHLY. Otherwise a one month trial that prolongs to 12 months is ANNUALLY, any
        // other one month plan is MONTHLY, three and six months map directly, a null duration is
        // UNDEFINED, and any remaining duration is ANNUALLY.
        val currentSubscriptionDuration = if (isTrialPending) {
            if (subscription.prolongDuration != TWELVE_MONTHS) {
                PaymentFrequency.MONTHLY
            } else {
                PaymentFrequency.ANNUALLY
            }
        } else {
            if (subscription.duration == SubscriptionDurationDomain.ONE_MONTH) {
                if (subscription.isTrialPeriod == true) {
                    if (subscription.prolongDuration == TWELVE_MONTHS) {
                        PaymentFrequency.ANNUALLY
                    } else {
                        PaymentFrequency.MONTHLY
                    }
                } else {
                    PaymentFrequency.MONTHLY
                }
            } else {
                if (subscription.duration == SubscriptionDurationDomain.THREE_MONTHS) {
                    PaymentFrequency.THREE_MONTHS
                } else if (subscription.duration == SubscriptionDurationDomain.SIX_MONTHS) {
                    PaymentFrequency.SIX_MONTHS
                } else if (subscription.duration == null) {
                    PaymentFrequency.UNDEFINED
                } else {
                    PaymentFrequency.ANNUALLY
                }
            }
        }

        // prolongDuration is a month count: 1, 3 and 6 map to their frequencies, null gives
        // UNDEFINED and any other value, such as 12, gives ANNUALLY.
        val nextSubscriptionDuration = when (subscription.prolongDuration) {
            ONE_MONTH -> PaymentFrequency.MONTHLY
            SIX_MONTHS -> PaymentFrequency.SIX_MONTHS
            THREE_MONTHS -> PaymentFrequency.THREE_MONTHS
            null -> PaymentFrequency.UNDEFINED
            else -> PaymentFrequency.ANNUALLY
        }

        // Store price details are requested only when the subscription has an in-app name; a Left
        // result leaves formattedInAppPrice null.
        val inAppDetails = subscription.inAppName?.let {
            getInAppDetailsUseCase.invoke(it, InAppProductTypeDomain.SUBS).rightOrNull()
        }
        val isGooglePlaySubscription = subscription.purchaseOrigin == SubscriptionPurchaseOriginDomain.GOOGLE_PLAY

        // The options also read the cached subscription and rebill fields inside
        // buildManagementOptions, not only these arguments.
        val initialOptions = buildManagementOptions(
            isAutoRenewalEnabled = subscription.isAutoRenewalEnabled(),
            isSberPrimePlusPlan = isSberPrimePlusPlan,
            isGooglePlaySubscription = isGooglePlaySubscription,
            isGracePeriodActive = isGracePeriodActive,
            isLoading = false
        )

        // A missing prolong price is shown as 0, and both auto-renewal buttons start out not
        // loading.
        setState(
            Data(
                subscriptionStatus = subscription.mapToUiModel(lazySubscriptionDateFormat.value),
                paymentFrequency = currentSubscriptionDuration,
                cumulativeDiscount = subscription.cumulativeDiscount?.mapToUiModel(
                    cumulativeDiscountDateFormat
                ),
                paymentMethod = paymentMethod,
                canChangePaymentMethod = paymentMethodChangeUrl != null,
                prolongPrice = subscription.prolongPrice ?: 0f,
                isAutoRenewalEnabled = subscription.isAutoRenewalEnabled(),
                isEnableAutoRenewalButtonLoading = false,
                isCancelAutoRenewalButtonLoading = false,
                freeBookBlockUiModel = freeBookBlockUiModel,
                isSberPrimePlusPlan = isSberPrimePlusPlan,
                prioritizedManagementTiles = tiles,
                isSubscriptionPlanChangePending = isPending,
                isTrialPlanChangePending = isTrialPending,
                prolongPaymentFrequency = nextSubscriptionDuration,
                isGracePeriodActive = isGracePeriodActive,
                isGooglePlaySubscription = isGooglePlaySubscription,
                formattedInAppPrice = inAppDetails?.formattedInAppPrice,
                managementOptionsBottomSheetItems = initialOptions
            )
        )
        // Reached only on the Data path; the landing path removes the trace instead of stopping
        // it.
        subscriptionManagementPerformanceTracker.stopSubscriptionManagementFullLoadTrack()
        // The view analytics event is sent only on the first load and only when a tariffId exists,
        // so reloads do not log it again.
        if (isInitialLoad) {
            subscription.tariffId?.let {
                litresSubscriptionAnalytics.onViewSubscriptionManagement(SourceInternal.Profile, it)
            }
        }
    }

    // Sets both button loading flags together and rebuilds the options, so the bottom sheet's
    // auto-renewal entry is disabled with isEnabled false while loading; this throws unless the
    // state is Data.
    private suspend fun updateAutoRenewalButtonsStatus(isLoading: Boolean) {
        setState(
            getCurrentDataState().copy(
                isEnableAutoRenewalButtonLoading = isLoading,
                isCancelAutoRenewalButtonLoading = isLoading,
                managementOptionsBottomSheetItems = buildManagementOptions(
                    isAutoRenewalEnabled = getCurrentDataState().isAutoRenewalEnabled,
                    isSberPrimePlusPlan = getCurrentDataState().isSberPrimePlusPlan,
                    isGooglePlaySubscription = getCurrentDataState().isGooglePlaySubscription,
                    isGracePeriodActive = getCurrentDataState().isGracePeriodActive,
                    isLoading = isLoading
                )
            )
        )
    }

    // Options are added in a fixed order: a plan change entry, then the payment method entry, then
    // one auto-renewal entry. Besides its arguments, it reads the cached subscription and rebill
    // fields, so it reflects the last load.
    private fun buildManagementOptions(
        isAutoRenewalEnabled: Boolean,
        isSberPrimePlusPlan: Boolean,
        isGooglePlaySubscription: Boolean,
        isGracePeriodActive: Boolean,
        isLoading: Boolean
    ): ImmutableList<ManagementOptionsBottomSheetItem> {
        val options = mutableListOf<ManagementOptionsBottomSheetItem>()

        // The field is a var, so the when below still uses a safe call after this null check.
        if (isChangeSubscriptionPlanEnabledScenario() && subscription != null) {
            when (subscription?.changeSubscriptionPlanStatus) {
                // A trial pending change still offers ChangePlan here, while the tiles show a
                // scheduled trial tile; EXTERNAL adds no option, although it adds a Google Play
                // tile.
                ChangeSubscriptionPlanStatusDomain.AVAILABLE,
                ChangeSubscriptionPlanStatusDomain.GRACE_PENDING,
                ChangeSubscriptionPlanStatusDomain.TRIAL_PENDING -> {
                    options.add(ManagementOptionsBottomSheetItem.ChangePlan)
                }

                ChangeSubscriptionPlanStatusDomain.PENDING -> {
                    options.add(ManagementOptionsBottomSheetItem.CancelPlanChange)
                }

                ChangeSubscriptionPlanStatusDomain.UNAVAILABLE,
                ChangeSubscriptionPlanStatusDomain.UNSUPPORTED,
                ChangeSubscriptionPlanStatusDomain.EXTERNAL,
                null -> {}
            }
        }

        // Changing the payment method is offered only during a grace period, with a matched rebill
        // and outside SberPrimePlus.
        if (rebill != null && !isSberPrimePlusPlan && isGracePeriodActive) {
            options.add(ManagementOptionsBottomSheetItem.ChangePaymentMethod)
        }

        // Google Play and SberPrimePlus subscriptions get no auto-renewal entry. Enabling is not
        // offered during a grace period, so grace with auto-renewal off shows neither entry.
        if (!isGooglePlaySubscription && !isSberPrimePlusPlan) {
            if (isAutoRenewalEnabled) {
                options.add(
                    ManagementOptionsBottomSheetItem.CancelAutoRenewal(isEnabled = !isLoading)
                )
            } else if (!isGracePeriodActive) {
                options.add(
                    ManagementOptionsBottomSheetItem.EnableAutoRenewal(isEnabled = !isLoading)
                )
            }
        }

        return options.toImmutableList()
    }

    // Throws while the state is Loading, so callers must run only after a Data state has been
    // published.
    fun getCurrentDataState(): Data {
        return currentStateValue as? Data
            ?: throw IllegalStateException("Current uiState is not LitresSubscriptionManagementUiState.Data")
    }

    // Each call first shows Loading, even on a reload, then fetches from the primary network on
    // IO. The subscription, rebill, card flag and URL are all written there before the state is
    // rebuilt.
    fun loadLitresSubscription(isInitialLoad: Boolean) {
        launch {
            setState(LitresSubscriptionManagementUiState.Loading)
            withContext(coroutineDispatcherProvider.io()) {
                getCurrentLitresSubscriptionUseCase(primaryNetwork = true).let {
                    subscription = it
                    // Searches every group of synced rebills, flattened into one list, for the
                    // first one whose id equals the subscription's rebillId.
                    rebill = getSyncedRebillsUseCase().values.flatten().find { saved -> saved.id == it?.rebillId }
                    hasSavedCard = rebill != null
                }
                // The URL is built from the subscription id only when a rebill was matched, so no
                // rebill means no change URL.
                paymentMethodChangeUrl = subscription?.id?.takeIf { rebill != null }?.let { buildChangePaymentMethodUrlScenario(it) }
            }

            // Runs after withContext returns, with the fields just written.
            createDataStateOrOpenLanding(subscription, isInitialLoad)
        }
    }

    // Refreshes the screen after the auto-renewal cancel flow reports completion.
    fun onAutoRenewalCancelled() {
        loadLitresSubscription(isInitialLoad = false)
    }

    // Does nothing until a subscription is loaded. It logs the click with the tariffId and asks
    // the view for the confirm dialog; the status change happens only in
    // onCancelAutoRenewalDialogNegativeButtonClick.
    fun onCancelAutoRenewalButtonClick() = launch {
        subscription?.let {
            litresSubscriptionAnalytics.track(ProfileCancelSubscriptionClick(it.tariffId))
            val event = LitresSubscriptionManagementEvent.ShowCancelAutoRenewDialog
            shootEvent(event)
        }
    }

    // The dialog's negative button confirms the cancellation. The buttons show loading until the
    // suspending change returns, and are then reset even if it failed or opened the churn survey.
    fun onCancelAutoRenewalDialogNegativeButtonClick() = launch {
        updateAutoRenewalButtonsStatus(true)
        changeAutoRenewalSubscriptionStatus(false)
        updateAutoRenewalButtonsStatus(false)
    }

    // Analytics are sent only when a prolongTariffId exists, but the confirm dialog is shown in
    // every case, even with no subscription loaded.
    fun onCancelSubscriptionPlanChangeClick() = launch {
        subscription?.let {
            it.prolongTariffId?.let { tariffId ->
                subscriptionPlanChangeAnalytics.onSubscriptionPlanChangeCancel(
                    tariffId,
                    SubscriptionPlanChangeCancelSource.PROFILE
                )
            }
        }
        shootEvent(LitresSubscriptionManagementEvent.ShowCancelSubscriptionPlanChangeDialog)
    }

    // During a grace period the payment change goes through the prolong purchase flow; otherwise
    // the prebuilt URL opens in a custom tab, and nothing happens when no URL was built.
    fun onChangePaymentMethodClick() {
        val isGracePeriodActive = subscription?.isGracePeriodActive ?: false
        if (isGracePeriodActive) {
            onProlongSubscriptionClick()
        } else {
            paymentMethodChangeUrl?.let(customTabsOpen::invoke)
        }
    }

    // Target tariff: a pending change uses prolongTariffId; a trial that prolongs to 12 months
    // also uses prolongTariffId; everything else uses tariffId. For example, a one month trial
    // prolonging to 12 months opens the screen with prolongTariffId. A null target does nothing,
    // and getCurrentDataState throws if the state is not Data.
    fun onChangePlanClick() {
        subscription?.let { sub ->
            val targetTariffId = if (getCurrentDataState().isSubscriptionPlanChangePending) {
                sub.prolongTariffId
            } else if (sub.isTrialPeriod == true) {
                if (sub.prolongDuration == TWELVE_MONTHS) {
                    sub.prolongTariffId
                } else {
                    sub.tariffId
                }
            } else {
                sub.tariffId
            }

            targetTariffId?.let {
                subscriptionPlanChangeAnalytics.onClickOnSubscriptionPlanChangeTile(
                    SourceInternal.Profile,
                    it
                )
                appNavigator.openChangeSubscriptionPlanScreen(
                    activeSubscriptionTariffId = it,
                    isAutoRenewalEnabled = sub.isAutoRenewalEnabled()
                )
            }
        }
    }

    fun onChitaiGorodUrlClick(url: String) {
        appNavigator.openUrlInOtherApp(url)
    }

    // Unregisters both delegates so that logins and purchases no longer reload this cleared
    // ViewModel.
    override fun onCleared() {
        super.onCleared()
        authProvider.removeDelegate(this)
        purchaseNotifyDelegatesWrapper.removeDelegate(purchaseNotifyDelegate)
    }

    // Analytics are sent before the request. The cancellation runs on IO in viewModelScope: a Left
    // shows the load error toast, and a Right reloads the subscription to show the updated plan
    // status. Without a subscription id no request is made.
    fun onConfirmCancelSubscriptionPlanChangeClick() {
        subscription?.prolongTariffId?.let { tariffId ->
            subscriptionPlanChangeAnalytics.onSubscriptionPlanChangeCancel(
                tariffId,
                SubscriptionPlanChangeCancelSource.MODAL
            )
        }
        subscription?.id?.let { id ->
            viewModelScope.launch(coroutineDispatcherProvider.io()) {
                val result = cancelSubscriptionPlanChangeUseCase(currentSubscriptionOfferId = id)
                when (result) {
                    is Either.Left -> {
                        val event = LitresSubscriptionManagementEvent.ShowToast(
                            message = resourceProvider.getString(
                                R.string.change_subscription_plan_error_data_load
                            )
                        )
                        shootEvent(event)
                    }

                    is Either.Right -> {
                        loadLitresSubscription(isInitialLoad = false)
                    }
                }
            }
        }
    }

    // Mirrors the cancel path with status true: loading on, the change, then loading off.
    fun onEnableAutoRenewalButtonClick() = launch {
        updateAutoRenewalButtonsStatus(true)
        changeAutoRenewalSubscriptionStatus(true)
        updateAutoRenewalButtonsStatus(false)
    }

    fun onGoToBooksButtonClick() {
        appNavigator.openPopularBooks()
    }

    fun onHowToUsePaperDiscountButtonClick() {
        subscriptionNavigator.openPaperOfferFragment()
    }

    // The rebill request finishes before the reload starts in the same coroutine, so the reload's
    // rebill lookup comes after it.
    fun onLitresSubscriptionPurchaseSuccess() {
        launch(coroutineDispatcherProvider.io()) {
            requestUserRebillsUseCase()
            loadLitresSubscription(false)
        }
    }

    // Only asks the view to show the bottom sheet; the options themselves are already in the Data
    // state.
    fun onManagementMenuActionClick() = launch {
        shootEvent(LitresSubscriptionManagementEvent.ShowManagementOptions)
    }

    // All four prolong fields must be non-null. If any is null, they are reported as a non-fatal
    // and an error toast is shown, with no purchase. Otherwise the purchase starts with the tariff
    // and duration; price and class id are only checked.
    fun onProlongSubscriptionClick() {
        subscription?.let {
            val requiredFields = listOf(
                it.prolongDuration,
                it.prolongPrice,
                it.prolongClassId,
                it.prolongTariffId
            )
            if (requiredFields.any { field -> field == null }) {
                sendNonFatalUseCase(
                    NonFatal.ProlongSubscriptionFailure(
                        it.prolongDuration,
                        it.prolongPrice,
                        it.prolongClassId,
                        it.prolongTariffId
                    )
                )
                handleInvalidProlongField()
                return
            }
            // requireNotNull cannot fail here because the null check above already returned for
            // null fields.
            purchaseDependencyProvider.purchaseSubscription(
                requireNotNull(it.prolongTariffId),
                requireNotNull(it.prolongDuration),
                subscriptionPlanType = it.subscriptionPlanType,
                source = SourceInternal.LitresSubscriptionLanding.asHistory()
            )
        }
    }

    // Sends the prolong error toast as a one-time event from a new coroutine.
    private fun handleInvalidProlongField() {
        launch {
            shootEvent(
                LitresSubscriptionManagementEvent.ShowToast(
                    message = resourceProvider.getString(R.string.prolong_subscription_error)
                )
            )
        }
    }

    // Logs the token book click, then opens the same popular books screen as
    // onGoToBooksButtonClick.
    fun onSelectFreeBookButtonClick() {
        val event = SelectSubscriptionTokenBookButtonClick()
        litresSubscriptionAnalytics.track(event)
        appNavigator.openPopularBooks()
    }

    // A finished plan change reloads without resending the view analytics.
    fun updateOnSubscriptionPlanChanged() {
        loadLitresSubscription(isInitialLoad = false)
    }

    // region UserAuthDelegate
    override fun userDidLogin() {
        // Reloads so the screen shows the subscription of the newly logged in user.
        loadLitresSubscription(isInitialLoad = false)
    }

    override fun userDidLogout(loginUser: User?) {}
    override fun didFailToLogin(login: String, errorCode: Int, reason: String) {}
    // endregion

    private companion object {
        /**
         * Month counts compared with prolongDuration and with the integer constants in the
         * frequency mapping.
         */
        const val ONE_MONTH = 1
        const val THREE_MONTHS = 3
        const val SIX_MONTHS = 6
        const val TWELVE_MONTHS = 12

        /**
         * Date patterns of the cumulative discount and next free book dates ("24 декабря").
         */
        const val TEMPLATE_RU = "d MMMM"
        /**
         * Day-month order for non-Russian languages, for example "December 24".
         */
        const val TEMPLATE = "MMMM d"
        const val RU_LANGUAGE_CODE = "ru"
    }
}

/**
 * Tiles are declared in the order they are shown: the first declared tile has the highest priority.
 */
private val ManagementTile.priority: Int
    get() = ManagementTile.entries.size - ordinal
