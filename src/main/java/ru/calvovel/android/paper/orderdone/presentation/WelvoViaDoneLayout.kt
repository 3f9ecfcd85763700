/*
 * Renders an order-completion screen in Compose. It shows a shimmer skeleton while
 * uiState.orderInfo is null and switches to the real content once the model is present. The
 * display breakpoint and screen orientation are read once at the top and passed down to size the
 * horizontal padding and the skeleton width. The content is a header (image, title, tracking hint
 * with one tappable fragment) followed by WelvoViaInfo for the model. The same callbacks object
 * reaches the bottom bar, the app bar navigation icon, the first-visible hook and the link
 * listener.
 */
package ru.calvovel.android.paper.orderdone.presentation

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.components.litresTopAppBarColors
import ru.calvovel.android.design.compose.components.shimmerBrush
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.annotatedStringResource
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.paper.R
import ru.calvovel.android.paper.presentation.WelvoViaInfo
import ru.calvovel.android.paper.presentation.WelvoViaInfoUiModel

@Composable
internal fun WelvoViaDoneLayout(
    uiState: WelvoViaDoneUiState,
    callbacks: WelvoViaDoneCallbacks
) {
    val context = LocalContext.current
    val breakpoint = getDisplayBreakpoint(context)
    // Both tablet breakpoints count as tablet; every other breakpoint gets the phone layout.
    val isTablet = breakpoint == DisplayBreakpoint.TABLET || breakpoint == DisplayBreakpoint.TABLET_10
    // Reading LocalConfiguration makes this composable recompose when the orientation changes, so
    // padding switches between the portrait and landscape values.
    val orientation = LocalConfiguration.current.orientation
    val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE

    // The Scaffold content padding is passed only to ContentLayout, which uses just its bottom
    // part to clear the bottom bar; the top is covered by AppBar, placed first in the Column.
    Scaffold(
        bottomBar = { WelvoViaDoneBottomBar(uiState, callbacks) }
    ) {
        Column {
            AppBar(callbacks)
            val orderInfo = uiState.orderInfo
            // A null orderInfo is the only loading signal here, and there is no separate error
            // branch, so the skeleton stays up until a model arrives.
            if (orderInfo == null) {
                LoadingLayout(isTablet)
            } else {
                ContentLayout(isTablet, isLandscape, it, orderInfo, callbacks)
            }
        }
    }
}

@Composable
private fun AppBar(callbacks: WelvoViaDoneCallbacks) {
    // The bar uses the screen background colour at rest and contentGray5 once content scrolls
    // under it.
    val topAppBarColors = TopAppBarDefaults.litresTopAppBarColors(
        containerColor = MaterialTheme.colorScheme.background,
        scrolledContainerColor = MaterialTheme.colorScheme.contentGray5
    )
    // The title is empty, so the bar only carries the navigation icon; statusBars insets keep it
    // below the system status bar.
    TopAppBar(
        title = {},
        navigationIcon = { AppBarNavigationIconContent(callbacks = callbacks) },
        colors = topAppBarColors,
        windowInsets = WindowInsets.statusBars
    )
}

@Composable
private fun ContentLayout(
    isTablet: Boolean,
    isLandscape: Boolean,
    values: PaddingValues,
    model: WelvoViaInfoUiModel,
    callbacks: WelvoViaDoneCallbacks,
) {
    // The box is composed only when a model exists, so onContentFirstVisible reports the real
    // content first appearing, never the skeleton.
    Box(
        Modifier
            .fillMaxWidth()
            .onFirstVisible(callback = callbacks.onContentFirstVisible),
        Alignment.TopCenter
    ) {
        // The landscape check must come before the plain tablet branch. A tablet in landscape gets
        // 160dp per side (320dp total), a tablet in portrait gets 84dp, and anything else gets
        // 16dp.
        val horizontalPadding = when {
            isTablet && isLandscape -> 160.dp
            isTablet -> 84.dp
            else -> 16.dp
        }
        // The container scrolls, so a tall header plus info fits on small screens; the bottom
        // padding keeps the last rows above the Scaffold bottom bar.
        LitresRootContainer(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    bottom = values.calculateBottomPadding()
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            scrollable = true
        ) {
            // The header comes first, so the congratulation block and tracking hint sit above the
            // order details in the same scroll.
            Header(callbacks)
            WelvoViaInfo(model)
        }
    }
}

/**
 * Declared on ColumnScope, so it can only be called from a column content lambda such as the one
 * LitresRootContainer gives.
 */
@Composable
private fun ColumnScope.Header(callbacks: WelvoViaDoneCallbacks) {
    // The image is decorative; a null contentDescription makes accessibility services skip it.
    Image(painter = painterResource(id = R.drawable.ic_congratulations), contentDescription = null)
    LitresSpacer(4.dp)
    Text(
        text = stringResource(R.string.paperbook_order_assembling),
        modifier = Modifier.fillMaxWidth(),
        style = LitresTextStyles.title3,
        color = MaterialTheme.colorScheme.contentPrimary,
        textAlign = TextAlign.Center
    )
    LitresSpacer(4.dp)
    TrackOrderInfo(callbacks)
    LitresSpacer(24.dp)
    HorizontalDivider(modifier = Modifier.fillMaxWidth())
}

