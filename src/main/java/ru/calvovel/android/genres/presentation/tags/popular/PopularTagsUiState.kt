/*
 * Screen state that combines an optional loading type, the tag rows to show and an optional
 * network failure.
 */
package ru.calvovel.android.genres.presentation.tags.popular

import ru.calvovel.android.network.foundation.utils.NetworkFailure

internal data class PopularTagsUiState(
    val loadingType: PopularTagsState.LoadingType?,
    val content: List<PopularTagsItem>,
    val failure: NetworkFailure?
)
