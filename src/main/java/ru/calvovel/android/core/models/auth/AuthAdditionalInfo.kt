/*
 * Holds an optional string-resource title and four boolean flags for an auth flow, storable via
 * Parcelable or kotlinx serialization.
 */
package ru.calvovel.android.core.models.auth

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Immutable
@Serializable
data class AuthAdditionalInfo(
    @StringRes val titleRes: Int? = null,
    val isAutoRegPopup: Boolean = false,
    val needHideKeyboard: Boolean = false,
    val needSkipButtonOnStartScreen: Boolean = false,
    val showReloginMessage: Boolean = false,
) : Parcelable
