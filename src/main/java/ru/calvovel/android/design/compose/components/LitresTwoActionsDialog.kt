/*
 * Shows a full-width modal dialog with a centered title, a description in the secondary content
 * color and two equal-width buttons side by side. The left button calls onDismissRequest, the same
 * callback the Dialog fires on back press or outside tap. A button, back press or outside tap
 * therefore all close the dialog through one function, while the right button calls only
 * onConfirmClick. Each part carries a tag from LitresTwoActionsDialogTestTags so UI tests can
 * locate it. The private blurView modifier blurs content and paints a translucent color rectangle
 * over it.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentSecondary
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@[Composable OptIn(ExperimentalComposeUiApi::class)]
/**
 * A null confirmButtonTextSecondary becomes an empty label, but the left button is still shown.
 * Confirming does not close the dialog by itself: the caller must stop composing it.
 */
fun LitresTwoActionsDialog(
    onDismissRequest: () -> Unit,
    title: String,
    description: String,
    confirmButtonTextSecondary: String?,
    confirmButtonText: String,
    onConfirmClick: () -> Unit,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
) {
    // usePlatformDefaultWidth = false lets the Column's fillMaxWidth span the whole window instead
    // of the platform's narrower dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = false
        )
    ){
        // Modifier order matters: the translucent background (80% alpha) is drawn first, then
        // content is clipped to the 42dp corners, the border is drawn on that shape, and a
        // zero-radius blur and a light color mask follow.
        Column(
            modifier = Modifier
                .background(
                    shape = RoundedCornerShape(42.dp),
                    color = MaterialTheme.colorScheme.background.copy(alpha = 0.8f)
                )
                .clip(RoundedCornerShape(42.dp))
                .border(
                    border = BorderStroke(3.dp, MaterialTheme.colorScheme.getBackgroundAccent()),
                    shape = RoundedCornerShape(42.dp)
                )
                .blur(0.dp)
                .blurView(
                    blurRadius = 0,
                    colorMask = MaterialTheme.colorScheme.background,
                    colorMaskAlpha = 0.05f
                )
                .fillMaxWidth()
                .semantics { testTag = LitresTwoActionsDialogTestTags.LITRES_TWO_ACTIONS_DIALOG_ROOT_TAG },
        ) {
            // The vertical spacing is 40dp above the title, 24dp between title and description,
            // 32dp above the buttons and 32dp below them.
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .semantics { testTag = LitresTwoActionsDialogTestTags.LITRES_TWO_ACTIONS_DIALOG_TITLE_TAG },
                text = title,
                textAlign = TextAlign.Center,
                style = LitresTextStyles.title2
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .semantics { testTag = LitresTwoActionsDialogTestTags.LITRES_TWO_ACTIONS_DIALOG_MESSAGE_TAG },
                text = description,
                textAlign = TextAlign.Center,
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.getContentSecondary(),
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The buttons sit inside 24dp of side padding, wider than the 16dp used for the texts,
            // with a 12dp gap between them.
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
            ) {
                // weight(1f) on both buttons splits the width left after padding and gap equally.
                // For example, a 360dp window gives 360 - 48 - 12 = 300dp, so each button is
                // 150dp.
                LitresSecondaryButton(
                    modifier = Modifier
                        .weight(1f)
                        .semantics {
                            testTag = LitresTwoActionsDialogTestTags.LITRES_TWO_ACTIONS_DIALOG_LEFT_BTN_TAG
                        },
                    onClick = onDismissRequest,
                    text = confirmButtonTextSecondary.orEmpty()
                )
                // This button calls only onConfirmClick, so the dialog stays open unless the
                // caller removes it.
                LitresPrimaryButton(
                    modifier = Modifier
                        .weight(1f)
                        .semantics {
                            testTag = LitresTwoActionsDialogTestTags.LITRES_TWO_ACTIONS_DIALOG_RIGHT_BTN_TAG
                        },
                    onClick = onConfirmClick,
                    text = confirmButtonText
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Blurs the content by [blurRadius] dp and lays [colorMask] at [colorMaskAlpha] over it.
 */
private fun Modifier.blurView(blurRadius: Int, colorMask: Color, colorMaskAlpha: Float): Modifier =
    this
        .blur(blurRadius.dp)
        .drawWithContent {
            // The content is drawn first so the mask rectangle lies on top of it. drawRect without
            // a size fills the whole draw area, and the 0.05 alpha used by the dialog only faintly
            // tints it.
            drawContent()
            drawRect(color = colorMask.copy(alpha = colorMaskAlpha))
        }
