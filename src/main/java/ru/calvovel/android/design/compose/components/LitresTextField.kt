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
