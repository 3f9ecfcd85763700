/*
 * Shows a support prompt followed by the support email in the accent colour, as one ClickableText
 * with a test tag.
 */
package ru.calvovel.android.authorization.presentation.root

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
internal fun SupportClickableText(onClick: () -> Unit) {
    val supportEmail = stringResource(R.string.support_email)
    val agreement = stringResource(R.string.write_to_support_non_clickable)

    val firstPart = agreement
    val secondPart = supportEmail

    val agreementText = buildAnnotatedString {
        append(firstPart)
        // The prompt and the email come from separate string resources, so this space keeps them
        // apart.
        append(" ")
        // Only the colour changes here and no annotation is added, so the email span carries no
        // link of its own.
        withStyle(
            SpanStyle(
                color = MaterialTheme.colorScheme.accentBlueContent
            )
        ) {
            append(secondPart)
        }
    }
    ClickableText(
        modifier = Modifier.testTag("SUPPORT_CLICKABLE_TEXT_ROOT_TAG"),
        text = agreementText,
        style = LitresTextStyles.bodyL.copy(
            color = MaterialTheme.colorScheme.contentPrimary
        ),
        onClick = {
            onClick()
        })
}
