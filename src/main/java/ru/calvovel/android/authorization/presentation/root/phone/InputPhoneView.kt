/*
 * Renders a phone number input: a bordered row holding an optional flag picker, a "+code" prefix
 * and a text field, with an error message below when one is given. Both public overloads call the
 * private InputPhoneView; one passes FlagView as the flag slot and the other passes null. The
 * private version asks libphonenumber for a mobile example number for countryCode and formats it
 * into a zero-filled mask. It also takes the digit limit from that mask. InputPhoneTextField then
 * cuts input to that limit and shows it through PhoneVisualTransformation, while a local focus
 * flag sets the border colour.
 */
package ru.calvovel.android.authorization.presentation.root.phone

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.calvovel.android.authorization.presentation.FlagImage
import ru.calvovel.android.commons.compose.RequestFocusIfNeededAndExpanded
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
 * Variant with a tappable flag and chevron; errorText is passed on as annotatedText, so a non-null
 * value both turns the border to the error colour and is shown under the field.
 */
@Composable
fun InputPhoneView(
    modifier: Modifier = Modifier,
    countryCode: String,
    phoneNumber: String,
    errorText: AnnotatedString? = null,
    enabled: Boolean = true,
    onCountryClick: () -> Unit,
    onTextChanged: (String) -> Unit,
    onDone: () -> Unit = {},
) {
    InputPhoneView(
        modifier = modifier,
        countryCode = countryCode,
        phoneNumber = phoneNumber,
        annotatedText = errorText,
        enabled = enabled,
        onTextChanged = onTextChanged,
        onDone = onDone,
    ) {
        FlagView(
            enabled = enabled,
            countryCode = countryCode,
            onClick = onCountryClick,
        )
    }
}

/**
 * Variant without a flag slot: only the country prefix and the field are drawn, and there is no
 * country click callback.
 */
@Composable
fun InputPhoneView(
    modifier: Modifier = Modifier,
    countryCode: String,
    phoneNumber: String,
    annotatedText: AnnotatedString? = null,
    enabled: Boolean = true,
    onTextChanged: (String) -> Unit,
    onDone: () -> Unit = {},
) {
    InputPhoneView(
        modifier = modifier,
        countryCode = countryCode,
        phoneNumber = phoneNumber,
        annotatedText = annotatedText,
        enabled = enabled,
        onTextChanged = onTextChanged,
        onDone = onDone,
        flagView = null,
    )
}

@Composable
private fun InputPhoneView(
    modifier: Modifier,
    countryCode: String,
    phoneNumber: String,
    annotatedText: AnnotatedString?,
    enabled: Boolean,
    onTextChanged: (String) -> Unit,
    onDone: () -> Unit,
    flagView: (@Composable () -> Unit)?,
) {
    val context = LocalContext.current
    // Kept with no keys, so one PhoneNumberUtil is created for this call site and reused across
    // recompositions.
    val phoneNumberUtil = remember { PhoneNumberUtil.createInstance(context) }
    // Keyed on countryCode, so changing the region recomputes the example and, below, the mask. A
    // region libphonenumber cannot resolve yields null, which leaves the mask null and the limit
    // at its fallback.
    val examplePhone = remember(countryCode) {
        phoneNumberUtil.getExampleNumberForType(
            countryCode,
            PhoneNumberUtil.PhoneNumberType.MOBILE,
        )
    }
    // Formatted example number with every digit replaced by '0', used as the input mask
    val initialPhone: String? = remember(countryCode) {
        examplePhone?.let { example ->
            val number = example.nationalNumber.toString()
            val formatter: AsYouTypeFormatter = phoneNumberUtil.getAsYouTypeFormatter(countryCode)
            var phoneFormatted = ""
            // inputDigit returns the whole text formatted so far, so only the result after the
            // last digit is kept. For example, a formatted result of "912 345-67-89" becomes the
            // mask "000 000-00-00".
            number.forEach { phoneFormatted = formatter.inputDigit(it) }
            phoneFormatted.replaceNumbersTo("0")
        }
    }
    // Written only by the text field's focus callback and read only to pick the border colour.
    val isFocused = remember { mutableStateOf(false) }
    val phoneFocusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier,
    ) {
        // An error takes precedence over focus, so a focused field with an error still has the
        // error border.
        val borderColor = when {
            annotatedText != null -> MaterialTheme.colorScheme.error
            isFocused.value -> MaterialTheme.colorScheme.accentBlueContent
            else -> MaterialTheme.colorScheme.borderColor
        }

        // The caller's modifier is applied to this Row, not the Column, so outside sizing affects
        // the bordered box while the error text sits below it.
        Row(
            modifier = modifier
                .border(width = 2.dp, color = borderColor, shape = RoundedCornerShape(8.dp))
                .height(52.dp)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (flagView != null) {
                flagView()
            }

            // This spacer is added even when flagView is null, so the prefix always starts 12dp
            // after the row's 8dp padding.
            LitresSpacer(12.dp)

            // When no example number exists, the prefix falls back to +7, whatever countryCode is.
            Text(
                modifier = Modifier.testTag("INPUT_PHONE_LAYOUT_TEXT_COUNTRY_CODE_TAG"),
                text = "+${examplePhone?.countryCode ?: 7}",
                style = LitresTextStyles.bodyL,
                color = MaterialTheme.colorScheme.contentPrimary,
            )

            LitresSpacer(2.dp)

            // The limit is the number of digit placeholders in the mask, e.g. "000 000-00-00"
            // gives 10. With no mask the limit is 15.
            val maxLength = initialPhone?.count { it.isDigit() } ?: 15

            InputPhoneTextField(
                phoneNumber = phoneNumber,
                maxLength = maxLength,
                mask = initialPhone,
                enabled = enabled,
                requester = phoneFocusRequester,
                onFocusChanged = { isFocused.value = it },
                onValueChange = onTextChanged,
                onDone = onDone,
            )
        }
        // Receives the same requester that InputPhoneTextField attaches to its field.
        RequestFocusIfNeededAndExpanded(phoneFocusRequester)

        if (annotatedText != null) {
            LitresSpacer(8.dp)
            ShowError(annotatedText)
        }
    }
}

