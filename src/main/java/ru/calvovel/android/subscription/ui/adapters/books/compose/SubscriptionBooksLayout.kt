/*
 * Draws a horizontal shelf of subscription books: a header row with a title and an "all" link,
 * then a lazy row of book cards. Both header texts call onAllBooksClick with the type's
 * collectionId and the resolved title. Tapping a card calls onBookClick with its bookId and three
 * false flags. Each card starts at a 0.65 width/height ratio and resizes once Glide reports the
 * loaded cover's real dimensions, because that ratio is Compose state.
 */
package ru.calvovel.android.subscription.ui.adapters.books.compose

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.core.models.book.MarketingLabel
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getAccentOrangeContent
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.ui.adapters.books.SubscriptionBookItem
import ru.calvovel.android.subscription.ui.adapters.books.SubscriptionBooksClickListener
import ru.calvovel.android.subscription.ui.model.SubscriptionBooksType

/**
 * Book card whose width follows the cover's aspect ratio. The cover height is fixed at itemWidth,
 * and the label, title and optional author line are stacked in a column around it.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BookItem(
    book: SubscriptionBookItem,
    listener: SubscriptionBooksClickListener,
    itemWidth: Dp
) {
    // Cover width/height ratio; the item never gets wider than the cover height
    val ratio = remember { mutableFloatStateOf(0.65f) }
    // Covers that are square or wider get the full itemWidth; narrower ones get itemWidth scaled
    // by the ratio. For example, with itemWidth 220dp the initial 0.65 ratio gives 143dp, and a
    // 1.5 ratio gives 220dp.
    val width = if (ratio.floatValue >= 1f) itemWidth else (itemWidth * ratio.floatValue).coerceAtMost(itemWidth)
    // The click lambda is remembered per listener and book, so recompositions from ratio changes
    // reuse it while neither changes. Every tap reports the bookId with all three flags set to
    // false.
    val itemModifier = Modifier
        .width(width)
        .wrapContentHeight()
        .clickable(onClick = remember(listener, book) {
            { listener.onBookClick(book.bookId, false, false, false) }
        })
    // Only SALES_HIT, LITRES_EXCLUSIVE and NEW have a label string; any other marketingLabel value
    // yields null and so no label text.
    val labelResId = when (book.marketingLabel) {
        MarketingLabel.SALES_HIT -> R.string.tiles_marketing_label_sales_hit
        MarketingLabel.LITRES_EXCLUSIVE -> R.string.tiles_marketing_label_sales_exclisuve
        MarketingLabel.NEW -> R.string.tiles_marketing_label_new
        else -> null
    }
    // Matches the label mapping above. The two blue labels switch shade between light and dark
    // themes, and any other label gets null, meaning no background.
    val labelBackground = when (book.marketingLabel) {
        MarketingLabel.SALES_HIT -> getAccentOrangeContent(colors = MaterialTheme.colors)
        MarketingLabel.LITRES_EXCLUSIVE -> if (MaterialTheme.colors.isLight) {
            LitresColors.Blue60
        } else {
            LitresColors.Blue80
        }
        MarketingLabel.NEW -> if (MaterialTheme.colors.isLight) {
            LitresColors.Blue100
        } else {
            LitresColors.Blue140
        }
        else -> null
    }

    // With no label resource the text is empty, but the Text below is still emitted, so the column
    // structure stays the same for every card.
    val marketingLabelName = labelResId?.let { stringResource(id = labelResId) } ?: ""
    Column(
        modifier = itemModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label's background rounds only its top corners. Its modifier is empty when there is
        // no label background, so an unlabelled card gets neither background nor padding.
        Text(
            text = marketingLabelName,
            modifier = if (labelBackground != null) {
                Modifier
                    .align(Alignment.Start)
                    .background(
                        color = labelBackground,
                        shape = RoundedCornerShape(
                            topStart = 4.dp,
                            topEnd = 4.dp
                        ),
                    )
                    .padding(horizontal = 4.dp)
            } else {
                Modifier
            },
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LitresTextStyles.capture
        )
        // The height is pinned to itemWidth and the width wraps, so with FillHeight the visible
        // cover width comes from the image's own aspect ratio. The card width above is derived
        // from that same ratio.
        GlideImage(
            model = book.coverUrl,
            contentDescription = null,
            modifier = Modifier
                .height(itemWidth)
                .wrapContentWidth()
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.FillHeight,
            requestBuilderTransform = remember<(RequestBuilder<Drawable>) -> RequestBuilder<Drawable>> {
                { requestBuilder ->
                    requestBuilder.listener(object : RequestListener<Drawable> {
                        // Returning false leaves failure handling to Glide's normal path. The
                        // ratio then stays at its last value, 0.65 if no cover ever loaded.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean = false

                        // Writing the ratio state here recomposes BookItem, so the card width is
                        // recomputed to match the real cover.
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // This guard prevents division by zero for drawables without a height.
                            // For example, a 330x500 cover sets the ratio to 0.66, which gives a
                            // card width of about 145dp at 220dp.
                            if (resource.intrinsicHeight > 0) {
                                ratio.floatValue = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight
                            }
                            // Returning false lets Glide still hand the drawable to its target, so
                            // the image is displayed as usual.
                            return false
                        }
                    })
                }
            }
        )
        // This spacer separates the cover from the text block below it.
        LitresSpacer(size = 8.dp)
        // The book name may wrap to two lines before it is ellipsized, while the label and author
        // are limited to one line.
        Text(
            text = book.name,
            color = getContentPrimary(colors = MaterialTheme.colors),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LitresTextStyles.bodyM
        )
        // When authorName is null the author line is skipped entirely, which makes the card
        // shorter.
        book.authorName?.let {
            Text(
                text = it,
                color = getContentGray2(colors = MaterialTheme.colors),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LitresTextStyles.capture
            )
        }
    }
}

/**
 * Preview of a one-book shelf whose click callbacks do nothing.
 */
