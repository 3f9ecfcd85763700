/*
 * Declares a single top-level string constant, LOG_TAG.
 */
package ru.calvovel.android.subscription.util

const val LOG_TAG = "LitresSubscription"
