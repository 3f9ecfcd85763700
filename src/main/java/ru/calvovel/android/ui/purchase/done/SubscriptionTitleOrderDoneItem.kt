/*
 * Stateless title entry for a subscription, inheriting the TITLE type.
 */
package ru.calvovel.android.ui.purchase.done

internal data object SubscriptionTitleOrderDoneItem : TitleOrderDoneItem()
