package ru.calvovel.android.reader.views

import android.animation.ValueAnimator
import android.view.View
import androidx.annotation.ColorRes
import ru.calvovel.android.R
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView.SelectionColor

/**
 * A tap on one colour swatch of [SelectionMenuChangeColorView]: marks the swatch, stores its colour
 * and reports the change (the view skips the report for its first, initial click).
 */
open class SelectionColorClickListener(
    private val colorView: SelectionMenuChangeColorView,
    private val color: SelectionColor,
    @ColorRes private val colorRes: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        colorView.applySelection(v, colorRes)
        colorView.lastSelectedColor = color
        colorView.handleColorClick()
    }
}

class GraySelectionClickListener(view: SelectionMenuChangeColorView) :
    SelectionColorClickListener(view, SelectionColor.GRAY, R.color.gray_reader_selection)

class PeachSelectionClickListener(view: SelectionMenuChangeColorView) :
    SelectionColorClickListener(view, SelectionColor.PEACH, R.color.peach_reader_selection)

class BlueSelectionClickListener(view: SelectionMenuChangeColorView) :
    SelectionColorClickListener(view, SelectionColor.BLUE, R.color.blue_reader_selection)

class GreenSelectionClickListener(view: SelectionMenuChangeColorView) :
    SelectionColorClickListener(view, SelectionColor.GREEN, R.color.india_green)

class RedSelectionClickListener(view: SelectionMenuChangeColorView) :
    SelectionColorClickListener(view, SelectionColor.RED, R.color.red_reader_selection)

class PurpleSelectionClickListener(view: SelectionMenuChangeColorView) :
    SelectionColorClickListener(view, SelectionColor.PURPLE, R.color.purple_reader_selection)

/** Paints the underlay with each colour of the fade to the chosen colour. */
class ColorAnimationUpdateListener(private val colorView: SelectionMenuChangeColorView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        colorView.binding.vUnderlayReaderSelectionColor.setBackgroundColor(animation.animatedValue as Int)
    }
}

/** The save button: hands the chosen colour to the listener. */
class SaveSelectionClickListener(private val colorView: SelectionMenuChangeColorView) : View.OnClickListener {
    override fun onClick(v: View) {
        colorView.onChangeSelectionColorListener?.onSaveClicked(colorView.lastSelectedColor)
    }
}
