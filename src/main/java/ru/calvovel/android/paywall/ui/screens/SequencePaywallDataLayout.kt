/*
 * Renders a paywall for a book sequence as a centered title block above a scrollable list of
 * purchase offers, one card per entry in the state's prices. Each card shows an icon, a pluralized
 * count of works, a struck-through full price beside the final price, and a buy button with a
 * discount badge over its corner. The composables keep no state of their own. The single
 * onSaleClick callback passes unchanged from the top composable through PriceItem to the button,
 * which reports the id of the tapped offer.
 */
package ru.calvovel.android.paywall.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getAccentBlueSurface
import ru.calvovel.android.design.compose.color.getAccentOrangeSurface
import ru.calvovel.android.design.compose.color.getContentGray1
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.paywall.ui.PaywallUiState
import ru.calvovel.android.paywall.ui.SequencePaywallCallbacks
import ru.calvovel.android.paywall.ui.SequencePriceItemData
import ru.calvovel.android.strings.R

/**
 * The caller's modifier is applied only to the outer column, so the caller decides the size and
 * padding of the whole screen.
 */
@Composable
fun SequencePaywallDataLayout(
    paywallUiState: PaywallUiState.SequencePaywallData,
    callbacks: SequencePaywallCallbacks,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeadText(paywallUiState.sequenceName)
        LitresSpacer(40.dp)
        // The list is lazy, so only the cards on screen are composed. An empty prices list leaves
        // just the heading and the 40 dp gap.
        LazyColumn {
            // Every card gets the same callback, and the cards differ only by the id each one
            // passes back.
            items(paywallUiState.prices) { item ->
                PriceItem(item, callbacks.onSaleClick)
            }
        }
    }
}

@Composable
fun HeadText(title: String) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.getContentPrimary(),
            fontWeight = FontWeight.Bold,
            style = LitresTextStyles.title2,
        )
        LitresSpacer(8.dp)
        // The subtitle comes from a fixed string resource, so it reads the same for every
        // sequence.
        Text(
            text = stringResource(id = R.string.select_format),
            color = MaterialTheme.colorScheme.getContentGray1(),
            style = LitresTextStyles.bodyL,
        )
    }
}

@Composable
fun PriceItem(data: SequencePriceItemData, onClick: (Int) -> Unit) {
    // The rounded theme background forms the card. There is no bottom spacer because the button's
    // own 16 dp padding gives the lower margin.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RoundedCornerShape(20.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LitresSpacer(16.dp)
        PriceItemHeader(data)
        LitresSpacer(8.dp)
        SaleSequenceButton(data, onClick)
    }
}

@Composable
private fun PriceItemHeader(data: SequencePriceItemData) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = data.headerIconRes),
            contentDescription = null
        )
        LitresSpacer(8.dp)
        // artsCount is passed twice. The first picks the plural form and the second is inserted
        // into the text, so with artsCount 3 the form for three is chosen and 3 is shown.
        Text(
            text = pluralStringResource(
                id = data.headerStringRes,
                data.artsCount,
                data.artsCount
            ),
            color = MaterialTheme.colorScheme.getContentPrimary(),
            fontWeight = FontWeight.Bold,
            style = LitresTextStyles.bodyL
        )
        // Weight 1f makes this spacer take the leftover row width, which pushes both prices to the
        // right edge.
        LitresWeightSpacer(
            width = 8.dp,
            weight = 1f,
        )
        // The muted strikethrough style marks this as the old price beside the bold final one.
        Text(
            text = data.fullPriceText,
            style = LitresTextStyles.bodyM.copy(
                color = MaterialTheme.colorScheme.getContentGray3(),
                textDecoration = TextDecoration.LineThrough
            )
        )
        LitresSpacer(8.dp)
        Text(
            text = data.finalPriceText,
            color = MaterialTheme.colorScheme.getContentPrimary(),
            fontWeight = FontWeight.Bold,
            style = LitresTextStyles.bodyL
        )
    }
}

@Composable
internal fun SaleSequenceButton(data: SequencePriceItemData, onClick: (Int) -> Unit) {
    // The Box wraps its largest child, the button with its 16 dp padding. The badge, aligned
    // TopEnd with 8 dp insets, therefore sits inside that margin and overlaps the button's corner.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The background comes after the padding in the chain, so the blue fill covers only the
        // button and leaves the 16 dp margin clear.
        LitresButton(
            size = ButtonSize.L,
            text = pluralStringResource(
                id = data.buttonStringRes,
                data.artsCount,
                data.artsCount
            ),
            onClick = {
                onClick.invoke(data.id)
            },
            modifier = Modifier
                .padding(16.dp)
                .background(
                    color = MaterialTheme.colorScheme.getAccentBlueSurface(),
                    shape = RoundedCornerShape(16.dp),
                ),
        )
        // The outer padding offsets the badge from the box edge, the orange shape is drawn next,
        // and the inner 4 dp padding keeps the text off the badge's rounded border.
        Text(
            text = data.discountPercentText,
            modifier = Modifier
                .padding(top = 8.dp, end = 8.dp)
                .background(
                    color = MaterialTheme.colorScheme.getAccentOrangeSurface(),
                    shape = RoundedCornerShape(12.dp),
                )
                .padding(4.dp)
                .align(Alignment.TopEnd),
            color = MaterialTheme.colorScheme.getContentOnAccent(),
            style = LitresTextStyles.bodyM
        )
    }
}
