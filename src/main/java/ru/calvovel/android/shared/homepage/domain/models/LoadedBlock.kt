package ru.calvovel.android.shared.homepage.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Block state holding fetched content; Parcelize requires content to be parcelable at runtime.
 */
@Parcelize
data class LoadedBlock<out T>(val content: T) : BlockState<T>(), Parcelable
