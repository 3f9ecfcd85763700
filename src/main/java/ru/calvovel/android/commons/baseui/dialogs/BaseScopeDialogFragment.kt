/*
 * Base dialog fragment that gives subclasses a Koin scope bound to the fragment, dismisses on back
 * press even after state is saved, and in onStart either fills the screen or applies the e-ink
 * background, depending on the constructor flag.
 */
package ru.calvovel.android.commons.baseui.dialogs

import android.view.ViewGroup
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.baseui.fragments.EdgeToEdgeDialogFragment
import ru.calvovel.android.design.dialog.applyEinkBackground

abstract class BaseScopeDialogFragment(
    private val fullScreenDialog: Boolean = false
) : EdgeToEdgeDialogFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    override fun onDialogBackPressed() {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        if (fullScreenDialog) {
            // This runs in onStart, after the window exists; a null dialog or window skips it
            // silently.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            dialog?.apply {
                applyEinkBackground()
            }
        }
    }
}
