package ru.calvovel.android.jobs

import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A holder's abonement page: the reader whom the test gave the stand-in's abonement opens the profile's
 * abonement row; the page shows the abonement's management (users/me/belverex/detailed): the books it still gives this
 * term, each up to its price, and its personal selection.
 */
class AbonementPageJobTest : JobTest() {
    @Test
    fun theHolderSeesTheBooksLeft() {
        start { it.giveAbonement("reader") }
        signIn()
        openAbonementPage()
        val left = main.getString(ru.calvovel.android.strings.R.string.belverex_management_use_your_belverex_available_books) + " 2"
        val texts = shown { composeTexts().takeIf { left in it } }
        val priceSelection = main.getString(ru.calvovel.android.strings.R.string.belverex_management_use_your_belverex_price_selection_title, "").trim()
        scrollToText { it.startsWith(priceSelection) }
        save(name = "abonement_page")
        assertTrue(served.toString(), "/foundation/api/users/me/belverex/detailed" in served)
        assertTrue(texts.toString(), main.getString(ru.calvovel.android.strings.R.string.belverex_management_use_your_belverex_personal_selection_title) in texts)
    }
}
