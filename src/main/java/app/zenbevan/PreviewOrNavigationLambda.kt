/*
 * Bundles nine unrelated two-argument callbacks into one class, and kind picks the branch inside
 * invoke. Kinds 0, 1, 3 through 7 and every other value cast the first argument to Composer and
 * rerun one composable preview or shimmer, passing argument OR 1 through updateChangedFlags. Kind
 * 2 instead casts its arguments to a navigation and a Context and pushes a full-screen
 * subscription FAQ fragment. The second argument is read only by kind 2, and every branch returns
 * Unit.
 */
package app.zenbevan

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.core.os.bundleOf
import ru.calvovel.android.bonusannounce.presentation.BonusAnnounceLayoutPreview
import ru.calvovel.android.bonusannounce.presentation.faq.type.HowToPayWithBonusesInOffline
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.state.SummaryShimmer
import ru.calvovel.android.checkout.parts.completion.presentation.compose.view.FourBookOfferPreGiftPreview
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.design.compose.components.LitresSearchFieldEmptyPreview
import ru.calvovel.android.features.coupons.ui.components.RedeemedSubscriptionItemPreview
import ru.calvovel.android.reader.upsale.compose.RatingBlockShimmer
import ru.calvovel.android.sequence.ui.components.NewText
import ru.calvovel.android.subscription.ui.LitresSubscriptionFAQsFragment

/**
 * Two-argument callbacks selected by [kind]: preview recompositions using [argument] as the
 * changed flags, or opening the subscription FAQ with [argument] as the maximal book price.
 */
class PreviewOrNavigationLambda(
    @JvmField val argument: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any {

    /**
     * Each branch casts its arguments without checking them first, so a mismatch throws
     * ClassCastException before anything runs; for example, kind 2 given a Composer as its first
     * argument fails at the cast.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val composer = first as Composer
                // OR 1 always sets the lowest bit of argument before updateChangedFlags gets it;
                // for example, argument 6 becomes 7, and an argument of 7 is unchanged.
                RedeemedSubscriptionItemPreview(composer, updateChangedFlags(argument or 1))
                return Unit
            }
            1 -> {
                val composer = first as Composer
                HowToPayWithBonusesInOffline(composer, updateChangedFlags(argument or 1))
                return Unit
            }
            2 -> {
                val navigation = first as BaseNavigation
                val context = second as Context
                // The fragment gets argument under the max-book-price bundle key, a back icon, a
                // toolbar title read from the given Context at call time, and a title text style.
                navigation.pushFragment(
                    FullScreenPlaceholderFragment.newInstance(
                        LitresSubscriptionFAQsFragment::class.java,
                        bundleOf("ARG_SUBSCRIPTION_FAQ_MAX_BOOK_PRICE" to argument),
                        ru.calvovel.android.audio.R.drawable.ic_ab_back,
                        context.getString(ru.calvovel.android.audio.R.string.subscription_frequent_questions),
                        ru.calvovel.android.R.style.Toolbar_NormalTitleText
                    )
                )
                return Unit
            }
            3 -> {
                val composer = first as Composer
                BonusAnnounceLayoutPreview(composer, updateChangedFlags(argument or 1))
                return Unit
            }
            4 -> {
                val composer = first as Composer
                FourBookOfferPreGiftPreview(composer, updateChangedFlags(argument or 1))
                return Unit
            }
            5 -> {
                val composer = first as Composer
                LitresSearchFieldEmptyPreview(composer, updateChangedFlags(argument or 1))
                return Unit
            }
            6 -> {
                val composer = first as Composer
                RatingBlockShimmer(composer, updateChangedFlags(argument or 1))
                return Unit
            }
            7 -> {
                val composer = first as Composer
                NewText(composer, updateChangedFlags(argument or 1))
                return Unit
            }
            else -> {
                val composer = first as Composer
                // Any kind outside 0 to 7, negative values included, lands here, so an unknown
                // kind draws this shimmer instead of failing.
                SummaryShimmer(composer, updateChangedFlags(argument or 1))
                return Unit
            }
        }
    }
}
