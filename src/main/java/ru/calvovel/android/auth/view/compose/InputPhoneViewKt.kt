/*
 * Renders a phone number input: a country flag with a chevron, the dialing prefix, and a text
 * field whose length limit, mask and placeholder come from the selected country's example mobile
 * number. InputPhoneView builds that template with libphonenumber and passes it to
 * InputPhoneTextField. The field reports edits through onTextChanged but never stores text itself;
 * the caller owns the phoneNumber state and must write edits back to it. Focus changes in the
 * field feed back into the row's border color, and an optional error text is shown under the row
 * by ShowError.
 */
package ru.calvovel.android.auth.view.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.calvovel.android.auth.presentation.phone.FlagImage
import ru.calvovel.android.commons.utils.replaceNumbersTo
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.flags.getFlagResource

/**
 * The isFocused flag does two jobs: it enables the text field, and it gates whether tapping the
 * flag or chevron calls onCountryClick. The default FocusRequester is remembered here, so a caller
 * that wants to request focus must pass its own.
 */
@Composable
internal fun InputPhoneView(
    modifier: Modifier = Modifier,
    countryCode: String,
    phoneNumber: State<String>,
    errorText: CharSequence? = null,
    isFocused: Boolean = true,
    requester: FocusRequester = remember { FocusRequester() },
    onCountryClick: () -> Unit,
    onTextChanged: (String) -> Unit
) {
    val context = LocalContext.current
    // Remembered with no key, so the utility is created once and kept for as long as this call
    // stays in the composition.
    val phoneUtil = remember {
        PhoneNumberUtil.createInstance(context)
    }

    // Keyed on countryCode, so it is looked up again only when the region changes. It is null when
    // libphonenumber has no mobile example for the region.
    val exampleNumber = remember(countryCode) {
        phoneUtil.getExampleNumberForType(countryCode, PhoneNumberUtil.PhoneNumberType.MOBILE)
    }

    // Formats the example number for the region and masks its digits with '0' to get an input template
    val phoneExampleNumber = remember(countryCode) {
        // The whole template is null when there is no example number. inputDigit returns the full
        // formatted text so far, so only the result of the last digit is kept.
        exampleNumber?.nationalNumber?.toString()?.let { nationalNumber ->
            val formatter = phoneUtil.getAsYouTypeFormatter(countryCode)
            var formatted = ""
            nationalNumber.forEach { digit -> formatted = formatter.inputDigit(digit) }
            formatted.replaceNumbersTo("0")
        }
    }

    // The name says chevron, but the text field's focus callback sets this flag. It only chooses
    // the border color.
    val isChevronClicked = remember { mutableStateOf(false) }

    // Re-created when isFocused or onCountryClick changes, so the lambda never keeps a stale flag.
    // Taps do nothing while the input is disabled.
    val onFlagClick: () -> Unit = remember(isFocused, onCountryClick) {
        {
            if (isFocused) {
                onCountryClick.invoke()
            }
        }
    }

    // One source is shared by the row, the flag and the chevron, so a press on any of them is one
    // interaction. Passing indication = null removes the ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column {
        Row(
            modifier = modifier
                .border(
                    width = 2.dp,
                    color = when {
                        // An error takes priority over focus. With both an error and focus, the
                        // border is the error color.
                        errorText != null -> MaterialTheme.colorScheme.error
                        isChevronClicked.value -> MaterialTheme.colorScheme.accentBlueContent
                        else -> MaterialTheme.colorScheme.contentGray5
                    },
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(
                    horizontal = 8.dp,
                    vertical = 6.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The flag and the chevron each have their own click handler as well as the row. All
            // of them call onFlagClick, so a tap anywhere in this row has the same effect.
            Row(
                modifier = Modifier
                    .testTag("INPUT_PHONE_LAYOUT_ROW_FLAG_TAG")
                    .padding(
                        horizontal = 8.dp,
                        vertical = 6.dp
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onFlagClick
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                FlagImage(
                    getFlagResource(context, countryCode),
                    interactionSource,
                    onFlagClick
                )
                LitresSpacer(width = 8.dp)
                Icon(
                    modifier = Modifier
                        .size(16.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onFlagClick
                        ),
                    imageVector = Icons.Outlined.KeyboardArrowDown,
                    tint = MaterialTheme.colorScheme.contentGray3,
                    contentDescription = "Chevron image"
                )
            }

            LitresSpacer(width = 12.dp)
            // Falls back to +7 when there is no example number for the region.
            Text(
                modifier = Modifier
                    .testTag("INPUT_PHONE_LAYOUT_TEXT_COUNTRY_CODE_TAG"),
                text = "+${exampleNumber?.countryCode ?: 7}",
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyL
            )
            LitresSpacer(width = 2.dp)

            // Counts only digit placeholders, so separators in the template do not count toward
            // the limit. For example, a template with ten zeros and three separators gives 10.
            // Without a template the limit is 15.
            val maxCharLength = phoneExampleNumber?.count { it.isDigit() } ?: 15

            InputPhoneTextField(
                state = phoneNumber,
                maxLength = maxCharLength,
                template = phoneExampleNumber,
                isFocused = isFocused,
                requester = requester,
                onFocusChange = {
                    isChevronClicked.value = it
                },
                onTextChanged = onTextChanged
            )
        }

        // The spacer and the message appear only when errorText is non-null.
        errorText?.let {
            LitresSpacer(
                height = 8.dp,
            )
            ShowError(errorText = it)
        }
    }
}

/**
 * Shows and emits text cut to maxLength and masks it with the template when there is one.
 */
@Composable
private fun InputPhoneTextField(
    state: State<String>,
    maxLength: Int,
    template: String?,
    isFocused: Boolean,
    requester: FocusRequester,
    onFocusChange: (Boolean) -> Unit,
    onTextChanged: (String) -> Unit
) {
    // The held state may be longer than the limit, for example after switching to a country with a
    // shorter template. Only the display is cut here; the state keeps its longer text until the
    // next edit.
    val filteredValue = state.value.take(maxLength)
    // The new value is cut to maxLength before it is passed on, so edits never report more than
    // the limit.
    BasicTextField(
        value = filteredValue,
        modifier = Modifier
            .testTag("INPUT_PHONE_LAYOUT_BASIC_TEXT_FIELD_TAG")
            .fillMaxWidth()
            .focusRequester(requester)
            .onFocusChanged { onFocusChange(it.isFocused) },
        onValueChange = { onTextChanged(it.take(maxLength)) },
        enabled = isFocused,
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Phone
        ),
        visualTransformation = if (template != null) {
            // The '0' tells the transformation which template characters are digit placeholders.
            // This matches the '0' masking used to build the template.
            PhoneVisualTransformation(template, '0')
        } else {
            VisualTransformation.None
        },
        textStyle = LitresTextStyles.bodyL.copy(color = MaterialTheme.colorScheme.contentPrimary),
        cursorBrush = SolidColor(MaterialTheme.colorScheme.contentSecondary),
        decorationBox = {
            if (filteredValue.isEmpty()) {
                // The template is shown as a gray placeholder only while the field is empty. The
                // inner field is still invoked afterward, and without that call no typed text or
                // cursor would appear.
                Text(
                    text = template.orEmpty(),
                    style = LitresTextStyles.bodyL,
                    color = MaterialTheme.colorScheme.contentGray3,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            it.invoke()
        }
    )
}

/**
 * Only String and AnnotatedString are matched, so any other CharSequence shows nothing. The test
 * tag is set only on the String branch.
 */
@Composable
private fun ShowError(
    errorText: CharSequence
) {
    when (errorText) {
        is AnnotatedString -> {
            Text(
                modifier = Modifier.padding(top = 0.dp, bottom = 0.dp, end = 16.dp, start = 0.dp),
                text = errorText,
                color = MaterialTheme.colorScheme.error,
                style = LitresTextStyles.capture
            )
        }
        is String -> {
            Text(
                modifier = Modifier
                    .testTag("INPUT_PHONE_LAYOUT_TEXT_ERROR_TAG")
                    .padding(top = 0.dp, bottom = 0.dp, end = 16.dp, start = 0.dp),
                text = errorText,
                color = MaterialTheme.colorScheme.error,
                style = LitresTextStyles.capture
            )
        }
    }
}
