/*
 * Shared string keys for a Wink activation result and its value.
 */
package ru.calvovel.android.subscription.common.domain

const val WINK_ACTIVATION_RESULT = "WINK_ACTIVATION_RESULT"
const val WINK_ACTIVATION_RESULT_VALUE = "WINK_ACTIVATION_RESULT_VALUE"
