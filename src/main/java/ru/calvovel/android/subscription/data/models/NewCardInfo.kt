/*
 * Carries entered card fields and an email as raw strings, with no validation or parsing here.
 */
package ru.calvovel.android.subscription.data.models

class NewCardInfo(val cardNumber: String, val cardCardHolder: String, val month: String, val year: String, val cardCVV: String, val email: String)
