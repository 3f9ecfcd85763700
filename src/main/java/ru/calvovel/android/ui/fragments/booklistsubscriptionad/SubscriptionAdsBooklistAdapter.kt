/*
 * Wraps the horizontal book adapter and, when ads are enabled, inserts a subscription banner item
 * after every bannerInterval positions past the headers. Each position is mapped back to a data
 * position by subtracting the banners before it, and the shifted position goes to the superclass
 * for ids, view types and binding. Banner items use view type 15, get a LitresSubscriptionHolder
 * that is never bound, and open the subscription screen on click after logging analytics.
 */
package ru.calvovel.android.ui.fragments.booklistsubscriptionad

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.R
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.subscription.LitresSubscriptionHolder
import ru.calvovel.android.ui.fragments.booklists.LTBookListRecyclerAdapterHorizontal
import ru.calvovel.android.utils.Utils

class SubscriptionAdsBooklistAdapter(
    books: List<BookMainInfo>,
    listName: String?,
    private val appNavigator: AppNavigator,
    private val adsEnabled: Boolean
) : LTBookListRecyclerAdapterHorizontal(books, listName) {

    companion object {
        /**
         * Banner spacing: 30 on tablets, 15 otherwise.
         */
        private val bannerInterval: Int = if (Utils.isTablet()) 30 else 15
    }

    /**
     * Counts banners at or before this position; footers and disabled ads shift by 0. E.g. one
     * header, interval 15: position 31 gives 30 / 15 = 2, mapping to position 29.
     */
    private fun toDataPosition(position: Int): Int = when {
        isFooter(position) -> 0
        else -> {
            val footersCnt = (position - headerViewsCount) / bannerInterval
            if (adsEnabled) footersCnt else 0
        }
    }

    override fun getItemCount(): Int {
        // E.g. 40 data rows, one header, no footers: 40 + 39 / 15 = 42 items.
        return super.getItemCount() +
            (if (adsEnabled) (super.getItemCount() - headerViewsCount - footerViewsCount) / bannerInterval else 0)
    }


    override fun getItemId(position: Int): Long {
        // 15 is the view type of the subscription banner
        if (getItemViewType(position) == 15) {
            // Banner ids are -2 times the banner index, so the first banner (relative position 15)
            // gets -2, and each later one lower.
            return -2 * ((position - headerViewsCount) / bannerInterval).toLong()
        }
        return super.getItemId(position - toDataPosition(position))
    }

    override fun getItemViewType(position: Int): Int {
        val isFooter = isFooter(position)
        val relativePosition = position - headerViewsCount
        val dataPos = toDataPosition(position)
        return when {
            // relativePosition > 0 keeps a banner out of the first slot after the headers.
            adsEnabled && !isFooter && relativePosition > 0 && relativePosition % bannerInterval == 0 -> 15
            else -> super.getItemViewType(position - dataPos)
        }

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is LitresSubscriptionHolder -> {
                // nothing to do
            }
            else -> super.onBindViewHolder(viewHolder, position - toDataPosition(position))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The click callback logs the banner event, records -2 as the minicard action and
            // opens subscription.
            15 -> LitresSubscriptionHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_subscription_banner, parent, false)
            ) {
                Analytics.appAnalytics.trackInactiveBelverexEvent("list banner")
                Analytics.appAnalytics.setActionFromMinicard(-2L)
                appNavigator.openSubscription()
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

}
