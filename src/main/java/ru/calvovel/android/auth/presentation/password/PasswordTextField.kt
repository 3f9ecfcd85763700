/*
 * Renders a password input built on LitresTextField, with a trailing eye button that switches
 * between masked and plain text. The caller owns the text: it passes the current password in and
 * gets every edit back through onPasswordChanged. Only the visibility flag is held inside the
 * field, in saveable state. The keyboard is set up for passwords with a Done key, which calls
 * onDone when one is supplied. A preview draws the field empty inside the preview theme.
 */
package ru.calvovel.android.auth.presentation.password

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.components.LitresTextField
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier,
    password: String,
    hint: String,
    annotatedText: AnnotatedString?,
    onPasswordChanged: (String) -> Unit,
    onDone: (() -> Unit)?
) {
    // Starts masked. Because rememberSaveable is used, a shown or hidden choice survives
    // recreation such as rotation, not just recomposition.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    val passwordIconClose = painterResource(id = R.drawable.eye_close)
    val passwordIconOpen = painterResource(id = R.drawable.eye_open)
    // The Done action is only handled when a callback is given
    val onDoneBlock = onDone?.let { remember<KeyboardActionScope.() -> Unit>(onDone) { { onDone.invoke() } } }
    // A new KeyboardActions is built on each composition. The Done lambda inside it is reused as
    // long as the same onDone instance is passed, and it is null when onDone is null.
    val keyboardActions = KeyboardActions(onDone = onDoneBlock)

    LitresTextField(
        modifier = modifier.fillMaxWidth(),
        value = password,
        onValueChange = onPasswordChanged,
        placeholder = {
            Text(
                text = hint,
                style = LitresTextStyles.bodyL
            )
        },
        trailingIcon = {
            IconButton(onClick = { passwordVisible = !passwordVisible }) {
                // The open eye is drawn while the text is visible and the closed eye while it is
                // masked. The same flag picks PasswordVisualTransformation or no transformation
                // below. The icon has no content description.
                Icon(
                    painter = if (passwordVisible) passwordIconOpen else passwordIconClose,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.contentSecondary
                )
            }
        },
        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        supportingText = annotatedText,
        keyboardActions = keyboardActions
    )
}

/**
 * Shows the field with an empty password and hint, no supporting text and no Done handler.
 */
@Preview(showBackground = true)
@Composable
fun PasswordTextFieldPreview() {
    PreviewLitresTheme {
        PasswordTextField(
            password = "",
            hint = "",
            annotatedText = null,
            onPasswordChanged = {},
            onDone = null
        )
    }
}
