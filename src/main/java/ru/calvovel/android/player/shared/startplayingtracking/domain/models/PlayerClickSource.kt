/*
 * Lists click sources, each paired with the lowercase string held in value.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.models

enum class PlayerClickSource(val value: String) {
    Car("car"), Main("main"), Mini("mini")
}
