package ru.calvovel.android.commons.views.shimmer

/**
 * How a ShimmerFrameLayout sweeps: the alpha of its content outside the band, the alpha of the
 * band, the sweep direction (one of the direction constants), the length of one sweep and whether
 * it starts on its own once set.
 */
class Shimmer private constructor(
    val baseAlpha: Float,
    val highlightAlpha: Float,
    val direction: Int,
    val autoStart: Boolean,
    val duration: Long,
) {

    class AlphaHighlightBuilder {
        private var baseAlpha = 1f
        private var highlightAlpha = DEFAULT_HIGHLIGHT_ALPHA
        private var direction = LEFT_TO_RIGHT
        private var autoStart = true
        private var duration = DEFAULT_DURATION

        fun setBaseAlpha(alpha: Float) = apply { baseAlpha = alpha.coerceIn(0f, 1f) }

        fun setHighlightAlpha(alpha: Float) = apply { highlightAlpha = alpha.coerceIn(0f, 1f) }

        fun setDirection(direction: Int) = apply { this.direction = direction }

        fun setAutoStart(autoStart: Boolean) = apply { this.autoStart = autoStart }

        fun setDuration(millis: Long) = apply { duration = millis }

        fun build() = Shimmer(baseAlpha, highlightAlpha, direction, autoStart, duration)
    }

    companion object {
        const val LEFT_TO_RIGHT = 0
        const val TOP_TO_BOTTOM = 1
        const val RIGHT_TO_LEFT = 2
        const val BOTTOM_TO_TOP = 3
        private const val DEFAULT_HIGHLIGHT_ALPHA = 0.35f
        private const val DEFAULT_DURATION = 1200L
    }
}
