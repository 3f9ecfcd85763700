package nl.dionsegijn.konfetti.core

/**
 * Angle constants
 *
 * RIGHT = 0°
 * BOTTOM = 90°
 * LEFT = 180°
 * TOP = 270°
 */
class Angle {
    companion object {
        /**
         * Angles grow clockwise because screen y points down, so 90 aims at the bottom.
         */
        const val RIGHT = 0
        const val BOTTOM = 90
        const val LEFT = 180
        const val TOP = 270
    }
}
