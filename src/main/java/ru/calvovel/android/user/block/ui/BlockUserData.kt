/*
 * Parcelable dialog argument pairing the target user id with its content kind.
 */
package ru.calvovel.android.user.block.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlockUserData(
    val userId: String,
    val blockContentType: BlockContentType
): Parcelable
