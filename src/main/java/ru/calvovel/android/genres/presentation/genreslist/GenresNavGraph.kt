package ru.calvovel.android.genres.presentation.genreslist

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * The catalogue's genres (AppNavigator.openAllGenresFragment): the Genres key renders the genre list screen.
 */
fun EntryProviderScope<NavKey>.genresNavGraph() {
    entry<ComposeScreen.Genres> {
        AndroidFragment<GenresListFragment>(Modifier.fillMaxSize())
    }
}
