/*
 * Describes one benefit row on the subscription landing screen and builds the fixed list of such
 * rows. Icon, title and subtitle are resource ids. booksCount is the title's format argument, and
 * offerType decides whether the row shows an offer button. getItems feeds these items to the
 * adapter in this file's package.
 */
package ru.calvovel.android.subscription.ui.adapters.period.info

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.R

@StabilityInferred(parameters = 1)
data class LitresLandingSubscriptionInfoItem(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val subTitle: Int,
    val booksCount: String = "",
    val isTitleVisible: Boolean = false,
    val offerType: LandingOfferInfoType
) : DelegateAdapterItem {

    /**
     * A subtitle id of 0 means the row has no subtitle. The cashback item passes 0, so its
     * subtitle view stays hidden.
     */
    val hasSubTitleRes: Boolean = subTitle != 0

    /**
     * The id comes from the data-class hashCode, which covers every constructor field. Rows with
     * equal fields therefore share an id, and a new booksCount gives the first row a new id.
     */
    override fun id(): Long = this.hashCode().toLong()

    /**
     * Returns the item itself, whose data-class equals compares every constructor field.
     */
    override fun content(): Any = this

    companion object {

        /**
         * Returns four rows in a fixed order: audio and books, sale, sync, cashback. Only the
         * first row gets booksCount and a visible main title. If booksCount is empty, that row's
         * title is set without a format argument.
         */
        fun getItems(booksCount: String): List<DelegateAdapterItem> = buildList {
            add(
                LitresLandingSubscriptionInfoItem(
                    icon = R.drawable.subscription_landing_audio,
                    title = R.string.subscriptions_landing_info_audio_and_books_title,
                    subTitle = R.string.subscriptions_landing_info_audio_and_books_sub_title,
                    booksCount = booksCount,
                    isTitleVisible = true,
                    offerType = LandingOfferInfoType.NONE
                )
            )
            // The offerType here is not NONE, so this row shows the offer button.
            add(
                LitresLandingSubscriptionInfoItem(
                    icon = R.drawable.subscription_landing_sale,
                    title = R.string.subscriptions_landing_info_sale_30_title,
                    subTitle = R.string.subscriptions_landing_info_sale_30_sub_title,
                    offerType = LandingOfferInfoType.LITRES
                )
            )

            add(
                LitresLandingSubscriptionInfoItem(
                    icon = R.drawable.subscription_landing_sync,
                    title = R.string.subscriptions_landing_info_sync_books_title,
                    subTitle = R.string.subscriptions_landing_info_sync_books_sub_title,
                    offerType = LandingOfferInfoType.NONE
                )
            )
            add(
                LitresLandingSubscriptionInfoItem(
                    icon = R.drawable.subscription_landing_paper_sale,
                    title = R.string.subscription_landing_advantage_cashback,
                    subTitle = 0,
                    offerType = LandingOfferInfoType.CHITAY_GOROD
                )
            )
        }
    }
}
