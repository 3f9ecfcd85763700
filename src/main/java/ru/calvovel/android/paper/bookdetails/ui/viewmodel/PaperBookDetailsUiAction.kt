/*
 * Closed set of actions the book details screen can request, so a when over it must handle
 * closing, opening auth or RalvaNo, and reporting an error.
 */
package ru.calvovel.android.paper.bookdetails.ui.viewmodel

import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.StartAuthArgs

sealed interface PaperBookDetailsUiAction {
    data object CloseScreen : PaperBookDetailsUiAction

    data class OpenAuth(val args: StartAuthArgs) : PaperBookDetailsUiAction

    data class OpenRalvaNo(val args: RalvaNoArgs) : PaperBookDetailsUiAction

    data class OpenReportError(val artId: Long, val paperBookId: Long) : PaperBookDetailsUiAction
}
