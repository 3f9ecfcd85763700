/*
 * Data-less parcelable BlockState, told apart from InitialState only by its type.
 */
package ru.calvovel.android.shared.homepage.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class LoadingBlock<out T> : BlockState<T>(), Parcelable
