/*
 * Draws the Wink promotional screen: a close button, a logo, description text and a free-trial
 * price block in a column, plus an action area pinned to the bottom whose label and legal text
 * depend on isSubscribed. WinkContent builds the column inside a Box and then calls StickyButton,
 * a BoxScope extension, so it can align itself to the box's bottom edge. User actions leave only
 * through WinkScreenCallbacks: onCloseClick directly, onActivateClick from the button, and the
 * terms link through TermsLinkInteractionListener. Two previews render the unsubscribed and
 * subscribed states.
 */
package ru.calvovel.android.features.wink.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.components.CongratulationBlockView
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.features.wink.R

@Composable
fun WinkContent(callbacks: WinkScreenCallbacks, isSubscribed: Boolean) {
    val context = LocalContext.current
    // On tablets sizeIn caps the box at 420×800 dp before fillMaxSize, so the box fills the window
    // up to that limit and gets 20 dp rounded corners. On phones it fills the whole window with
    // square edges.
    val isTablet = context.isTablet()
    Box(
        modifier = (if (isTablet) Modifier.sizeIn(maxWidth = 420.dp, maxHeight = 800.dp) else Modifier)
            .fillMaxSize()
            .background(
                MaterialTheme.colorScheme.background,
                if (isTablet) RoundedCornerShape(20.dp) else RectangleShape
            )
            .windowInsetsPadding(WindowInsets.systemBars),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The column is start-aligned, so align(End) is what moves the close button to the
            // top-right corner.
            IconButton(
                onClick = callbacks.onCloseClick,
                modifier = Modifier.align(Alignment.End)
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
            LitresSpacer(size = 10.dp)
            // Because padding follows size, the 16 dp start padding is taken out of the 160 dp
            // width, and the logo draws in 144×42 dp.
            Image(
                modifier = Modifier
                    .size(width = 160.dp, height = 42.dp)
                    .padding(start = 16.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.wink_logo),
                contentDescription = null
            )
            LitresSpacer(size = 16.dp)
            // The two description strings are joined with a blank line and shown in a single Text.
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = R.string.wink_advantages_description) + "\n\n" + stringResource(
                    id = R.string.wink_how_to_use_description
                ),
                style = LitresTextStyles.bodyM
            )
            LitresSpacer(size = 16.dp)
            PriceBlock()
        }
        // StickyButton is emitted after the column, so it draws over the column at the bottom of
        // the box.
        StickyButton(callbacks, isSubscribed)
    }
}

/**
 * Preview of the unsubscribed state, showing the activate label and the terms text, with no-op
 * callbacks.
 */
@Composable
@Preview
fun WinkContentUnsubscribedPreview() {
    LitresTheme {
        WinkContent(
            callbacks = WinkScreenCallbacks(
                onCloseClick = { },
                onActivateClick = { },
                onTermsAndConditionsClick = { }
            ),
            isSubscribed = false
        )
    }
}

/**
 * Preview of the subscribed state, where only the watch button appears at the bottom.
 */
@Composable
@Preview
fun WinkContentSubscribedPreview() {
    LitresTheme {
        WinkContent(
            callbacks = WinkScreenCallbacks(
                onCloseClick = { },
                onActivateClick = { },
                onTermsAndConditionsClick = { }
            ),
            isSubscribed = true
        )
    }
}

@Composable
fun PriceBlock() {
    // The price and suffix are fixed literal strings, not string resources.
    CongratulationBlockView(
        price = { Text(text = "1 месяц") },
        suffix = { Text(text = "бесплатно") }
    )
}

@Composable
fun BoxScope.StickyButton(callbacks: WinkScreenCallbacks, isSubscribed: Boolean) {
    // Keyed on callbacks, so a new listener is made only when a different callbacks instance is
    // passed; other recompositions reuse the same one.
    val listener = remember(callbacks) {
        TermsLinkInteractionListener(
            callbacks
        )
    }
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the label changes with isSubscribed; both states call the same onActivateClick.
        LitresButton(
            text = if (isSubscribed) stringResource(id = R.string.wink_watch_wink) else stringResource(
                id = R.string.wink_activate_wink_for_free
            ),
            onClick = callbacks.onActivateClick
        )
        // The legal notice and terms link appear only for users who are not subscribed.
        if (!isSubscribed) {
            LitresSpacer(size = 16.dp)
            val text = buildAnnotatedString {
                append(stringResource(id = R.string.wink_by_clicking_the_button))
                append(" ")
                // Because a linkInteractionListener is supplied, a tap on the link goes to the
                // listener instead of Compose's default URL opening.
                val annotation = LinkAnnotation.Url(
                    "https://www.bookshop.example/landing/partner-promo/",
                    styles = TextLinkStyles(
                        style = SpanStyle(color = MaterialTheme.colorScheme.accentBlueContent)
                    ),
                    linkInteractionListener = listener
                )
                // Only the terms phrase becomes the styled link; the lead-in sentence and the
                // space before it stay plain text.
                withLink(annotation) {
                    append(stringResource(id = R.string.wink_offer_terms))
                }
            }
            Text(
                text = text,
                color = MaterialTheme.colorScheme.contentGray2,
                style = LitresTextStyles.capture
            )
        }

    }
}
