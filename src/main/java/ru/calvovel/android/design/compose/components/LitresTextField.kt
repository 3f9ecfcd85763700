package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.color.serviceErrorContent
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The outlined text field of the design system. An error message marks the field as erroneous and
 * is shown under it in place of the supporting text; input longer than maxLength is not taken.
 */
@Composable
fun LitresTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: AnnotatedString? = null,
    errorMessage: AnnotatedString? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = 1,
    unfocusedBorderColor: Color = Color.Unspecified,
    disabledBorderColor: Color = Color.Unspecified,
) {
    val bottomText = errorMessage ?: supportingText
    OutlinedTextField(
        value = value,
        onValueChange = { if (it.length <= maxLength) onValueChange(it) },
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = bottomText?.let { text ->
            {
                Text(
                    text = text,
                    style = LitresTextStyles.captureS,
                    color = if (errorMessage != null) {
                        MaterialTheme.colorScheme.serviceErrorContent
                    } else {
                        MaterialTheme.colorScheme.contentSecondary
                    },
                    modifier = if (errorMessage != null) {
                        Modifier.testTag(LitresTextFieldTestTags.ERROR_TEXT_TAG)
                    } else {
                        Modifier
                    },
                )
            }
        },
        isError = errorMessage != null,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        textStyle = LitresTextStyles.bodyM,
        colors = OutlinedTextFieldDefaults.colors().let { colors ->
            colors.copy(
                unfocusedIndicatorColor = unfocusedBorderColor.takeOrElse { colors.unfocusedIndicatorColor },
                disabledIndicatorColor = disabledBorderColor.takeOrElse { colors.disabledIndicatorColor },
            )
        },
    )
}

/**
 * The outlined text field with its own border thickness (focused border [borderThickness], other
 * states [unfocusedBorderThickness]), an optional fixed [height] and [shape]. [errorText] marks the
 * field as erroneous and is shown under it.
 */
@Composable
fun LitresTextFieldWithCustomBorderThickness(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    errorText: AnnotatedString? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = true,
    borderThickness: Dp = 2.dp,
    unfocusedBorderThickness: Dp = 1.dp,
    height: Dp? = null,
    shape: Shape = OutlinedTextFieldDefaults.shape,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val colors = OutlinedTextFieldDefaults.colors()
    val isError = errorText != null
    Column(modifier = modifier) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = if (height != null) Modifier.fillMaxWidth().height(height) else Modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = LitresTextStyles.bodyM.copy(color = MaterialTheme.colorScheme.onSurface),
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    isError = isError,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    colors = colors,
                    container = {
                        OutlinedTextFieldDefaults.Container(
                            enabled = enabled,
                            isError = isError,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = shape,
                            focusedBorderThickness = borderThickness,
                            unfocusedBorderThickness = unfocusedBorderThickness,
                        )
                    },
                )
            },
        )
        if (errorText != null) {
            Text(
                text = errorText,
                style = LitresTextStyles.captureS,
                color = MaterialTheme.colorScheme.serviceErrorContent,
                modifier = Modifier.testTag(LitresTextFieldTestTags.ERROR_TEXT_TAG),
            )
        }
    }
}
