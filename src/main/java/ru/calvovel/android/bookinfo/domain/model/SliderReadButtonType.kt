/*
 * Defines a closed set of button kinds, each carrying an Int label and parcelable, so a value can
 * be written to a Parcel and restored as the same subtype.
 */
package ru.calvovel.android.bookinfo.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class SliderReadButtonType(open val label: Int) : Parcelable {
    @Parcelize
    data object None : SliderReadButtonType(-1)

    @Parcelize
    data class Read(override val label: Int) : SliderReadButtonType(label)

    @Parcelize
    data class DownloadAndRead(override val label: Int) : SliderReadButtonType(label)

    @Parcelize
    data class DownloadAndReadFragment(override val label: Int) : SliderReadButtonType(label)

    @Parcelize
    data class Listen(override val label: Int) : SliderReadButtonType(label)

    @Parcelize
    data class ReadFragment(override val label: Int) : SliderReadButtonType(label)

    @Parcelize
    data class ListenFragment(override val label: Int) : SliderReadButtonType(label)
}
