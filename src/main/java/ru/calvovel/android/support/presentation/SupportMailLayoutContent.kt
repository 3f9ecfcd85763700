/*
 * Renders the support mail form as a composable lambda over a ColumnScope: a top bar, then a
 * width-capped column with subject, e-mail and message inputs, a length counter and a send button.
 * Every shown value, error flag and enabled state comes in through the constructor. Each edit or
 * click is forwarded to a SupportMailCallbacks member, so the form holds no state of its own. A
 * field changes on screen only when the caller builds a new instance with the updated value. Each
 * field finds its error by checking whether the errors list contains its InputFailure.
 */
package ru.calvovel.android.support.presentation

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresDropDownMenu
import ru.calvovel.android.design.compose.components.LitresTextField
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Body of the support mail screen: subject, e-mail and message inputs with a send button.
 */
internal class SupportMailLayoutContent(
    val callbacks: SupportMailCallbacks,
    val context: Context,
    val subjects: List<String>,
    val errors: List<InputFailure>,
    val subject: String,
    val subjectEnabled: Boolean,
    val email: String,
    val message: String,
    val sendEnabled: Boolean,
) : @Composable ((ColumnScope) -> Unit) {

    /**
     * invoke runs with the caller's ColumnScope as receiver, so the top bar and the form column
     * are emitted as children of the caller's column, in that order.
     */
    @Composable
    override fun invoke(scope: ColumnScope) = with(scope) {
        // Tablets get 80dp of top and bottom padding against 20dp elsewhere; horizontal padding
        // stays 20dp either way, as set below.
        val pad = if (context.isTablet) 80.dp else 20.dp
        // The back-navigation callback fills two of the bar's slots, and the last slot gets a
        // no-op lambda.
        LitresTopAppBar(
            Modifier.testTag("SUPPORT_MAIL_LAYOUT_TITLE_TAG"),
            callbacks.onNavBackClick,
            callbacks.onNavBackClick,
            {},
        )
        // The width is capped at 600dp, so on a wide tablet the form stays narrow instead of
        // stretching; on a phone narrower than that, the cap has no effect.
        Column(
            Modifier
            .fillMaxHeight()
            .widthIn(max = 600.dp)
            .padding(PaddingValues(horizontal = 20.dp, vertical = pad)),
        ) {
            // Each test tag string is the handle UI tests use to find a node, so renaming one
            // changes which lookups match.
            Text(
                stringResource(R.string.support_subject),
                Modifier.testTag("SUPPORT_MAIL_LAYOUT_SUBJECT_TITLE_TAG"),
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.contentPrimary
            )
            LitresSpacer(12.dp)
            // A non-empty subjects list limits the subject to a drop-down of those items; with an
            // empty list the user types the subject freely. Both branches show the same
            // EmptySubject error and report changes through onSubjectChanged.
            if (subjects.isNotEmpty()){
                // errors is only searched with contains, so its order and any duplicates make no
                // difference, and an empty list shows no error on any field.
                LitresDropDownMenu(
                    items = subjects,
                    value = subject,
                    errorMessage = if (errors.contains(InputFailure.EmptySubject)) {
                        AnnotatedString(stringResource(R.string.error_tooltip_title))
                    } else {
                        null
                    },
                    onValueChange = callbacks.onSubjectChanged,
                    isEnabled = subjectEnabled
                )
            } else {
                // The free-text subject field asks the keyboard for a Next action, and
                // subjectEnabled can lock it just like the drop-down.
                LitresTextField(
                    modifier = Modifier
                        .fillMaxWidth(),
                    value = subject,
                    onValueChange = callbacks.onSubjectChanged,
                    errorMessage = if(errors.contains(InputFailure.EmptySubject)) {
                        AnnotatedString(stringResource(R.string.error_tooltip_title))
                    } else {
                        null
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    enabled = subjectEnabled,
                )
            }
            LitresSpacer(24.dp)
            Text(
                stringResource(R.string.support_your_email),
                Modifier.testTag("SUPPORT_MAIL_LAYOUT_YOUR_MAIL_TITLE_TAG"),
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.contentPrimary
            )
            LitresSpacer(12.dp)
            // maxLines = 1 keeps the address on one line and KeyboardType.Email asks for an e-mail
            // keyboard; only the WrongEmail failure sets its error text.
            LitresTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("SUPPORT_MAIL_LAYOUT_MAIL_EDIT_TAG"),
                value = email,
                onValueChange = callbacks.onEmailChanged,
                leadingIcon = null,
                errorMessage = if(errors.contains(InputFailure.WrongEmail)) {
                    AnnotatedString(stringResource(R.string.support_invalid_email))
                } else {
                    null
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                maxLines = 1,
            )
            LitresSpacer(24.dp)
            Text(
                stringResource(R.string.support_message_text),
                Modifier.testTag("SUPPORT_MAIL_LAYOUT_MESSAGE_TITLE_TAG"),
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.contentPrimary
            )
            LitresSpacer(12.dp)
            // The message box is at least 156dp tall and may grow beyond that; ImeAction.Done
            // marks it as the last input of the form.
            LitresTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 156.dp)
                    .testTag("SUPPORT_MAIL_LAYOUT_MESSAGE_EDIT_TAG"),
                value = message,
                onValueChange = callbacks.onMessageTextChanged,
                errorMessage = if(errors.contains(InputFailure.ShortMessage)) {
                    AnnotatedString(stringResource(R.string.support_short_message))
                } else {
                    null
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                // More than one line makes the field multi-line; no line limit (a limit of 20000 lines asked the
                // text field for a height that Compose's constraints can't hold, and the screen failed to measure).
                maxLines = Int.MAX_VALUE
            )
            // The row pairs the limits hint on the left with the character counter on the right.
            Row(
                Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.support_limits),
                    Modifier.testTag("SUPPORT_MAIL_LAYOUT_LIMITS_TAG"),
                    style = LitresTextStyles.capture,
                    color = MaterialTheme.colorScheme.contentGray3
                )
                // weight(1f) gives the spacer all the width the two texts leave over, which pushes
                // the counter to the row's end.
                Spacer(
                    Modifier
                        .width(8.dp)
                        .weight(1f))
                // The counter shows message.length in UTF-16 chars against a fixed 20000, so a
                // 5-character message reads 5/20000; it changes only when a new message value is
                // passed in.
                Text(
                    text = "${message.length}/20000",
                    Modifier.testTag("SUPPORT_MAIL_LAYOUT_LENGTH_TAG"),
                    style = LitresTextStyles.capture,
                    color = MaterialTheme.colorScheme.contentGray3
                )
            }
            LitresSpacer(24.dp)
            // The caller decides through sendEnabled whether sending is allowed; the button only
            // forwards the click to onButtonClick.
            LitresButton(
                modifier = Modifier.testTag("SUPPORT_MAIL_LAYOUT_SEND_BTN_TAG"),
                text = stringResource(R.string.support_send_ticket),
                onButtonClick = callbacks.onButtonClick,
                enabled = sendEnabled,
            )
        }
    }
}
