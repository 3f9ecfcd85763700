/*
 * Sealed Parcelable root, so its implementations must sit in this module and package.
 */
package ru.calvovel.android.core.models.domain

import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed interface ListContentType : Parcelable {
    /**
     * This empty companion gives extension functions a ListContentType.Companion to attach to.
     */
    companion object
}
