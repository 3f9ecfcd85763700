/*
 * Shows an author's biography and, below it, a row of social-network icons that open the author's
 * links. AboutPersonScreen turns the HTML bio into plain text and passes it to ExpandingText. It
 * sends any social links to AuthorSocialsLogo, and reports vertical drags so the app bar can
 * expand or collapse. Inside ExpandingText, shared mutable states form a loop: the Text's layout
 * result feeds ExpandingTextCollector, which is given finalText and readMoreStartIndex. Changes to
 * that index then feed AnnotatedStringCollector through CreateAnnotatedString, and the Text
 * displays annotatedString. Tapping an icon starts a view intent for the link, but only when some
 * activity can handle it.
 */
package ru.calvovel.android.author.ui.aboutperson

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.author.ui.author.AuthorUiState
import ru.calvovel.android.authorization.presentation.fromHtml
import ru.calvovel.android.core.models.AuthorSocialDomain
import ru.calvovel.android.core.models.SocialNetwork
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.author.R as AuthorR
import ru.calvovel.android.strings.R as StringsR

@Composable
internal fun AboutPersonScreen(
    onAppBarExpandedStateChange: (Boolean) -> Unit,
    state: AuthorUiState.AuthorData,
    onReadMoreClick: () -> Unit,
) {
    val authorSocialsUrls = state.authorSocialsUrls
    // remember has no key, so the HTML is parsed once for this composition and later changes to
    // aboutAuthorHtml are not reflected; null HTML stays null and triggers the fallback text
    // below.
    val aboutAuthorHtmlString = remember { state.aboutAuthorHtml?.fromHtml()?.toString() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Called for each drag movement, so the callback can fire many times per gesture:
                // dragAmount 12.5 (finger moving down) gives true, while -3 or 0 gives false.
                detectVerticalDragGestures(onVerticalDrag = { _, dragAmount ->
                    onAppBarExpandedStateChange(dragAmount > 0)
                })
            }
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LitresSpacer(16.dp)
        ExpandingText(
            text = aboutAuthorHtmlString ?: stringResource(id = StringsR.string.author_card_no_description),
            onReadMoreClick = onReadMoreClick
        )
        // Because the Column fills the screen, this weighted spacer takes the leftover height and
        // pushes the socials block to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // A null or empty list hides both the label and the icon row.
        if (!authorSocialsUrls.isNullOrEmpty()) {
            LitresSpacer(height = 16.dp)
            Text(
                text = stringResource(id = StringsR.string.socnet_label_text),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyM,
                textAlign = TextAlign.Center,
            )
            LitresSpacer(height = 8.dp)
            AuthorSocialsLogo(authorSocialsUrls)
            LitresSpacer(height = 16.dp)
        }
    }
}

/**
 * Lays out one centered icon per pair whose network is known, and each click opens that pair's
 * url. Pairs with a null network and a null list both add nothing, leaving an empty row.
 */
@Composable
internal fun AuthorSocialsLogo(
    socials: List<Pair<AuthorSocialDomain, SocialNetwork?>>?
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Read during composition because the click lambdas run later, outside composition, where
        // a composition local cannot be read.
        val context = LocalContext.current
        socials?.forEach { (urlId, socialNetwork) ->
            when (socialNetwork) {
                SocialNetwork.VK -> AuthorSocialLogo(
                    vector = ImageVector.vectorResource(AuthorR.drawable.vk_logo),
                    text = stringResource(id = StringsR.string.vk_socnet_name)
                ) { context.openUrl(urlId.url) }

                SocialNetwork.TELEGRAM -> AuthorSocialLogo(
                    vector = ImageVector.vectorResource(AuthorR.drawable.telegram_logo),
                    text = stringResource(id = StringsR.string.telegram_socnet_name)
                ) { context.openUrl(urlId.url) }

                SocialNetwork.DZEN -> AuthorSocialLogo(
                    vector = ImageVector.vectorResource(AuthorR.drawable.dzen_logo),
                    text = stringResource(id = StringsR.string.dzen_socnet_name)
                ) { context.openUrl(urlId.url) }

                // A network the app does not know gets no icon.
                null -> {}
            }
        }
    }
}

