// Stand-in for DiscreteSeekBar (org.adw.library.widgets.discreteseekbar), a seek bar library that no
// registry serves. It is a plain platform SeekBar over the range min..max with the library's listener,
// colour setters and value formatter; the popup value indicator is not drawn (the formatted value is the
// view's content description).
package org.adw.library.widgets.discreteseekbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.SeekBar
import org.adw.library.widgets.discreteseekbar.internal.drawable.ThumbDrawable

class DiscreteSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle,
) : SeekBar(context, attrs, defStyleAttr) {

    interface OnProgressChangeListener {
        fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: DiscreteSeekBar)
        fun onStopTrackingTouch(seekBar: DiscreteSeekBar)
    }

    // The thumb the settings screen repaints after a colour change (it reads this field by name).
    private val mThumb = ThumbDrawable(ColorStateList.valueOf(0xFF808080.toInt()), (12 * resources.displayMetrics.density).toInt())
    private var minValue = 0
    private var maxValue = 100
    private var indicatorFormatter: String? = null
    private var listener: OnProgressChangeListener? = null

    init {
        thumb = mThumb
        super.setMax(maxValue - minValue)
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateDescription()
                listener?.onProgressChanged(this@DiscreteSeekBar, progress + minValue, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                listener?.onStartTrackingTouch(this@DiscreteSeekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener?.onStopTrackingTouch(this@DiscreteSeekBar)
            }
        })
    }

    fun setOnProgressChangeListener(listener: OnProgressChangeListener?) {
        this.listener = listener
    }

    /** A String.format pattern for the value, e.g. "%d%%" shows 42 as "42%". */
    fun setIndicatorFormatter(formatter: String?) {
        indicatorFormatter = formatter
        updateDescription()
    }

    @Synchronized
    override fun getProgress(): Int = super.getProgress() + minValue

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress.coerceIn(minValue, maxValue) - minValue)
    }

    @Synchronized
    override fun getMax(): Int = maxValue

    @Synchronized
    override fun setMax(max: Int) {
        val value = progress
        maxValue = max
        if (minValue > maxValue) minValue = maxValue
        super.setMax(maxValue - minValue)
        progress = value
    }

    @Synchronized
    override fun getMin(): Int = minValue

    @Synchronized
    override fun setMin(min: Int) {
        val value = progress
        minValue = min
        if (maxValue < minValue) maxValue = minValue
        super.setMax(maxValue - minValue)
        progress = value
    }

    fun setTrackColor(color: ColorStateList) {
        progressBackgroundTintList = color
    }

    fun setScrubberColor(color: ColorStateList) {
        progressTintList = color
    }

    fun setThumbColor(color: ColorStateList, indicatorColor: Int) {
        mThumb.setColorStateList(color)
    }

    private fun updateDescription() {
        val format = indicatorFormatter ?: return
        contentDescription = String.format(format, progress)
    }
}
