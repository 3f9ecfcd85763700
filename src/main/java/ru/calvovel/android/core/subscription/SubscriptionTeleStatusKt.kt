/*
 * Integer subscription status codes: -1 none, 1 valid, 0 not renewed.
 */
@file:JvmName("SubscriptionTeleStatusKt")

package ru.calvovel.android.core.subscription

const val HAS_NO_SUBSCRIPTION = -1
const val SUBSCRIPTION_IS_VALID = 1
const val SUBSCRIPTION_IS_NOT_RENEWED = 0
