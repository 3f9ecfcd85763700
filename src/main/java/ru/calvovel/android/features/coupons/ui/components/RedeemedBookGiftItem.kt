/*
 * Draws a rounded card announcing gifted books: a bold heading, a message, a book-stack
 * illustration with an optional count badge, an action button and, for collections, a note
 * underneath. RedeemedBookGiftItem picks its message and button label from two inputs, the book
 * count and whether a collection is involved. It hands the illustration to CollectionBookCount
 * with the same count, so the badge shows exactly when the plural texts do. The click callback
 * goes straight to the button, and nothing here holds state. The previews render the badge alone
 * and the card with and without a collection.
 */
package ru.calvovel.android.features.coupons.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.calvovel.android.strings.R
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.design.modifier.dropShadow

/**
 * Stacks two layers in a top-start Box. The first is the stack image pushed 27dp right. The second
 * is a 40x60dp gift-book badge dropped 6dp down. Because the badge starts at x=0, it overlaps the
 * first 13dp of the stack image.
 */
@Composable
internal fun CollectionBookCount(bookCount: Int) {
    Box(contentAlignment = Alignment.TopStart) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            LitresSpacer(width = 27.dp)
            Image(
                imageVector = ImageVector.vectorResource(ru.calvovel.android.commons.R.drawable.ic_four_book_offer),
                contentDescription = null,
                modifier = Modifier.sizeIn(maxHeight = 60.dp)
            )
        }
        // A count of 1, 0 or below shows only the stack image with no badge.
        if (bookCount > 1) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                LitresSpacer(height = 6.dp)
                Box(contentAlignment = Alignment.TopStart) {
                    Image(
                        imageVector = ImageVector.vectorResource(ru.calvovel.android.feature.coupons.R.drawable.ic_gift_book),
                        contentDescription = null,
                        modifier = Modifier
                            .size(width = 40.dp, height = 60.dp)
                            .dropShadow(
                                shape = RoundedCornerShape(4.dp),
                                color = LitresColors.Blue180.copy(alpha = 0.16f),
                                blur = 2.5.dp,
                                offsetY = 0.dp
                            )
                    )
                    // Centred in the inner Box, so the number sits on the gift-book image. A line
                    // height smaller than the font size keeps the digit's line box from growing
                    // the badge area.
                    Text(
                        text = bookCount.toString(),
                        modifier = Modifier.align(Alignment.Center),
                        color = LitresColors.White,
                        style = LitresTextStyles.title1.copy(
                            fontSize = 24.sp,
                            lineHeight = 20.sp
                        )
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CollectionBookCountPreview() {
    PreviewLitresTheme {
        CollectionBookCount(bookCount = 3)
    }
}

@Composable
fun RedeemedBookGiftItem(
    bookCount: Int,
    isWithCollection: Boolean,
    onClick: () -> Unit
) {
    // Branches are tried in order, so the combined case must come first. For example, 3 books with
    // a collection gives the many-collection text, and 1 book without one falls through to the
    // plain text. Only the plural strings receive bookCount as a format argument.
    val bookPresentText = when {
        bookCount > 1 && isWithCollection -> stringResource(
            R.string.redeem_coupon_many_collection_books_gifted,
            bookCount
        )
        bookCount > 1 -> stringResource(R.string.redeem_coupon_many_books_gifted, bookCount)
        isWithCollection -> stringResource(
            R.string.redeem_coupon_collection_book_gifted
        )
        else -> stringResource(
            R.string.redeem_coupon_book_gifted
        )
    }

    // Modifier order matters. The horizontal padding before background insets the coloured area
    // from the parent's edges. The padding after fillMaxWidth spaces the content inside that area.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(
                MaterialTheme.colorScheme.getBackgroundAccent(),
                RoundedCornerShape(12.dp)
            )
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // weight(1f) gives the text column whatever width is left after the spacer and
            // illustration, so long messages wrap instead of squeezing the image.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.four_book_present),
                    color = MaterialTheme.colorScheme.getAccentBlueContent(),
                    fontWeight = FontWeight.Bold,
                    style = LitresTextStyles.bodyM
                )
                LitresSpacer(height = 4.dp)
                Text(
                    text = bookPresentText,
                    style = LitresTextStyles.bodyM
                )
            }
            LitresSpacer(width = 4.dp)

            CollectionBookCount(bookCount = bookCount)
        }
        LitresSpacer(height = 16.dp)
        // The label follows the same four cases in the same priority as bookPresentText, checking
        // the combined case first.
        LitresButton(
            text = stringResource(
                if (isWithCollection && bookCount > 1) {
                    R.string.profile_statistic_empty_state_choose_books
                } else if (isWithCollection) {
                    R.string.order_done_four_book_choose_book_btn
                } else if (bookCount > 1) {
                    R.string.checkout_completion_go_to_my_books
                } else {
                    R.string.go_to_book
                }
            ),
            onClick = onClick
        )

        // The collection note is shown for any book count.
        if (isWithCollection) {
            LitresSpacer(height = 8.dp)
            Text(
                text = stringResource(R.string.redeem_coupon_collection_saved_description),
                color = MaterialTheme.colorScheme.getContentGray2(),
                style = LitresTextStyles.capture
            )
        }
    }
}

@Preview
@Composable
fun RedeemedBookGiftItemPreview() {
    PreviewLitresTheme {
        // The trailing lambda is onClick, left empty for the preview.
        RedeemedBookGiftItem(bookCount = 3, isWithCollection = false) {}
    }
}

@Preview
@Composable
fun RedeemedCollectionBookGiftItemPreview() {
    PreviewLitresTheme {
        RedeemedBookGiftItem(bookCount = 3, isWithCollection = true) {}
    }
}
