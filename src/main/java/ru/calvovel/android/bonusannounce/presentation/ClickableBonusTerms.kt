/*
 * Builds the bonus terms sentence from four parts: a prefix, the oferta link, a separator and the
 * privacy-policy link. Both links are colored with the accent blue, and their URLs come from
 * TermsUrlProvider. The parts are converted into one annotated string and rendered with
 * ClickableText. A tap resolves to whichever URL annotation covers the tapped character, and that
 * URL is passed to onTermsClick.
 */
package ru.calvovel.android.bonusannounce.presentation

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ru.calvovel.android.core.utils.TextParts
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * The opt-in covers the URL-annotation lookup used in the tap handler below.
 */
@OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
@Composable
fun ClickableBonusTerms(
    termsUrlProvider: TermsUrlProvider,
    onTermsClick: (String) -> Unit,
) {
    val parts = listOf(
        TextParts.Text(text = stringResource(id = R.string.bonus_terms_prefix)),
        TextParts.Link(
            text = stringResource(id = R.string.bonus_terms_offerta),
            url = termsUrlProvider.ofertaUrl,
            onClick = { onTermsClick(it) },
            false,
            linkColorInt = getAccentBlueContent(MaterialTheme.colorScheme).toArgb(),
        ),
        TextParts.Text(text = stringResource(id = R.string.bonus_terms_separator)),
        TextParts.Link(
            text = stringResource(id = R.string.bonus_terms_personal_data),
            url = termsUrlProvider.privacyPolicyUrl,
            onClick = { onTermsClick(it) },
            false,
            linkColorInt = getAccentBlueContent(MaterialTheme.colorScheme).toArgb(),
        ),
    ).toAnnotatedString()

    // The click callback receives a character offset, and getUrlAnnotations(it, it) returns the
    // annotations covering that single position. A tap on the prefix or separator finds none, so
    // nothing is opened. If annotations ever overlap, only the first match is used.
    ClickableText(
        text = parts,
        modifier = Modifier.testTag("BONUS_ANNOUNCE_LAYOUT_SCREEN_CLICKABLE_BONUS_TERMS_TAG"),
        style = LitresTextStyles.capture.copy(
            color = getContentPrimary(MaterialTheme.colorScheme),
            textAlign = TextAlign.Start,
        ),
        onClick = {
            parts.getUrlAnnotations(it, it)
                .getOrNull(0)
                ?.let { urlAnnotation ->
                    onTermsClick.invoke(urlAnnotation.item.url)
                }
        },
    )
}
