/*
 * Renders the sign-in terms sentence as one tappable paragraph: a plain lead-in, a link to the
 * offer, a separator and a link to the personal data policy. Both link URLs are read from
 * TermsCallbacks on every composition. The four parts are joined into one AnnotatedString, and a
 * tap is resolved by looking up the string annotations at the tapped offset.
 */
package ru.calvovel.android.authorization.presentation.root

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ru.calvovel.android.core.utils.TextParts
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun ClickableAuthTerms(
    callbacks: TermsCallbacks,
    onTermsClick: (String) -> Unit
) {
    // Plain text parts are built without a URL, so taps on them find nothing to open.
    val text = TextParts.Text(
        text = stringResource(R.string.authorization_terms_text)
    )
    val agreementText = TextParts.Link(
        stringResource(R.string.authorization_terms_oferta),
        callbacks.getOfertaUrl(),
        { onTermsClick(it) },
        false,
        MaterialTheme.colorScheme.accentBlueContent.toArgb()
    )
    val and = TextParts.Text(
        text = stringResource(R.string.authorization_terms_separator)
    )
    val privacyText = TextParts.Link(
        stringResource(R.string.authorization_terms_personal_data),
        callbacks.getPrivacyPolicyUrl(),
        { onTermsClick(it) },
        false,
        MaterialTheme.colorScheme.accentBlueContent.toArgb()
    )
    // The list order is the reading order, so moving an item moves that piece of the sentence.
    val termsText = listOf(
        text,
        agreementText,
        and,
        privacyText,
    ).toAnnotatedString()

    ClickableText(
        modifier = Modifier.testTag("START_AUTH_LAYOUT_CLICKABLE_AUTH_TERMS_TAG"),
        style = LitresTextStyles.capture
            .copy(
                color = MaterialTheme.colorScheme.contentPrimary,
                textAlign = TextAlign.Center
            ),
        text = termsText,
        onClick = { offset ->
            termsText.getStringAnnotations(offset, offset).firstOrNull()?.let { onTermsClick(it.item) }
        }
    )
}
