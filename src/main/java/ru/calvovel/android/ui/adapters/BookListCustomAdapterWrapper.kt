/*
 * Wraps another RecyclerView adapter and inserts subscription banner rows into its list, mapping
 * wrapper positions back to the wrapped adapter for view types, binding and header or footer
 * checks. Any change in the wrapped adapter becomes a full refresh of the wrapper. Banner rows use
 * customViewType, get their own clickable holder and are never bound. step must be positive, since
 * zero makes the position math divide by zero.
 */
package ru.calvovel.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min
import kotlin.math.roundToInt
import ru.calvovel.android.R
import ru.calvovel.android.analytics.di.Analytics
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.commons.views.CustomViewAdapter
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.subscription.LitresSubscriptionHolder
import ru.calvovel.android.core.utils.extensions.dpToPx

class BookListCustomAdapterWrapper(
    val step: Int,
    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private var appNavigator: AppNavigator? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CustomViewAdapter {
    /**
     * One inserted or removed item shifts every later banner position, so every event, range
     * events included, becomes notifyDataSetChanged instead of being passed on.
     */
    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                this@BookListCustomAdapterWrapper.notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                this@BookListCustomAdapterWrapper.notifyDataSetChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                this@BookListCustomAdapterWrapper.notifyDataSetChanged()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                this@BookListCustomAdapterWrapper.notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                this@BookListCustomAdapterWrapper.notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                super.onItemRangeChanged(positionStart, itemCount, payload)
                this@BookListCustomAdapterWrapper.notifyDataSetChanged()
            }
        })
    }

    /**
     * Subtracts the banner rows at or before position, capped at itemCount/step. With step 5 and
     * 10 items, position 6 gives 5 and position 11 gives 11 − 2 = 9. A banner position maps to the
     * item just before it.
     */
    fun toAdapterPosition(position: Int): Int {
        return position - min((position / step), (adapter.itemCount / step))
    }

    override fun getFooterViewsCount(): Int {
        return if (adapter is CustomViewAdapter) adapter.footerViewsCount else 0
    }

    override fun getHeaderViewsCount(): Int {
        return if (adapter is CustomViewAdapter) adapter.headerViewsCount else 0
    }

    /**
     * One banner per full group of step wrapped items: 10 items with step 5 give 12 rows, and 9
     * items give 10.
     */
    override fun getItemCount(): Int {
        return adapter.itemCount + adapter.itemCount / step
    }

    override fun getItemViewType(position: Int): Int {
        val adapterPosition = toAdapterPosition(position)
        // Banners sit at wrapper positions step, 2·step and so on, never at 0, with at most
        // itemCount/step of them. With step 5 and 10 items they are positions 5 and 10, with items
        // 0–4, 5–8 and 9 around them.
        return if (position > 0 && position % step == 0 && position / step <= adapter.itemCount / step) {
            customViewType
        } else {
            adapter.getItemViewType(adapterPosition)
        }
    }

    /**
     * Header and footer checks convert the wrapper position to the wrapped adapter's position.
     * Banner rows are neither header nor footer.
     */
    override fun isFooter(position: Int): Boolean {
        return if (adapter is CustomViewAdapter && getItemViewType(position) != customViewType) adapter.isFooter(toAdapterPosition(position)) else false
    }

    override fun isHeader(position: Int): Boolean {
        return if (adapter is CustomViewAdapter && getItemViewType(position) != customViewType) adapter.isHeader(toAdapterPosition(position)) else false
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Forwarded so the wrapped adapter gets the same attach and detach calls it would get if
        // it were set on the list directly.
        adapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Banner holders have nothing to bind, so only other holders reach the wrapped adapter, at
        // the shifted position.
        if (holder !is LitresSubscriptionHolder) {
            adapter.onBindViewHolder(holder, toAdapterPosition(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == customViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_subscription_banner, parent, false)
            setupViewWidth(view)
            // On click, tracks the list banner event, sets the minicard action to -2 and opens the
            // subscription screen only when a navigator was passed in.
            LitresSubscriptionHolder(view) {
                KoinJavaComponent.get<SubscriptionAnalytics>(SubscriptionAnalytics::class.java)
                    .trackInactiveBelverexEvent("list banner")
                Analytics.appAnalytics.setActionFromMinicard(-2)
                appNavigator?.openLitresSubscription()
            }
        } else {
            adapter.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        adapter.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * cardWidth is the screen width in dp and desiredColumnsNumber is the column width in dp. When
     * the column is wider than half the screen, the banner gets a width of cardWidth through
     * dpToPx minus the card margin; otherwise its inflated params stay. For example, 1080 px at
     * density 3 is 360 dp, and a 600 px column (200 dp) exceeds 180.
     */
    fun setupViewWidth(view: View) {
        val context: Context = view.context

        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        val widthPx = displayMetrics.widthPixels.toFloat()
        val cardWidth = widthPx / density
        val appColumnWidth = context.resources.getDimension(R.dimen.book_list_column_width_horizontal)

        val resources = context.resources

        val desiredColumnsNumber = appColumnWidth / density

        if (desiredColumnsNumber > cardWidth / 2) {
            view.layoutParams = ViewGroup.LayoutParams(
                (cardWidth.dpToPx(resources) - resources.getDimension(R.dimen.list_view_book_card_margin)).roundToInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    companion object {
        /**
         * The wrapped adapter must not use this value as a view type of its own, or
         * onCreateViewHolder would build a banner for that row.
         */
        const val customViewType = Int.MIN_VALUE
    }
}
