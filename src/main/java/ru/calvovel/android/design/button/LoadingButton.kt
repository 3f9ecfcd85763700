/*
 * A MaterialButton that, while loading, hides its text and draws a spinning circular indicator
 * centered over it. The constructor reads styled attributes into a CircularProgressIndicatorSpec,
 * then builds a fixed-arc DeterminateDrawable and an endless animator that updates rotationAngle
 * and requests redraws. setLoading changes state, text color and animator together, and onDraw
 * rotates the drawable by the current angle. Attach, detach and saved state keep the animator and
 * the flag in step.
 */
package ru.calvovel.android.design.button

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.DeterminateDrawable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.design.R
import ru.calvovel.android.design.resolveColorInt
import kotlin.math.min

@Suppress("UNUSED")
class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Set as the text color while loading, so the label keeps its layout but cannot be seen.
     */
    @ColorInt
    private val transparentColor = ContextCompat.getColor(context, R.color.transparent)

    private val indicatorDrawable: DeterminateDrawable<CircularProgressIndicatorSpec>
    /**
     * Spinner angle in degrees, written by the animator and read in onDraw.
     */
    private var rotationAngle = 0f
    private val animator: ValueAnimator

    init {
        // Indicator colors
        val indicatorColors = IntArray(1)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton)

        val indicatorSpec = CircularProgressIndicatorSpec(context, attrs, defStyleAttr)

        indicatorSpec.trackColor = typedArray.getColor(
            R.styleable.LoadingButton_lbTrackColor,
            context.resolveColorInt(R.attr.spinnerTrackBackground),
        )

        // The thickness is kept as the default corner radius base, and the radius is then capped
        // at half the thickness, so thickness 4 with a requested radius of 6 gives 2.
        val trackThickness =
            typedArray.getDimensionPixelSize(
                R.styleable.LoadingButton_lbTrackThickness,
                resources.getDimensionPixelSize(R.dimen.lb_track_thickness_default),
            ).also { thickness ->
                indicatorSpec.trackThickness = thickness
            }

        // radius <= thickness / 2
        indicatorSpec.trackCornerRadius = min(
            typedArray.getDimensionPixelSize(
                R.styleable.LoadingButton_lbTrackCornerRadius,
                trackThickness / 2,
            ),
            indicatorSpec.trackThickness / 2,
        )

        indicatorColors[0] = typedArray.getColor(
            R.styleable.LoadingButton_lbIndicatorColor,
            context.resolveColorInt(R.attr.spinnerIndicatorBackground),
        )
        indicatorSpec.indicatorColors = indicatorColors

        indicatorSpec.indicatorSize =
            typedArray.getDimensionPixelSize(
                R.styleable.LoadingButton_lbSize,
                resources.getDimensionPixelSize(R.dimen.lb_indicator_size_default),
            )

        indicatorSpec.indicatorInset = 0

        indicatorDrawable = DeterminateDrawable.createCircularDrawable(
            context,
            indicatorSpec,
        ).apply {
            // The level fixes the arc length once and nothing here changes it later, so the
            // spinning comes only from rotating the canvas.
            setLevel(
                typedArray.getInt(
                    R.styleable.LoadingButton_lbIndicatorValue,
                    resources.getInteger(R.integer.lb_indicator_value_default),
                )
            )
        }

        // Recycled only after the last attribute read above.
        typedArray.recycle()

        // create rotation animator
        animator = ValueAnimator.ofFloat(0f, FULL_TURN).apply {
            // Linear and repeating endlessly from 0, so each constant-speed 360-degree turn takes
            // ANIMATION_DURATION.
            interpolator = LinearInterpolator()
            duration = ANIMATION_DURATION
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { valueAnimator ->
                rotationAngle = valueAnimator.animatedValue as Float
                // This redraw request is what lets onDraw show the new angle.
                invalidate()
            }
        }
    }

    private var loading = false

    fun isLoading() = loading

    private var originalTextColor: ColorStateList? = null

    /**
     * Does nothing when the state is unchanged; without this, a second true call would save the
     * transparent color as the original.
     */
    fun setLoading(value: Boolean) {
        if (loading != value) {
            loading = value
            isClickable = !value
            isEnabled = !value

            if (value) {
                originalTextColor = textColors
                setTextColor(transparentColor)
                animator.start()
            } else {
                animator.end()
                originalTextColor?.let { setTextColor(it) }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val loadingIndicatorDrawable = indicatorDrawable
        // The button and its transparent text are drawn first, so the spinner paints on top.
        super.onDraw(canvas)

        if (loading) {
            // Restored in finally, so the translate and rotate never leak into later drawing.
            val saveCount = canvas.save()

            try {
                // Centers the drawable; for example, a 200x48 canvas and a 24x24 drawable give a
                // shift of (88, 12).
                canvas.translate(
                    canvas.width / 2f - loadingIndicatorDrawable.intrinsicWidth / HALF,
                    canvas.height / 2f - loadingIndicatorDrawable.intrinsicHeight / HALF,
                )

                // Spins about the drawable's own center, which the shift has placed at the canvas
                // center.
                canvas.rotate(
                    rotationAngle,
                    loadingIndicatorDrawable.intrinsicWidth / (2f),
                    loadingIndicatorDrawable.intrinsicHeight / (2f),
                )

                loadingIndicatorDrawable.draw(canvas)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
    }

    /**
     * Unknown states go straight to super. SavedState unwraps the parent state and reapplies the
     * flag through setLoading, which for true also hides the text and starts the animator.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            setLoading(state.loading)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable =
        SavedState(
            super.onSaveInstanceState(),
            loading,
        )

    /**
     * Bounds sit at the origin at the intrinsic size; the translate in onDraw positions the
     * drawable.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        indicatorDrawable.apply {
            updateBounds(
                0,
                0,
                intrinsicWidth,
                intrinsicHeight,
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes spinning when a detach cancelled the animator while loading stayed true.
        if (loading && !animator.isStarted) {
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops updates and redraws while detached; loading keeps its value for the next attach.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    @Parcelize
    internal class SavedState(
        internal val state: Parcelable,
        val loading: Boolean,
    ) : View.BaseSavedState(state), Parcelable

    private companion object {
        const val ANIMATION_DURATION = 1000L
        const val FULL_TURN = 360f
        const val HALF = 2
    }
}
