/*
 * Renders one of two composable bodies through a single Function3 object, picked by kind: 0 shows
 * EditMailLayout with a captured MutableState<String> and EditMailCallbacks, and any other value
 * shows HtmlTextWithLinks with a captured String and link handler. The two captured slots are
 * untyped and are cast on every call, so the constructor caller must pass values that match the
 * kind. Each branch reads the changed bitmask to choose between running its body, wrapped in
 * optional trace events, or skipping to the group end.
 */
package ru.calvovel.android.attachmail.presentation.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.sequence.ui.sequence.HtmlTextWithLinks

/**
 * Общий класс для двух composable-лямбд: при [kind] == 0 — контент превью EditMailLayout,
 * иначе — элемент списка экрана описания серии.
 */
class ComposableScreenLambda(
    @JvmField val kind: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
) : Function3<Any, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        // Any nonzero kind takes the second branch, so kind 1 and kind 5 behave the same.
        when (kind) {
            0 -> {
                val state = capturedFirst as MutableState<String>
                val callbacks = capturedSecond as EditMailCallbacks
                // The first argument is false only when bit 4 is set and bit 0 is clear: changed
                // 16 masks to 16 and lets the composer skip, while changed 17 or 0 passes true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Start and end events are guarded by the same check, so they stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1514460995,
                            changed,
                            -1,
                            "ru.calvovel.android.attachmail.presentation.edit.EditMailLayoutPreview.<anonymous> (EditMailLayout.kt:148)",
                        )
                    }
                    // The body gets changed 0 from invokeComposable.
                    invokeComposable(composer) {
                        EditMailLayout(state, false, false, null, callbacks)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping to the group end keeps the composer's group structure in step when
                    // the body does not run.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val text = capturedFirst as String
                val onLinkClick = capturedSecond as (String) -> Unit
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -379913143,
                            changed,
                            -1,
                            "ru.calvovel.android.sequence.ui.sequence.AboutSequenceScreen.<anonymous>.<anonymous>.<anonymous> (AboutSequenceScreen.kt:78)",
                        )
                    }
                    invokeComposable(composer) {
                        HtmlTextWithLinks(text, onLinkClick)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

/** Runs [content] on an explicit [composer], the way compiled composable lambdas are called. */
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
