/*
 * Draws the order-done screen: a scaffold whose app bar holds only a close icon, above a header
 * and an info section built from the ui model. The screen picks one of three arrangements from the
 * display breakpoint and the orientation: a side-by-side row for a tablet in landscape, otherwise
 * a vertically scrolling column. User actions leave through the WelvoViaDoneCallbacks object
 * passed down from the screen: the close icon calls onCloseButtonClicked and the tracking link
 * calls onTrackOrderInfoClicked. The same object is also handed to InfoSection.
 */
package ru.calvovel.android.paperorderdone.presentation

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import kotlin.collections.firstOrNull
import kotlin.collections.lastOrNull
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.litresTopAppBarColors
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.annotatedStringResource
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.paper.presentation.WelvoViaInfoUiModel
import ru.calvovel.android.paper.R

/**
 * Stateless: the caller passes a model that is already loaded, so no loading or empty state is
 * drawn here.
 */
@Composable
internal fun WelvoViaDoneLayout(
    uiState: WelvoViaInfoUiModel,
    callbacks: WelvoViaDoneCallbacks,
) {
    val context = LocalContext.current
    val breakpoint = context.getDisplayBreakpoint()
    // Both tablet breakpoints count as tablet; any other breakpoint takes the phone branches, even
    // in landscape.
    val isTablet = breakpoint == DisplayBreakpoint.TABLET ||
        breakpoint == DisplayBreakpoint.TABLET_10
    val isLandscape = LocalConfiguration.current.orientation == ORIENTATION_LANDSCAPE

    // The top app bar is placed in the topBar slot, so the close button
    // sits at the top of the screen.
    Scaffold(
        topBar = { AppBar(callbacks) },
        content = {
            if (isTablet && isLandscape) {
                // Tablet in landscape: header and info share the width equally (weight 1f each),
                // with 8 dp on each side of the middle, and this branch has no vertical scroll;
                // padding(it) applies the scaffold insets.
                Row(Modifier.fillMaxWidth().padding(it)) {
                    Column(Modifier.weight(1f).padding(end = 8.dp)) {
                        Header(callbacks)
                    }
                    Box(Modifier.weight(1f).padding(start = 8.dp)) {
                        InfoSection(uiState, callbacks)
                    }
                }
            } else {
                // Every other case scrolls vertically, so content taller than the viewport stays
                // reachable; padding(it) keeps it clear of the app bar.
                Column(
                    Modifier
                        .padding(it)
                        .verticalScroll(rememberScrollState()),
                ) {
                    // Phone in landscape stacks the header and the info at their natural height,
                    // with no weights.
                    if (isLandscape) {
                        Header(callbacks)
                        InfoSection(uiState, callbacks)
                    } else {
                        // Portrait wraps the header and the info in containers with weight 1f
                        // each.
                        Column(Modifier.weight(1f)) {
                            Header(callbacks)
                        }
                        Box(Modifier.weight(1f)) {
                            InfoSection(uiState, callbacks)
                        }
                    }
                }
            }
        },
    )
}

@Composable
private fun AppBar(callbacks: WelvoViaDoneCallbacks) {
    // The title is left empty. The navigation slot holds the only action, and
    // WindowInsets.statusBars keeps the bar clear of the system status bar.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = callbacks.onCloseButtonClicked) {
                Icon(painter = painterResource(R.drawable.ic_close), null)
            }
        },
        colors = TopAppBarDefaults.litresTopAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
            scrolledContainerColor = MaterialTheme.colorScheme.getContentGray5(),
        ),
        windowInsets = WindowInsets.statusBars,
    )
}

/**
 * Declared on ColumnScope, so it can only be called with a Column as receiver; both branches that
 * use it supply one. It stacks the image, the title and the tracking hint, then draws a full-width
 * divider that separates the header from the info section.
 */
@Composable
private fun ColumnScope.Header(callbacks: WelvoViaDoneCallbacks) {
    Image(painterResource(id = R.drawable.ic_congratulations), null)
    LitresSpacer(4.dp)
    Text(
        stringResource(R.string.paperbook_order_assembling),
        Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = LitresTextStyles.title3,
        color = MaterialTheme.colorScheme.getContentPrimary()
    )
    LitresSpacer(4.dp)
    TrackOrderInfo(callbacks)
    LitresSpacer(24.dp)
    HorizontalDivider(Modifier.fillMaxWidth())
}

@Composable
private fun TrackOrderInfo(callbacks: WelvoViaDoneCallbacks) {
    val linkText = stringResource(R.string.paperbook_track_order_info_clickable_part)
    val baseText = stringResource(R.string.paperbook_track_order_info_base, linkText)
    // The base string embeds linkText through a format argument, so splitting on linkText gives
    // the text before and after the link. Example: with linkText "X" and base "see X here", split
    // returns ["see ", " here"].
    val textParts = baseText.split(linkText)
    // Exactly two parts means linkText occurs once. Otherwise the plain annotated resource is
    // shown with no clickable span: one part when the text is absent, three or more when it
    // repeats.
    val text = if (textParts.size == 2) {
        buildAnnotatedString {
            append(textParts.firstOrNull())
            withLink(
                LinkAnnotation.Clickable(
                    linkText,
                    TextLinkStyles(
                        SpanStyle(
                            color = MaterialTheme.colorScheme.getAccentBlueContent()
                        )
                    )
                ) {
                    // Only the link span is clickable; tapping it reports through
                    // onTrackOrderInfoClicked.
                    callbacks.onTrackOrderInfoClicked()
                }
            ) {
                append(linkText)
            }
            append(textParts.lastOrNull())
        }
    } else {
        annotatedStringResource(R.string.paperbook_track_order_info)
    }
    Text(
        text,
        Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.getContentPrimary(),
        style = LitresTextStyles.bodyM,
        textAlign = TextAlign.Center
    )
}
