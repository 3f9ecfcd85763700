/*
 * RecyclerView adapter for a flat FAQ list in which each row's header flag decides whether it is
 * drawn as a section header or as a question. It also serves a sticky-header item decoration: the
 * decoration asks which header a position belongs to, which layout to inflate for it, and then
 * lets the adapter fill in the header text. Both row kinds show only the item's name.
 */
package ru.calvovel.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.R
import ru.calvovel.android.models.FAQItem
import ru.calvovel.android.utils.StickyHeaderItemDecoration

class FAQAdapter(val faqList: List<FAQItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaderItemDecoration.StickyHeaderInterface {

    var onItemClick: ((FAQItem) -> Unit)? = null

    override fun getItemCount(): Int {
        return faqList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_faq_header, parent, false)
            return ViewHolderHeader(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_faq_item, parent, false)
            return ViewHolder(itemView)
        }
    }

    /**
     * Header rows get TYPE_HEADER and all other rows get TYPE_ITEM, which onCreateViewHolder uses
     * to pick the layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (faqList[position].header) TYPE_HEADER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.nameView.text = faqList[position].name
        } else if (holder is ViewHolderHeader) {
            holder.headerView.text = faqList[position].name
        }
    }

    /**
     * Walks backwards from the given position, including the position itself, to the nearest
     * header. For example, with headers at 0 and 4, position 6 checks 6, 5 and 4 and returns 4. If
     * no header is found, it returns 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPositionCurrent = itemPosition

        do {
            if (this.isHeader(itemPositionCurrent)) {
                return itemPositionCurrent
            }
            itemPositionCurrent -= 1
        } while (itemPositionCurrent >= 0)

        return 0
    }

    /**
     * Every section uses the same header layout, so the header position is ignored.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.row_faq_header
    }

    /**
     * Assumes the sticky header's root is a ConstraintLayout whose first child is the title
     * TextView; any other structure throws ClassCastException.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val view = header as ConstraintLayout
        val headerView = view.getChildAt(0) as TextView
        headerView.text = faqList[headerPosition].name
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return faqList[itemPosition].header
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! means row_faq_item must contain tv_faq_item, or creating the holder throws.
         */
        val nameView: TextView = view.findViewById<TextView>(R.ViewIds.tv_faq_item)!!
    }

    class ViewHolderHeader(view: View) : RecyclerView.ViewHolder(view) {
        val headerView: TextView = view.findViewById<TextView>(R.ViewIds.tv_faq_header)!!
    }
}
