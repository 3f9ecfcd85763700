/*
 * Renders the sequence-info row with Compose inside a view-based RecyclerView holder. bind puts a
 * composable into the binding's ComposeView. The composable shows two overlapping copies of the
 * cover next to a one-line caption. The sequence name inside the caption is coloured and
 * clickable. A click sends OpenSequenceBookListScreen, with the id, the name and the TOP type, to
 * the listener passed down from the adapter.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemSequenceWithCoverInfoBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.BookListContainerShowAllType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import kotlin.math.ceil

class UpdatedSequenceInfoViewHolder(
    private val binding: ListItemSequenceWithCoverInfoBinding,
    private val itemClickListener: GenericBookItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UpdatedSequenceInfoAdapterItem) {
        // Each bind calls setContent again, so a recycled holder drops the previous item's
        // composition.
        binding.sequenceInfoComposeView.setContent {
            SequenceInfo(
                item = item,
                listener = itemClickListener
            )
        }
    }
}

@Composable
fun SequenceInfo(
    item: UpdatedSequenceInfoAdapterItem,
    listener: GenericBookItemClickListener
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SequenceInfoCover(item = item)
        LitresSpacer(4.dp)
        SequenceInfoText(item = item, listener = listener)
    }
}

@Composable
fun SequenceInfoCover(item: UpdatedSequenceInfoAdapterItem) {
    // The box width leaves room for the smaller copy, which is drawn shifted right: 36 dp for a
    // square main cover, 24 dp otherwise. An offset moves only the drawing and does not change the
    // measured size.
    Box(
        modifier = Modifier
            .width(
                if (item.isMainBookCoverSquare) {
                    36.dp
                } else {
                    24.dp
                }
            )
    ) {
        // Box stacks children in order, so this smaller copy (at most 18 dp, moved 3 dp down) is
        // drawn behind the 24 dp copy below.
        ArtImage(
            artCover = item.artCover,
            contentDescription = null,
            modifier = Modifier
                .offset(x = if (item.isMainBookCoverSquare) 12.dp else 8.dp, y = 3.dp)
                .padding(4.dp)
                .sizeIn(maxWidth = 18.dp, maxHeight = 18.dp)
                .clip(RoundedCornerShape(2.dp)),
        )
        ArtImage(
            artCover = item.artCover,
            contentDescription = null,
            modifier = Modifier
                .padding(4.dp)
                .sizeIn(maxWidth = 24.dp, maxHeight = 24.dp),
        )
    }
}

@Composable
fun SequenceInfoText(
    item: UpdatedSequenceInfoAdapterItem,
    listener: GenericBookItemClickListener
) {
    // Holds the measured pixel width of the first line. Keying remember on item resets it to 0
    // when a different item arrives, so the text is measured again without a width limit.
    var textSize by remember(item) { mutableIntStateOf(0) }
    // With an order number, the caption is book_in_series formatted with the order and the name;
    // without one it is series_prefix with the name only.
    val sequenceText = item.orderInSequence?.let {
        stringResource(
            id = R.string.book_in_series,
            item.orderInSequence,
            item.sequenceName
        )
    } ?: stringResource(id = R.string.series_prefix, item.sequenceName)

    // Finds the first place the name appears in the formatted caption. If the resource does not
    // contain the name verbatim, the start is -1, the end stays -1 as well, and no link is added.
    val startOfLinkIndex = sequenceText.indexOf(item.sequenceName)
    val endOfLinkIndex = if (startOfLinkIndex >= 0) {
        startOfLinkIndex + item.sequenceName.length
    } else {
        startOfLinkIndex
    }

    val text: AnnotatedString = BuildSequenceInfoAnnotatedString(
        item = item,
        seriesPrefixText = sequenceText,
        startOfLinkIndex = startOfLinkIndex,
        endOfLinkIndex = endOfLinkIndex,
        listener = listener
    )

    Text(
        text = text,
        modifier = if (textSize > 0) {
            Modifier.width(LocalDensity.current.run { textSize.toDp() })
        } else {
            Modifier
        },
        style = LitresTextStyles.capture,
        color = MaterialTheme.colorScheme.contentOnSecondary,
        onTextLayout = { textSize = ceil(it.getLineRight(0)).toInt() }
    )
}

@Composable
private fun BuildSequenceInfoAnnotatedString(
    item: UpdatedSequenceInfoAdapterItem,
    seriesPrefixText: String,
    startOfLinkIndex: Int,
    endOfLinkIndex: Int,
    listener: GenericBookItemClickListener
): AnnotatedString = buildAnnotatedString {
    append(seriesPrefixText)
    // Styling and the link apply only when the name was found, because a -1 range is not valid.
    if (startOfLinkIndex >= 0) {
        // The span gives the name the accent colour with no underline; the link below adds empty
        // TextLinkStyles, so this colour is what shows.
        addStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.accentBlueContent,
                textDecoration = TextDecoration.None
            ),
            start = startOfLinkIndex,
            end = endOfLinkIndex
        )
        // The clickable range matches the coloured range. The tag comes from a string resource,
        // and the click handler captures this item's id and name.
        addLink(
            clickable = LinkAnnotation.Clickable(
                tag = stringResource(id = R.string.link_to_series),
                styles = TextLinkStyles(),
                linkInteractionListener = {
                    listener.onClick(
                        ActionType.OpenSequenceBookListScreen(
                            item.sequenceId, item.sequenceName, BookListContainerShowAllType.TOP
                        )
                    )
                }
            ),
            start = startOfLinkIndex,
            end = endOfLinkIndex
        )
    }
}
