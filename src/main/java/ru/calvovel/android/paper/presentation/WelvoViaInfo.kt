/*
 * Builds an order details card in Jetpack Compose from a WelvoViaInfoUiModel. It shows a header
 * with the retail number and creation date, then an alert chosen by informerType and an optional
 * cancel action. Below that come book, pickup point and recipient sections, each drawn only when
 * its model field is non-null. WelvoViaInfo stacks everything in one Column and calls
 * CancelButton, BookInfo, PickupPointInfo and CustomerInfo, and BookInfo in turn adds PaperLabel.
 * No state is kept here: all content comes from the model and string resources, and the cancel
 * callback is passed straight through to CancelButton.
 */
package ru.calvovel.android.paper.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.serviceErrorContent
import ru.calvovel.android.design.compose.components.LitresAlert
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.paper.R
import ru.calvovel.android.paper.presentation.WelvoViaInfoUiModel.InformerType

/**
 * Top-to-bottom order is fixed: header, informer alert, cancel button, book, pickup point,
 * recipient.
 */
@Composable
fun WelvoViaInfo(
    model: WelvoViaInfoUiModel,
    onCancelOrder: (() -> Unit)?,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The resource string and retailNumber are joined with no separator, so any space or
        // symbol between them must come from the resource text itself.
        Text(
            text = stringResource(id = R.string.paperbook_order) + model.retailNumber,
            style = LitresTextStyles.bodyL,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.contentPrimary
        )
        LitresSpacer(height = 4.dp)
        // paperbook_from is used as a format string, with orderCreatedAtDate as its only argument.
        Text(
            text = stringResource(id = R.string.paperbook_from, model.orderCreatedAtDate),
            style = LitresTextStyles.capture,
            color = MaterialTheme.colorScheme.contentGray2
        )
        // Any informerType other than DELIVERY or CANCEL adds neither an alert nor the 16dp spacer
        // before it.
        when (model.informerType) {
            InformerType.DELIVERY -> {
                LitresSpacer(height = 16.dp)
                LitresAlert(
                    text = buildAnnotatedString {
                        append(stringResource(id = R.string.paperbook_order_by_code_or_phone))
                        append(" ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                            append(model.customerNumber)
                        }
                    },
                    actionTitle = stringResource(id = R.string.paperbook_no_code_needed)
                )
            }

            InformerType.CANCEL -> {
                LitresSpacer(height = 16.dp)
                // The CANCEL alert has a fixed bank-info text with no customer data and no action
                // title.
                LitresAlert(
                    text = stringResource(id = R.string.paperbook_bank_info),
                )
            }

            else -> {}
        }
        // A null callback hides both the button and its 12dp spacer, so callers turn cancellation
        // off by passing null.
        onCancelOrder?.let {
            LitresSpacer(height = 12.dp)
            CancelButton(it)
        }
        // Each optional section puts its 24dp spacer inside the let, so a missing section leaves
        // no empty gap.
        model.book?.let {
            LitresSpacer(height = 24.dp)
            BookInfo(book = it)
        }
        model.address?.let {
            LitresSpacer(height = 24.dp)
            // This section depends only on address being present; deliveryDate and openingHours
            // may still be null and are checked inside PickupPointInfo.
            PickupPointInfo(
                address = it,
                deliveryDate = model.deliveryDate,
                openingHours = model.pickupPointOpeningHours
            )
        }
        model.customerFullInfo?.let {
            LitresSpacer(height = 24.dp)
            CustomerInfo(customerInfo = it)
        }
    }
}

