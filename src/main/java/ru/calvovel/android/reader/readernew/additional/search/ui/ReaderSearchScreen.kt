/*
 * Builds the reader's search panel: a rounded surface with a query bar above a results list, both
 * driven by one ReaderSearchViewModel. The bar reads the view model's query flow and sends each
 * edit back through onQueryChange. The content reads uiState and forwards paging requests to
 * onLoadMore. Result clicks and cancel go to the caller's callbacks, not to the view model.
 */
package ru.calvovel.android.reader.readernew.additional.search.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit
import ru.calvovel.android.reader.readernew.additional.search.presentation.ReaderSearchViewModel
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ReaderSearchBar
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ReaderSearchContent
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
fun ReaderSearchScreen(
    viewModel: ReaderSearchViewModel,
    onItemClick: (SearchHit) -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // imePadding on the caller's modifier lifts the panel above the on-screen keyboard, so the
    // list's bottom stays visible while typing.
    Surface(
        modifier = modifier.imePadding(),
        shape = RoundedCornerShape(16.dp),
        color = LocalLitresReaderColors.current.surface
    ) {
        Column {
            SearchBar(
                viewModel = viewModel,
                onCancel = onCancel
            )
            // weight(1f) gives the content all the height left under the bar. It can only be built
            // inside this Column's scope, so it is made here and passed down.
            SearchContent(
                viewModel = viewModel,
                onItemClick = onItemClick,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun SearchBar(
    viewModel: ReaderSearchViewModel,
    onCancel: () -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest query.
    val query by viewModel.query.collectAsStateWithLifecycle()
    ReaderSearchBar(
        query = query,
        onValueChange = viewModel::onQueryChange,
        onCancel = onCancel
    )
}

@Composable
fun SearchContent(
    viewModel: ReaderSearchViewModel,
    onItemClick: (SearchHit) -> Unit,
    modifier: Modifier
) {
    // Read in its own composable, apart from query, so a new result state recomposes only the
    // content and not the bar.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    ReaderSearchContent(
        state = uiState,
        onItemClick = onItemClick,
        onLoadMore = viewModel::onLoadMore,
        modifier = modifier
    )
}
