/*
 * Pairs a code with an optional detailedCode, which defaults to NO_DETAILED_CODE (-1).
 */
package ru.calvovel.android.core.models.subscription

data class CardSubscriptionCodes(val code: Int, val detailedCode: Int = CardSubscriptionConst.NO_DETAILED_CODE)
