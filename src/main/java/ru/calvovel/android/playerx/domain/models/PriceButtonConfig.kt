/*
 * Describes a price button by three parts: a builder for its price text, the action it stands for,
 * and a background color resource.
 */
package ru.calvovel.android.playerx.domain.models

import androidx.annotation.ColorRes
import androidx.compose.runtime.Immutable
import ru.calvovel.android.commons.utils.PaymentsUtilsKt.BaseBookPriceTextBuilder

data class PriceButtonConfig(
    val priceBuilder: BaseBookPriceTextBuilder,
    val actionType: ActionType,
    @ColorRes val buttonBackground: Int
) {

    /**
     * Lists the nine action kinds a button can carry. actionType holds exactly one of them.
     */
    @Immutable
    enum class ActionType {
        PURCHASE_BOOK,
        AS_PRESENT,
        CANCEL_LIBRARY,
        OBTAIN_FROM_LIBRARY,
        REQUEST_FROM_LIBRARY,
        BELVEREX_DIALOG,
        GET_AS_GIFT,
        GET_AS_SUBSCRIPTION_BOOK,
        BELVEREX_LANDING
    }

}
