/*
 * Shows a subscription screen as a RecyclerView list of typed rows. Each LitresSubscriptionItem's
 * type ordinal serves as its view type. onCreateViewHolder maps that ordinal to a layout and a
 * holder, handing the Delegate to the holders that report clicks. onBindViewHolder then assigns
 * the row to the holder, whose item setter runs onBind. setItems replaces the whole list, while
 * updateBuyButton, updateFirstHeaderPosition and updateList change specific rows in place and
 * notify only those positions. On tablets several views are wrapped in a full-width frame, and in
 * promo mode binding narrows the wrapped child to a centred 560dp column.
 */
package ru.calvovel.android.subscription.fragments.subscription

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import ru.calvovel.android.commons.baseui.inflater.CardLayoutInflater
import ru.calvovel.android.commons.extensions.dpToPx
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.slider.ShimmerViewGroup
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItemType
import ru.calvovel.android.subscription.data.models.Period
import ru.calvovel.android.subscription.data.models.SubscriptionBookListItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemActivateSubscription
import ru.calvovel.android.subscription.data.models.SubscriptionItemActivateSubscriptionMiddle
import ru.calvovel.android.subscription.data.models.SubscriptionItemUnknown
import ru.calvovel.android.subscription.data.models.SubscriptionPromoOneRubHeader
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionActivateActionHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionActivateMiddleActionHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionActivatedHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionActivatedProlongHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionBookListHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionBooksRecommendationsHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionCancelProlongHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionCatalogSaleHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionConditionsHintHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionConditionsHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionCongratulationsHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionDetailConditionsHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionHeaderHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionOneBookHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionOneRubPromoHeaderHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionPeriodsHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionPolicyHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionPriceHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionPriceNextPeriodHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionPrioritySupportHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionProlongActionHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionProlongWebActionHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionRebillInfoHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionRecommendationsHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionSkipHolder

/**
 * isTablet is fixed for the adapter's lifetime and decides both the frame wrapping and the book
 * list holder's mode. isPromo is only a starting value, since setItems overwrites it on every
 * call. promoListener may be null and is handed only to the one-rouble promo header holders.
 */
