/*
 * A click listener that ignores the clicked view and passes the tag of the holder's current item
 * to the callback.
 */
package app.sliderbinding

import android.view.View
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.genres.presentation.tags.popular.adapter.BooksForTagViewHolder

internal class TagClickListener(
    private val onTagClick: (TagModel) -> Unit,
    private val viewHolder: BooksForTagViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val tagModel = viewHolder.item.tagModel
        onTagClick(tagModel)
    }
}
