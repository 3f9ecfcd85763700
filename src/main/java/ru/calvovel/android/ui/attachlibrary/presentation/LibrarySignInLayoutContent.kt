/*
 * Renders the library sign-in screen as a column-scoped composable: a top bar, then either a
 * loading dialog or a form with a title, a login field, a password field and a continue button.
 * All user input leaves through the callbacks object. The login and password texts come in as
 * Compose State, so reading their values during composition recomposes the form whenever the
 * caller updates them. A failure, when present, is turned by its type into an error line under the
 * field it concerns.
 */
package ru.calvovel.android.ui.attachlibrary.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import ru.calvovel.android.auth.presentation.password.PasswordTextField
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTextField
import ru.calvovel.android.design.compose.components.LitresTextFieldDefaults
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.components.LoadingDialog
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.audio.R
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryFailureType
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryState

/**
 * The loading flag and the failure are fixed vals, so changing them takes a new instance; login
 * and password change through their State holders instead.
 */
class LibrarySignInLayoutContent(
    val callbacks: AttachLibraryCallbacks,
    val loading: Boolean,
    val failure: AttachLibraryState.Failure.AttachLibraryFailure?,
    val login: State<String>,
    val password: State<String>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The navigation and close actions of the top bar both lead to the same back callback.
        LitresTopAppBar(
            onNavigationClick = callbacks.onBackClicked,
            onCloseClick = callbacks.onBackClicked
        )
        // While loading, the form is not composed at all; the typed login and password survive
        // because they live in the caller's State objects.
        if (loading) {
            // The empty lambda is remembered so the same instance is passed on every
            // recomposition.
            LoadingDialog(remember { {} }, false)
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The test tag lets UI tests find the title, which is aligned to the start
                // although the column centers its other children.
                Text(
                    text = stringResource(R.string.signup_library_title),
                    modifier = Modifier
                        .testTag("INPUT_PHONE_LAYOUT_TEXT_SIGN_IN_TAG")
                        .align(Alignment.Start),
                    color = MaterialTheme.colorScheme.contentPrimary,
                    style = LitresTextStyles.title1
                )
                LitresSpacer(24.dp)
                // Only these three failure types give the login field a message; a null failure,
                // EmptyPassword or any other type yields null, and the field then shows no
                // supporting text. For example, NotLibraryUser puts error_not_library_user under
                // the login field and nothing under the password.
                val text2 = when (failure?.failureType) {
                    AttachLibraryFailureType.EmptyLogin -> stringResource(R.string.signup_library_error_login_empty)
                    AttachLibraryFailureType.UniteLibraryUsers -> stringResource(R.string.error_unite_lib_users)
                    AttachLibraryFailureType.NotLibraryUser -> stringResource(R.string.error_not_library_user)
                    else -> null
                }
                // Each keystroke goes to onBiblioLoginChanged, but the field shows login.value, so
                // the text changes only once the caller writes the new value back into that State.
                LitresTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = login.value,
                    onValueChange = callbacks.onBiblioLoginChanged,
                    label = {
                        LitresTextFieldDefaults.PlaceholderText(
                            stringResource(R.string.signup_library_input)
                        )
                    },
                    supportingText = text2?.let { AnnotatedString(it) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                )
                LitresSpacer(8.dp)
                // The password field gets an error only for EmptyPassword, and the Done action
                // passed in is a remembered no-op.
                PasswordTextField(
                    password = password.value,
                    hint = stringResource(R.string.authorization_password),
                    annotatedText = if (failure?.failureType == AttachLibraryFailureType.EmptyPassword) {
                        AnnotatedString(stringResource(R.string.signup_error_password_no))
                    } else {
                        null
                    },
                    onPasswordChanged = callbacks.onBiblioPasswordChanged,
                    onDone = remember { {} }
                )
                LitresSpacer(20.dp)
                // No validation happens here: the button always calls onBiblioContinueClicked, and
                // the empty-login or empty-password messages appear only when a failure of that
                // type is passed in.
                LitresButton(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth(),
                    buttonType = ButtonType.Primary(false),
                    text = stringResource(R.string.attach_socnet),
                    onButtonClick = callbacks.onBiblioContinueClicked
                )
            }
        }
    }
}
