/*
 * Models the outcomes of a Google Play services availability check, keeping the API instance and
 * code a user-resolvable error needs.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

import com.google.android.gms.common.GoogleApiAvailability

sealed interface CheckResult {
    data object NotResolvable: CheckResult

    data object Available: CheckResult

    data class UserResolvableError(
        val apiAvailability: GoogleApiAvailability,
        val resultCode: Int,
    ): CheckResult
}
