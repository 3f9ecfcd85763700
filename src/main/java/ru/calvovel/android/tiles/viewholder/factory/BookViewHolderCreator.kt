/*
 * Builds a book tile view holder for a RecyclerView by inflating the tile layout through a context
 * that carries the tiles theme. It then passes the binding, the analytics source and the initial
 * list URL to BookViewHolder.
 */
package ru.calvovel.android.tiles.viewholder.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.tiles.databinding.ListItemTileBookBinding
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder

class BookViewHolderCreator {
    fun create(
        parent: ViewGroup,
        sourceInternalHistory: SourceInternalHistory,
        artsListInitialUrl: String?,
    ): RecyclerView.ViewHolder {
        val context = parent.context
        // The parent is given only for layout params; attachToParent is false because RecyclerView
        // attaches item views itself.
        return ListItemTileBookBinding.inflate(
            LayoutInflater.from(createContextWithTilesTheme(context)), parent, false
        ).let { binding ->
            BookViewHolder(
                binding = binding, sourceInternalHistory, artsListInitialUrl
            )
        }
    }
}
