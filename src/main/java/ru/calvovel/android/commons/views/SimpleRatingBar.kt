package ru.calvovel.android.commons.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatRatingBar
import ru.calvovel.android.commons.R

/**
 * The star rating view of the review and book card screens: a platform rating bar that takes its
 * star count, rating, step and indicator mode from the srb_ attributes and reports changes through
 * its own listener type as well as the platform one.
 */
class SimpleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyle,
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    fun interface OnRatingBarChangeListener {
        fun onRatingChanged(simpleRatingBar: SimpleRatingBar?, rating: Float, fromUser: Boolean)
    }

    init {
        val values = context.obtainStyledAttributes(attrs, R.styleable.SimpleRatingBar, defStyleAttr, 0)
        try {
            numStars = values.getInt(R.styleable.SimpleRatingBar_srb_numberOfStars, DEFAULT_STARS)
            stepSize = values.getFloat(R.styleable.SimpleRatingBar_srb_stepSize, stepSize)
            rating = values.getFloat(R.styleable.SimpleRatingBar_srb_rating, rating)
            setIsIndicator(values.getBoolean(R.styleable.SimpleRatingBar_srb_isIndicator, isIndicator))
        } finally {
            values.recycle()
        }
    }

    fun setOnRatingBarChangeListener(listener: OnRatingBarChangeListener?) {
        setOnRatingBarChangeListener(
            listener?.let {
                RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
                    it.onRatingChanged(this, rating, fromUser)
                }
            }
        )
    }

    private companion object {
        const val DEFAULT_STARS = 5
    }
}
