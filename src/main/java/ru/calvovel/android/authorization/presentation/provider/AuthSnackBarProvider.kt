package ru.calvovel.android.authorization.presentation.provider

import kotlinx.coroutines.flow.SharedFlow

import ru.calvovel.android.design.compose.components.models.SnackbarData

/**
 * Provides snackbar messages for the authorization screens.
 */
interface AuthSnackBarProvider {
    /**
     * Flow of snackbar messages to be displayed in the UI.
     */
    val snackbarFlow: SharedFlow<SnackbarData>

    /**
     * Emits a new snackbar message to be displayed to the user.
     *
     * @param snackbarData The snackbar content to display
     */
    fun emitSnackbarData(snackbarData: SnackbarData)
}