@Composable
private fun LoadingLayout(isTablet: Boolean) {
    // On tablets the skeleton is capped at 400dp wide, while phones fill the width. The 16dp
    // padding is applied after the width rule, so it sits inside that size.
    Column(
        modifier = Modifier
            .let {
                if (isTablet) {
                    it.widthIn(max = 400.dp)
                } else {
                    it.fillMaxWidth()
                }
            }
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every placeholder below uses the same shimmerBrush at 800 ms. Fixed-width bars are
        // centred via align, and full-width bars stretch to the column width minus padding.
        LitresSpacer(48.dp)
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(20.dp)
                .width(180.dp)
                .background(
                    brush = shimmerBrush(
                        true,
                        speedMillis = 800
                    ),
                    shape = RoundedCornerShape(32.dp)
                )
        )
        LitresSpacer(20.dp)
        Box(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .background(
                    brush = shimmerBrush(
                        true,
                        speedMillis = 800
                    ),
                    shape = RoundedCornerShape(16.dp)
                )
        )
        LitresSpacer(20.dp)
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(20.dp)
                .width(180.dp)
                .background(
                    brush = shimmerBrush(
                        true,
                        speedMillis = 800
                    ),
                    shape = RoundedCornerShape(32.dp)
                )
        )
        LitresSpacer(10.dp)
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(10.dp)
                .width(108.dp)
                .background(
                    brush = shimmerBrush(
                        true,
                        speedMillis = 800
                    ),
                    shape = RoundedCornerShape(12.dp)
                )
        )
        LitresSpacer(52.dp)
        Box(
            modifier = Modifier
                .height(68.dp)
                .fillMaxWidth()
                .background(
                    brush = shimmerBrush(
                        true,
                        speedMillis = 800
                    ),
                    shape = RoundedCornerShape(16.dp)
                )
        )
        // Two identical blocks repeat the same placeholder group one after the other.
        LoadingBlock()
        LoadingBlock()
    }
}

@Composable
private fun ColumnScope.LoadingBlock() {
    // textModifier is used only for the first, taller bar of the block; the later bars build their
    // own modifiers.
    val textModifier = Modifier
        .height(16.dp)
        .width(198.dp)
    LitresSpacer(48.dp)
    Box(
        modifier = textModifier
            .background(
                brush = shimmerBrush(
                    true,
                    speedMillis = 800
                ),
                shape = RoundedCornerShape(12.dp)
            )
    )
    LitresSpacer(12.dp)
    Box(
        modifier = Modifier
            .height(10.dp)
            .width(270.dp)
            .background(
                brush = shimmerBrush(
                    true,
                    speedMillis = 800
                ),
                shape = RoundedCornerShape(12.dp)
            )
    )
    LitresSpacer(8.dp)
    Box(
        modifier = Modifier
            .height(10.dp)
            .width(176.dp)
            .background(
                brush = shimmerBrush(
                    true,
                    speedMillis = 800
                ),
                shape = RoundedCornerShape(12.dp)
            )
    )
    LitresSpacer(12.dp)
    Box(
        modifier = Modifier
            .height(10.dp)
            .width(108.dp)
            .background(
                brush = shimmerBrush(
                    true,
                    speedMillis = 800
                ),
                shape = RoundedCornerShape(12.dp)
            )
    )
}

@Composable
private fun TrackOrderInfo(callbacks: WelvoViaDoneCallbacks) {
    // The base string is formatted with the clickable fragment and then split on it, to find the
    // text around the link. For example, base "A %1$s B" with fragment "X" gives "A X B", which
    // splits into ["A ", " B"].
    val clickablePart = stringResource(R.string.paperbook_track_order_info_clickable_part)
    val parts = stringResource(
        R.string.paperbook_track_order_info_base,
        clickablePart
    ).split(clickablePart)
    // Exactly two parts means the fragment occurs once. Zero or several occurrences give another
    // size and fall back to a separate resource rendered without a link.
    val annotatedString = if (parts.size == 2) {
        // Keyed on callbacks, so the listener is rebuilt only when a different callbacks instance
        // is passed, not on every recomposition.
        val clickListener = remember(callbacks) { WelvoViaInfoClickListener(callbacks) }
        buildAnnotatedString {
            // With exactly two parts, first and last are the text before and after the fragment;
            // either may be empty when the fragment sits at an edge.
            append(parts.firstOrNull())
            // The fragment is wrapped in a clickable link tagged with its own text and coloured
            // accentBlueContent, and taps go to the remembered listener.
            withLink(
                LinkAnnotation.Clickable(
                    tag = clickablePart,
                    styles = TextLinkStyles(SpanStyle(color = MaterialTheme.colorScheme.accentBlueContent)),
                    linkInteractionListener = clickListener
                )
            ) {
                append(clickablePart)
            }
            append(parts.lastOrNull())
        }
    } else {
        annotatedStringResource(R.string.paperbook_track_order_info)
    }
    // Both branches render through the same centred, full-width Text, so the link and fallback
    // versions share one style.
    Text(
        text = annotatedString,
        modifier = Modifier.fillMaxWidth(),
        style = LitresTextStyles.bodyM,
        color = MaterialTheme.colorScheme.contentPrimary,
        textAlign = TextAlign.Center,
    )
}
