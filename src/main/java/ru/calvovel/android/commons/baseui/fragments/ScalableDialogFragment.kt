/*
 * Base dialog fragment that sizes its window by display breakpoint and hands back presses to
 * subclasses. onCreateDialog builds a plain Dialog whose onBackPressed calls onDialogBackPressed.
 * onStart resizes the window each time the fragment starts. An insets controller for the activity
 * window, not the dialog window, is kept from onViewCreated to onDestroyView, and hideKeyboard
 * does nothing outside that span.
 */
package ru.calvovel.android.commons.baseui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.annotation.CallSuper
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment

import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.commons.ui.hideKeyboard
import ru.calvovel.android.core.utils.extensions.dpToPx

abstract class ScalableDialogFragment : DialogFragment() {

    /**
     * Widths in dp, converted with dpToPx in onStart; subclasses may override each separately.
     */
    open val contentWidthTablet = CONTAINER_WIDTH
    open val contentWidthTablet10 = CONTAINER_WIDTH

    var windowInsetsController: WindowInsetsControllerCompat? = null
        private set

    override fun getTheme(): Int {
        return R.style.Theme_Litres_ScalableDialogStyle_Legacy
    }

    fun hideKeyboard() {
        windowInsetsController?.let { hideKeyboard(it, view) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing the fragment's theme gives the dialog the legacy scalable style.
        return object : Dialog(requireContext(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() = onDialogBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        windowInsetsController = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // On tablets the width is fixed, e.g. the default 460 dp, and the height wraps
            // content; on phones the dialog fills the screen.
            when (requireContext().getDisplayBreakpoint()) {
                DisplayBreakpoint.TABLET -> {
                    it.setLayout(contentWidthTablet.dpToPx(), WindowManager.LayoutParams.WRAP_CONTENT)
                }
                DisplayBreakpoint.TABLET_10 -> {
                    it.setLayout(contentWidthTablet10.dpToPx(), WindowManager.LayoutParams.WRAP_CONTENT)
                }
                DisplayBreakpoint.PHONE -> {
                    it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        windowInsetsController = WindowInsetsControllerCompat(requireActivity().window, view)
    }

    abstract fun onDialogBackPressed()

    companion object {
        @Deprecated("Use edge-to-edge UI instead")
        const val CONTAINER_WIDTH = 460
    }
}
