/*
 * Direction of a track change, found by comparing playlist indices before and after a transition.
 */
package ru.calvovel.android.player.shared.domain.scenario

enum class ChangeDirection {
    PREVIOUS,
    NEXT,
    SAME,
}
