package ru.calvovel.android.selvenix.presentation.ui.fragment

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import ru.calvovel.android.commons.ui.hideKeyboard

/**
 * Слушатель действий клавиатуры для поля ввода цели
 */
class SetSelveNixEditorActionListener(
    private val fragment: SetSelveNixFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_NULL with non-empty text is consumed; any other action returns false so the
        // default handling still runs.
        if (actionId == EditorInfo.IME_NULL && !v.text.isNullOrEmpty()) {
            fragment.viewModel.value.onContinueClick()
            fragment.hideKeyboard(fragment.binding.etSetupCount)
            // A false isYearSelveNix goes back right after continuing; true or null keeps the
            // screen open.
            if (fragment.isYearSelveNix.value == false) {
                fragment.navigationBack()
            }
            return true
        }
        return false
    }

}
