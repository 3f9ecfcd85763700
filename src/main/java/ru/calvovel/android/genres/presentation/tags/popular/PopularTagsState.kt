package ru.calvovel.android.genres.presentation.tags.popular

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPage
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper

/**
 * State of the popular tags screen: the tag pages loaded so far, each tag with its books (an empty
 * list until they arrive), the last failure, and the load that is running, if any.
 */
internal data class PopularTagsState(
    val failure: NetworkFailure?,
    val content: CursorPage<Pair<TagModel, List<BookInfoDomain>>>,
    val loadingType: LoadingType?,
) {
    enum class LoadingType {
        Loading,
        Refreshing,
    }
}

/**
 * Each tag's books become slider tiles, in the order of the loaded pages.
 */
internal fun PopularTagsState.mapToUiState(mapper: ArtSliderItemMapper): PopularTagsUiState =
    PopularTagsUiState(
        loadingType = loadingType,
        content = content.list.map { (tag, books) ->
            PopularTagsItem(tagModel = tag, books = mapper.map(books))
        },
        failure = failure,
    )
