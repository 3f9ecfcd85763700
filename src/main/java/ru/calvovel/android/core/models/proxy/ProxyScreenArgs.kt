/*
 * Screen argument, parcelable and serializable, carrying only the fullscreen flag.
 */
package ru.calvovel.android.core.models.proxy

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ProxyScreenArgs(
    val isFullscreen: Boolean
) : Parcelable
