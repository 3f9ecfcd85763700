/*
 * Routes one function object to one of ten unrelated single-argument behaviours chosen by kind,
 * casting captured and the argument to the types each branch expects. The branches publish
 * cursor-handle semantics, handle a legacy text field value change, register a dispose hook, place
 * a child at the origin, copy an animated app bar offset, publish progress semantics, open a
 * database helper, write a string state, run a dialog action and report a failed redirect. A kind
 * paired with the wrong captured value fails with ClassCastException at the first cast. The
 * extension helpers at the end reach state and database members that the branches need.
 */
package androidx.compose.foundation.text

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.ui.dialogsprocessor.processors.ImmediatelyProcessor
import ru.calvovel.android.utils.redirect.RedirectDependencyProviderImpl

// Single-argument callback whose behaviour is selected by [kind].
class CursorHandleCaseFunction1(val captured: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Every kind outside 0 through 8 falls to the last branch, so any unexpected kind is handled
     * as the redirect-failure case.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            val androidCursorHandleState = captured as OffsetProvider
            val it = it as SemanticsPropertyReceiver
            // The handle is published with a middle anchor and the visible flag true, and its
            // position is whatever provide() returns when this semantics block runs.
            it.set(
                SelectionHandleInfoKey,
                SelectionHandleInfo(
                    Handle.Cursor,
                    androidCursorHandleState.provide(),
                    SelectionHandleAnchor.Middle,
                    true,
                )
            )
        }

        1 -> {
            val textFieldSelectionManager = captured as LegacyTextFieldState
            val it = it as TextFieldValue
            // The new text is compared with the untransformed text held by the state; a null
            // stored text always counts as a change.
            val newText = it.text
            // A changed text resets the handle state and either the autofill flag or its highlight.
            if (newText != textFieldSelectionManager.j?.text) {
                textFieldSelectionManager.handleState = HandleState.None
                // Right after an autofill, the first text change only clears the flag, so the
                // autofill highlight survives that one change; later changes turn the highlight
                // off.
                if (textFieldSelectionManager.justAutofilled) {
                    textFieldSelectionManager.justAutofilled = false
                } else {
                    textFieldSelectionManager.autofillHighlightOn = false
                }
            }

            // Both preview highlights are cleared on every value change, whether or not the text
            // itself changed.
            textFieldSelectionManager.selectionPreviewHighlightRange = TextRange.Zero
            textFieldSelectionManager.deletionPreviewHighlightRange = TextRange.Zero

            // The caller's original onValueChange runs only after the state fields are reset, so
            // it observes the cleared handle and highlights.
            textFieldSelectionManager.u.invoke(it)

            // Invalidating the recompose scope makes the composable re-read the fields changed
            // above.
            textFieldSelectionManager.b.invalidate()
            Unit
        }

        2 -> {
            val basicTextContextMenuProvider = captured as BasicTextContextMenuProvider
            val it = it as DisposableEffectScope
            // The provider is cancelled when the effect leaves composition, and the
            // DisposableEffectResult becomes this call's result.
            it.onDispose { basicTextContextMenuProvider.cancel() }
        }

        3 -> {
            val placeable = captured as Placeable
            val it = it as Placeable.PlacementScope
            // The captured placeable sits at the parent's top-left with no offset.
            with(it) { placeable.place(0, 0) }
        }

        4 -> {
            val animationState = captured as TopAppBarState
            val it = it as AnimationScope<Float, AnimationVector1D>
            // Each animation frame copies the animated value into the app bar's height offset.
            animationState.heightOffset = it.value
            Unit
        }

        5 -> {
            val progress = captured as () -> Float
            val it = it as SemanticsPropertyReceiver
            // A NaN progress is reported as 0.
            val indeterminate = progress().takeIf {
                !it.isNaN()
            }
            // The range is fixed at 0 to 1, so a progress of 0.4 is reported as current 0.4 of
            // that range.
            val rangeStart = 0f
            val rangeEnd = 1f
            val fraction = indeterminate ?: 0f
            it.progressBarRangeInfo =
                ProgressBarRangeInfo(current = fraction, range = rangeStart..rangeEnd)
            Unit
        }

        6 -> {
            val roomDatabase = captured as RoomDatabase
            val it = it as DatabaseConfiguration
            // The result is whatever the database's createOpenHelper produces for this
            // configuration, reached through the reflective helper below.
            roomDatabase.createOpenHelper(it)
        }

        7 -> {
            val state = captured as MutableState<String>
            val it = it as String
            state.value = it
            Unit
        }

        8 -> {
            val processor = captured as ImmediatelyProcessor
            // The argument is checked but not used.
            it as Long
            (processor.dialogClass as ImmediatelyDialog.FakeDoorSaleBlockAlertDialog).onOpenBook()
            Unit
        }

        else -> {
            (captured as RedirectDependencyProviderImpl).deepLinkAnalytics.onFailedRedirect(
                (it as String?) ?: ""
            )
            Unit
        }
    }
}

/** LegacyTextFieldState's untransformed text. */
private val LegacyTextFieldState.j: androidx.compose.ui.text.AnnotatedString?
    get() = untransformedText

/** LegacyTextFieldState's private original onValueChange callback, by reflection. */
@Suppress("UNCHECKED_CAST")
private val LegacyTextFieldState.u: (TextFieldValue) -> Unit
    get() = LegacyTextFieldState::class.java.getDeclaredField("onValueChangeOriginal").apply { isAccessible = true }
        .get(this) as (TextFieldValue) -> Unit

/** LegacyTextFieldState's recompose scope. */
private val LegacyTextFieldState.b: androidx.compose.runtime.RecomposeScope
    get() = recomposeScope

/** RoomDatabase's protected createOpenHelper(config), by reflection. */
private fun RoomDatabase.createOpenHelper(config: DatabaseConfiguration): Any? =
    RoomDatabase::class.java.getDeclaredMethod("createOpenHelper", DatabaseConfiguration::class.java)
        .apply { isAccessible = true }.invoke(this, config)
