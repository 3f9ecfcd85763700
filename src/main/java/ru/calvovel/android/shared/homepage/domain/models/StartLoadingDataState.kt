/*
 * Parcelable BlockState with no properties, so it carries no data of its own.
 */
package ru.calvovel.android.shared.homepage.domain.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class StartLoadingDataState<T> : BlockState<T>(), Parcelable
