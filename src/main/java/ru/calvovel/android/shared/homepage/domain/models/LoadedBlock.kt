/*
 * BlockState holding content; @RawValue defers the check that T can be parcelled until runtime.
 */
package ru.calvovel.android.shared.homepage.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class LoadedBlock<out T>(val content: @RawValue T) : BlockState<T>(), Parcelable
