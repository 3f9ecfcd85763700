/*
 * Shows a centred caption made of two tappable links, terms of use and privacy policy, joined by a
 * plain-text separator. termsAnnotatedString builds the text and attaches one shared listener to
 * both links. A tap on either link sends that link's URL to CustomTabsOpen.openUrl.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.compose.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview

import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R

@Composable
fun TermsText(
    customTabsOpen: CustomTabsOpen,
) {
    // remember without keys creates the listener once and keeps it across recompositions, so it
    // holds the customTabsOpen from the first composition. The cast to LinkAnnotation.Url holds
    // because termsAnnotatedString attaches the listener only to Url annotations.
    val listener = remember {
        LinkInteractionListener {
            (it as LinkAnnotation.Url).let { url ->
                customTabsOpen.openUrl(url.url)
            }
        }
    }

    // Normal text uses the primary content colour. The link spans override it with their own
    // accent colour.
    Text(
        text = termsAnnotatedString(
            listener = listener
        ),
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.getContentPrimary(),
        textAlign = TextAlign.Center,
        style = LitresTextStyles.capture
    )
}

@Suppress("MagicNumber")
@Composable
private fun termsAnnotatedString(
    listener: LinkInteractionListener
): AnnotatedString = buildAnnotatedString {
    withLink(
        LinkAnnotation.Url(
            url = "https://www.bookstore.example/pages/terms_offer/",
            styles = TextLinkStyles(style = SpanStyle(color = MaterialTheme.colorScheme.getAccentBlueContent())),
            linkInteractionListener = listener
        )
    ) {
        append(stringResource(R.string.terms_of_use_text))
    }
    // The separator is appended outside any withLink block, so it is not clickable and has no link
    // style.
    append(stringResource(R.string.and_with_space))
    withLink(
        LinkAnnotation.Url(
            url = "https://www.bookstore.example/static/inc/privacy_policy.html",
            styles = TextLinkStyles(style = SpanStyle(color = MaterialTheme.colorScheme.getAccentBlueContent())),
            linkInteractionListener = listener
        )
    ) {
        append(stringResource(R.string.privacy_policy_text))
    }
}

/**
 * The preview wraps the text in LitresTheme so the theme colours resolve, and passes an openUrl
 * that ignores taps.
 */
@Preview(showBackground = true)
@Composable
fun TermsTextPreview() {
    LitresTheme {
        TermsText(
            customTabsOpen = object : CustomTabsOpen {
                override fun openUrl(url: String) {
                    // do nothing
                }
            }
        )
    }
}
