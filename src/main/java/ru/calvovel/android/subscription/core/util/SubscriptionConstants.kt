/*
 * Holds a single integer tariff id constant set to zero.
 */
package ru.calvovel.android.subscription.core.util

const val STUB_TARIFF_ID = 0
