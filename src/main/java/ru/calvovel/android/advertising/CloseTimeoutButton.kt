/*
 * Compound view that keeps its close button hidden and disabled for a set number of seconds while
 * a donut ring fills and a label counts down, then swaps them for the button.
 * setCountdownForDialog starts the cycle, a click listener set on this view goes to the button
 * alone, and leaving the window cancels the running timer.
 */
package ru.calvovel.android.advertising

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.github.lzyzsd.circleprogress.DonutProgress
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CloseTimeoutButton : FrameLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    var timeInSeconds = 0
    private var countdownTimer: CountDownTimer? = null

    var btnClose: AppCompatImageView?
    var tvLeftTime: TextView?
    private val donutProgress: DonutProgress?

    init {
        // Inflated without attaching and then added by hand, so the layout's root becomes a single
        // child of this frame.
        val root = LayoutInflater.from(context).inflate(R.layout.view_close_timeout_button, this, false)
        addView(root)
        btnClose = root.findViewById(R.id.btn_timeout_close)
        tvLeftTime = root.findViewById(R.id.tv_countdown_left_time)
        donutProgress = root.findViewById(R.id.dp_countdown_button)
    }

    override fun onDetachedFromWindow() {
        // Keeps ticks and the finish callback from touching the views after detach.
        countdownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    fun setCountdownForDialog(timeInSeconds: Int) {
        // Cancelling first keeps a second call from leaving two timers updating the same views.
        countdownTimer?.cancel()
        this.timeInSeconds = timeInSeconds
        donutProgress?.visibility = View.VISIBLE
        tvLeftTime?.text = timeInSeconds.toString()
        tvLeftTime?.visibility = View.VISIBLE

        donutProgress?.max = timeInSeconds
        btnClose?.isEnabled = false
        btnClose?.visibility = View.GONE
        donutProgress?.progress = 0

        object : CountDownTimer(TimeUnit.SECONDS.toMillis(timeInSeconds.toLong()), TimeUnit.SECONDS.toMillis(1)) {
            override fun onFinish() {
                donutProgress?.visibility = View.GONE
                tvLeftTime?.visibility = View.GONE
                btnClose?.isEnabled = true
                btnClose?.visibility = View.VISIBLE
            }

            /**
             * Example with 5 seconds: a tick with 3999 ms left truncates to 3, so the label shows
             * 3 and the ring stands at 5 minus 3, which is 2 of 5.
             */
            override fun onTick(millisUntilFinished: Long) {
                donutProgress?.progress = (timeInSeconds
                        - millisUntilFinished.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds).toInt()
                tvLeftTime?.text = millisUntilFinished.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds.toString()
            }
        }.also { countdownTimer = it }.start()
    }

    /**
     * Routes clicks to the close button only; since it stays disabled until onFinish, the listener
     * can fire only after the countdown.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        btnClose?.setOnClickListener(clickListener)
    }
}
