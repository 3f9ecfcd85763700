/*
 * Shows a fully expanded modal bottom sheet that explains cloud uploads: the supported formats,
 * three numbered steps, and a terms sentence with a link to the agreement. CloudInfoScreen owns
 * whether the sheet is visible and builds one close callback. ContentScreen lays out the content
 * and wires that same callback to its close icon. ItemInfo draws each numbered card. TermsText
 * puts a clickable agreement link into a localized sentence and opens the URL in another app
 * through the navigator.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.rememberBottomSheetCloseClickCallback
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun CloudInfoScreen(
    composeFeatureNavigator: ComposeFeatureNavigator,
    dependencyProvider: CoreDependencyProvider = koinInject()
) {
    // Starts true so the sheet shows on first composition; handleClose sets it false so the sheet
    // leaves composition as the navigator pops.
    var shouldShowBottomSheet by remember { mutableStateOf(true) }
    // Skipping the partially expanded state makes the sheet open fully, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on the navigator, so the lambda is rebuilt only when a different navigator is passed;
    // it hides the sheet first, then pops the back stack or closes.
    val handleClose: () -> Unit = remember(composeFeatureNavigator) {
        {
            shouldShowBottomSheet = false
            composeFeatureNavigator.popBackStackOrClose()
        }
    }
    // The result serves both the sheet's dismiss request and the close icon, so each way of
    // closing goes through one callback built from sheetState and handleClose.
    val close = rememberBottomSheetCloseClickCallback(sheetState, onDismissRequest = handleClose)
    if (shouldShowBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = close,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            containerColor = MaterialTheme.colorScheme.background
        ) {
            ContentScreen(composeFeatureNavigator, dependencyProvider, close)
        }
    }
}

@Composable
private fun ContentScreen(
    navigator: ComposeFeatureNavigator,
    dependencyProvider: CoreDependencyProvider,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LitresSpacer(16.dp)
        // Aligned to the column's end even though the column aligns children to the start.
        ClickableIcon(
            modifier = Modifier.align(Alignment.End),
            contentDescription = stringResource(ru.calvovel.android.strings.R.string.close_description),
            imageVector = ImageVector.vectorResource(ru.calvovel.android.commons.R.drawable.ic_close_24),
            tint = MaterialTheme.colorScheme.contentPrimary,
            onClick = onClick
        )
        LitresSpacer(20.dp)
        Text(
            text = stringResource(ru.calvovel.android.strings.R.string.cloud_screen_how_to_upload),
            style = LitresTextStyles.title1
        )
        LitresSpacer(24.dp)
        ItemDescription()
        LitresSpacer(24.dp)
        // Step numbers are literal strings, and plain resources are wrapped in AnnotatedString
        // only to fit ItemInfo's parameter type.
        ItemInfo("1", AnnotatedString(stringResource(R.string.cloud_screen_tap_upload)))
        LitresSpacer(16.dp)
        ItemInfo("2", AnnotatedString(stringResource(R.string.cloud_screen_books_after_uploaded)))
        LitresSpacer(16.dp)
        // The third step bolds the warning heading, then adds a space and the regular-weight body
        // text.
        val annotatedString = buildAnnotatedString {
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(R.string.cloud_screen_attention_pdf))
            }
            append(" ")
            append(stringResource(R.string.cloud_screen_attention_pdf_text))
        }
        ItemInfo("3", annotatedString)
        LitresSpacer(24.dp)
        // ofertaUrl becomes the target of the agreement link in the terms sentence.
        TermsText(dependencyProvider.ofertaUrl, navigator)
        LitresSpacer(16.dp)
    }
}

@Composable
private fun ItemDescription() {
    Text(
        text = buildAnnotatedString {
            append(stringResource(R.string.cloud_screen_supported_formats))
            // The newline puts the format list on its own line, set in medium weight.
            append("\n")
            withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                append(stringResource(R.string.cloud_screen_formats))
            }
        },
        style = LitresTextStyles.bodyL
    )
}

@Composable
private fun ItemInfo(
    orderIndex: String,
    description: AnnotatedString
) {
    // Rounded gray card with the number and text centered vertically and 10dp between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.contentGray5, shape = RoundedCornerShape(20.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = 10.dp)
    ) {
        Text(orderIndex, style = LitresTextStyles.title3)
        Text(description, style = LitresTextStyles.bodyL)
    }
}

@Composable
private fun TermsText(
    url: String,
    navigator: ComposeFeatureNavigator
) {
    // Remembered without keys, so the listener keeps the navigator from the first composition even
    // if a different one is passed later.
    val linkClickListener = remember {
        LinkInteractionListener { link ->
            (link as? LinkAnnotation.Url)?.url?.let { navigator.showExternal { openUrlInOtherApp(it) } }
        }
    }
    val postfix = stringResource(ru.calvovel.android.strings.R.string.cloud_screen_you_agree_terms)
    val agreement = stringResource(id = ru.calvovel.android.strings.R.string.local_device_books_dialog_link)

    val annotatedText = buildAnnotatedString {
        // The terms text holds a "%s" placeholder where the agreement link goes
        val placeholderIndex = postfix.indexOf("%s")
        // Without a placeholder, the sentence is shown as is and has no link.
        if (placeholderIndex != -1) {
            append(postfix.take(placeholderIndex))
            withLink(
                LinkAnnotation.Url(
                    url = url,
                    styles = TextLinkStyles(style = SpanStyle(color = MaterialTheme.colorScheme.accentBlueContent)),
                    linkInteractionListener = linkClickListener
                )
            ) {
                append(agreement)
            }
            append(postfix.drop(placeholderIndex + 2))
        } else {
            append(postfix)
        }
    }

    // The caption style is recolored to the primary content color, while the link span keeps its
    // accent blue.
    Text(
        text = annotatedText,
        style = LitresTextStyles.capture.copy(color = MaterialTheme.colorScheme.contentPrimary)
    )
}
