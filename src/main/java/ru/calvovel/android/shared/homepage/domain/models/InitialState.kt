/*
 * Data-less parcelable BlockState; its instances carry no content, unlike LoadedBlock.
 */
package ru.calvovel.android.shared.homepage.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class InitialState<out T> : BlockState<T>(), Parcelable
