/*
 * Composes the homepage's search field, padded 16dp horizontally and 44dp tall, with the search
 * title string as its hint, wiring its click to the view model's search-opening action.
 */
package ru.calvovel.android.homepage.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.DummyCenteredHintSearchField

class SearchInputFieldContent(private val fragment: HomepageFragment): @Composable () -> Unit {
    /**
     * Needed on the override so the body may call remember and other composable functions.
     */
    @Composable
    override fun invoke() {
        val modifier = Modifier.padding(horizontal = 16.dp).height(44.dp)
        val searchStoreTitleNew = ru.calvovel.android.strings.R.string.search_store_title_new
        val model = fragment.viewModel
        // Opens the search screen of the current view model
        val onClick = remember(model) {
            // Keyed on the model, so the click callback survives recomposition and is recreated
            // only when the fragment's view model instance changes.
            HomepageFragmentSetupSearchInputFieldClosure1x1x1x1x1(0, model, HomepageViewModel::class.java, "openSearch", "openSearch()V", 0)
        }
        DummyCenteredHintSearchField(modifier, onClick, searchStoreTitleNew)
    }
}
