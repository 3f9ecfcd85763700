/*
 * Draws the two Compose alert dialogs of the order-cancel flow: one asks the user to confirm the
 * cancel, and one reports an error. DialogLayout reads plain state values and decides which dialog
 * to compose. It passes every button press and dismiss request to a single callbacks object, so
 * the dialogs keep no state of their own. While inProgress is true, the confirmation dialog cannot
 * be dismissed, both of its buttons are disabled, and a spinner covers the confirm label.
 */
package ru.calvovel.android.paperorderdetails.presentation.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

import ru.calvovel.android.paper.R
import ru.calvovel.android.paperorderdetails.presentation.WelvoViaDetailsCallbacks

/**
 * The two checks are independent, so a true confirm flag and a non-null error resource at the same
 * moment compose both dialogs together. A false flag with a null resource composes nothing.
 */
@Composable
fun DialogLayout(
    isConfirmCancelOrderDialogVisible: Boolean,
    inProgress: Boolean,
    @StringRes cancelOrderErrorStringRes: Int?,
    callbacks: WelvoViaDetailsCallbacks,
) {
    if (isConfirmCancelOrderDialogVisible) {
        ConfirmCancelOrderDialog(
            inProgress = inProgress,
            onConfirmButtonClick = callbacks.onCancelOrderDialogConfirmButtonClicked,
            onDismissButtonClick = callbacks.onCancelOrderDialogDismissButtonClicked,
        )
    }
    // A non-null resource id is the only trigger for the error dialog. The lambda's own argument
    // is ignored, and the smart-cast parameter is passed instead.
    cancelOrderErrorStringRes?.let {
        CancelOrderErrorDialog(
            errorTextStringRes = cancelOrderErrorStringRes,
            onDismissButtonClick = callbacks.onCancelOrderErrorDialogOkButtonClicked,
        )
    }
}

/**
 * The resource id is resolved first and then inserted into a format string, so the message always
 * shows a fixed wrapper around the specific error text.
 */
@Composable
fun CancelOrderErrorDialog(
    @StringRes errorTextStringRes: Int,
    onDismissButtonClick: () -> Unit,
) {
    val backgroundColor = MaterialTheme.colorScheme.background
    // The left button always has an empty click handler, is disabled and is drawn at half alpha.
    // Only the right button or a dismiss request (back press or outside tap) reaches
    // onDismissButtonClick.
    AlertDialog(
        modifier = Modifier.widthIn(max = 288.dp),
        containerColor = backgroundColor,
        onDismissRequest = onDismissButtonClick,
        title = null,
        text = {
            val textStyle = TextStyle(
                fontSize = 14.sp,
                lineHeight = 20.sp,
                fontWeight = FontWeight.W400,
            )
            Text(
                stringResource(R.string.cancel_order_error_alert_message_format, stringResource(errorTextStringRes)),
                style = textStyle,
            )
        },
        dismissButton = {
            TextButton(
                onClick = {},
                enabled = false,
                content = {
                    Text(
                        stringResource(R.string.book_shelf_cancle_confirm_no),
                        Modifier.alpha(0.5f)
                    )
                }
            )
        },
        confirmButton = {
            TextButton(
                onClick = onDismissButtonClick,
                enabled = true,
                content = {
                    Text(stringResource(R.string.book_shelf_cancle_confirm_yes))
                }
            )
        }
    )
}

/**
 * The caller must flip inProgress to true once the confirm action starts. This dialog does not
 * change that flag itself; it only changes how it draws and what input it accepts.
 */
@Composable
fun ConfirmCancelOrderDialog(
    inProgress: Boolean,
    onConfirmButtonClick: () -> Unit,
    onDismissButtonClick: () -> Unit,
) {
    val backgroundColor = MaterialTheme.colorScheme.background
    // With inProgress true, the dialog properties turn off back-press and outside-tap dismissal,
    // so onDismissRequest cannot fire while the cancel request is running.
    AlertDialog(
        modifier = Modifier.widthIn(max = 288.dp),
        containerColor = backgroundColor,
        properties = DialogProperties(
            dismissOnBackPress = !inProgress,
            dismissOnClickOutside = !inProgress,
        ),
        onDismissRequest = onDismissButtonClick,
        icon = null,
        title = {
            val titlePadding = 24.dp
            Text(
                text = stringResource(R.string.cancel_order_confirmation_alert_headline),
                modifier = Modifier.padding(horizontal = titlePadding),
            )
        },
        text = {
            Text(text = stringResource(R.string.cancel_order_confirmation_alert_message))
        },
        dismissButton = {
            val buttonTextStyle = TextStyle(
                fontSize = 16.sp,
                lineHeight = 20.sp,
                fontWeight = FontWeight.W500,
            )
            TextButton(
                onClick = if (inProgress) {
                    {}
                } else onDismissButtonClick,
                enabled = !inProgress,
                content = {
                    Text(
                        stringResource(R.string.paper_order_cancel_order_dialog_close),
                        style = buttonTextStyle,
                        modifier = Modifier.alpha(if (inProgress) 0.5f else 1f)
                    )
                }
            )
        },
        confirmButton = {
            val buttonTextStyle = TextStyle(
                fontSize = 16.sp,
                lineHeight = 20.sp,
                fontWeight = FontWeight.W500,
            )
            val confirmButtonContentColor = if (inProgress) {
                // The content color used while the request is running differs from the idle one.
                Color(0xFF6980C9)
            } else {
                // The idle content color is the same value used for the progress indicator below.
                Color(0xFF3D5BA5)
            }
            val confirmButtonIndicatorColor = Color(0xFF3D5BA5)
            TextButton(
                onClick = onConfirmButtonClick,
                enabled = !inProgress,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = confirmButtonContentColor,
                ),
                content = {
                    Box(
                        modifier = Modifier
                            .wrapContentSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The label stays in place while hidden so the button keeps its size under the progress indicator
                        val buttonContentAlpha = if (inProgress) 0f else 1f
                        Text(
                            stringResource(R.string.paper_order_cancel_order_dialog_confirm),
                            style = buttonTextStyle,
                            modifier = Modifier.alpha(buttonContentAlpha),
                        )
                        // The indicator sits centred in the Box on top of the invisible label. The
                        // Box takes its size from the label, so the button does not resize when
                        // the spinner appears.
                        if (inProgress) {
                            val size = 12.dp
                            val thickness = 2.dp
                            // At 12dp with a 2dp stroke, the spinner fits inside the text height
                            // of the 16sp label.
                            CircularProgressIndicator(
                                color = confirmButtonIndicatorColor,
                                modifier = Modifier
                                    .size(size)
                                    .wrapContentSize(),
                                strokeWidth = thickness,
                                trackColor = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
                                strokeCap = ProgressIndicatorDefaults.CircularDeterminateStrokeCap,
                            )
                        }
                    }
                }
            )
        }
    )
}
