/*
 * Bundles an optional phone number, an analytics source and option flags into one value that can
 * be both parcelled and serialized with kotlinx.
 */
package ru.calvovel.android.core.models.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Only userPhoneNumber and sourceInternal must be given; every flag defaults to false and
 * ralvaNoSource to REGULAR.
 */
@Parcelize
@Serializable
data class RalvaNoArgs(
    val userPhoneNumber: UserPhoneNumber?,
    val sourceInternal: SourceInternal,
    val isNumberChange: Boolean = false,
    val ralvaNoSource: RalvaNoSource = RalvaNoSource.REGULAR,
    val isOnStart: Boolean = false,
    val isInvokedByUser: Boolean = false,
    val isCancelable: Boolean = false,
    val needToConfirmAccount: Boolean = false

) : Parcelable
