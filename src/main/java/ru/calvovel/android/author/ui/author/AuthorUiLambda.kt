/*
 * Adapts several unrelated callbacks to one two-argument function type, picking the behaviour by
 * mode and casting target and both arguments to the types that branch expects. Modes 0, 2 and 3
 * forward the arguments to a callback, fragment or view model held in target. Mode 1 and every
 * other mode act as composable bodies that take a Composer and a changed mask, and draw either an
 * AuthCode preview or a Dialog for a DialogScene. A mismatched target or argument fails at its
 * cast.
 */
package ru.calvovel.android.author.ui.author

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.material.u2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.rememberLifecycleOwner
import androidx.navigation3.scene.DialogScene
import ru.calvovel.android.authorization.presentation.code.ui.AuthCode
import ru.calvovel.android.reader.readernew.ui.components.selection.PickerSide
import ru.calvovel.android.reader.readernew.ui.components.selection.popupCornerRadius
import ru.calvovel.android.user.mybooks.presentation.ui.MyBooksFragment

/**
 * Holds the receiver for its branch in target; mode is fixed at construction, so one instance
 * always runs the same branch.
 */
class AuthorUiLambda(
    val target: Any,
    val mode: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val onScrollable = target as (Boolean) -> Unit
                val change = p1 as PointerInputChange
                val offset = p2 as Float
                // A drag offset above zero reports true; zero or any negative offset reports
                // false, so an offset of 0f gives onScrollable(false).
                if (offset > 0f) onScrollable(true)
                else onScrollable(false)
            }
            1 -> {
                val code = target as MutableState<String>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is false only when the low two bits of changed equal 0x2,
                // which lets the composer skip; changed = 2 may skip, while changed = 0 or 3
                // forces the body to run. The low bit goes in as the second argument.
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1417611823, changed, -1,
                            "ru.calvovel.android.authorization.presentation.code.ui.AuthCodePreview.<anonymous> (AuthCode.kt:265)"
                        )
                    }
                    // The code state is read for AuthCode and written back on every change, so
                    // each edit recomposes with the new value.
                    runComposable(composer) {
                        Column {
                            AuthCode(
                                code = code.value,
                                onCodeChanged = { code.value = it }
                            )
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // A skipped body must still move the composer past the current group, or the
                    // next group would be read out of place.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val onBottomSheetCheckboxClick = target as (PickerSide, Float, Float) -> Unit
                val fl1 = p1 as Float
                val fl2 = p2 as Float
                popupCornerRadius
                // The first argument is always PickerSide.END; the two floats pass through in
                // their original order.
                onBottomSheetCheckboxClick
                    .invoke(PickerSide.END, fl1, fl2)
            }
            3 -> {
                val fragment = target as MyBooksFragment
                val requestKey = p1 as String
                val bundle = p2 as Bundle
                // A bundle without this key yields 0L, and that value is still sent as the book
                // id.
                val bookId = bundle.getLong("KEY_RESULT_BOOK_ID")
                fragment.viewModel.sendHideFromMyBooksEvent(bookId)
            }
            else -> {
                val dialogScene = target as DialogScene
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip check as in mode 1, with the same bit meaning for changed.
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1734138355, changed, -1,
                            "androidx.navigation3.scene.DialogScene.content.<anonymous> (DialogScene.kt:42)"
                        )
                    }

                    runComposable(composer) {
                        // The lifecycle owner is remembered before the Dialog and passed, together
                        // with the scene, into the content lambda built below.
                        val lifecycleOwner = rememberLifecycleOwner()
                        Dialog(
                            onDismissRequest = dialogScene.f,
                            properties = dialogScene.e,
                            content = rememberComposableLambda(
                                -662606506, true, u2_2(1, lifecycleOwner, dialogScene)
                            ) as @Composable () -> Unit,
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every mode returns Unit, including a skipped composition, to satisfy the Function2
        // return type.
        return Unit
    }
}

// A composable lambda compiles to a (Composer, Int) function, so it is run directly on the given composer.
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
}
