/*
 * Holds the test tag placed on the genre block's root Compose column.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre

internal object GenreViewHolderUiTestTags {
    const val GENRE_VIEW_HOLDER_UI_SCREEN_ROOT_TAG: String =
        "GENRE_VIEW_HOLDER_UI_SCREEN_ROOT_TAG"
}
