/*
 * Carries a network failure as a parcelable block state usable for any content type T.
 */
package ru.calvovel.android.shared.homepage.domain.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.network.intersection.CommonNetworkFailure

@Parcelize
data class ErrorBlock<T>(
    val networkFailure: CommonNetworkFailure,
): BlockState<T>(), Parcelable
