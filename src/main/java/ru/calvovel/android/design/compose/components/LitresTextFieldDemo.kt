/*
 * Shows four LitresTextField states in a padded column: an empty field with a label, a filled
 * field tied to a focus requester, a disabled field, and a field with an error message and
 * trailing icon. The function object takes the Composer and an integer of flags. It runs the
 * column between paired trace events when the composer requires it, and otherwise skips the group.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.extensions.LitresSpacer

class LitresTextFieldDemo : Function2<Any?, Any?, Any> {
    override fun invoke(opt0: Any?, opt1: Any?): Any {
        val composer = opt0 as Composer
        val intValue = opt1 as Int
        // Only the two low flag bits are checked here. A value of 0x2 makes the first condition
        // false with a low bit of 0, so the body may be skipped.
        if (composer.shouldExecute(intValue and 0x3 != 0x2, intValue and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -712206625, intValue, -1,
                    "ru.calvovel.android.design.compose.components.ComposableSingletons\$LitresTextFieldKt.lambda\$-712206625.<anonymous> (LitresTextField.kt:294)"
                )
            }
            invokeComposable(composer) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.padding(16.dp)) {
                LitresTextField(value = "", onValueChange = { }, modifier = Modifier.fillMaxWidth(), label = { }, errorMessage = null)
                LitresSpacer(16.dp)
                // Remembering keeps the same FocusRequester across recompositions, so the modifier
                // below and the effect refer to one instance.
                val requester = remember { FocusRequester() }
                LitresTextField(value = "Text", onValueChange = { }, modifier = Modifier.fillMaxWidth().focusRequester(requester), errorMessage = null)
                // Keyed on Unit, the effect starts once when this column enters composition and
                // gets the remembered requester.
                LaunchedEffect(Unit, remember { ComposableSingletonsLitresTextFieldKtClosure(requester) })
                LitresSpacer(16.dp)
                LitresTextField(value = "Disabled text", onValueChange = { }, modifier = Modifier.fillMaxWidth(), enabled = false, errorMessage = null)
                LitresSpacer(16.dp)
                // A non-null errorMessage is what marks this field as the error case; the other
                // three fields pass null.
                LitresTextField(value = "Error text", onValueChange = { }, modifier = Modifier.fillMaxWidth(), trailingIcon = { }, errorMessage = AnnotatedString("Error description"))
            }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

/** Runs [content] on an explicit [composer], the way compiled composable lambdas are called. */
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
