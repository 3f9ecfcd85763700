/*
 * Two parcelable singleton kinds of content a block request targets: comment or review.
 */
package ru.calvovel.android.user.block.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface BlockContentType : Parcelable {
    @Parcelize
    object Comment : BlockContentType

    @Parcelize
    object Review : BlockContentType
}
