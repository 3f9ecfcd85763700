/*
 * A read-only holder of card number, holder name, month, year, CVV and email, all stored as
 * strings.
 */
package ru.calvovel.android.belverex.data.models

class NewCardInfo(
    val cardNumber: String,
    val cardCardHolder: String,
    val month: String,
    val year: String,
    val cardCVV: String,
    val email: String
)
