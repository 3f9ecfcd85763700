/*
 * Lays out the content of a two-action dialog: a padded column with a title, an optional message,
 * and an end-aligned row holding an optional left button and a required right button. It is
 * written as a plain (Composer, Int) -> Unit, which lets the surface pass it to
 * rememberComposableLambda. The constructor captures the texts and click callbacks, and invoke
 * reads them on every composition. Each conditional child is wrapped in a replace group, and every
 * branch uses its own key, so the composer's slot table stays aligned when a branch flips.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * A null leftButtonText hides the left button, and an empty message hides the message text; title
 * and rightButtonText are always shown.
 */
class TwoActionsDialogBody(
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val leftButtonText: String?,
    @JvmField val onLeftClick: () -> Unit,
    @JvmField val onRightClick: () -> Unit,
    @JvmField val rightButtonText: String,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 0b10 only when the caller reports no change; in that
        // case the composer may skip, and bit 0 is passed along to help it decide.
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0x0001)) {
            // Tracing runs only while a trace is active; the key and label tie the event to its
            // source location.
            if (isTraceInProgress()) {
                traceEventStart(
                    562730943,
                    changed,
                    -1,
                    "ru.calvovel.android.design.compose.components.LitresTwoActionsDialog.<anonymous>.<anonymous> (LitresTwoActionsDialog.kt:70)"
                )
            }

            // The block is run on this same composer with changed 0, so its calls join the current
            // composition.
            invokeComposable(composer) {
            Column(
                modifier = Modifier
                    .padding(24.dp)
            ) {
                // Explicit size, weight and line height override the values in the title1 style.
                Text(
                    text = title,
                    modifier = Modifier
                        .testTag("LITRES_TWO_ACTIONS_DIALOG_TITLE_TAG")
                        .padding(bottom = 16.dp),
                    style = LitresTextStyles.title1,
                    color = MaterialTheme.colorScheme.contentPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 32.sp
                )

                // The message is shown only when it is non-empty; an empty string renders nothing.
                if (message.isNotEmpty()) {
                    composer.startReplaceGroup(167899582)
                    
                    Text(
                        text = message,
                        modifier = Modifier
                            .testTag("LITRES_TWO_ACTIONS_DIALOG_MESSAGE_TAG")
                            .padding(bottom = 24.dp),
                        fontWeight = FontWeight.Normal,
                        color = MaterialTheme.colorScheme.contentPrimary,
                        style = LitresTextStyles.bodyM
                    )
                    composer.endReplaceGroup()
                } else {
                    // The empty branch still opens and closes a group, under its own key, so both
                    // branches have matching group structure.
                    composer.startReplaceGroup(168331629)
                    composer.endReplaceGroup()
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.End
                ) {
                    // With no left text only the right button shows, still pushed to the end of
                    // the row.
                    if (leftButtonText != null) {
                        composer.startReplaceGroup(240370173)
                        // The 8.dp end padding is the gap between the two buttons.
                        TextButton(
                            modifier = Modifier
                                .testTag("LITRES_TWO_ACTIONS_DIALOG_LEFT_BTN_TAG")
                                .padding(end = 8.dp),
                            content = {
                                DialogActionButtonText(leftButtonText)
                            },
                            onClick = onLeftClick
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(240904489)
                        composer.endReplaceGroup()
                    }

                    // The right button is always composed, and tapping it calls onRightClick.
                    TextButton(
                        modifier = Modifier
                            .testTag("LITRES_TWO_ACTIONS_DIALOG_RIGHT_BTN_TAG"),
                        content = {
                            LitresTwoActionsTextButtonContent(
                                text = rightButtonText
                            )
                        },
                        onClick = onRightClick
                    )
                }
            }
            }

            // Closes the trace event opened above, again only while tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipping, the composer keeps the previous output of this group, and nothing
            // below runs.
            composer.skipToGroupEnd()
            return
        }
    }
}

/** Runs [content] on an explicit [composer], the way compiled composable lambdas are called. */
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
