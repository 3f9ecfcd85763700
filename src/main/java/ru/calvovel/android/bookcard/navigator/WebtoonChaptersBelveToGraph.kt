package ru.calvovel.android.bookcard.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import org.koin.core.Koin
import org.koin.core.qualifier.named
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.bookcard.presentation.ui.WebtoonChaptersScreen
import ru.calvovel.android.core.navigator.ComposeScreen

const val CHAPTERS_SCOPE_NAME = "chapters"

public fun EntryProviderScope<NavKey>.webtoonChaptersNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
    koin: Koin,
) {
    entry<ComposeScreen.WebtoonChapters> { key ->
        // Chapters of the same webtoon share one scope, keyed by its id, so returning to the
        // screen reuses the scope rather than creating a fresh one.
        val scope = koin.getOrCreateScope(
            key.webtoonId.toString(),
            named(CHAPTERS_SCOPE_NAME),
        )
        WebtoonChaptersScreen(scope, composeFeatureNavigator, key)
    }
}
