package ru.calvovel.android.subscription.services

import java.util.Calendar
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CardValidationServiceImplTest {

    private val cards = CardValidationServiceImpl()
    private val year = Calendar.getInstance().get(Calendar.YEAR) % 100

    @Test
    fun subscriptionCardExpiresWithItsYearAndTakesAnyLettersForTheHolder() {
        assertTrue(cards.isCardDateValid("12/%02d".format(year)))
        assertFalse(cards.isCardDateValid("12/%02d".format(year - 1)))
        assertFalse(cards.isCardDateValid("00/%02d".format(year + 1)))
        assertTrue(cards.isCardHolderValid("Иван Петров-Водкин"))
        assertFalse(cards.isCardHolderValid("Ivan 2"))
    }

    @Test
    fun subscriptionCardNumberPassesTheLuhnCheck() {
        assertTrue(cards.isCardNumberValid("5555 5555 5555 4444"))
        assertFalse(cards.isCardNumberValid("5555 5555 5555 4445"))
    }
}
