/*
 * Renders an editable answer field for the current question, but only when that question has an
 * edit configuration. Typed text is kept in remembered state and forwarded to the caller's
 * callback. The text state and callback are also registered with the clickable-text handler under
 * the question's title. After each edit, the field compares its last laid-out height with the
 * height it last reported and passes the difference to the state provider's adjust, so the
 * surrounding container can follow the field as it grows or shrinks.
 */
package xyz.dramenia.ui

import android.graphics.Typeface
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp

/**
 * Emits nothing when questions.edit is null, so the caller can place it for every question.
 */
@Composable
fun FeedbackOutlinedTextField(resultCallback: (String) -> Unit) {
    val questions = LocalQuestions.current
    questions.edit?.let { field ->
        val config = LocalFeedbackConfig.current
        val mutState = LocalFlagState.current
        // A SINGLE field starts at 1 line and a MULTI field at 2; both can grow to the fixed
        // maxLines of 5.
        val minLines = when (field.mode) {
            ETextFIeldMode.SINGLE -> 1
            ETextFIeldMode.MULTI -> 2
        }

        // Keyed on resultCallback so the same lambda instance survives recompositions, which keeps
        // callbackUpdate below from being rebuilt on every pass.
        val callback = remember (resultCallback) { { text: String -> resultCallback.invoke(text) } }
        val store = LocalStateProvider.current
        // Written by onGloballyPositioned after each layout, so during onValueChange it holds the
        // size from the layout before the current edit.
        val fieldSize = remember { mutableStateOf(IntSize.Zero) }
        // Last height passed on to the store; 0 means no baseline has been recorded yet.
        val fieldHeight = remember { mutableStateOf(0) }
        val question = LocalQuestions.current
        val handler = LocalClickableTextHandler.current
            // Keyed on resultCallback, so a new callback starts the field empty again.
            val text = remember(resultCallback) { mutableStateOf("") }
            val callbackUpdate = remember(text, callback) { StateUpdateCallback(text, callback) }
            // Runs on every recomposition and registers the text state and callback under the
            // question's title.
            handler.handle("${question.title}", callbackUpdate)
        val newValue = text.value
            OutlinedTextField(
                value = newValue,
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        fieldSize.value = coordinates.size
                    },
                onValueChange = {
                    text.value = it
                    callback.invoke(it)
                    // Report height changes of the growing field so the container can adjust
                    when {
                        // The first edit only records a baseline and calls adjust with nothing; if
                        // the field has not been laid out yet, the height is still 0 and the
                        // baseline stays unset.
                        fieldHeight.value == 0 -> {
                            fieldHeight.value = fieldSize.value.height
                        }

                        fieldHeight.value != fieldSize.value.height -> {
                            // For example, a height going from 140 to 200 calls adjust(60), and a
                            // shrink back to 140 calls adjust(-60).
                            val delta = fieldSize.value.height - fieldHeight.value
                            store.adjust(delta)
                            fieldHeight.value = fieldSize.value.height
                        }
                    }
                },
                isError = questions.required?.isRequired == true && mutState.value,
                placeholder = {
                    FeedbackText(modifier = Modifier.fillMaxWidth(), text = field.placeholder, variableFont = config.font, color = config.textColor, textAlign = TextAlign.Start)
                },
                maxLines = 5,
                minLines = minLines,
                shape = RoundedCornerShape(Dp(config.shape.radius)),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = config.primaryColor.toColor(),
                    unfocusedTextColor = config.primaryColor.toColor(),
                    focusedContainerColor = config.backgroundColor.toColor(),
                    unfocusedContainerColor = config.backgroundColor.toColor(),
                    focusedBorderColor = config.accentColor.toColor(),
                    unfocusedBorderColor = config.borderColor.toColor(),
                    cursorColor = config.accentColor.toColor(),
                    errorBorderColor = config.errorColor.toColor(),
                ),
                textStyle = TextStyle(
                    fontSize = config.font.defaultSize.value.sp,
                    fontFamily = FontFamily(config.font.withTypeface(Typeface.DEFAULT)),
                ),
            )

    }
}
