/*
 * Sealed banner type whose every implementation carries an id and a transition link.
 */
package ru.calvovel.android.core.models.banner

import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed interface Banner : Parcelable {
    val id: Int
    val transitionLink: String
}
