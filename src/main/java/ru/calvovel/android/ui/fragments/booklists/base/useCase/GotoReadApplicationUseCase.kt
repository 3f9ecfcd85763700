/*
 * Logs which action the user tapped on a my-books tile, then returns the effect that opens the
 * book in the reading app.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class GotoReadApplicationUseCase(
    private val appAnalytics: AppAnalytics
) {
    operator fun invoke(
        item: ArtContent,
        listName: String? = null
    ): UiEffect {
        // The label depends on the book: any audio content logs the listen action, and anything
        // else logs the read action.
        appAnalytics.trackEvent(
            "On the screen",
            "Tap_my_books_category_tab_new",
            if (item.bookInfo.isAnyAudio) {
                "my_books_listen_action_clicked"
            } else {
                "my_books_read_action_clicked"
            }
        )
        // The same effect is returned for audio and text books; only the logged label differs.
        return UiEffect.OpenTextBookInReadApp(item.hubId, listName)
    }
}
