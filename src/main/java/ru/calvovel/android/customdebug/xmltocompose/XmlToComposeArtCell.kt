/*
 * Renders one catalogue entry for an ArtContent as a Compose cell: an optional marketing-label tab
 * on top, then a row holding the cover, a weighted middle part and a 28dp column of action icons.
 * Every action in the cell is reported through a single onClick callback as an ArtCellClick value,
 * so the caller owns the data; the only state kept here is whether the triple-dot menu is open.
 * Each icon in the right column draws nothing in its hidden or idle state, so the column holds
 * only the actions that currently apply. Download progress is drawn on a Canvas as an arc over a
 * background ring.
 */
package ru.calvovel.android.customdebug.xmltocompose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.accentOrangeSurface
import ru.calvovel.android.design.compose.color.buttonSecondaryBackground
import ru.calvovel.android.design.compose.color.colorSyncText
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.marketingLabelExclusiveColor
import ru.calvovel.android.design.compose.color.marketingLabelNewColor
import ru.calvovel.android.design.compose.color.marketingLabelSalesHitColor
import ru.calvovel.android.design.compose.color.serviceErrorContent
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.pricemapper.models.PriceOffer
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.BookLoading
import ru.calvovel.android.tiles.viewholder.model.Favorite
import ru.calvovel.android.tiles.viewholder.model.MarketingLabel
import ru.calvovel.android.tiles.viewholder.model.OpenAudioFragmentButtonState
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.tiles.viewholder.model.TripleDot
import ru.calvovel.android.tiles.viewholder.model.TripleDotAction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import ru.calvovel.android.design.R as RHuron
import ru.calvovel.android.strings.R as RStrings

@Composable
fun XmlToComposeArtCell(
    artContent: ArtContent,
    offer: PriceOffer?,
    onClick: (ArtCellClick) -> Unit,
    ) {
    // The outer clickable reports ArtCellClick.Cell. Icons further down have their own clickable
    // modifiers, and in Compose the innermost clickable takes the tap, so tapping an icon reports
    // that icon's action instead of Cell.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = { onClick.invoke(ArtCellClick.Cell) },
            )
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The label is drawn first, so anything later in the Box is painted over it.
        artContent.marketingLabel?.let { label ->
            CellMarketingLabel(label = label)
        }
        // Box stacks its children at the top-start corner, so with a label present the row is
        // pushed down 17dp. The label is 32dp tall, so only its upper 17dp stays uncovered and its
        // lower 15dp lies under the row, which is drawn later. Without a label the row starts at
        // the top.
        Row(
            modifier = Modifier.padding(top = if (artContent.marketingLabel != null) 17.dp else 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            XmlToComposeArtCover(
                cover = artContent.cover,
                title = artContent.artNaming.title,
                isAdultContent = artContent.shouldBlurAndLimitAccess,
            )
            // weight(1f) gives the middle part all width left after the cover and the fixed 28dp
            // right column, so long text grows downward rather than pushing the icons out.
            CellMiddlePart(
                content = artContent,
                offer = offer,
                onClick = onClick,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 14.dp)
            )
            // The 28dp width must fit the widest icon, the 28dp progress ring; the column centres
            // narrower icons horizontally.
            CellRightPart(
                content = artContent,
                clickFunctions = onClick,
                modifier = Modifier.width(28.dp)
            )
        }
    }
}

@Composable
fun AudioFragmentButton(
    state: OpenAudioFragmentButtonState,
    onClick: () -> Unit,
) {
    // Returning early means None takes no height at all, not even the 36dp box below.
    if (state == OpenAudioFragmentButtonState.None) return

    Box(
        modifier = Modifier
            .height(36.dp)
            .clickable(onClick = onClick)
            .padding(bottom = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The None branch can never be reached after the early return, but the when statement
        // lists it so that it covers every state.
        when (state) {
            OpenAudioFragmentButtonState.Loading -> {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(28.dp)
                        .background(
                            color = MaterialTheme.colorScheme.buttonSecondaryBackground,
                            shape = RoundedCornerShape(16.dp),
                        )
                        .padding(4.dp),
                    color = MaterialTheme.colorScheme.contentGray2,
                    strokeWidth = 3.dp,
                )
            }

            // The content description names the action a tap would trigger, not the current state:
            // while paused it says play, and while playing it says pause.
            OpenAudioFragmentButtonState.Paused -> {
                Image(
                    painter = painterResource(id = ru.calvovel.android.tiles.R.drawable.audio_fragment_paused),
                    contentDescription = stringResource(id = RStrings.string.play_fragment),
                )
            }

            OpenAudioFragmentButtonState.Playing -> {
                Image(
                    painter = painterResource(id = ru.calvovel.android.tiles.R.drawable.audio_fragment_playing),
                    contentDescription = stringResource(id = RStrings.string.pause_fragment),
                )
            }

            OpenAudioFragmentButtonState.None -> {}
        }
    }
}

