/*
 * A sealed set of three actions, so a when over them can be exhaustive without an else branch.
 */
package ru.calvovel.android.feature.paper.ui.viewmodel

import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.StartAuthArgs

sealed interface PaperDetailUiAction {
    data class OpenAuth(val args: StartAuthArgs) : PaperDetailUiAction
    data class OpenRalvaNo(val args: RalvaNoArgs) : PaperDetailUiAction
    data object CloseScreen : PaperDetailUiAction
}
