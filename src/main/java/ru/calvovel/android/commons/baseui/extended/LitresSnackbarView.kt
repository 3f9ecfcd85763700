/*
 * Custom snackbar content layout that looks up its icon, message and action views once inflation
 * ends and pops the icon in when the snackbar shows. The Material snackbar calls animateContentIn
 * through ContentViewCallback. The three view fields are set only in onFinishInflate, so reading
 * them earlier throws.
 */
package ru.calvovel.android.commons.baseui.extended

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.ContentViewCallback

import ru.calvovel.android.commons.R

/**
 * Icon pop-in length in milliseconds, used in place of the duration the snackbar passes in.
 */
const val ANIMATION_DURATION = 500L

class LitresSnackbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    internal lateinit var ivLeftIcon: ImageView
    internal lateinit var tvSnackbarMessage: TextView
    internal lateinit var tvSnackbarAction: TextView

    override fun animateContentIn(delay: Int, duration: Int) {
        val scaleXIn = ObjectAnimator.ofFloat(ivLeftIcon, View.SCALE_X, 0f, 1f)
        val scaleYIn = ObjectAnimator.ofFloat(ivLeftIcon, View.SCALE_Y, 0f, 1f)
        val animatorSet = AnimatorSet().apply {
            // The overshoot lets the icon scale briefly pass 1 before settling, giving a bounce.
            interpolator = OvershootInterpolator()
            setDuration(ANIMATION_DURATION)
            playTogether(scaleXIn, scaleYIn)
        }
        animatorSet.start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ivLeftIcon = requireViewById(R.id.ivLeftIcon)
        tvSnackbarMessage = requireViewById(R.id.tvSnackbarMessage)
        tvSnackbarAction = requireViewById(R.id.tvSnackbarAction)
    }

}
