/*
 * Validates card form fields and an email locally: length and Luhn checks for the number, a letter
 * pattern for the holder, MM/YY expiry against the current year, and the platform email pattern.
 */
package ru.calvovel.android.subscription.services

import android.util.Patterns
import ru.calvovel.android.subscription.data.CardValidationService
import java.util.Calendar
import java.util.regex.Pattern

class CardValidationServiceImpl : CardValidationService {

    override fun isCardNumberValid(cardNumber: String): Boolean {
        // Length counts spaces, so "4242 4242 4242 4242" (19 chars) passes, and the checksum then
        // sees only the stripped digits.
        return cardNumber.length != 17 && cardNumber.length in 16..19
                && cardNumber.replace(" ", "")
            .luhnAlgorithmMatched()
    }

    override fun isCardCvvValid(cardCvv: String) = cardCvv.length == 3

    override fun isCardHolderValid(cardHolder: String) =
        HOLDER_NAME_PATTERN.matcher(cardHolder).find()

    override fun isCardDateValid(cardDate: String): Boolean {
        val values = cardDate.split("/")
        val month = values.getOrNull(0)?.toIntOrNull() ?: 0
        val year = values.getOrNull(1)?.toIntOrNull() ?: 0
        // Unparsable parts become 0 and fail. The year must reach the current year mod 100, and
        // the month is only range-checked.
        return values.size == 2 && month in 1..12 && year >= (Calendar.getInstance()
            .get(Calendar.YEAR) % 100)
    }

    override fun isEmailValid(email: String) =
        Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    fun String.luhnAlgorithmMatched(): Boolean {
        if (!all { c -> c in '0'..'9' }) return false
        val digits = reversed().map { c -> Character.getNumericValue(c) }
        // Every second digit from the right is doubled, minus 9 when above 9, so 79927398713 sums
        // to 70 and passes.
        return digits.mapIndexed { i, d -> if (i % 2 == 0) d else if (d < 5) d * 2 else d * 2 - 9 }
            .sum() % 10 == 0
    }

    companion object {
        val HOLDER_NAME_PATTERN: Pattern = Pattern.compile("^[\\p{L} .'-]+$", Pattern.CASE_INSENSITIVE)
    }
}
