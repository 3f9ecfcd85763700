package org.koin.generated.DefaultKy

/**
 * Which way the card flip animation plays: to the front, back to the reverse side, or hidden.
 */
enum class PlayDirection {
    FRONT,
    REVERSE,
    HIDDEN,
}
