/*
 * Callbacks that SubscriptionHelper.getBottomBannerResource and getBottomBannerContentDescription
 * hand to SubscriptionHelper.executeSubscriptionAction (megafon action, no-domain action, domain
 * action). Each is an rx Action0 built over the caller's one-element int array and, when run,
 * stores one resource id into slot 0. The id each stores is taken from SubscriptionHelper's own
 * per-partner mapping: the partner's button logo of getBookCardDetailsLogoDrawable, or, for the
 * partners that mapping leaves out (aone, kcell), the partner's logo of getEmptyStateLogo; the
 * content descriptions store the subscription-domain banner's title string
 * (R.string.megafon_banner).
 */
package p.a.a.a0

import ru.calvovel.android.R
import rx.functions.Action0

// megafon (types 1, 3, 7, 15): the logo of getBookCardDetailsLogoDrawable
// (megafon, no-domain and domain action in that order).
class MegafonBookCardLogoMegafonAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.drawable.label_megafon_pay_by_click
    }
}

class MegafonBookCardLogoNoDomainAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.drawable.label_megafon_pay_by_click
    }
}

class MegafonBookCardLogoDomainAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.drawable.label_megafon_pay_by_click
    }
}

// rostelecom (types 2, 4, 5, 6): the logo of getBookCardDetailsLogoDrawable
// (megafon, no-domain and domain action in that order).
class RostelecomBookCardLogoMegafonAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.drawable.ic_rostelecom_button_logo
    }
}

class RostelecomBookCardLogoNoDomainAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.drawable.ic_rostelecom_button_logo
    }
}

class RostelecomBookCardLogoDomainAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.drawable.ic_rostelecom_button_logo
    }
}

// yota (types 8, 9): the logo of getBookCardDetailsLogoDrawable
// (megafon, no-domain and domain action in that order).
class YotaBookCardLogoMegafonAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.drawable.ic_yota_button_logo
    }
}

class YotaBookCardLogoNoDomainAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.drawable.ic_yota_button_logo
    }
}

class YotaBookCardLogoDomainAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.drawable.ic_yota_button_logo
    }
}

// aone (type 10): the logo of getEmptyStateLogo
// (megafon, no-domain and domain action in that order).
class AoneEmptyStateLogoMegafonAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.drawable.ic_aone_empty_state_logo
    }
}

class AoneEmptyStateLogoNoDomainAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.drawable.ic_aone_empty_state_logo
    }
}

class AoneEmptyStateLogoDomainAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.drawable.ic_aone_empty_state_logo
    }
}

// kcell (type 11): the logo of getEmptyStateLogo
// (megafon, no-domain and domain action in that order).
class KcellEmptyStateLogoMegafonAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.drawable.ic_kcell_empty_logo
    }
}

class KcellEmptyStateLogoNoDomainAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.drawable.ic_kcell_empty_logo
    }
}

class KcellEmptyStateLogoDomainAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.drawable.ic_kcell_empty_logo
    }
}

// Content description for every listed type
// (megafon, no-domain and domain action in that order).
class BannerContentDescriptionMegafonAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.string.megafon_banner
    }
}

class BannerContentDescriptionNoDomainAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.string.megafon_banner
    }
}

class BannerContentDescriptionDomainAction(private val result: IntArray) : Action0 {
    override fun call() {
        result[0] = R.string.megafon_banner
    }
}
