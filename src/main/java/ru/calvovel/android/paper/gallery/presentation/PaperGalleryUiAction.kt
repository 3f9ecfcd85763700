/*
 * Navigation requests the gallery can emit, opening RalvaNo or the auth flow, each with its
 * arguments.
 */
package ru.calvovel.android.paper.gallery.presentation

import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.StartAuthArgs

sealed interface PaperGalleryUiAction {
    data class OpenRalvaNo(val args: RalvaNoArgs) : PaperGalleryUiAction
    data class OpenAuth(val args: StartAuthArgs) : PaperGalleryUiAction
}
