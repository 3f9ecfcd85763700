/*
 * Adds one navigation entry that shows the chapters and bookmarks tab screen, and marks it as a
 * dialog through the entry's metadata.
 */
package ru.calvovel.android.chapterlist.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.chapterlist.ui.compose.BookmarkAndChapterTabScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Registers the player chapters and bookmarks screen as a dialog entry
 */
fun EntryProviderScope<NavKey>.playerChaptersAndBookmarksNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    // The entry is keyed by screen type, and the key's args go to the tab screen with the
    // navigator passed in.
    entry<ComposeScreen.PlayerChaptersAndBookmark>(
        metadata = mapOf("DialogScene" to true)
    ) { key ->
        BookmarkAndChapterTabScreen(key.args, composeFeatureNavigator = composeFeatureNavigator)
    }
}
