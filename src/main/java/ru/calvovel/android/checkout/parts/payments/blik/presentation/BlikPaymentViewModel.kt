package ru.calvovel.android.checkout.parts.payments.blik.presentation

/**
 * Number of characters expected in a BLIK code.
 */
const val BLIK_CODE_LENGTH = 6
