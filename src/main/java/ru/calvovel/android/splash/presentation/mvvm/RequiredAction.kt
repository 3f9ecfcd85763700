/*
 * Closed set of actions a caller must handle exhaustively: do nothing, pick a language, resolve
 * Google Play services availability, or finish.
 */
package ru.calvovel.android.splash.presentation.mvvm

import com.google.android.gms.common.GoogleApiAvailability
import ru.calvovel.android.network.models.LanguageConfig
import ru.calvovel.android.splash.presentation.mvvm.processors.StartAppResult

sealed interface RequiredAction {
    data object None : RequiredAction
    data class ShowSelectLanguageDialog(val languages: List<LanguageConfig>) : RequiredAction
    data class ShowGooglePlayRequiredDialog(
        val googleApiAvailability: GoogleApiAvailability, val resultCode: Int
    ) : RequiredAction
    /**
     * The start result is nullable, so handlers must cover a missing result.
     */
    data class FinishSplash(val startAppResult: StartAppResult?) : RequiredAction
}