@Composable
private fun FlagView(
    enabled: Boolean,
    countryCode: String,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val interactionSource = remember { MutableInteractionSource() }
    // Remembered per enabled and onClick pair. Because the lambda checks enabled itself, a
    // disabled field keeps the flag and chevron clickable, but taps do nothing.
    val conditionalAction: () -> Unit = remember(enabled, onClick) {
        { if (enabled) onClick() }
    }
    // The row, flag and chevron share one interactionSource with no indication, so a press on any
    // of them reports to one source and no ripple is drawn.
    Row(
        modifier = Modifier
            .testTag("INPUT_PHONE_LAYOUT_ROW_FLAG_TAG")
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = conditionalAction,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FlagImage(
            getFlagResource(context, countryCode),
            source = interactionSource,
            onClick = conditionalAction,
        )
        LitresSpacer(8.dp)
        Icon(
            modifier = Modifier
                .size(16.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = conditionalAction,
                ),
            imageVector = Icons.Outlined.KeyboardArrowDown,
            contentDescription = "Chevron image",
            tint = MaterialTheme.colorScheme.contentGray3,
        )
    }
}

/**
 * The value passed in and out is the raw text; the mask only changes how it is drawn through the
 * visual transformation, so onValueChange never sees separators.
 */
@Composable
fun InputPhoneTextField(
    phoneNumber: String,
    maxLength: Int,
    mask: String?,
    enabled: Boolean,
    requester: FocusRequester,
    onFocusChanged: (Boolean) -> Unit,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
) {
    // Both the incoming phoneNumber and every edit are cut to maxLength, so the field never shows
    // more. The caller still holds a longer string until the next edit. take counts characters,
    // not digits, so any non-digit also uses up the limit.
    val value = phoneNumber.take(maxLength)
    BasicTextField(
        modifier = Modifier
            .testTag("INPUT_PHONE_LAYOUT_BASIC_TEXT_FIELD_TAG")
            .fillMaxWidth()
            .focusRequester(requester)
            .onFocusChanged { focusState -> onFocusChanged(focusState.isFocused) },
        value = value,
        enabled = enabled,
        textStyle = LitresTextStyles.bodyL.copy(color = MaterialTheme.colorScheme.contentPrimary),
        onValueChange = { onValueChange(it.take(maxLength)) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                onDone()
            },
        ),
        visualTransformation =
            if (mask != null) {
                // '0' matches the placeholder that replaced each digit when the mask was built, so
                // the transformation finds the same slots.
                PhoneVisualTransformation(
                    mask = mask,
                    maskNumber = '0',
                )
            } else {
                // With no mask, the text is shown exactly as typed.
                VisualTransformation.None
            },
        cursorBrush = SolidColor(value = MaterialTheme.colorScheme.contentSecondary),
    ) { innerTextField ->
        Box {
            // Shows the mask as a hint while nothing is typed
            if (value.isEmpty() && mask != null) {
                // Drawn before innerTextField in the same Box, so the typed text draws over it,
                // and it goes away as soon as the value is non-empty.
                Text(
                    text = mask,
                    style = LitresTextStyles.bodyL,
                    color = MaterialTheme.colorScheme.contentSecondary,
                )
            }
            innerTextField()
        }
    }
}

@Composable
internal fun ShowError(errorText: AnnotatedString) {
    // Uses the theme's error colour, the same one used for the border when an error is present.
    Text(
        text = errorText,
        modifier = Modifier.padding(end = 16.dp),
        color = MaterialTheme.colorScheme.error,
        style = LitresTextStyles.capture,
    )
}

/**
 * Border colour used when there is neither an error nor focus; it is read inside composition, so
 * the getter is composable.
 */
private val ColorScheme.borderColor: Color
    @Composable
    get() = contentGray5
