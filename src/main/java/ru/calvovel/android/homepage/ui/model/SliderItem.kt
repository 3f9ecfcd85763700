/*
 * Sealed parcelable base for slider entries, each exposing only a title.
 */
package ru.calvovel.android.homepage.ui.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class SliderItem(
    open val title: String,
) : Parcelable
