/*
 * Drives the Belverex subscription list. setItems replaces the whole row list, each row's
 * BelverexItemType ordinal becomes its view type, and onCreateViewHolder maps that ordinal back to
 * a layout and a Holder subclass. Binding only assigns the row to Holder.item, whose setter calls
 * the holder's onBind. Later partial updates, such as the buy-button period and the exclusives
 * books, change rows in place and notify only the affected positions. Clicks reach the screen
 * through Delegate and BelverexBookListListener, which are passed into the holders that need them.
 */
package ru.calvovel.android.belverex.fragments.subscription

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import ru.calvovel.android.belverex.R.layout
import ru.calvovel.android.belverex.data.models.BelverexBelverexExclusives
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.data.models.BelverexItemActivateBelverexMiddle
import ru.calvovel.android.belverex.data.models.BelverexItemType
import ru.calvovel.android.belverex.data.models.BelverexItemType.typeBelverexExclusives
import ru.calvovel.android.belverex.data.models.BelverexItemType.typeActivateMiddle
import ru.calvovel.android.belverex.data.models.BelverexItemType.typeCatalogSale
import ru.calvovel.android.belverex.data.models.BelverexItemType.typeConditions
import ru.calvovel.android.belverex.data.models.BelverexItemType.typeConditionsHint
import ru.calvovel.android.belverex.data.models.BelverexItemType.typeHeader
import ru.calvovel.android.belverex.data.models.BelverexItemType.typePolicy
import ru.calvovel.android.belverex.data.models.BelverexItemType.typePolicyMiddle
import ru.calvovel.android.belverex.data.models.BelverexItemType.typePrice
import ru.calvovel.android.belverex.data.models.BelverexItemType.typePriceNextPeriod
import ru.calvovel.android.belverex.data.models.BelverexItemType.typePrioritySupport
import ru.calvovel.android.belverex.data.models.BelverexItemType.typeRecommendation
import ru.calvovel.android.belverex.data.models.BelverexItemType.typeSkip
import ru.calvovel.android.belverex.data.models.BelverexItemUnknown
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexActivateMiddleActionHolder
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexCatalogSaleHolder
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexConditionsHintHolder
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexConditionsHolder
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexExclusivesHolder
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexHeaderHolder
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexPriceHolder
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexPriceNextPeriodHolder
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexPrioritySupportHolder
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexRecommendationsHolder
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexSkipHolder
import ru.calvovel.android.belverex.fragments.subscription.holders.SubscriptionPolicyHolder
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.ShimmerViewGroup
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.subscription.belverex.BelverexPeriodModel

/**
 * The constructor dependencies are passed on to the holders; isTablet also decides whether
 * wrapInFrameIfTablet wraps a row in a frame.
 */