@Composable
internal fun ExpandingText(
    text: String,
    onReadMoreClick: () -> Unit,
) {
    // Null until the Text below reports its first layout through onTextLayout.
    val textLayoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Starts as the full text; ExpandingTextCollector receives this state along with the index.
    val finalText = remember { mutableStateOf(text) }
    // Starts at -1, before any layout has been measured.
    val readMoreStartIndex = remember { mutableIntStateOf(-1) }
    // Starts as the plain full text, so the first frame shows something before either collector
    // runs.
    val annotatedString = remember { mutableStateOf(AnnotatedString(text)) }
    // Resolved here because the collector runs in a coroutine, where string resources cannot be
    // read through stringResource.
    val readMore = stringResource(id = StringsR.string.author_bio_read_more)

    // Update the shortened text and the "read more" position from each layout result
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it starts once and keeps the text and readMore values from the first
        // composition. snapshotFlow emits again whenever onTextLayout stores a new result.
        AboutPersonScreenExpandingTextInvokeSuspendInlinedMapNotNullClosure1x1x1(
            snapshotFlow { textLayoutResultState.value }
        ).collect(ExpandingTextCollector(text, readMore, finalText, readMoreStartIndex))
    }

    CreateAnnotatedString(readMoreStartIndex, annotatedString, finalText, onReadMoreClick)

    // Display the text with "...Read more" if necessary
    Text(
        text = annotatedString.value,
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
        maxLines = 7,
        onTextLayout = { textLayoutResult: TextLayoutResult ->
            textLayoutResultState.value = textLayoutResult
        }
    )
}

@Composable
private fun AuthorSocialLogo(
    vector: ImageVector,
    text: String,
    onClick: () -> Unit
) {
    // Color.Unspecified leaves the vector's own colors untouched instead of tinting the logo.
    ClickableIcon(
        modifier = Modifier.padding(horizontal = 4.dp),
        imageVector = vector,
        contentDescription = text,
        tint = Color.Unspecified,
        onClick = onClick
    )
}

/**
 * Returns no UI; it only starts a coroutine that watches readMoreStartIndex and gives the shared
 * states and click handler to AnnotatedStringCollector.
 */
@Composable
private fun CreateAnnotatedString(
    readMoreStartIndex: MutableIntState,
    annotatedString: MutableState<AnnotatedString>,
    finalText: MutableState<String>,
    onReadMoreClick: () -> Unit
) {
    // The color scheme is read during composition because the coroutine cannot read MaterialTheme;
    // being keyed on Unit, the effect keeps the first scheme it saw.
    val colorScheme = MaterialTheme.colorScheme
    LaunchedEffect(Unit) {
        AboutPersonScreenCreateAnnotatedStringInvokeSuspendInlinedFilterClosure1x1x1(
            snapshotFlow { readMoreStartIndex.intValue }
        ).collect(
            AnnotatedStringCollector(annotatedString, colorScheme, readMoreStartIndex, finalText, onReadMoreClick)
        )
    }
}

// Body L text style in the given color
internal fun provideStyle(color: Color): SpanStyle {
    // Takes only the color given and five font properties from bodyL, so other bodyL settings are
    // not carried into the span.
    return SpanStyle(
        color = color,
        fontStyle = LitresTextStyles.bodyL.fontStyle,
        fontSize = LitresTextStyles.bodyL.fontSize,
        fontFamily = LitresTextStyles.bodyL.fontFamily,
        fontWeight = LitresTextStyles.bodyL.fontWeight,
        letterSpacing = LitresTextStyles.bodyL.letterSpacing,
    )
}

/**
 * Builds an ACTION_VIEW intent for the parsed URL.
 */
private fun Context.openUrl(url: String) {
    val webpage: Uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, webpage)
    // With no matching activity, the tap does nothing rather than letting startActivity throw
    // ActivityNotFoundException.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}
