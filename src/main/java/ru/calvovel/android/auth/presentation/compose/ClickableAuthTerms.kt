/*
 * Builds the terms sentence from four parts: plain text, the offer link, a separator and the
 * personal-data link. Both link URLs are read from TermsCallbacks on each composition. The parts
 * are turned into one annotated string and drawn as centred clickable text. A tap is sent to
 * onTermsClick with the item of the first string annotation found at the tapped character.
 */
package ru.calvovel.android.auth.presentation.compose

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ru.calvovel.android.auth.R
import ru.calvovel.android.core.utils.TextParts
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun ClickableAuthTerms(
    callbacks: TermsCallbacks,
    onTermsClick: (String) -> Unit
) {
    // The order of the list sets the reading order of the sentence, and both links use the accent
    // blue colour without underline.
    val terms = listOf(
        TextParts.Text(
            stringResource(R.string.authorization_terms_text)
        ),
        TextParts.Link(
            text = stringResource(R.string.authorization_terms_oferta),
            url = callbacks.getOfertaUrl(),
            onClick = { onTermsClick(it) },
            isUnderlineText = false,
            linkColorInt = MaterialTheme.colorScheme.accentBlueContent.toArgb()
        ),
        TextParts.Text(
            stringResource(R.string.authorization_terms_separator)
        ),
        TextParts.Link(
            text = stringResource(R.string.authorization_terms_personal_data),
            url = callbacks.getPrivacyPolicyUrl(),
            onClick = { onTermsClick(it) },
            isUnderlineText = false,
            linkColorInt = MaterialTheme.colorScheme.accentBlueContent.toArgb()
        )
    )
    // The string annotations that the tap handler below looks up come from this conversion.
    val annotatedString = terms.toAnnotatedString()

    // A tap on a character with no string annotation, such as the plain text, does nothing, and
    // when several annotations cover the same offset only the first one is used.
    ClickableText(
        text = annotatedString,
        style = LitresTextStyles.capture.copy(
            color = MaterialTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Center
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(offset, offset)
                .firstOrNull()
                ?.let { annotation -> onTermsClick(annotation.item) }
        }
    )
}
