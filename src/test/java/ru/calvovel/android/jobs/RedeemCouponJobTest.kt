package ru.calvovel.android.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.calvovel.android.R
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment

/**
 * Redeem a coupon: the profile's coupon row opens the redeem screen; a code the stand-in doesn't know shows the app's
 * "invalid code" toast, and the stand-in's catalogue code (PINE-GIFT) grants its book, which my books' bought section
 * then lists.
 */
class RedeemCouponJobTest : JobTest() {
    @Test
    fun aWrongCouponShowsTheErrorAndTheRightOnePutsTheBookInMyBooks() {
        start()
        navigation.selectedItemId = R.ViewIds.nav_profile
        idle()
        main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.profile.R.id.new_profile_redeem_coupon)!!.performClick()
        idle()
        fun redeem(code: String) {
            shown { nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
                .config[SemanticsActions.SetText].action!!(AnnotatedString(code))
            idle()
            clickableWith(main.getString(ru.calvovel.android.strings.R.string.activate_label)).config[SemanticsActions.OnClick].action!!()
            idle()
        }
        save(name = "redeem_coupon")
        redeem("NO-SUCH-CODE")
        shown { ShadowToast.getTextOfLatestToast() }
        assertEquals(main.getString(ru.calvovel.android.strings.R.string.coupon_error_code_invalid), ShadowToast.getTextOfLatestToast())
        redeem("PINE-GIFT")
        shown { posted.takeIf { "/foundation/api/promocodes/redeem" in it } }
        save(name = "coupon_redeemed")
        assertTrue(posted.toString(), "/foundation/api/promocodes/redeem" in posted)
        navigation.selectedItemId = R.ViewIds.nav_my_audiobooks
        idle()
        val bought = main.getString(ru.calvovel.android.strings.R.string.my_books_screen_bought)
        row(find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!) { row -> row.any { it.startsWith(bought) } }.performClick()
        idle()
        shown { texts().takeIf { "The Pine Hums" in it } }
        save(name = "coupon_book_in_my_books")
        assertTrue(main.getCurrentFragment() is SectionFragment)
        assertTrue(texts().toString(), "The Pine Hums" in texts())
    }
}
