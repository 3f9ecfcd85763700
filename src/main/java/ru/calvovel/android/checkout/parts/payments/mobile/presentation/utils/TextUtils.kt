/*
 * Extension that swaps ordinary spaces for non-breaking ones.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation.utils

val String.toNonBreakingSpace: String
    get() = replace(" ", "\u00A0")
