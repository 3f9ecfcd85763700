/*
 * Binds AuthorItem models into author search cards. The holder binds the layout once, and each
 * bind sets the click listener, a capitalized name, a pluralized book count, an optional line of
 * top genres or top books with a bold coloured header, and the cover image. Every view is written
 * on each bind, including cleared or placeholder states, because holders are reused across
 * authors. After binding, any action stored through PostBindAction runs on the holder.
 */
package ru.calvovel.android.presentation.viewholders

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.Locale
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.presentation.items.AuthorItem
import ru.calvovel.android.presentation.utils.PostBindAction
import ru.calvovel.android.viewholders.R
import ru.calvovel.android.viewholders.databinding.ListitemSearchAuthorCardBinding

internal class AuthorAdapter :
    DelegateAdapter<AuthorItem, AuthorAdapter.AuthorHolder>(AuthorItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AuthorHolder(parent.inflate(R.layout.listitem_search_author_card))

    override fun bindViewHolder(
        model: AuthorItem,
        viewHolder: AuthorHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        val context = viewHolder.itemView.context

        // The listener and bindingAdapterPosition are read when the click happens, so the callback
        // gets the holder's position at that moment, not the one at bind time.
        viewHolder.itemView.setOnClickListener {
            model.onAuthorItemClickedListener?.onAuthorItemClicked(
                model.person,
                viewHolder.bindingAdapterPosition,
                model.screen
            )
        }
        viewHolder.binding.let { binding ->
            // name of author
            binding.tvNameSearchItem.text = model.person.name.let {
                // Only the first character is upper-cased, with Locale.ROOT, so "ivan petrov"
                // becomes "Ivan petrov"; an empty name is returned unchanged so it[0] is never
                // read on an empty string.
                if (it.isNotEmpty())
                    it[0].toString().uppercase(Locale.ROOT) + it.substring(1)
                else
                    it
            }

            // book count
            binding.tvBookCountSearchItem.text = context.getString(
                R.string.search_item_author_book_count_title,
                context.resources.getQuantityString(
                    R.plurals.favourite_genre_book_count_plural,
                    model.person.booksCount,
                    model.person.booksCount
                )
            )

            // Additional info section
            var additionalInfoTitle: String? = null
            // Top genres take priority: a non-empty genre title list wins and sets the genres
            // header; a null or empty genre list falls through to top books; when both are null or
            // empty, list and header both stay null.
            val additionalInfoItems: List<String>? =
                model.person.topGenres?.map { it.title }
                    ?.takeIf { it.isNotEmpty() }
                    ?.also {
                        // Setting the header inside also keeps the header and the list from the
                        // same source.
                        additionalInfoTitle =
                            context.resources.getString(R.string.search_item_author_top_genres)
                    }
                    ?: run {
                        model.person.topArts
                            ?.map { it.title }
                            ?.takeIf { it.isNotEmpty() }
                            ?.also {
                                additionalInfoTitle =
                                    context.resources.getString(R.string.search_item_author_top_books)
                            }
                    }

            // Here we can set all popular genres or all popular books.
            binding.tvAdditionalInfoSearchItem.text = null
            additionalInfoTitle?.let {
                // When neither list has entries the text stays cleared, so a recycled holder
                // does not show the previous author's line.
                binding.tvAdditionalInfoSearchItem.text = SpannableStringBuilder(
                    "$it ${TextUtils.join(", ", additionalInfoItems.orEmpty())}"
                ).apply {
                    // Both spans cover only the header, from 0 to its length, so the joined titles
                    // after the space keep the view's default style.
                    setSpan(StyleSpan(Typeface.BOLD), 0, it.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(
                        ForegroundColorSpan(context.resolveColorInt(R.attr.colorContentPrimary)),
                        0,
                        it.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }

            // Load cover
            model.person.coverUrl?.let { cover ->
                Glide.with(viewHolder.itemView)
                    .asBitmap()
                    .load(cover)
                    .centerCrop()
                    .apply(RequestOptions().circleCrop())
                    .placeholder(R.drawable.userpic_author_search)
                    .into(binding.ivSearchItem)
            } ?: run {
                // Clearing the Glide target first stops a load still pending from a previous
                // author from later replacing the placeholder on this reused view.
                Glide.with(viewHolder.itemView).clear(binding.ivSearchItem)
                binding.ivSearchItem.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.ivSearchItem.context,
                        R.drawable.userpic_author_search
                    )
                )
            }

            // Runs last so the callback sees the fully bound card; nothing happens when no action
            // was set.
            viewHolder.action?.invoke(viewHolder)
        }
    }

    class AuthorHolder(itemView: View) : RecyclerView.ViewHolder(itemView), PostBindAction {
        /**
         * Plain public field, written through setAction.
         */
        @JvmField
        var action: ((RecyclerView.ViewHolder) -> Unit)? = null

         /**
          * Bound once per holder, so each bind reuses the same view references.
          */
         val binding = ListitemSearchAuthorCardBinding.bind(itemView)

        override fun setAction(action: ((RecyclerView.ViewHolder) -> Unit)?) {
            this.action = action
        }
    }
}