@Preview(showBackground = true)
@Composable
fun PreviewBookList() {
    val books = mutableListOf<SubscriptionBookItem>()
    // With repeat(1) the only book has id 0, the name "Book 0" and the author "Author 0".
    repeat(1) {
        books.add(
            SubscriptionBookItem(
                bookId = it.toLong(),
                name = "Book $it",
                authorName = "Author $it",
                coverUrl = "https://cdn.bookstore.example/pub/c/cover_330/71038714.jpg",
                marketingLabel = MarketingLabel.SALES_HIT,
            )
        )
    }

    // The preview uses the NEW_BOOKS type, so the header shows that type's title resource.
    SubscriptionBooksLayout(
        books = books,
        type = SubscriptionBooksType.NEW_BOOKS,
        listener = object : SubscriptionBooksClickListener {
            override fun onAllBooksClick(collectionId: Long, title: String) {
            }

            override fun onBookClick(
                bookId: Long,
                isAudio: Boolean,
                isAnyPodcast: Boolean,
                isAdultContent: Boolean
            ) {
            }
        }
    )
}

/**
 * Shelf layout for one SubscriptionBooksType. It owns the shared item width and passes the
 * listener down to every card.
 */
@Composable
fun SubscriptionBooksLayout(
    books: List<SubscriptionBookItem>,
    type: SubscriptionBooksType,
    listener: SubscriptionBooksClickListener
) {
    // This value serves as each cover's height and as the maximum card width.
    val itemWidth = 220.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The resolved title is both displayed and passed to onAllBooksClick, so the callback
        // receives the localized text.
        val title = stringResource(id = type.titleRes)
        val pagePadding = 16.dp
        val context = LocalContext.current
        Row(
            modifier = Modifier
                .padding(horizontal = pagePadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = if (context.getDisplayBreakpoint() == DisplayBreakpoint.PHONE) {
                    Modifier.weight(1f)
                } else {
                    Modifier.widthIn(max = 316.dp)
                }.clickable(onClick = remember(listener, type, title) {
                    { listener.onAllBooksClick(type.collectionId, title) }
                }),

                color = getContentPrimary(colors = MaterialTheme.colors),
                style = LitresTextStyles.title2
            )
            LitresSpacer(size = 8.dp)
            // The "all" link remembers the same callback keys as the title and triggers the same
            // onAllBooksClick call.
            Text(
                text = stringResource(id = R.string.all),
                modifier = Modifier
                    .clickable(onClick = remember(listener, type, title) {
                        { listener.onAllBooksClick(type.collectionId, title) }
                    }),
                style = LitresTextStyles.bodyM.copy(
                    color = getAccentBlueContent(colors = MaterialTheme.colors),
                    fontWeight = FontWeight.Bold
                )
            )
        }

        // This spacer separates the header row from the book row.
        LitresSpacer(size = 12.dp)
        // The row content lambda is remembered on books, listener, type and title. Passing a new
        // list instance or listener rebuilds the item content.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = pagePadding),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            content = remember<LazyListScope.() -> Unit>(books, listener, type, title) {
                {
                    // Every book gets a BookItem with the same 220dp itemWidth. The 16dp spacing
                    // and page padding are handled by the row, not by the cards.
                    items(books) { book ->
                        BookItem(book = book, listener = listener, itemWidth = itemWidth)
                    }
                }
            }
        )
    }
}
