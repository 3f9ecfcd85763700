/*
 * Renders the support mail form inside a scrollable full-screen root container, passing state
 * values in and reporting edits and clicks through SupportMailCallbacks. SupportMailLayout holds
 * no state of its own: the caller owns the subject, email and message text and must feed changed
 * values back for the fields to update. SupportMailLayoutPreview plays that owner with remembered
 * local state, so both preview devices render an interactive form.
 */
package ru.calvovel.android.support.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import ru.calvovel.android.design.compose.components.LitresRootContainer

@Composable
fun SupportMailLayout(
    subjects: List<String>,
    email: String,
    subjectValue: String,
    isSubjectsDialogEnable: Boolean,
    messageText: String,
    showProgress: Boolean,
    inputFailures: List<InputFailure>,
    supportMailCallbacks: SupportMailCallbacks,
    isBottomNavigationShowed: Boolean
) {
    // Context is read from the composition here and handed to the content builder, which takes it
    // as an explicit argument.
    val context = LocalContext.current
    // The root carries the tag that tests use to locate the screen.
    LitresRootContainer(
        modifier = Modifier
            .fillMaxSize()
            .testTag(SupportMailLayoutTestTags.SUPPORT_MAIL_LAYOUT_ROOT_TAG),
        horizontalAlignment = Alignment.CenterHorizontally,
        scrollable = true,
        // With the bottom navigation shown the navigation bars are already taken by it.
        includeNavigationBars = !isBottomNavigationShowed
    ) {
        // Field errors are shown under each field; sending is blocked while a ticket is in progress.
        SupportMailLayoutContent(
            callbacks = supportMailCallbacks,
            context = context,
            subjects = subjects,
            errors = inputFailures,
            subject = subjectValue,
            subjectEnabled = isSubjectsDialogEnable,
            email = email,
            message = messageText,
            sendEnabled = !showProgress,
        ).invoke(this)
    }
}

@Composable
fun SupportMailLayoutPreview(subjects: List<String>) {
    // The preview starts on the first subject, or on an empty value when the list is empty, as in
    // the tablet preview.
    var subjectText by remember{ mutableStateOf<String>(subjects.getOrNull(0) ?: "") }
    var email by remember { mutableStateOf<String>("") }
    var messageText by remember { mutableStateOf<String>("") }
    // The send button toggles this value, so each click flips the progress state and with it
    // whether sending is enabled.
    var showHint by remember { mutableStateOf<Boolean>(false) }
    // Also passed as the subject-dialog flag, which stays enabled for the whole preview.
    val sendEnabled = true
    val inputFailures = listOf<InputFailure>()
    SupportMailLayout(
        subjects = subjects,
        email = email,
        subjectValue = subjectText,
        isSubjectsDialogEnable = sendEnabled,
        messageText = messageText,
        showProgress = showHint,
        inputFailures = inputFailures,
        supportMailCallbacks = SupportMailCallbacks(
            onNavBackClick = {

            },
            onSubjectChanged = { subjectText = it },
            onEmailChanged = {email = it},
            onMessageTextChanged = {messageText = it},
            onButtonClick = {showHint = !showHint}),
        isBottomNavigationShowed = false
    )
}

@Composable
@Preview(device = Devices.PIXEL_C, showBackground = true)
fun TabletPreview() {
    // An empty subject list exercises the empty-subject fallback.
    SupportMailLayoutPreview(subjects = emptyList())
}

@Composable
@Preview(
    device = Devices.PIXEL_3_XL,
    showSystemUi = true,
    showBackground = true,
)
fun PhonePreview() {
    SupportMailLayoutPreview(subjects = listOf("Первый", "Второй", "Третий"))
}
