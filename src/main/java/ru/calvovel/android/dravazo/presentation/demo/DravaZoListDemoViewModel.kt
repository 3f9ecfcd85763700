/*
 * Builds a fixed list of eight sample secondary domain entries, turns each into a list item
 * through the injected factory, and publishes the result as UI state with the Ppd entry
 * preselected. The state lives in one MutableStateFlow that only init and onItemSelected write,
 * and views read it through uiStateFlow. On a click, onItemSelected replaces the list so the old
 * selection is cleared and entries of the clicked type become selected.
 */
package ru.calvovel.android.dravazo.presentation.demo

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoAdapterItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoAdapterItemModel
import ru.calvovel.android.dravazo.presentation.item.dravazo.SecondaryDravaZoItemListFactory
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.domain.dravazo.DravaZoFullPriceInfoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain

class DravaZoListDemoViewModel(
    secondaryDravaZoItemListFactory: SecondaryDravaZoItemListFactory,
) : ViewModel() {

    /**
     * MutableStateFlow needs a starting value; this empty list is replaced at the end of init, so
     * the instance is filled before anyone can collect from it.
     */
    private val mutableUiStateFlow = MutableStateFlow(DravaZoListDemoUiState(emptyList()))
    /**
     * Typed as plain Flow so outside code cannot write state; because it is a StateFlow
     * underneath, a new collector gets the latest list at once.
     */
    val uiStateFlow: Flow<DravaZoListDemoUiState> = mutableUiStateFlow

    init {
        // All entries share the same isUserEntitled flag and empty payment methods and differ in
        // type; the last one has null prices, so the list also holds an entry without price data.
        val secondaryDravaZoDomainList = listOf(
            SecondaryDravaZoDomain(
                isUserEntitled = false,
                type = SecondaryDravaZoTypeDomain.Ppd,
                fullPriceInfoDomain = DravaZoFullPriceInfoDomain(
                    priceSrc = 400f,
                    priceDst = 200f,
                    diffSrc = 50f,
                ),
                paymentMethods = listOf(),
            ),
            SecondaryDravaZoDomain(
                isUserEntitled = false,
                type = SecondaryDravaZoTypeDomain.RenewBelverex(
                    maxBookPrice = "2024-05-08T17:55:09",
                    typeId = Campaign.Belverex.id.toInt(),
                    holdStatus = 0,
                ),
                fullPriceInfoDomain = DravaZoFullPriceInfoDomain(
                    priceSrc = 400F,
                    priceDst = 200F,
                    diffSrc = 50F,
                ),
                paymentMethods = listOf(),
            ),
            SecondaryDravaZoDomain(
                isUserEntitled = false,
                type = SecondaryDravaZoTypeDomain.RenewLitresSubscription(
                    bookMaxPrice = "2024-05-08T17:55:09",
                    typeId = Campaign.LitresSubscription.id.toInt(),
                    holdStatus = 0,
                ),
                fullPriceInfoDomain = DravaZoFullPriceInfoDomain(
                    priceSrc = 400F,
                    priceDst = 200F,
                    diffSrc = 50F,
                ),
                paymentMethods = listOf(),
            ),
            SecondaryDravaZoDomain(
                isUserEntitled = false,
                type = SecondaryDravaZoTypeDomain.TakeByBelverex(
                    balance = 1L,
                ),
                fullPriceInfoDomain = DravaZoFullPriceInfoDomain(
                    priceSrc = 400F,
                    priceDst = 200F,
                    diffSrc = 50F,
                ),
                paymentMethods = listOf(),
            ),
            SecondaryDravaZoDomain(
                isUserEntitled = false,
                type = SecondaryDravaZoTypeDomain.BuyBelverex(
                    typeId = 1,
                    holdStatus = 0,
                ),
                fullPriceInfoDomain = DravaZoFullPriceInfoDomain(
                    priceSrc = 400F,
                    priceDst = 200F,
                    diffSrc = 50F,
                ),
                paymentMethods = listOf(),
            ),
            SecondaryDravaZoDomain(
                isUserEntitled = false,
                type = SecondaryDravaZoTypeDomain.BuyLitresSubscription(
                    type = 1,
                    holdStatus = 0,
                ),
                fullPriceInfoDomain = DravaZoFullPriceInfoDomain(
                    priceSrc = 400F,
                    priceDst = 200F,
                    diffSrc = 50F,
                ),
                paymentMethods = listOf(),
            ),
            SecondaryDravaZoDomain(
                isUserEntitled = false,
                type = SecondaryDravaZoTypeDomain.MegafonOneClick,
                fullPriceInfoDomain = DravaZoFullPriceInfoDomain(
                    priceSrc = 400F,
                    priceDst = 200F,
                    diffSrc = 50F,
                ),
                paymentMethods = listOf(),
            ),
            SecondaryDravaZoDomain(
                isUserEntitled = false,
                type = SecondaryDravaZoTypeDomain.TakeBySubscriptionToken(
                    balance = 1L,
                    endDate = "2024-02-04T19:51:40",
                ),
                fullPriceInfoDomain = DravaZoFullPriceInfoDomain(
                    priceSrc = null,
                    priceDst = null,
                    diffSrc = null,
                ),
                paymentMethods = listOf(),
            ),
        )

        // The factory may return null for an entry; mapNotNull drops those, so the shown list can
        // hold fewer than the eight inputs.
        val dravaZoItems = secondaryDravaZoDomainList.mapNotNull {
            secondaryDravaZoItemListFactory.create(it)
        }.map {
            // Selection is decided by comparing domain types with ==; among these samples only the
            // first entry has type Ppd, so it starts selected.
            it.toAdapterItem(isSelected = it.secondaryDravaZoDomain.type == SecondaryDravaZoTypeDomain.Ppd)
        }

        // One assignment publishes the full list, so collectors see a single update rather than a
        // growing list.
        mutableUiStateFlow.value = DravaZoListDemoUiState(dravaZoItems)
    }

    private fun DravaZoAdapterItemModel.toAdapterItem(isSelected: Boolean) =
        DravaZoAdapterItem(
            dravaZoAdapterItemModel = this,
            isSelected = isSelected,
        )

    fun onItemSelected(selectedItem: DravaZoAdapterItem) {
        // Clicking the row that is already selected changes nothing, so no new list is built or
        // emitted.
        if (selectedItem.isSelected) return
        mutableUiStateFlow.value.let { currentState ->
            val newItems = currentState.dravaZoAdapterItemList.map { dravaZoItem ->
                when {
                    // Branch order matters: a selected row is cleared before the type match is
                    // checked. Example: rows Ppd(selected), TakeByBelverex, MegafonOneClick;
                    // clicking MegafonOneClick yields Ppd cleared, TakeByBelverex unchanged,
                    // MegafonOneClick selected.
                    dravaZoItem.isSelected -> dravaZoItem.copy(isSelected = false)
                    // Rows are matched by domain type equality, not object identity, so the click
                    // still works when the passed item is an older copy of the row.
                    dravaZoItem.dravaZoAdapterItemModel.secondaryDravaZoDomain.type ==
                            selectedItem.dravaZoAdapterItemModel.secondaryDravaZoDomain.type -> dravaZoItem.copy(isSelected = true)
                    else -> dravaZoItem
                }
            }
            // copy keeps any other state fields and swaps in the new list, in which unchanged rows
            // are the same instances as before.
            mutableUiStateFlow.value = currentState.copy(dravaZoAdapterItemList = newItems)
        }
    }
}
