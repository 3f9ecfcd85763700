/*
 * Holds the arguments for an attach-mail step, which can be passed either as an Android Parcelable
 * or through kotlinx serialization.
 */
package ru.calvovel.android.core.models.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.StringEncodingSerializerNullable

/**
 * Callers must give only mail and sourceInternal, since the other fields default to
 * AttachProcessType.Add or false; mail may be null and is serialized with
 * StringEncodingSerializerNullable.
 */
@Parcelize
@Serializable
data class AttachMailArgs(
    @Serializable(with = StringEncodingSerializerNullable::class)
    val mail: String?,
    val sourceInternal: SourceInternal,
    val attachProcessType: AttachProcessType = AttachProcessType.Add,
    val isPasswordChange: Boolean = false,
    val isOnStart: Boolean = false,
    val isInvokedByUser: Boolean = false
) : Parcelable
