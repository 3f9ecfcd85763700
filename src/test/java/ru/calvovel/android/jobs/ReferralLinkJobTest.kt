package ru.calvovel.android.jobs

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment

/**
 * A book link with a referral (`ref/777`), given to the splash: the app sends the referral to the stand-in, which keeps it
 * with the app's reader (the user that the app registered by itself at its start), and the book's card opens.
 */
class ReferralLinkJobTest : JobTest() {
    @Test
    fun aLinksReferralReachesTheApi() {
        start(Intent(Intent.ACTION_VIEW, Uri.parse("litresread://content/b/103/ref/777")))
        val card = shown { main.getCurrentFragment() as? BookCardFragment }
        val buy = main.getString(ru.calvovel.android.strings.R.string.art_offer_main_action_buy)
        shown { (texts() + composeTexts()).takeIf { buy in it } } // (once the card's offer has loaded)
        save(name = "referral_link_book_card")
        assertTrue(card.isVisible && "Sounds of the Stars" in texts() + composeTexts())
        val reader = GlobalContext.get().get<RequiredGetUserUseCase>().invoke()!!.login
        assertEquals(listOf(777L), shown { standIn.referralsOf(reader).takeIf { it.isNotEmpty() } })
    }
}