class SubscriptionAdapter(
    private val listener: Delegate,
    private val bookListListeners: SubscriptionBookListListener,
    private val bookCardLayoutInflater: CardLayoutInflater,
    private val sliderDependencyProvider: SliderDependencyProvider,
    private val promoListener: OnPromoListener? = null,
    private val isTablet: Boolean = false,
    private var isPromo: Boolean = false
) : RecyclerView.Adapter<SubscriptionAdapter.Holder>() {

    /**
     * Indexes in this list are adapter positions. Every method below that changes it, or changes
     * an item in it, follows with the matching notify call so that RecyclerView stays in step.
     */
    private val items: MutableList<LitresSubscriptionItem> = ArrayList()

    /**
     * Base for every holder the adapter creates. It exposes the item view's context and two date
     * formats. These are built lazily per holder, so a SimpleDateFormat is only created in holders
     * that actually read one, and it uses the default locale in effect at first access.
     */
    abstract class Holder(view: View) : RecyclerView.ViewHolder(view) {

        val context: Context = itemView.context
        // The pattern is day, month and four-digit year followed by 24-hour hours and minutes,
        // while subscriptionDateFormat below keeps only the date part.
        private val dateFormatLazy = lazy { SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()) }
        private val subscriptionDateFormatLazy = lazy { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }

        val dateFormat: SimpleDateFormat
            get() = dateFormatLazy.value

        val subscriptionDateFormat: SimpleDateFormat
            get() = subscriptionDateFormatLazy.value

        // The initializer writes the backing field directly, so onBind is not run at construction.
        // Every later assignment, including re-assigning the same item, runs onBind again.
        var item: LitresSubscriptionItem = SubscriptionItemUnknown
            set(value) {
                field = value
                onBind(value)
            }

        // Receives the base item type, so each subclass has to cast it to the model it renders.
        abstract fun onBind(item: LitresSubscriptionItem)

    }

    override fun getItemCount() = items.size

    /**
     * onCreateViewHolder matches on these same ordinals, so any type that can appear in items
     * needs a branch there or creation throws.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    /**
     * The priority is fixed and does not depend on position: the first middle activate row, then
     * the first activate row, then prolong, then web prolong. For rows [header, activate,
     * activateMiddle] the result is 2. It returns -1 when none of the four types is present.
     */
    fun getPositionStickyButton(): Int {
        var position = items.indexOfFirst { it.type == LitresSubscriptionItemType.typeActivateMiddle }
        if (position >= 0) return position
        position = items.indexOfFirst { it.type == LitresSubscriptionItemType.typeActivate }
        if (position >= 0) return position
        position = items.indexOfFirst { it.type == LitresSubscriptionItemType.typeProlongSubscription }
        if (position >= 0) return position
        return items.indexOfFirst { it.type == LitresSubscriptionItemType.typeProlongWebSubscription }
    }

    /**
     * The list is cleared first and then refilled from the given collection. isPromo is set before
     * notifyDataSetChanged, so every rebind triggered here already sees the new mode in
     * onBindViewHolder.
     */
    fun setItems(list: Collection<LitresSubscriptionItem>, isPromo: Boolean) {
        items.clear()
        this.isPromo = isPromo
        items += list
        notifyDataSetChanged()
    }

    /**
     * Writes the chosen period into every activate and middle activate row and notifies each
     * changed index separately. The casts rely on a row's type matching its model class. The item
     * objects are mutated in place, so any other holder of those references sees the new period.
     */
    fun updateBuyButton(period: Period) {
        items.forEachIndexed { index, litresSubscriptionItem ->
            if (litresSubscriptionItem.type == LitresSubscriptionItemType.typeActivate) {
                (litresSubscriptionItem as SubscriptionItemActivateSubscription).period = period
                notifyItemChanged(index)
            } else if (litresSubscriptionItem.type == LitresSubscriptionItemType.typeActivateMiddle) {
                (litresSubscriptionItem as SubscriptionItemActivateSubscriptionMiddle).period = period
                notifyItemChanged(index)
            }
        }

    }

    /**
     * Acts only when the first row is a one-rouble promo header, and does nothing on an empty
     * list. It rebinds only if either flag differs. For example, a header at (false, false) given
     * (true, false) is updated and notified, and a second call with (true, false) then does
     * nothing.
     */
    fun updateFirstHeaderPosition(expanded: Boolean, fullExpanded: Boolean) {
        if (items.firstOrNull() is SubscriptionPromoOneRubHeader) {
            if ((items[0] as SubscriptionPromoOneRubHeader).expanded != expanded ||
                (items[0] as SubscriptionPromoOneRubHeader).fullExpanded != fullExpanded) {
                (items[0] as SubscriptionPromoOneRubHeader).expanded = expanded
                (items[0] as SubscriptionPromoOneRubHeader).fullExpanded = fullExpanded
                notifyItemChanged(0)
            }
        }
    }

    fun updateList(books: List<BookMainInfo>?) {
        // Only the first book list row is considered.
        val position = items.indexOfFirst { it.type == LitresSubscriptionItemType.typeBookList }

        // Any position from 0 up is acted on; -1 means no book list row exists. A null or empty
        // list removes the row instead
        // of showing an empty slider.
        if (position >= 0) {
            if (books == null || books.isEmpty()) {
                // Removing the row shifts every later position down by one. notifyItemRemoved
                // tells RecyclerView about that shift, so the remove animation runs instead of a
                // full rebind.
                items.removeAt(position)
                notifyItemRemoved(position)
            } else {
                (items[position] as SubscriptionBookListItem).books = books

                // The books are replaced on the existing item, and only that one row is rebound.
                notifyItemChanged(position)
            }
        }
    }

    // On tablets the item view is placed inside a full-width frame
    private fun wrapInFrame(view: View): View {
        var newView: View = view

        if (isTablet) {
            // The frame becomes the holder's itemView and the inflated view becomes its child at
            // index 0, which is the layout onBindViewHolder depends on. When addView receives the
            // child's inflated params, it converts them into FrameLayout.LayoutParams.
            newView = FrameLayout(view.context)
            newView.addView(view)
            newView.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        }

        return newView
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // In tablet promo mode every bound row must have a ViewGroup itemView whose first child
        // carries FrameLayout.LayoutParams, which is what wrapInFrame produces. The child is then
        // narrowed to 560dp and centred inside the full-width frame.
        if (isTablet && isPromo) {
            ((holder.itemView as ViewGroup).getChildAt(0).layoutParams as FrameLayout.LayoutParams) .apply {
                width = (holder.itemView as ViewGroup).context.dpToPx(560f)
                gravity = Gravity.CENTER
            }
        }
        // Assigning the item is what triggers the holder's onBind.
        holder.item = items[position]
    }

    @Suppress("LongMethod", "ComplexMethod")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Views are inflated with the parent's context so its theme applies, and with attachToRoot
        // false because RecyclerView attaches item views itself.
        val inflater = LayoutInflater.from(parent.context)
        // Every branch creates a new holder, and any ordinal without a branch ends in
        // IllegalArgumentException.
        return when (viewType) {
            LitresSubscriptionItemType.typeHeader.ordinal -> {
                val view = inflater.inflate(R.layout.list_item_subscription_header, parent, false)
                SubscriptionHeaderHolder(view)
            }
            LitresSubscriptionItemType.typePrice.ordinal -> {
                val view = inflater.inflate(R.layout.list_item_subscription_price, parent, false)
                SubscriptionPriceHolder(view)
            }
            LitresSubscriptionItemType.typePeriods.ordinal -> {
                SubscriptionPeriodsHolder(
                    listener,
                    inflater.inflate(R.layout.list_item_subscription_periods, parent, false)
                )
            }
            LitresSubscriptionItemType.typeConditions.ordinal -> {
                SubscriptionConditionsHolder(
                    listener,
                    inflater.inflate(
                        R.layout.list_item_subscription_condition,
                        parent,
                        false
                    )
                )
            }
            LitresSubscriptionItemType.typeConditionsHint.ordinal -> {
                SubscriptionConditionsHintHolder(
                    inflater.inflate(R.layout.list_item_subscription_hint, parent, false)
                )
            }
            LitresSubscriptionItemType.typeCatalogSale.ordinal -> {
                val view = inflater.inflate(
                    R.layout.list_item_subscription_catalog_sale,
                    parent,
                    false
                )
                // The sale, recommendation and priority support rows are wrapped, so on tablets
                // they sit inside a full-width frame.
                SubscriptionCatalogSaleHolder(wrapInFrame(view))
            }

            LitresSubscriptionItemType.typeCatalogSaleTablet.ordinal -> {
                val view = inflater.inflate(
                    R.layout.list_item_subscription_category_sale_tablet,
                    parent,
                    false
                )
                SubscriptionCatalogSaleHolder(wrapInFrame(view))
            }
            LitresSubscriptionItemType.typeRecommendation.ordinal -> {
                val view = inflater.inflate(
                    R.layout.list_item_subscription_personal_recommendationd,
                    parent,
                    false
                )
                SubscriptionRecommendationsHolder(wrapInFrame(view))
            }

            LitresSubscriptionItemType.typePrioritySupport.ordinal -> {
                val view = inflater.inflate(
                    R.layout.list_item_subscription_priority_support,
                    parent,
                    false
                )
                SubscriptionPrioritySupportHolder(wrapInFrame(view))
            }

            // Shares its action layout with activate, prolong and web prolong. Of those four, only
            // the activate row at typeActivate is wrapped in a frame.
            LitresSubscriptionItemType.typeActivateMiddle.ordinal -> {
                SubscriptionActivateMiddleActionHolder(
                    listener,
                    inflater.inflate(R.layout.list_tem_subscription_action, parent, false)
                )
            }
            LitresSubscriptionItemType.typePriceNextPeriod.ordinal -> {
                val view = inflater.inflate(
                    R.layout.list_tem_subscription_price_next_period,
                    parent,
                    false
                )
                SubscriptionPriceNextPeriodHolder(wrapInFrame(view))
            }
            LitresSubscriptionItemType.typeActivate.ordinal -> {
                SubscriptionActivateActionHolder(
                    listener,
                    wrapInFrame(inflater.inflate(R.layout.list_tem_subscription_action, parent, false))
                )
            }
            LitresSubscriptionItemType.typeProlongSubscription.ordinal -> {
                SubscriptionProlongActionHolder(
                    listener,
                    inflater.inflate(R.layout.list_tem_subscription_action, parent, false)
                )
            }
            LitresSubscriptionItemType.typeProlongWebSubscription.ordinal -> {
                SubscriptionProlongWebActionHolder(
                    listener,
                    inflater.inflate(R.layout.list_tem_subscription_action, parent, false)
                )
            }

            LitresSubscriptionItemType.typeCongratulations.ordinal -> {
                val view = inflater.inflate(
                    R.layout.list_item_subscription_congratulations,
                    parent,
                    false
                )
                SubscriptionCongratulationsHolder(view)
            }
            LitresSubscriptionItemType.typeActivated.ordinal -> {
                SubscriptionActivatedHolder(
                    listener,
                    inflater.inflate(R.layout.list_item_subscription_activated, parent, false)
                )
            }
            // Reuses the activated layout but receives no Delegate, so this holder gets no click
            // callbacks from the adapter.
            LitresSubscriptionItemType.typeActivatedProlong.ordinal -> {
                SubscriptionActivatedProlongHolder(
                    inflater.inflate(R.layout.list_item_subscription_activated, parent, false)
                )
            }

            // The one-book and recommended-books rows share the choose-book layout and differ only
            // in holder.
            LitresSubscriptionItemType.typeOneBook.ordinal -> {
                SubscriptionOneBookHolder(
                    listener,
                    inflater.inflate(R.layout.list_item_subscription_choose_book, parent, false)
                )
            }
            LitresSubscriptionItemType.typeRecommendationsBooks.ordinal -> {
                SubscriptionBooksRecommendationsHolder(
                    listener,
                    inflater.inflate(R.layout.list_item_subscription_choose_book, parent, false)
                )
            }
            LitresSubscriptionItemType.typeRebillInfo.ordinal -> {
                SubscriptionRebillInfoHolder(
                    listener,
                    inflater.inflate(R.layout.list_item_subscription_rebill_info, parent, false)
                )
            }
            // Both policy types map to the same holder and layout.
            LitresSubscriptionItemType.typePolicyMiddle.ordinal,
            LitresSubscriptionItemType.typePolicy.ordinal -> {
                SubscriptionPolicyHolder(
                    listener,
                    inflater.inflate(R.layout.list_item_subscription_policy, parent, false)
                )
            }
            LitresSubscriptionItemType.typeDetailConditions.ordinal -> {
                SubscriptionDetailConditionsHolder(
                    listener,
                    inflater.inflate(R.layout.list_item_subscription_detail_conditions, parent, false)
                )
            }
            LitresSubscriptionItemType.typeSkip.ordinal -> {
                SubscriptionSkipHolder(
                    listener,
                    inflater.inflate(R.layout.list_item_subscription_skip, parent, false)
                )
            }
            LitresSubscriptionItemType.typeCancelProlong.ordinal -> {
                SubscriptionCancelProlongHolder(
                    listener,
                    inflater.inflate(R.layout.list_item_subscription_cancel_prolong, parent, false)
                )
            }
            LitresSubscriptionItemType.typePromoOneRubHeader.ordinal -> {
                // The last argument is false here and true for the tablet header below, which also
                // uses its own tablet layout. These two branches are the only places where
                // promoListener is used.
                SubscriptionOneRubPromoHeaderHolder(
                    inflater.inflate(R.layout.list_item_subscription_one_rub_promo_header, parent, false),
                    promoListener,
                    listener,
                    false
                )
            }

            LitresSubscriptionItemType.typePromoOneRubTabletHeader.ordinal -> {
                SubscriptionOneRubPromoHeaderHolder(
                    inflater.inflate(R.layout.list_item_subscription_one_rub_promo_header_tablet, parent, false),
                    promoListener,
                    listener,
                    true
                )
            }
            // Reuses the priority support holder with a landscape recommendation layout, wrapped
            // on tablets like the plain priority support row.
            LitresSubscriptionItemType.typePrioritySupportRecommendation.ordinal -> {
                val view = inflater.inflate(
                    R.layout.list_item_subscription_personal_recommendation_priority_support_land,
                    parent,
                    false
                )

                SubscriptionPrioritySupportHolder(wrapInFrame(view))

            }
            LitresSubscriptionItemType.typeBookList.ordinal -> {
                // Inflates the slider module's book list layout and places it in a
                // ShimmerViewGroup together with a non-animated placeholder layout. The result is
                // frame-wrapped on tablets, and the holder also receives isTablet directly.
                val view = inflater.inflate(ru.calvovel.android.slider.R.layout.store_main_tab_book_list, parent, false)
                SubscriptionBookListHolder(
                    wrapInFrame(
                        ShimmerViewGroup(
                            view,
                            ru.calvovel.android.slider.R.layout.store_book_list_placeholder_without_animation
                        )
                    ),
                    bookListListeners,
                    bookCardLayoutInflater,
                    sliderDependencyProvider, isTablet
                )
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Click callbacks implemented by the host. A single instance is shared by every holder that
     * receives a listener in onCreateViewHolder.
     */
    interface Delegate {
        fun onSkipClick()
        fun onBuySubscriptionClick()
        fun onProlongSubscriptionClick()
        fun onProlongWebSubscriptionClick()
        fun onCancelProlongClick()
        fun onSubscriptionPeriodClick(position: Int, period: Period)
        fun onChooseOneBookBooksClick()
        fun onChooseCollentionBooksClick()
        fun onDetailConditionsClick()
    }

    /**
     * Used only by the promo header holders, and may be null when the adapter is constructed
     * without it.
     */
    interface OnPromoListener {
        /**
         * The parameter defaults to false when a holder calls this without an argument.
         */
        fun onExpand(initialExpanded: Boolean = false)
        fun close()
    }

}
