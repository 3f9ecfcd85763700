/*
 * Order-done row of type CARD with final price, card name and drawable.
 */
package ru.calvovel.android.ui.purchase.done

import androidx.annotation.DrawableRes

data class CardOrderDoneItem(val finalPrice: Float, val cardName: String, @DrawableRes val cardImageResId: Int) : OrderDoneItem(OrderDoneItemType.CARD)
