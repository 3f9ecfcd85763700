package nl.dionsegijn.konfetti.core

import nl.dionsegijn.konfetti.core.models.Shape

/**
 * Instances are immutable, so a changed particle is a new instance made with copy.
 */
data class Particle(
    /** x position */
    val x: Float,
    /** y position */
    val y: Float,
    /** Particle width. */
    val width: Float,
    /** Particle height. */
    val height: Float,
    /** Particle color. */
    val color: Int,
    /** Particle rotation. */
    val rotation: Float,
    /** Particle scale x. */
    val scaleX: Float,
    /** Particle shape. */
    val shape: Shape,
    /** Particle alpha channel. */
    val alpha: Int
)
