/*
 * Sealed event type whose single case carries a toast's string resource id.
 */
package ru.calvovel.android.customdebug.presentation.network

import androidx.annotation.StringRes

sealed class NetworkSettingsEvent {
    data class ToastEvent(@StringRes val toastTextResId: Int) : NetworkSettingsEvent()
}
