/*
 * Lays out the reader search screen as a full-size column with the search bar on top and the
 * results below, both driven by one shared view model.
 */
package ui.search.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.calvovel.android.reader.readernew.additional.search.presentation.ReaderSearchViewModel
import ru.calvovel.android.reader.readernew.additional.search.ui.SearchBar
import ru.calvovel.android.reader.readernew.additional.search.ui.SearchContent

@Composable
fun ReaderSearchScreenContent(
    viewModel: ReaderSearchViewModel,
    onClose: () -> Unit,
    onResultSelected: (Location) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        SearchBar(
            viewModel = viewModel,
            onClose = onClose
        )
        // weight(1f) gives the results all the height the bar leaves, so the bar keeps its own
        // size even when the results are long.
        SearchContent(
            viewModel = viewModel,
            onResultSelected = onResultSelected,
            modifier = Modifier.weight(1f)
        )
    }
}
