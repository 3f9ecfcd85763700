/*
 * Renders a book collection header. The title shows the collection name. The subtitle joins a
 * choose prompt, the count of items left tinted with the theme's secondary color, and a plural
 * word picked for that count.
 */
package ru.calvovel.android.ui.fragments.collection.header

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.design.resolveColorInt

internal class BookCollectionsHeaderDelegateAdapter :
    DelegateAdapter<BookCollectionHeaderDelegateItem, BookCollectionHeaderViewHolder>(
        BookCollectionHeaderDelegateItem::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BookCollectionHeaderViewHolder(
            parent.inflate(R.layout.view_collection_header)
        )
    }

    override fun bindViewHolder(
        model: BookCollectionHeaderDelegateItem,
        viewHolder: BookCollectionHeaderViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // The span runs from index 0 to the string's length, so every character of the count takes
        // the color.
        val text = SpannableString(model.itemsLeft).apply {
            setSpan(
                ForegroundColorSpan(viewHolder.holderContext().resolveColorInt(R.attr.colorSecondary)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // TextUtils.concat keeps the spans of its parts, so the colored count survives in the
        // joined text. For example, itemsLeft "3" gives the prompt, a space, a colored 3, a space,
        // and then the plural form the resources pick for quantity 3.
        val header = TextUtils.concat(
            SpannableString(viewHolder.holderContext().getString(ru.calvovel.android.audio.R.string.coupon_collection_view_header_choose)),
            " ",
            text,
            " ",
            SpannableString(
                viewHolder.holderContext().resources.getQuantityString(
                    ru.calvovel.android.audio.R.plurals.four_book_plurals,
                    model.itemsLeft.toInt()
                )
            )
        )

        with(viewHolder.binding) {
            subtitle.text = header
            title.text = model.name
        }
    }
}
