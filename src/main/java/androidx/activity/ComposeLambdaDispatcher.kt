/*
 * Selects one of several bodies by `branch` and runs it against `owner`, in the same pattern as
 * the other dispatcher. Action branches return either `true` or `Unit` after their side effect.
 * Getter branches return a field, `owner` itself, or a derived value. `owner` is cast without
 * checks, and any branch above 12 expects a `MutableState<Boolean>` and toggles it.
 */
package androidx.activity

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import org.koin.core.KoinApplication
import ru.calvovel.android.checkout.parts.processing.presentation.PaymentProcessingHostFragment
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.android.reader.readernew.navigation.ReaderActivityNavigationDelegate
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment

/**
 * Function without arguments that runs the body selected by [branch] against [owner].
 */
class ComposeLambdaDispatcher(
    val owner: Any,
    val branch: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (branch) {
        0 -> ComponentActivity.i(owner as ComponentActivity)
        // Pairs the anchors with the current target value, read in the same call.
        1 -> with(owner as AnchoredDraggableState<*>) { anchors to targetValue }
        // Always reports `true` after pasting, whatever the paste did.
        2 -> { (owner as CoreTextFieldSemanticsModifierNode).manager.paste(); true }
        3 -> { (owner as SelectionManager).copy(); Unit }
        // `owner` must be a no-argument function that returns a number, which is clamped to [0,
        // 1]. For example, 1.7 gives 1f, -0.2 gives 0f and 0.4 gives 0.4f.
        4 -> (((owner as () -> Any?)()) as Number).toFloat().coerceIn(0f, 1f)
        5 -> { (owner as SnackbarData).dismiss(); true }
        // Returns the fragment itself, only checked as a `Fragment`.
        6 -> owner as Fragment
        7 -> (owner as KoinApplication).koin
        // `requireArguments()` throws `IllegalStateException` when the fragment has no arguments,
        // and a missing key reads as `false`.
        8 -> (owner as PaymentProcessingHostFragment).requireArguments().getBoolean("is_top_up")
        9 -> (owner as ComposeFeatureHostFragment).activity as? BottomNavigationVisibilityChecker
        10 -> ReaderActivityNavigationDelegate(owner as NewAdsReaderViewActivity)
        11 -> { (owner as ReaderScreenHost<*, *>).hide(); Unit }
        12 -> { (owner as SectionFragment).viewModel.onMoreDataRequested(); Unit }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val state = owner as MutableState<Boolean>
            // Flips the flag, so each call toggles it: a `false` value becomes `true`, and `true`
            // becomes `false`.
            state.value = !state.value
            Unit
        }
    }
}