@Composable
fun CellMarketingLabel(label: MarketingLabel) {

    // Destructures a Triple into background colour, string resource id and text colour, so one
    // when expression picks all three per label.
    val (labelColor, labelText, textColor) = when (label) {
        MarketingLabel.NEW -> Triple(
            MaterialTheme.colorScheme.marketingLabelNewColor,
            ru.calvovel.android.strings.R.string.tiles_marketing_label_new,
            MaterialTheme.colorScheme.contentGray1
        )

        MarketingLabel.SALES_HIT -> Triple(
            MaterialTheme.colorScheme.marketingLabelSalesHitColor,
            ru.calvovel.android.strings.R.string.tiles_marketing_label_sales_hit,
            MaterialTheme.colorScheme.colorSyncText
        )

        MarketingLabel.EXCLUSIVE -> Triple(
            MaterialTheme.colorScheme.marketingLabelExclusiveColor,
            ru.calvovel.android.strings.R.string.tiles_marketing_label_sales_exclisuve,
            MaterialTheme.colorScheme.accentBlueContent
        )
    }
    // Only the top corners are rounded, so the label reads as a tab whose flat bottom meets the
    // row overlapping it.
    Text(
        text = stringResource(id = labelText),
        modifier = Modifier
            .height(32.dp)
            .background(
                color = labelColor,
                shape = RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
            .padding(
                start = 7.dp,
                top = 1.dp,
                end = 7.dp,
                bottom = 0.dp
            ),
        textAlign = null,
        color = textColor,
        style = LitresTextStyles.captureS,
    )
}

@Composable
fun CellRightPart(
    content: ArtContent,
    clickFunctions: (ArtCellClick) -> Unit,
    modifier: Modifier
) {
    // Icons are stacked from the top in a fixed order: favourite, download state, audio fragment,
    // menu. Each visible icon adds 8dp of bottom padding, which sets the gap to the next one.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FavoriteIcon(
            favorite = content.favorite,
            onClick = {
                clickFunctions.invoke(ArtCellClick.Favorite)
            }
        )
        // A single download control maps to two actions: the not-loaded icon starts a download and
        // the progress ring cancels it.
        LoadingProcess(
            loading = content.bookLoading,
            clickFunction = {
                clickFunctions.invoke(
                    ArtCellClick.StartDownload
                )
            },
            clickStopProcessFunction = {
                clickFunctions.invoke(
                    ArtCellClick.CancelDownload
                )
            }
        )
        AudioFragmentButton(
            state = content.openAudioFragmentButtonState
        ) {
            clickFunctions.invoke(
                ArtCellClick.AudioFragment
            )
        }
        // The menu is shown only when tripleDot carries data; any other TripleDot value leaves no
        // menu icon.
        if (content.tripleDot is TripleDot.Data) {
            TripleDotMenu(
                tripleDotActions = (content.tripleDot as TripleDot.Data).actions,
                clickFunctions = { actionType ->
                    clickFunctions.invoke(
                        ArtCellClick.TripleDotAction(type = actionType)
                    )
                }
            )
        }
    }
}

@Composable
private fun DownloadProgressRing(
    progress: Float,
    progressColor: Color,
    backgroundColor: Color,
) {
    // The arc begins at the top and sweeps clockwise by 360 times progress degrees. A progress of
    // 0.25 draws a quarter ring, and 1 closes the full circle over the background ring.
    Canvas(
        modifier = Modifier.size(28.dp)
    ) {
// Рисуем фоновое кольцо
        drawCircle(
            color = backgroundColor,
            style = Stroke(width = 3.dp.toPx())
        )
// Рисуем кольцо прогресса
        drawArc(
            color = progressColor,
            startAngle = -90f, // Старт сверху
            sweepAngle = 360 * progress, // Угол заливки
            useCenter = false,
            style = Stroke(width = 3.dp.toPx(), cap = StrokeCap.Round)
        )
    }
}

