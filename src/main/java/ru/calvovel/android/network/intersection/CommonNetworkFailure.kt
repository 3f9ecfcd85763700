/*
 * Wraps either a Catalit-specific failure or a foundation NetworkFailure in one sealed, parcelable
 * type, so callers can handle both through a single exhaustive when.
 */
package ru.calvovel.android.network.intersection

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.network.foundation.utils.NetworkFailure

@Immutable
@Parcelize
sealed class CommonNetworkFailure : Parcelable {

    @Parcelize
    data class Catalit(val inner: CatalitNetworkFailure) : CommonNetworkFailure()

    @Parcelize
    data class Foundation(val inner: NetworkFailure) : CommonNetworkFailure()

}