class BelverexAdapter(
    private val delegate: Delegate,
    private val bookListListener: BelverexBookListListener,
    private val sliderDependencyProvider: SliderDependencyProvider,
    private val isTablet: Boolean,
    private val logger: Logger,
    private val imageManager: ImageManager
) :
    RecyclerView.Adapter<BelverexAdapter.Holder>() {

    /**
     * The adapter owns this list. setItems replaces it, and updateBuyButton and
     * updateExclusivesList edit it in place, each followed by a matching notify call.
     */
    private val items: ArrayList<BelverexItem> = ArrayList()
    /**
     * Returns the index of the first typeActivateMiddle row, or -1 when there is none; for rows
     * [header, price, activateMiddle] it returns 2. It is recomputed by a linear scan on every
     * read.
     */
    val positionStickyButton: Int
        get() {
            var ret = 0
            for (item in items) {
                if (item.type === BelverexItemType.typeActivateMiddle) {
                    return ret
                }
                ret++
            }
            return -1
        }

    /**
     * One pool is created per adapter and handed to every exclusives holder it creates, so those
     * holders draw on the same recycled views.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    private fun wrapInFrameIfTablet(view: View): View {
        // On tablets the item is wrapped in a full-width FrameLayout
        return if (isTablet) {
            FrameLayout(view.context).apply {
                addView(view)
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
        } else {
            view
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The enum ordinal serves as the view type, so onCreateViewHolder must compare against
     * ordinals of the same BelverexItemType enum for the numbers to match.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The assignment runs Holder.onBind through the setter; RecyclerView calls this again when
        // it reuses a holder, which rebinds it to the new row.
        holder.item = items[position]
    }

    @Suppress("ComplexMethod")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)

        // Both policy types share one layout and holder. Only the catalog sale, recommendation,
        // priority support and next-period price rows are passed through wrapInFrameIfTablet.
        when (viewType) {
            typeHeader.ordinal -> {
                val view = inflater.inflate(layout.list_item_subscription_header_new, parent, false)
                return BelverexHeaderHolder(view)
            }
            typePrice.ordinal -> {
                val view = inflater.inflate(layout.list_item_subscription_price, parent, false)
                return BelverexPriceHolder(view)
            }
            typeConditions.ordinal  -> {
                val view = inflater.inflate(layout.list_item_subscription_condition, parent, false)
                return BelverexConditionsHolder(delegate, view)
            }
            typeConditionsHint.ordinal -> {
                val view = inflater.inflate(layout.list_item_subscription_hint, parent, false)
                return BelverexConditionsHintHolder(view)
            }
            typeCatalogSale.ordinal -> {
                val view = inflater.inflate(layout.list_item_subscription_catalog_sale, parent, false)
                return BelverexCatalogSaleHolder(wrapInFrameIfTablet(view))
            }
            typeRecommendation.ordinal -> {
                val view = inflater.inflate(layout.list_item_subscription_personal_recommendationd, parent, false)
                return BelverexRecommendationsHolder(wrapInFrameIfTablet(view))
            }
            typePrioritySupport.ordinal  -> {
                val view = inflater.inflate(layout.list_item_subscription_priority_support, parent, false)
                return BelverexPrioritySupportHolder(wrapInFrameIfTablet(view))
            }
            typeActivateMiddle.ordinal -> {
                val view = inflater.inflate(layout.list_tem_subscription_action, parent, false)
                return BelverexActivateMiddleActionHolder(delegate, view)
            }
            typePriceNextPeriod.ordinal -> {
                val view = inflater.inflate(layout.list_tem_subscription_price_next_period, parent, false)
                return BelverexPriceNextPeriodHolder(wrapInFrameIfTablet(view))
            }
            typePolicyMiddle.ordinal, typePolicy.ordinal -> {
                val view = inflater.inflate(layout.list_item_subscription_policy, parent, false)
                return SubscriptionPolicyHolder(delegate, view)
            }
            typeSkip.ordinal -> {
                val view = inflater.inflate(layout.list_item_subscription_skip, parent, false)
                return BelverexSkipHolder(delegate, view)
            }
            typeBelverexExclusives.ordinal -> {
                val view = inflater.inflate(ru.calvovel.android.slider.R.layout.store_main_tab_book_list, parent, false)
                // The inflated book list is wrapped in a ShimmerViewGroup with a non-animated
                // placeholder layout, and the holder receives that wrapper instead of the raw
                // view.
                val viewShimmer = ShimmerViewGroup(view, ru.calvovel.android.slider.R.layout.store_book_list_placeholder_without_animation)

                return BelverexExclusivesHolder(
                    viewShimmer, delegate, bookListListener, recycledViewPool, sliderDependencyProvider, isTablet, logger, imageManager)
            }
        }

        // Reached for any ordinal without a branch, for example a new BelverexItemType that has
        // not been mapped yet.
        throw IllegalArgumentException("there is no such viewHolder")
    }

    /**
     * Replaces every row and redraws the whole list; an empty collection leaves the list empty.
     * positionStickyButton reflects the new rows as soon as this returns.
     */
    fun setItems(list: Collection<BelverexItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Every typeActivateMiddle item is assumed to be an BelverexItemActivateBelverexMiddle. A
     * different class with that type would throw ClassCastException here.
     */
    fun updateBuyButton(period: BelverexPeriodModel) {
        // Every matching row gets the same period and is refreshed individually, so the loop
        // handles any number of action rows, including none.
        for ((i, item) in items.withIndex()) {
            if (item.type === typeActivateMiddle) {
                (item as BelverexItemActivateBelverexMiddle).period = period
                notifyItemChanged(i)
            }
        }
    }

    fun updateExclusivesList(list: List<ArtSliderTileItem>?) {
        // Finds the first exclusives row. A null or empty book list removes that row, while a
        // non-empty list replaces its books through a cast to BelverexBelverexExclusives and
        // refreshes it.
        val candidatesHolderExclusives = items.indexOfFirst { it.type ===  typeBelverexExclusives}
        if (candidatesHolderExclusives > 0) {
            if (list.isNullOrEmpty()) {
                items.removeAt(candidatesHolderExclusives)
                // After the removal, later rows shift down by one position, so
                // positionStickyButton can change too.
                notifyItemRemoved(candidatesHolderExclusives)
            } else {
                (items[candidatesHolderExclusives] as BelverexBelverexExclusives).books = list
                notifyItemChanged(candidatesHolderExclusives)
            }
        }
    }

    /**
     * Base class for every row holder: subclasses implement onBind and may use the shared context
     * and the two date formats.
     */
    abstract class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each format is built on first use with the locale current at that moment and then kept
         * for the holder's lifetime; d MMMM gives a day number followed by the month name.
         */
        val dateFormat: SimpleDateFormat by lazy {
            SimpleDateFormat("d MMMM", LTLocaleHelper.getInstance().currentLocale)
        }
        val subscriptionDateFormat: SimpleDateFormat by lazy {
            SimpleDateFormat("dd.MM.yyyy", LTLocaleHelper.getInstance().currentLocale)
        }
        val context: Context = view.context

        /**
         * BelverexItemUnknown is the placeholder until the first bind. The setter does not call
         * onBind for this initial value.
         */
        var item: BelverexItem = BelverexItemUnknown
            set(value) {
                field = value
                onBind(value)
            }

        abstract fun onBind(item: BelverexItem)
    }

    /**
     * Screen callbacks. The adapter passes this to the condition, action, policy, skip and
     * exclusives holders, and those holders decide which method to call.
     */
    interface Delegate {
        fun onBuySubscriptionClick()
        fun onProlongSubscriptionClick()
        fun onProlongGraceSubscriptionClick()
        fun onCancelProlongClick()
        fun onDetailConditionsClick()
        fun onSkipClick()
        fun onChooseOneBookBooksClick()
        fun onChooseCollentionBooksClick()
        fun onOpenExclusivesClick()
    }

}