@Composable
fun FavoriteIcon(favorite: Favorite, onClick: () -> Unit) {
    // When the favourite is not visible in the card nothing is composed, so no 8dp gap is left
    // either.
    if (favorite.isVisibleInCard)
        Image(
            painter = painterResource(
                id =
                    if (favorite.value) RHuron.drawable.ic_favourite_on
                    else RHuron.drawable.ic_favourite_off
            ),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(bottom = 8.dp)
        )
}

@Composable
fun LoadingProcess(
    loading: BookLoading,
    clickFunction: () -> Unit,
    clickStopProcessFunction: () -> Unit,
) {
    // Only NotLoaded and Progress respond to taps; Completed is a static mark and None draws
    // nothing.
    when (loading) {
        BookLoading.Completed -> {
            Image(
                painter = painterResource(id = ru.calvovel.android.tiles.R.drawable.vector_downloaded_icon),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }

        is BookLoading.Progress -> {
            // A Progress with a null percentage draws nothing, so neither the ring nor the stop
            // control appears.
            val percentage = loading.percentage
            if (percentage != null) {
                // toInt truncates before the division by 100. If percentage holds 42.7, it becomes
                // 42, progress 0.42, and the ring sweeps 151.2 degrees. The 100 divisor means the
                // ring fills completely at a percentage of 100.
                val progress = percentage.toInt()
                // The whole ring-and-stop-icon box is the tap target for cancelling, with the stop
                // icon centred on top of the ring.
                Box(
                    modifier = Modifier
                        .clickable(onClick = clickStopProcessFunction)
                        .padding(bottom = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    DownloadProgressRing(
                        progress = progress / 100f,
                        progressColor = MaterialTheme.colorScheme.accentOrangeContent,
                        backgroundColor = MaterialTheme.colorScheme.contentGray5,
                    )
                    Icon(
                        painter = painterResource(id = ru.calvovel.android.tiles.R.drawable.vector_stop_loading),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.accentOrangeSurface,
                    )
                }
            }
        }

        BookLoading.NotLoaded -> {
            Image(
                painter = painterResource(id = ru.calvovel.android.tiles.R.drawable.vector_not_downloaded_icon),
                contentDescription = null,
                modifier = Modifier
                    .clickable(onClick = clickFunction)
                    .padding(bottom = 8.dp)
            )

        }

        BookLoading.None -> {}
    }
}

@Composable
fun TripleDotMenu(
    tripleDotActions: List<TripleDotAction>,
    clickFunctions: (TilesActionType) -> Unit
) {
    // remember keeps the open flag across recompositions of this menu. The flag starts closed each
    // time the menu enters composition.
    var isDropdownMenuOpen by remember { mutableStateOf(value = false) }
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
    ) {
        // The dots icon only opens the menu; choosing an action is handled by the items below.
        Icon(
            painter = painterResource(id = ru.calvovel.android.tiles.R.drawable.ic_dots_horizontal),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.contentGray3,
            modifier = Modifier
                .clickable { isDropdownMenuOpen = true }
                .padding(bottom = 8.dp),
        )
        // The menu is in the same Box as the icon, which makes the icon its anchor.
        DropdownMenu(
            expanded = isDropdownMenuOpen,
            onDismissRequest = { isDropdownMenuOpen = false },
            content = {
                tripleDotActions.forEach { action ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = action.label,
                                color = when (action.isDanger) {
                                    // Actions flagged as dangerous are drawn in the error colour.
                                    true -> MaterialTheme.colorScheme.serviceErrorContent
                                    // Color.Unspecified leaves the Text colour to its style and
                                    // surrounding content colour, so ordinary actions keep the
                                    // menu's default look.
                                    false -> Color.Unspecified
                                }
                            )
                        },
                        onClick = {
                            clickFunctions.invoke(action.type)
                            isDropdownMenuOpen = false
                        },
                    )
                }
            }
        )
    }
}

/**
 * Deleting is the one destructive menu action; its entry is drawn in the error colour.
 */
private val TripleDotAction.isDanger: Boolean
    get() = type == TilesActionType.DELETE
