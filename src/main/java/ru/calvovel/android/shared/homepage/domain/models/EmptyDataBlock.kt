/*
 * Marks a block state with no data; it is parcelable and covariant in T.
 */
package ru.calvovel.android.shared.homepage.domain.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class EmptyDataBlock<out T>: BlockState<T>(), Parcelable