/**
 * Lays out one row with the cover on the left, a weighted text column in the middle and the price
 * on the right.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BookInfo(book: WelvoViaInfoUiModel.Book) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // sizeIn caps the cover at 48x72dp and fillMaxSize grows it to those limits.
        // ContentScale.Fit keeps the image's aspect ratio inside that box. The same placeholder
        // colour is shown while loading and after a failed load. requestBuilderTransform passes
        // the request through unchanged.
        GlideImage(
            model = book.coverUrl,
            contentDescription = null,
            modifier = Modifier
                .sizeIn(maxWidth = 48.dp, maxHeight = 72.dp)
                .fillMaxSize(),
            contentScale = ContentScale.Fit,
            loading = placeholder(R.color.book_card_view_placeholder),
            failure = placeholder(R.color.book_card_view_placeholder),
            requestBuilderTransform = { it }
        )
        LitresSpacer(width = 12.dp)
        // weight(1f) gives this column the width left after the cover, the spacers and the price,
        // so a long title or author list is cut with an ellipsis instead of pushing the price out
        // of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is skipped when null or empty. Authors, by contrast, are only
            // null-checked, so an empty authors string still adds the 2dp spacer and a blank line.
            if (!book.title.isNullOrEmpty()) {
                Text(
                    text = book.title,
                    style = LitresTextStyles.bodyM,
                    fontWeight = FontWeight.Medium,
                    color = MaterialTheme.colorScheme.contentPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            book.authors?.let {
                LitresSpacer(height = 2.dp)
                Text(
                    text = book.authors,
                    style = LitresTextStyles.bodyM,
                    color = MaterialTheme.colorScheme.contentGray2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The paper label is always shown, whatever the book fields hold.
            LitresSpacer(height = 4.dp)
            PaperLabel()
        }
        LitresSpacer(width = 20.dp)
        // Price has no width limit or maxLines, so a long price string takes width away from the
        // weighted column.
        Text(
            text = book.price,
            style = LitresTextStyles.bodyM,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.contentPrimary
        )
    }
}

@Composable
fun CancelButton(onCancelOrder: () -> Unit) {
    // The clickable modifier is on the whole Row, so tapping the icon or the text both call
    // onCancelOrder.
    Row(
        modifier = Modifier.clickable(onClick = onCancelOrder),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_outline),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.serviceErrorContent
        )
        LitresSpacer(width = 4.dp)
        Text(
            text = stringResource(id = R.string.paperbook_cancel),
            style = LitresTextStyles.bodyM,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.serviceErrorContent
        )
    }
}

/**
 * As a ColumnScope extension, its heading and value go straight into the caller's Column rather
 * than a nested layout. customerInfo is shown as given, with no formatting.
 */
@Composable
fun ColumnScope.CustomerInfo(customerInfo: String) {
    Text(
        text = stringResource(id = R.string.paperbook_recipient),
        style = LitresTextStyles.bodyM,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.contentPrimary
    )
    LitresSpacer(height = 4.dp)
    Text(
        text = customerInfo,
        style = LitresTextStyles.bodyM,
        color = MaterialTheme.colorScheme.contentPrimary
    )
}

@Composable
fun PaperLabel() {
    // background comes before padding, so the rounded grey pill also covers the 8dp/4dp padding
    // around the icon and text.
    Row(
        modifier = Modifier
            .background(
                MaterialTheme.colorScheme.contentGray5,
                shape = RoundedCornerShape(24.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This icon has no size modifier, so it uses the vector resource's own size, unlike the
        // 16dp icons elsewhere in this file.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.icon_paper_book),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.contentPrimary,
        )
        LitresSpacer(width = 4.dp)
        Text(
            text = stringResource(id = R.string.paperbook_paper_label),
            style = LitresTextStyles.capture,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.contentPrimary
        )
    }
}

/**
 * Draws the heading and address, then opening hours if present, then the delivery date row if
 * present, each with its own spacer.
 */
@Composable
fun ColumnScope.PickupPointInfo(
    address: String,
    deliveryDate: String?,
    openingHours: String?
) {
    Text(
        text = stringResource(id = R.string.paperbook_pickup_address),
        style = LitresTextStyles.bodyM,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.contentPrimary
    )
    LitresSpacer(height = 4.dp)
    Text(
        text = address,
        style = LitresTextStyles.bodyM,
        color = MaterialTheme.colorScheme.contentPrimary
    )
    openingHours?.let {
        LitresSpacer(height = 4.dp)
        Text(
            text = openingHours,
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.contentPrimary
        )
    }
    // The delivery date sits in its own row with a clock icon, 12dp below the address block, in
    // the same colour as the icon.
    deliveryDate?.let {
        LitresSpacer(height = 12.dp)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_time),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.contentOnSecondary
            )
            LitresSpacer(width = 4.dp)
            Text(
                text = deliveryDate,
                style = LitresTextStyles.capture,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.contentOnSecondary
            )
        }
    }
}
