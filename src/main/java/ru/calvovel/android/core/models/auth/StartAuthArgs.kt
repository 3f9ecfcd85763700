/*
 * Holds the inputs that start an authentication flow, which are serializable and Parcelable so
 * they can travel between screens.
 */
package ru.calvovel.android.core.models.auth

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.StringEncodingSerializerNullable

@Serializable
@Immutable
@Parcelize
data class StartAuthArgs(
    val sourceInternal: SourceInternal,
    @Serializable(with = StringEncodingSerializerNullable::class)
    val login: String?,
    val additionalInfo: AuthAdditionalInfo?,
    val defaultState: AuthDefaultState,
    val needRequestCredential: Boolean,
) : Parcelable
