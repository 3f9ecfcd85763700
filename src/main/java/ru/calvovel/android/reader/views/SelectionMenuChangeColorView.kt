/*
 * Draws a row of selection-color swatches and moves a check mark and a pair of overlay strips to
 * whichever swatch is chosen. The click listeners created in init receive this view.
 * applySelection places the mark first. Only when the save button is visible does it also resize
 * the overlays, update the swatch selected states, fade the underlay to the new color and attach
 * the save listener. handleColorClick swallows the first call and reports lastSelectedColor to
 * onChangeSelectionColorListener on every later one. getPickerDrawable maps each color to its
 * picker shape without needing an instance.
 */
package ru.calvovel.android.reader.views

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ru.calvovel.android.R
import ru.calvovel.android.databinding.ViewSelectionChangeColorBinding
import ru.calvovel.android.core.utils.extensions.dpToPx

class SelectionMenuChangeColorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    /**
     * Receives color previews and save actions; both callbacks carry a SelectionColor.
     */
    interface OnChangeColorListener {
        fun onColorChanged(selectionColor: SelectionColor)
        fun onSaveClicked(selectionColor: SelectionColor)
    }

    enum class SelectionColor {
        PEACH, GREEN, BLUE, PURPLE, RED, GRAY
    }

    /**
     * Inflated with attachToRoot false, so init must add the root itself.
     */
    val binding = ViewSelectionChangeColorBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_selection_change_color, this, false))
    /**
     * Stays false until handleColorClick first runs, and nothing in this class resets it.
     */
    var initialClick: Boolean = false
    /**
     * Defaults to GRAY; handleColorClick reports whatever value it holds.
     */
    var lastSelectedColor = SelectionColor.GRAY

    var onChangeSelectionColorListener: OnChangeColorListener? = null

    init {
        addView(binding.root)

        val start = binding.vOverlayReaderSelectionColorStart
        val end = binding.vOverlayReaderSelectionColorEnd
        // These widths use the peach swatch's position and measured width as they stand during
        // construction.
        val x = binding.vPeachSelectionColor.x.toInt()
        start.layoutParams.width = x + binding.vPeachSelectionColor.measuredWidth / 2
        end.layoutParams.width = (measuredWidth - binding.vPeachSelectionColor.x.toInt() +
                (binding.vPeachSelectionColor.measuredWidth / 2))
        binding.vGraySelectionColor.setOnClickListener(GraySelectionClickListener(this))
        binding.vPeachSelectionColor.setOnClickListener(PeachSelectionClickListener(this))
        binding.vBlueSelectionColor.setOnClickListener(BlueSelectionClickListener(this))
        binding.vGreenSelectionColor.setOnClickListener(GreenSelectionClickListener(this))
        binding.vRedSelectionColor.setOnClickListener(RedSelectionClickListener(this))
        binding.vPurpleSelectionColor.setOnClickListener(PurpleSelectionClickListener(this))
    }

    /**
     * color is a color resource id, resolved through ContextCompat. selectedView is expected to be
     * one of the six swatches.
     */
    fun applySelection(selectedView: View, color: Int) {
        if (binding.ivCheckMarkReaderSelectionPopup.visibility == View.GONE) {
            binding.ivCheckMarkReaderSelectionPopup.visibility = View.VISIBLE
            binding.ivCheckMarkReaderSelectionPopup.requestLayout()
        }

        // Centers the mark on the swatch: with x 100, width 40 and a mark width of 20,
        // translationX = 100 + 20 - 10 = 110.
        binding.ivCheckMarkReaderSelectionPopup.translationX = (selectedView.x +
                (selectedView.measuredWidth / 2) -
                resources.getDimension(R.dimen.selection_reader_check_mark_width) / 2)
        binding.ivCheckMarkReaderSelectionPopup.requestLayout()
        // With the save button gone, only the mark moves; the overlays, selected states, animation
        // and save listener are left unchanged.
        if (binding.vSaveSelectionReader.visibility == View.GONE) return

        val padding = 3F.dpToPx(resources)
        val x = selectedView.x.toInt()
        // With measuredWidth 600, x 100, width 40 and padding 9, the start strip is 100 + 20 - 9 =
        // 111 wide.
        binding.vOverlayReaderSelectionColorStart.layoutParams.width =
                x + (selectedView.measuredWidth / 2) - padding

        // Same numbers: 600 - 100 - 20 - 9 = 471, leaving a gap of twice the padding around the
        // swatch center.
        val newWidth = (measuredWidth - selectedView.x.toInt() -
                (selectedView.measuredWidth / 2) - padding)
        binding.vOverlayReaderSelectionColorEnd.layoutParams.width = newWidth
        binding.vOverlayReaderSelectionColorEnd.requestLayout()
        binding.vOverlayReaderSelectionColorStart.requestLayout()
        selectedView.isSelected = true

        val colorsArray = arrayOf(binding.vPeachSelectionColor, binding.vBlueSelectionColor,
                binding.vGreenSelectionColor, binding.vRedSelectionColor,
                binding.vPurpleSelectionColor, binding.vGraySelectionColor)

        // Clears the flag on every other swatch so that at most one stays selected.
        colorsArray.forEach { it.isSelected = (selectedView == it) }

        // If the underlay background is not a ColorDrawable, the fade starts from transparent.
        val startColor = (binding.vUnderlayReaderSelectionColor.background as? ColorDrawable)?.color
                ?: Color.TRANSPARENT
        val endColor = ContextCompat.getColor(context, color)
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        colorAnimation.duration = 250
        colorAnimation.addUpdateListener(ColorAnimationUpdateListener(this))
        // The save listener is replaced on every call that reaches this point.
        binding.vSaveSelectionReader.setOnClickListener(SaveSelectionClickListener(this))
        colorAnimation.start()
    }

    /**
     * The first call only arms the flag. Each later call forwards lastSelectedColor, which may be
     * the GRAY default.
     */
    fun handleColorClick() {
        if (initialClick) {
            onChangeSelectionColorListener?.onColorChanged(lastSelectedColor)
        } else {
            initialClick = true
        }
    }

    companion object {
        /**
         * Covers all six colors, so the when is exhaustive. The result is nullable only because
         * ContextCompat.getDrawable is.
         */
        fun getPickerDrawable(color: SelectionColor, context: Context): Drawable? {
            return when(color) {
                SelectionColor.PEACH -> ContextCompat.getDrawable(context, R.drawable.picker_start_peach_shape)
                SelectionColor.BLUE -> ContextCompat.getDrawable(context, R.drawable.picker_start_blue_shape)
                SelectionColor.GREEN -> ContextCompat.getDrawable(context, R.drawable.picker_start_green_shape)
                SelectionColor.RED -> ContextCompat.getDrawable(context, R.drawable.picker_start_red_shape)
                SelectionColor.PURPLE -> ContextCompat.getDrawable(context, R.drawable.picker_start_purple_shape)
                SelectionColor.GRAY -> ContextCompat.getDrawable(context, R.drawable.picker_start_gray_shape)
            }
        }
    }
}
