/*
 * Base dialog fragment that draws its dialog window edge to edge and hands back presses to
 * subclasses. In onViewCreated it adds a back callback to the dialog's dispatcher, tied to the
 * fragment's lifecycle. It also turns off decor fitting and keeps an insets controller whose bar
 * icon colours follow night mode. The controller exists only from onViewCreated to onDestroyView,
 * and windowInsetsController and hideKeyboard throw outside that span.
 */
package ru.calvovel.android.commons.baseui.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment

import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.ui.hideKeyboard

abstract class EdgeToEdgeDialogFragment : DialogFragment() {

    private var insetsController: WindowInsetsControllerCompat? = null

    val windowInsetsController: WindowInsetsControllerCompat
        get() = requireNotNull(insetsController)

    /**
     * Enabled from construction, so while the view exists each back press on the dialog goes to
     * onDialogBackPressed instead of the dialog's default handling.
     */
    @Suppress("LeakingThis")
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@EdgeToEdgeDialogFragment.onDialogBackPressed()
        }
    }

    override fun getTheme(): Int {
        return R.style.Theme_Litres_ScalableDialogStyle_EdgeToEdge
    }

    fun hideKeyboard() {
        hideKeyboard(windowInsetsController, view)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        insetsController = null
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireComponentDialog().apply {
            onBackPressedDispatcher.addCallback(this@EdgeToEdgeDialogFragment, backPressedCallback)
            requireNotNull(window).setupWindowInsets()
        }
    }

    private fun Window.setupWindowInsets() {
        WindowCompat.setDecorFitsSystemWindows(this, /* decorFitsSystemWindows= */ false)
        this@EdgeToEdgeDialogFragment.insetsController = WindowCompat.getInsetsController(this, decorView).apply {
            // True only when the night bits equal UI_MODE_NIGHT_NO, so an undefined night mode is
            // handled like night.
            val isLightTheme =
                resources.configuration.uiMode
                    .and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
            isAppearanceLightStatusBars = isLightTheme
            isAppearanceLightNavigationBars = isLightTheme
        }
    }

    abstract fun onDialogBackPressed()
}
