/*
 * Shows a circular countdown over a close button that stays hidden and disabled until the
 * countdown ends. setCountdownForDialog resets the progress ring and label, then starts a
 * CountDownTimer that ticks once per second. On each tick, the elapsed whole seconds fill the ring
 * and the remaining seconds are written to the label. When the timer finishes, the ring and label
 * are hidden and the button is shown and enabled. The timer is held in a field, so a new countdown
 * or detaching from the window cancels the running one.
 */
package ru.calvovel.android.ui.views

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.github.lzyzsd.circleprogress.DonutProgress

import java.util.concurrent.TimeUnit

import ru.calvovel.android.R

class CloseTimeoutButton : FrameLayout {

    private var donutProgress: DonutProgress? = null
    var btnClose: AppCompatImageView? = null
    var tvLeftTime: TextView? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * Read by onTick to compute elapsed time, so it must match the value the current timer was
     * started with.
     */
    var timeInSeconds = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // The layout is inflated without attaching it and then added explicitly, so it becomes
        // this frame's only child.
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_close_timeout_button, this, false)
        addView(view)
        btnClose = view.findViewById(R.id.btn_timeout_close)
        tvLeftTime = view.findViewById(R.id.tv_countdown_left_time)
        donutProgress = view.findViewById(R.id.dp_countdown_button)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_close_timeout_button, this, false)
        addView(view)
        btnClose = view.findViewById(R.id.btn_timeout_close)
        tvLeftTime = view.findViewById(R.id.tv_countdown_left_time)
        donutProgress = view.findViewById(R.id.dp_countdown_button)
    }

    override fun onDetachedFromWindow() {
        // Stops callbacks from touching child views after the view has left the window.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Sets a time in seconds that will be displayed in the circle progress bar.
     *
     * @param timeInSeconds Time in seconds
     */
    fun setCountdownForDialog(timeInSeconds: Int) {
        // Cancelling first means at most one timer started here drives the children at a time.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        this.timeInSeconds = timeInSeconds
        if (donutProgress != null) {
            donutProgress!!.visibility = View.VISIBLE
        }
        if (tvLeftTime != null) {
            tvLeftTime!!.text = timeInSeconds.toString()
        }
        if (tvLeftTime != null) {
            tvLeftTime!!.visibility = View.VISIBLE
        }
        if (donutProgress != null) {
            // The ring's maximum equals the total seconds, so the progress values set in onTick
            // run from 0 up to timeInSeconds.
            donutProgress!!.max = timeInSeconds
        }
        if (btnClose != null) {
            btnClose!!.isEnabled = false
        }
        if (btnClose != null) {
            btnClose!!.visibility = View.GONE
        }
        if (donutProgress != null) {
            donutProgress!!.progress = 0
        }
        countDownTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(timeInSeconds.toLong()), TimeUnit.SECONDS.toMillis(1)) {
            override fun onFinish() {
                if (donutProgress != null) {
                    donutProgress!!.visibility = View.GONE
                }
                if (tvLeftTime != null) {
                    tvLeftTime!!.visibility = View.GONE
                }
                if (btnClose != null) {
                    btnClose!!.isEnabled = true
                }
                if (btnClose != null) {
                    btnClose!!.visibility = View.VISIBLE
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates to whole seconds; for example, with 5 seconds total
                // and 3999ms left, the label shows 3 and the ring progress is 5 - 3 = 2.
                val remainountTime = (millisUntilFinished / 1000).toFloat()
                val donutProgressTime = timeInSeconds - (millisUntilFinished / 1000).toFloat()
                if (donutProgress != null) {
                    donutProgress!!.progress = donutProgressTime.toInt()
                }
                if (tvLeftTime != null) {
                    tvLeftTime!!.text = remainountTime.toInt().toString()
                }
            }
        }
        countDownTimer!!.start()
    }

    /**
     * Clicks are forwarded only to the close button, so taps elsewhere in the frame do not reach
     * the listener.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        if (btnClose != null) {
            btnClose!!.setOnClickListener(clickListener)
        }
    }
}
