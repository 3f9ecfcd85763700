/*
 * Shows a mixed list of FAQ entries in a RecyclerView and routes taps to a Delegate. showItems
 * replaces the whole list. getItemViewType maps each item's type to a layout id, and
 * onCreateViewHolder inflates that id directly. Each FaqHolder records the item it is bound to and
 * installs an ItemClickListener built from the holder and the delegate. handleClickItem turns an
 * item into the matching delegate callback.
 */
package ru.calvovel.android.zendesk.fragments.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import presentation.common.adapter.faq.holder.listeners.ItemClickListener
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.zendesk.R
import ru.calvovel.android.zendesk.fragments.profile.AllArticlesFaqItem
import ru.calvovel.android.zendesk.fragments.profile.ArticleFaqItem
import ru.calvovel.android.zendesk.fragments.profile.CategoryFaqItem
import ru.calvovel.android.zendesk.fragments.profile.FaqItem
import ru.calvovel.android.zendesk.fragments.profile.FaqItemType
import ru.calvovel.android.zendesk.fragments.profile.PopularFaqItem
import ru.calvovel.android.zendesk.fragments.profile.SectionFaqItem
import ru.calvovel.android.zendesk.fragments.profile.SuggestedArticleFaqItem

class FaqAdapter(val delegate: Delegate) :
    RecyclerView.Adapter<FaqAdapter.FaqHolder>() {

    companion object {
        /**
         * Both article kinds lead to onArticleClick. PopularFaqItem has no branch here, so it
         * triggers no callback.
         */
        fun handleClickItem(item: FaqItem, delegate: Delegate) {
            when (item) {
                is CategoryFaqItem -> delegate.onCategoryClick(
                        item.category.id,
                        item.category.title
                )
                is SectionFaqItem -> delegate.onSectionClick(
                        item.section.id,
                        item.section.title
                )
                is ArticleFaqItem -> delegate.onArticleClick(
                        item.article.id,
                        item.article.title
                )
                is SuggestedArticleFaqItem -> delegate.onArticleClick(
                        item.article.id,
                        item.article.title
                )
                is AllArticlesFaqItem -> delegate.onAllArticlesClick()
            }
        }
    }

    /**
     * Every callback has an empty default body, so implementers override only the clicks they
     * handle.
     */
    interface Delegate {

        fun onCategoryClick(categoryId: Long, categoryTitle: String) {}

        fun onSectionClick(sectionId: Long, sectionTitle: String) {}

        fun onArticleClick(articleId: Long, articleTitle: String) {}

        fun onAllArticlesClick() {}
    }

    /**
     * Change this list through showItems so that notifyDataSetChanged follows every change.
     */
    val items = mutableListOf<FaqItem>()

    override fun getItemCount() = items.size

    // The layout resource id doubles as the view type.
    override fun getItemViewType(position: Int): Int {
        // Category and section share one layout, as do both article kinds. For example, a SECTION
        // item yields R.layout.item_faq_category, which onCreateViewHolder then inflates.
        return when (items[position].type) {
            FaqItemType.CATEGORY,
            FaqItemType.SECTION -> R.layout.item_faq_category
            FaqItemType.ARTICLE,
            FaqItemType.SUGGESTED_ARTICLE -> R.layout.item_faq_article
            FaqItemType.POPULAR -> R.layout.item_faq_popular_articles
            FaqItemType.ALL_ARTTICLES -> R.layout.item_faq_all_articles
            else -> throw IllegalStateException("unknown item type")
        }
    }

    fun showItems(items: List<FaqItem>) {
        this.items.clear()
        this.items.addAll(items)
        // Full refresh: every visible row is rebound, with no diffing.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqHolder {
        return FaqHolder(parent.inflate(viewType), delegate)
    }

    override fun onBindViewHolder(holder: FaqHolder, position: Int) {
        holder.bind(items[position])
    }

    class FaqHolder(view: View, delegate: Delegate) : RecyclerView.ViewHolder(view) {
        /**
         * Every layout mapped above must contain tvFaqTitle, because this non-null lookup runs for
         * all view types.
         */
        val title: TextView = itemView.findViewById(R.id.tvFaqTitle)
        /**
         * Updated on every bind, so the holder passed to the click listener carries the current
         * item; it is null before the first bind.
         */
        var boundItem: FaqItem? = null

        init {
            // The listener is attached once per holder, not on each bind, so recycled holders keep
            // it across items.
            itemView.setOnClickListener(ItemClickListener(this, delegate))
        }

        fun bind(faqItem: FaqItem) {
            boundItem = faqItem
            // Popular and all-articles rows have no model title, so they show fixed string
            // resources instead.
            title.text = when (faqItem) {
                is CategoryFaqItem -> faqItem.category.title
                is SectionFaqItem -> faqItem.section.title
                is SuggestedArticleFaqItem -> faqItem.article.title
                is ArticleFaqItem -> faqItem.article.title
                is PopularFaqItem -> itemView.context.getString(R.string.faq_popular_articles)
                is AllArticlesFaqItem -> itemView.context.getString(R.string.faq_all_articles)
            }
        }
    }
}
