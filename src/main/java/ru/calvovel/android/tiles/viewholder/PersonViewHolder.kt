/*
 * Binds an author tile: the name, an "author of N books" line, a free-text description and a
 * circular avatar loaded with Glide. The click listener is replaced on every bind and reads the
 * content and position stored by onBind when it fires.
 */
package ru.calvovel.android.tiles.viewholder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.databinding.LayoutItemPersonBinding
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.PersonContent

class PersonViewHolder(
    private val binding: LayoutItemPersonBinding
) : TileViewHolder<LayoutItemPersonBinding, PersonContent>(binding) {

    override fun setupContent(content: PersonContent, payloads : List<Any>) {
        itemView.setOnClickListener { sendUserEvent { content -> UserEvent.PersonEvent.OnClick(content, contentPosition, listName) }}
        // The plural phrase is built first because it becomes the argument of the
        // tiles_author_of_books_count string. booksNumber both selects the form and fills it; for
        // example, 3 gives the form for 3 with 3 inserted.
        val booksNumberPlural = holderContext().resources.getQuantityString(
            R.plurals.favourite_genre_book_count_plural,
            content.booksNumber,
            content.booksNumber
        )
        with(binding) {
            textViewAuthorName.text = content.name
            textViewBooksCount.text = holderContext().getString(
                R.string.tiles_author_of_books_count,
                booksNumberPlural
            )
            textViewAuthorInfo.text = content.allBooksText
            // Glide.with(itemView) ties the request to the view's lifecycle, and loading into
            // imageViewCover replaces any earlier request on that view. centerCrop runs first and
            // circleCrop is applied on top. The author placeholder shows while loading.
            Glide.with(itemView)
                .asBitmap()
                .load(content.coverUrl)
                .centerCrop()
                .apply(RequestOptions().circleCrop())
                .placeholder(ru.calvovel.android.tiles.R.drawable.vector_author_cover)
                .into(imageViewCover)
        }
    }
}
