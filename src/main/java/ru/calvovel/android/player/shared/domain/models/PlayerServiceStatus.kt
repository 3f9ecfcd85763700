package ru.calvovel.android.player.shared.domain.models

/**
 * Enum class that represents domain data of player service status.
 */
enum class PlayerServiceStatus {
    /**
     * Declaration order is the lifecycle order, so ordinal comparisons follow it.
     */
    NONE, CREATING, READY
}
