/*
 * Defines a closed set of three action variants that each carry a text, all both
 * kotlinx-serializable and Parcelable, so one value can be decoded from data and passed between
 * Android components.
 */
package ru.calvovel.android.core.models.softhardupdate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.utils.StringEncodingSerializer

@Serializable
@Parcelize
sealed class SoftHardUpdateActionDomain : Parcelable {
    abstract val text: String

    @Parcelize
    @Serializable
    data class Close(
        override val text: String
    ) : SoftHardUpdateActionDomain()

    @Parcelize
    @Serializable
    data class OpenUrl(
        override val text: String,
        @Serializable(with = StringEncodingSerializer::class)
        val url: String,
    ) : SoftHardUpdateActionDomain()

    @Parcelize
    @Serializable
    data class Update(
        override val text: String
    ) : SoftHardUpdateActionDomain()
}
