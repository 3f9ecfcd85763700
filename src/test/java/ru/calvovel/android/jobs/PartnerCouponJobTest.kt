package ru.calvovel.android.jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowBuild
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment

/**
 * A partner's device gets its coupons: on a device of the stand-in's partner brand (the device's part), the splash's
 * partner helper downloads the site's partner list and picks that partner; once the reader signs in, the app redeems the
 * partner's coupon by itself, and my books' bought section lists the coupon's book.
 */
class PartnerCouponJobTest : JobTest() {
    @Test
    fun aPartnersDeviceRedeemsItsCouponOnSignIn() {
        ShadowBuild.setBrand("LarkPhone")
        start()
        // the partner list downloaded (the helper's file), which the helper then reads to pick the device's partner
        shown { main.getFileStreamPath("partners.json").takeIf { it.length() > 0 } }
        signIn()
        // the app redeems the partner's coupon by itself once the reader is in; my books' section loads after that
        shown { posted.takeIf { "/foundation/api/promocodes/redeem" in it } }
        openSection(main.getString(ru.calvovel.android.strings.R.string.my_books_screen_bought))
        shown { texts().takeIf { "The Lark at Night" in it } }
        save(name = "partner_coupon_book")
        assertTrue(main.getCurrentFragment() is SectionFragment)
    }
}
