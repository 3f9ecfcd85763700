/*
 * Builds a new BookListAdapter each time it is invoked, taking the context from the shimmer view.
 * Both click callbacks are tied to the given view holder, so the adapter can report clicks without
 * knowing the holder.
 */
package app.sliderbinding

import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.genres.presentation.tags.popular.adapter.BooksForTagViewHolder
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.slider.BookListAdapter
import ru.calvovel.android.slider.ShimmerViewGroup
import ru.calvovel.android.slider.SliderDependencyProvider

internal class BookListAdapterProvider(
    private val shimmerView: ShimmerViewGroup,
    private val dependencyProvider: SliderDependencyProvider,
    private val logger: Logger,
    private val imageManager: ImageManager,
    private val onBookClick: (BooksForTagViewHolder, Any?) -> Unit,
    private val viewHolder: BooksForTagViewHolder,
    private val onTagSelected: (TagModel) -> Unit,
) : () -> BookListAdapter {

    override fun invoke(): BookListAdapter {
        return BookListAdapter(
            context = shimmerView.context,
            onBookClick = { onBookClick(viewHolder, it) },
            onTagSelected = { onTagSelected(viewHolder.item.tagModel) },
            sliderDependencyProvider = dependencyProvider,
            logger = logger,
            imageManager = imageManager
        )
    }
}
