/*
 * Sealed type implemented by followed arts and persons; each exposes a Long id.
 */
package ru.calvovel.android.follows.model

sealed interface FollowedItemDomain {
    val id: Long
}
