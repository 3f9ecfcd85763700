/*
 * Describes the kind of action a slider button offers, each carrying an Int label, as a sealed
 * Parcelable hierarchy so it can travel in Android bundles and be matched exhaustively.
 */
package ru.calvovel.android.slider

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 1)
sealed class SliderReadButtonType(open val label: Int) : Parcelable {

    @StabilityInferred(parameters = 0)
    @Parcelize
    data object None : SliderReadButtonType(-1) {
        override fun toString(): String {
            return "None"
        }
    }

    @StabilityInferred(parameters = 0)
    @Parcelize
    data class Read(override val label: Int) : SliderReadButtonType(label)

    @StabilityInferred(parameters = 0)
    @Parcelize
    data class Listen(override val label: Int) : SliderReadButtonType(label)

    @StabilityInferred(parameters = 0)
    @Parcelize
    data class DownloadAndRead(override val label: Int) : SliderReadButtonType(label)

    @StabilityInferred(parameters = 0)
    @Parcelize
    data class DownloadAndReadFragment(override val label: Int) : SliderReadButtonType(label)

    @StabilityInferred(parameters = 0)
    @Parcelize
    data class ListenFragment(override val label: Int) : SliderReadButtonType(label)

    @StabilityInferred(parameters = 0)
    @Parcelize
    data class ReadFragment(override val label: Int) : SliderReadButtonType(label)

}
