/*
 * Turns the current belverex and its synced rebill into one screen state. loadBelverex publishes
 * Loading, fetches the detailed belverex, and if it has a rebill id searches all synced rebill
 * lists for a match. It then formats dates in the current locale and publishes one Data state.
 */
package ru.calvovel.android.belverex.management.presentation

import java.text.SimpleDateFormat

import ru.calvovel.android.commons.extensions.toMoneyFormat
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.subscription.belverex.domain.model.BelverexDetailedInfoDomain
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCurrentBelverexUseCase
import ru.calvovel.android.subscription.common.presentation.model.mapToUiModel
import ru.calvovel.android.subscription.common.rebill.domain.GetSyncedRebillsUseCase

class BelverexManagementViewModel(
    private val localeHelper: LTLocaleHelper,
    private val getCurrentBelverexUseCase: GetCurrentBelverexUseCase,
    private val getSyncedRebillsUseCase: GetSyncedRebillsUseCase,
) : BaseViewModel<BelverexManagementUiState>() {

    /**
     * The screen starts in Loading until loadBelverex publishes Data.
     */
    override fun createInitialState(): BelverexManagementUiState.Loading = BelverexManagementUiState.Loading

    fun loadBelverex() {
        launch {
            // Stays null when the belverex has no rebill id or no synced rebill matches, giving a
            // null nextBill.
            var nextBillUiModel: RebillDomain? = null
            // Resetting to Loading first means a repeat call hides the previous Data while the new
            // fetch runs.
            setState(BelverexManagementUiState.Loading)

            val belverex: BelverexDetailedInfoDomain? = getCurrentBelverexUseCase(true)
            val rebillId: Number? = belverex?.rebillId
            if (belverex != null && rebillId != null) {
                // Synced rebill ids are strings, so the number is truncated to Int and then turned
                // to text; a rebillId of 42.0 becomes 42 and then "42".
                val rebillIdInt: Int = rebillId.toInt()

                // Look up the synced rebill that belongs to the current belverex
                getSyncedRebillsUseCase()
                    .values.flatMap { it }.firstOrNull { it.id == rebillIdInt.toString() }
                    .also { rebill -> nextBillUiModel = rebill }
            }

            // Built on each load with the locale current at that moment, so a locale change shows
            // up on the next call.
            val fullMonthDateFormat = SimpleDateFormat("d MMMM yyyy", localeHelper.getCurrentLocale())
            val dayAndMonthDateFormat = SimpleDateFormat("d MMMM", localeHelper.getCurrentLocale())

            // When no belverex is returned the state stays Loading, since no other state is set.
            if (belverex != null) {
                // The discount history is reversed before mapping, so it appears in the opposite
                // order of the domain list; absent book counts fall back to 0.
                setState(
                    BelverexManagementUiState.Data(
                        belverexStatus = belverex.mapToUiModel(fullMonthDateFormat),
                        cumulativeDiscount = belverex.cumulativeDiscount?.reversed()
                            ?.mapToUiModel(dayAndMonthDateFormat),
                        paymentMethod = nextBillUiModel?.mapToUiModel(),
                        prolongPrice = belverex.renew.price.amount,
                        isGracePeriodActive = belverex.gracePeriod.isActive,
                        isAutoRenewalEnabled = belverex.renew.isActive(),
                        maxPricePerBook = belverex.arts.anyArts.maxPrice.amount.toMoneyFormat(),
                        availableBookCountFromPriceSelection = belverex.arts.anyArts.amount ?: 0,
                        availableBookCountFromPersonalSelection = belverex.arts.specialSetArts ?: 0
                    )
                )
            }
        }
    }
}
