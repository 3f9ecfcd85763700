package zaltafen.sdk.ui.utils.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

class StringExtensionsTest {

    @Test
    fun avatarInitialsAreTheFirstLettersOfTheFirstAndLastWords() {
        assertEquals("IP", "Ivan Sergeevich Petrov".getFirstLettersFromName())
        assertEquals("I", "Ivan".getFirstLettersFromName())
        assertEquals("A", "Anna Adams".getFirstLettersFromName())
        assertEquals("", "".getFirstLettersFromName())
    }
}
