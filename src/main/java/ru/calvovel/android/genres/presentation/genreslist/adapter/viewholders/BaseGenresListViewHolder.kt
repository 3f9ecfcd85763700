/*
 * Gives the genres list's view holders a common sealed base. Each holder stores the last item
 * passed to bind and exposes its view's context. Each holder must implement clearOnRecycled. The
 * extension bind lets a caller holding a plain GenresListItem reach the typed bind.
 */
package ru.calvovel.android.genres.presentation.genreslist.adapter.viewholders

import android.content.Context
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.genres.presentation.genreslist.adapter.GenresListItem

internal sealed class BaseGenresListViewHolder<T: GenresListItem>(
    view: View,
): RecyclerView.ViewHolder(view) {

    abstract fun clearOnRecycled()

    /**
     * Set only by bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: T

    val context: Context = view.context

    @CallSuper
    open fun bind(item: T) {
        this.item = item
    }
}

/**
 * Binds an item of any list type, casting it to the holder's item type.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : GenresListItem> BaseGenresListViewHolder<T>.bind(item: GenresListItem) {
    (this as BaseGenresListViewHolder<GenresListItem>).bind(item)
}
