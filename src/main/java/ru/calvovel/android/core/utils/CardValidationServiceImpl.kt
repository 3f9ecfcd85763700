/*
 * Implements the card checks with raw length limits, a Luhn checksum, a month/year split, a name
 * regex and a CVV length test. The top-level extractCardDate splits the expiry for the date check
 * and can be used on its own.
 */
package ru.calvovel.android.core.utils

import java.util.regex.Pattern

class CardValidationServiceImpl : CardValidationService {
    companion object {
        private val cardHolderPattern: Pattern = Pattern.compile("^((?:[A-Za-z]+ ?){1,3})$", Pattern.CASE_INSENSITIVE)
        const val YEAR_OF_NEW_ERA = 22
    }

    override fun isCardNumberValid(cardNumber: String?): Boolean {
        // Together with the next line this accepts raw lengths 16, 18 and 19 before spaces are
        // removed. For example, 16 digits written in four groups with three spaces is 19
        // characters and passes.
        if (cardNumber == null || cardNumber.length == 17) return false
        if (cardNumber.length < 16 || 20 <= cardNumber.length) return false

        val number = cardNumber.replace(" ", "").reversed()
        if (!number.all { char -> char in '0'..'9' }) return false
        val numberDigitsList = number.map { char -> Character.getNumericValue(char) }

        // Luhn algorithm: double every second digit from the right
        val numberLuhnAlgo = numberDigitsList.mapIndexed { index, digit ->
            if (index % 2 != 0) {
                // For digits 5 to 9, digit * 2 - 9 equals the sum of the digits of the doubled
                // value. For example, 7 doubles to 14, and 1 + 4 = 5 = 14 - 9.
                if (digit < 5) {
                    digit * 2
                } else {
                    digit * 2 - 9
                }
            } else {
                digit
            }
        }

        return numberLuhnAlgo.sum() % 10 == 0
    }

    override fun isCardDateValid(cardDate: String?): Boolean {
        if (cardDate == null) return false

        val expData = cardDate.split("/")
        val (month, year) = cardDate.extractCardDate()

        // The year is compared exactly as written, so with two-digit years 21 fails and 22 passes.
        // Checking expData.size rejects input with extra slashes, which extractCardDate alone
        // would ignore.
        return if (expData.size != 2 || month !in 1..12 || year < YEAR_OF_NEW_ERA) {
            false
        } else {
            true
        }
    }

    override fun isCardHolderValid(cardHolder: String?): Boolean {
        return if (cardHolder == null) false else cardHolderPattern.matcher(cardHolder).matches()
    }

    override fun isCardCvvValid(cardCvv: String?): Boolean {
        return if (cardCvv == null) false else cardCvv.length == 3
    }
}

fun String?.extractCardDate(): Pair<Int, Int> {
    val expData = this.orEmpty().split("/")

    val month = expData.getOrNull(0)?.toIntOrNull() ?: 0
    val year = expData.getOrNull(1)?.toIntOrNull() ?: 0

    return Pair(month, year)
}
