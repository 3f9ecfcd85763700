/*
 * Checks user input: a code must be exactly four characters, and a phone must match a +7 (9XX)
 * mask.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation.utils

const val MAX_CODE_LENGTH = 4

fun String.isCodeValid(): Boolean {
    return length == MAX_CODE_LENGTH
}

//^\+7\s?\(9\d{2}\)\s?\d{3}-?\d{2}-?\d{2}$
private val phoneRegex = "^\\+7\\s?\\(9\\d{2}\\)\\s?\\d{3}-?\\d{2}-?\\d{2}$".toRegex()

/**
 * The whole string must fit, so "+7 (912) 345-67-89" and "+7(912)3456789" pass, but surrounding
 * spaces fail.
 */
fun String.isPhoneValid(): Boolean {
    return phoneRegex matches this
}
