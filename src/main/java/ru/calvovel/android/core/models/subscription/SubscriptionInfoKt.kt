@file:JvmName("SubscriptionInfoKt")

package ru.calvovel.android.core.models.subscription

/**
 * These values are compared against subscriptionType, so changing one changes which subscriptions
 * isBelverex matches.
 */
const val BELVEREX_SUBSCRIPTION = 1
const val LITRES_SUBSCRIPTION = 2
