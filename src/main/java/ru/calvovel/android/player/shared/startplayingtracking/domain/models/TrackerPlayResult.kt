/*
 * Two play outcomes whose toString yields the lowercase name: success or error.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.models

enum class TrackerPlayResult {
    SUCCESS, ERROR;

    override fun toString(): String {
        return name.lowercase()
    }
}
