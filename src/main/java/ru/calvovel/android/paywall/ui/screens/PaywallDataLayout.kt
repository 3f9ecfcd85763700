/*
 * Builds the scrollable body of a paywall bottom sheet from PaywallUiState.PaywallData. It stacks
 * a close button, two heading lines, the main book cover and a buy button showing the price. After
 * the buy button it shows either a note for drafts or an optional audiobook fragment row.
 * PaywallDataLayout works out the tablet flag and passes it to the buy button and the draft note.
 * On tablets those two cap their width; otherwise they fill the row. User actions go out through
 * PaywallCallbacks: buy, listen to a fragment by book id, and close, which goes through
 * PaywallCloseClick.
 */
package ru.calvovel.android.paywall.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.localButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.paywall.R
import ru.calvovel.android.paywall.ui.PaywallCallbacks
import ru.calvovel.android.paywall.ui.PaywallUiState

@Composable
internal fun PaywallDataLayout(
    paywallUiState: PaywallUiState.PaywallData,
    sheetState: SheetState,
    callbacks: PaywallCallbacks
) {

    // The remembered scroll state keeps the scroll position across recompositions. With
    // verticalScroll, content taller than the sheet can still be reached on short screens.
    val scrollState = rememberScrollState()
    // An ordered comparison, so every breakpoint at or above TABLET counts as a tablet layout. The
    // flag is read from the current context on each composition.
    val isTablet = LocalContext.current.getDisplayBreakpoint() >= DisplayBreakpoint.TABLET

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        PaywallCloseButton(
            sheetState = sheetState,
            callbacks = callbacks
        )

        HeadText()

        LitresSpacer(20.dp)

        MainCoverImage(paywallUiState.mainBookCoverUrl)

        LitresSpacer(24.dp)

        BuyButton(
            priceText = paywallUiState.priceText,
            onClick = {
                callbacks.onBuyClick()
            },
            isTablet = isTablet
        )

        // A draft always shows the all-chapters note and never shows the audiobook row, even if
        // matched book data is present.
        if (paywallUiState.isDraft) {
            LitresSpacer(12.dp)
            FinalDraftText(isTablet = isTablet)
        } else {
            // The properties are copied to locals so the null check below smart-casts them to the
            // non-null types that AudioBook requires.
            val matchedBookId = paywallUiState.matchedBookId
            val matchedBookCoverUrl = paywallUiState.matchedBookCoverUrl
            // Both values must be present. If either is null, the 48dp spacer and the row are
            // skipped, and the buy button is followed only by the trailing 16dp spacer.
            if (matchedBookId != null && matchedBookCoverUrl != null) {
                LitresSpacer(48.dp)
                AudioBook(
                    id = matchedBookId,
                    coverUrl = matchedBookCoverUrl,
                    onClick = callbacks.onListenFragmentClick
                )
            }
        }

        LitresSpacer(16.dp)
    }
}

@Composable
private fun HeadText() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
    ) {
        Text(
            text = stringResource(id = R.string.free_fragment_ended),
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.bodyM
        )
        LitresSpacer(8.dp)
        Text(
            text = stringResource(id = R.string.do_you_want_to_keep_reading),
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.title2
        )
    }
}

@Composable
private fun MainCoverImage(coverUrl: String) {
    // The cover is cropped to fill a fixed 144x220dp box with 8dp rounded corners. Different
    // source image sizes therefore never change the layout height.
    GlideImage(
        model = coverUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .height(220.dp)
            .width(144.dp)
    )
}

@Composable
private fun BuyButton(
    priceText: String,
    onClick: () -> Unit,
    isTablet: Boolean
) {
    // On tablets, widthIn only sets an upper bound of 350dp, so the button takes its own width up
    // to that limit. On phones it stretches across the padded column width.
    val modifier = if (isTablet) {
        Modifier.widthIn(
            max = 350.dp
        )

    } else {
        Modifier.fillMaxWidth()
    }
    // The price text is shown unchanged as the button label. Every click, whatever the price, goes
    // to the same onClick.
    LitresButton(
        modifier = modifier,
        size = ButtonSize.L,
        text = priceText,
        onClick = onClick
    )
}

@Composable
private fun FinalDraftText(
    isTablet: Boolean
) {
    val text = stringResource(id = R.string.you_are_buying_all_chapters)

    // The same tablet/phone split as BuyButton, but with a 328dp cap. TextAlign.Center keeps
    // wrapped lines centred inside either width.
    val modifier = if (isTablet) {
        Modifier.widthIn(
            max = 328.dp
        )
    } else {
        Modifier.fillMaxWidth()
    }

    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.getContentPrimary(),
        textAlign = TextAlign.Center,
        style = LitresTextStyles.bodyM
    )
}

@Composable
private fun AudioBook(
    id: Long,
    coverUrl: String,
    onClick: (Long) -> Unit
) {
    // Arrangement.Center centres the cover and text block as a group. Any leftover row width is
    // split on both sides rather than pushed to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        // This is a smaller square 100x100dp cropped cover with the same 8dp corner rounding as
        // the main cover.
        GlideImage(
            model = coverUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .height(100.dp)
                .width(100.dp)
        )

        LitresSpacer(16.dp)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.wrapContentSize()
        ) {
            Text(
                text = stringResource(id = R.string.listen_to_fragment),
                color = MaterialTheme.colorScheme.getContentPrimary(),
                style = LitresTextStyles.bodyM
            )
            LitresSpacer(12.dp)
            // localButtonShortState is set to true only for the ListenButtonContent subtree.
            // Buttons elsewhere on the paywall, such as the buy button, keep their own default
            // value.
            CompositionLocalProvider(
                localButtonShortState provides true
            ) {
                // The matched book id and the callback are forwarded as they are. The row itself
                // attaches no click handling to the cover or the text.
                ListenButtonContent(
                    id = id,
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
internal fun PaywallCloseButton(
    sheetState: SheetState,
    callbacks: PaywallCallbacks
) {
    // The scope is tied to this composable's place in the composition. Coroutines launched in it
    // are cancelled when the close button leaves composition.
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The click passes the scope, sheet state and callbacks to PaywallCloseClick. Closing
        // behaviour lives there rather than in this composable.
        IconButton(
            onClick = {
                PaywallCloseClick(
                    scope = scope,
                    state = sheetState,
                    callbacks = callbacks
                )
            },
            modifier = Modifier
                .align(Alignment.CenterEnd),
            content = {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.getContentPrimary()
                )
            }
        )
    }
}
