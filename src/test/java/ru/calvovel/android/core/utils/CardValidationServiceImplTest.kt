package ru.calvovel.android.core.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CardValidationServiceImplTest {

    private val cards = CardValidationServiceImpl()

    @Test
    fun cardNumberPassesOnlyTheLuhnCheckWithinTheAllowedLength() {
        assertTrue(cards.isCardNumberValid("4111 1111 1111 1111"))
        assertTrue(cards.isCardNumberValid("4111111111111111"))
        assertFalse(cards.isCardNumberValid("4111111111111112"))
        assertFalse(cards.isCardNumberValid("411111111111"))
        assertFalse(cards.isCardNumberValid(null))
    }

    @Test
    fun expiryDateNeedsAMonthAndAYearFromTheNewEra() {
        assertTrue(cards.isCardDateValid("05/27"))
        assertFalse(cards.isCardDateValid("13/27"))
        assertFalse(cards.isCardDateValid("05/21"))
        assertFalse(cards.isCardDateValid("0527"))
    }

    @Test
    fun holderIsUpToThreeLatinWordsAndCvvThreeCharacters() {
        assertTrue(cards.isCardHolderValid("IVAN PETROV"))
        assertFalse(cards.isCardHolderValid("IVAN PETROV 2"))
        assertFalse(cards.isCardHolderValid("A B C D"))
        assertTrue(cards.isCardCvvValid("123"))
        assertFalse(cards.isCardCvvValid("12"))
    }
}
