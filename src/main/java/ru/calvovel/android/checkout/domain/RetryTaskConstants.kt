/*
 * Polling defaults: 60000 / 1000 allows 60 checks.
 */
package ru.calvovel.android.checkout.domain

const val DEFAULT_CHECK_INTERVAL = 1000L
const val DEFAULT_MAX_TIME_TO_CHECK = 60000L
