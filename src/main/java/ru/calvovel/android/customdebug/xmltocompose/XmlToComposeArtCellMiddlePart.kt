/*
 * Renders the middle column of an art cell in Compose. It shows the title, people, language, type
 * and rating, offers, reading progress, action buttons, library status and podcast details, and
 * each piece appears only when its data is present. CellMiddlePart reads one ArtContent plus an
 * optional PriceOffer and passes each field to a small composable. That composable returns early,
 * emitting nothing, when its input is null or a None variant. Every user action goes up through a
 * single onClick callback as an ArtCellClick value, and the book offer first passes through a
 * confirmation dialog kept in remembered state. createLinkedText builds the clickable
 * library-status text, and createSampleArtContent builds fixed stub content for a text book.
 */
package ru.calvovel.android.customdebug.xmltocompose

import android.text.Spanned
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.calvovel.android.bookinfo.domain.model.BookType
import ru.calvovel.android.core.models.book.domain.bookComposeStub
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.accentOrangeSurface
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.isLight
import ru.calvovel.android.design.compose.components.BookFormatIndicatorType
import ru.calvovel.android.design.compose.components.BookRatingIndicator
import ru.calvovel.android.design.compose.components.BookRatingViewType
import ru.calvovel.android.design.compose.components.BookTypeIndicator
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresTwoActionsDialog
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.components.models.BookTypeUiModel
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.pricemapper.models.BookOffer
import ru.calvovel.android.pricemapper.models.PriceOffer
import ru.calvovel.android.stubgenerator.BookStubsGenerator
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.ui.compose.ArtProgress
import ru.calvovel.android.tiles.ui.compose.ArtProgressLabel
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.ArtLanguage
import ru.calvovel.android.tiles.viewholder.model.ArtNaming
import ru.calvovel.android.tiles.viewholder.model.BiblioStatus
import ru.calvovel.android.tiles.viewholder.model.BookLoading
import ru.calvovel.android.tiles.viewholder.model.BookReading
import ru.calvovel.android.tiles.viewholder.model.Cover
import ru.calvovel.android.tiles.viewholder.model.Favorite
import ru.calvovel.android.tiles.viewholder.model.OpenButtonState
import ru.calvovel.android.tiles.viewholder.model.Podcast
import ru.calvovel.android.tiles.viewholder.model.Rating
import ru.calvovel.android.tiles.viewholder.model.RemainingContentExtraData

@Composable
fun CellMiddlePart(content: ArtContent, offer: PriceOffer?, onClick: (ArtCellClick) -> Unit, modifier: Modifier = Modifier,) {
    // The order of calls inside this Column sets the vertical order of the rows, and each child
    // decides for itself whether to emit anything, so absent data leaves no gap beyond the padding
    // of the rows that do appear.
    Column(modifier) {
        TitleText(content.artNaming.title, content.shouldBlurAndLimitAccess)
        PersonTexts(content)
        content.artLanguage?.let { LanguageRow(it) }
        TypeAndRatingRow(content.bookTypeUiModel, content.rating)
        // The chapter count and the preorder line below share SecondaryText and differ only in top
        // padding, 12dp here and 16dp there.
        content.chaptersCount?.text?.let { SecondaryText(it, 12.dp) }
        // The callback passed here is not fired by the button tap itself; BookOfferButton calls it
        // only after the dialog's confirm action.
        BookOfferButton(content.priceOfferParams?.bookOffer) { onClick(ArtCellClick.BookOfferConfirmed) }
        // The price block comes from the separate offer parameter, not from
        // content.priceOfferParams, which only feeds the offer button above.
        offer?.let { PriceOfferBlock(it) }
        ContentProgress(content.bookReading)
        OpenButton(content.openButtonState) { onClick(ArtCellClick.Open) }
        ListenCaseText(content.isListenCase) { onClick(ArtCellClick.ListenCase) }
        // The whole onClick is passed on because this row can report two different clicks,
        // cancel-request or show-reject-reason, depending on the status.
        BiblioStatusText(content.biblioStatus, content.bookInfo.libraryAvailability, content.bookInfo.isMine, onClick)
        content.preorder?.text?.let { SecondaryText(it, 16.dp) }
        content.podcast?.let { PodcastText(it) }
    }
}

@Composable
internal fun BiblioStatusText(
    biblioStatus: BiblioStatus?,
    libraryAvailability: String?,
    isMine: Boolean,
    onClick: (ArtCellClick) -> Unit) {
    // With a status present, its own text is used. With a null status, the fallback depends on
    // libraryAvailability. For example, "instant" with isMine false gives the
    // can-obtain-immediately string and "delayed" gives the can-request string. Any other value,
    // or isMine true, returns without drawing the row.
    val text = when (biblioStatus) {
        is BiblioStatus.BookIssued -> AnnotatedString(biblioStatus.text)
        is BiblioStatus.BookReturned -> AnnotatedString(biblioStatus.text)
        is BiblioStatus.BookRequested -> createLinkedText(
            str = biblioStatus.text,
            link = biblioStatus.link,
            color = MaterialTheme.colorScheme.biblioStatusLinkColor,
            onClick = { onClick(ArtCellClick.BiblioCancelRequest) }
        )
        is BiblioStatus.BookDeclined -> createLinkedText(
            str = biblioStatus.text,
            link = biblioStatus.link,
            color = MaterialTheme.colorScheme.biblioStatusLinkColor,
            onClick = { onClick(ArtCellClick.BiblioShowRejectReason) }
        )
        null -> when {
            libraryAvailability == "instant" && !isMine
                -> AnnotatedString(stringResource(R.string.tiles_art_can_obatain_immediately))
            libraryAvailability == "delayed" && !isMine
                -> AnnotatedString(stringResource(R.string.tiles_art_can_request))
            else -> return
        }
    }
    // Two lines at most, ellipsized, so a long status cannot push the rows below further down.
    Text(
        text = text,
        modifier = Modifier.padding(top = 4.dp),
        color = MaterialTheme.colorScheme.contentGray2,
        style = LitresTextStyles.captureS,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun BookOfferButton(offer: BookOffer?, onClick: () -> Unit) {
    val text = when (offer) {
        is BookOffer.Take -> offer.text
        is BookOffer.Gift -> offer.text
        // Returning before remember means no dialog state is created when there is nothing to
        // offer.
        BookOffer.None, null -> return
    }
    // The dialog is opened by the button rather than acting directly. onClick (BookOfferConfirmed)
    // only fires after the second dialog button is confirmed.
    var showInfoDialog by remember { mutableStateOf(false) }
    // The short-button local is set only for this button's subtree, and OpenButton below does the
    // same.
    CompositionLocalProvider(LocalButtonShortState provides true) {
        LitresButton(
            text = text,
            type = ButtonType.Secondary,
            onClick = { showInfoDialog = true })
    }
    if (showInfoDialog) {
        // Dismissing only hides the dialog. Confirming hides it first and then reports the click,
        // so onClick runs at most once per confirmation.
        LitresTwoActionsDialog(
            onDismissRequest = { showInfoDialog = false },
            title = stringResource(R.string.tiles_get_book_as_gift),
            description = "",
            confirmButtonTextSecondary = stringResource(R.string.action_cancel_in_reader),
            confirmButtonText = stringResource(R.string.tiles_get),
            onConfirmClick = { showInfoDialog = false; onClick() }
        )
    }
}

@Composable
private fun ContentProgress(bookReading: BookReading) {
    when (bookReading) {
        is BookReading.Progress -> {
            // A Progress state with a percentage of 0 draws nothing. Any positive value draws the
            // bar, with the remaining-time text when the kind of content provides one.
            if (bookReading.percentageValue > 0) {
                val durationText = when (val extra = bookReading.leftString) {
                    is RemainingContentExtraData.Audio -> extra.text
                    is RemainingContentExtraData.AudioSerial -> extra.text
                    is RemainingContentExtraData.Webtoon -> extra.text
                    // For None, the bar is drawn without additional text because durationText
                    // stays null.
                    RemainingContentExtraData.None -> null
                }
                ArtProgress(
                    additionalText = durationText,
                    progress = bookReading.percentageValue,
                    percentageString = bookReading.percentageString,
                    modifier = Modifier.padding(end = 30.dp, top = 8.dp),
                )
            }
        }
        is BookReading.Finished -> {
            // Uses the same padding as the progress bar, so a finished label sits where the bar
            // would be.
            ArtProgressLabel(text = bookReading.text, modifier = Modifier.padding(end = 30.dp, top = 8.dp))
        }
        BookReading.None -> {}
    }
}


@Composable
private fun LanguageRow(artLanguage: ArtLanguage) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 4.dp, bottom = 4.dp)) {
        // The flag is forced into a 24×16dp box with 4dp rounded corners. Crop fills the box
        // whatever the icon's aspect ratio.
        Image(
            painter = painterResource(artLanguage.flagIcon),
            contentDescription = stringResource(R.string.content_language),
            modifier = Modifier
                .padding(end = 4.dp)
                .size(width = 24.dp, height = 16.dp)
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop,
        )
        Text(
            text = artLanguage.language,
            modifier = Modifier.padding(end = 8.dp),
            color = MaterialTheme.colorScheme.contentGray2,
            style = LitresTextStyles.captureS,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
internal fun ListenCaseText(listenCase: Boolean, onClick: () -> Unit) {
    if (listenCase) {
        // clickable comes before padding, so the tappable area also covers the 4dp top padding.
        Text(
            text = stringResource(R.string.tiles_open_in_litres_audio),
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(top = 4.dp),
            color = MaterialTheme.colorScheme.accentBlueContent,
            style = LitresTextStyles.captureS
        )
    }
}

@Composable
private fun OpenButton(openButtonState: OpenButtonState, onClick: () -> Unit) {
    // Each state maps to one label resource. None returns early, so no button is emitted.
    val labelRes = when (openButtonState) {
        OpenButtonState.Read -> R.string.action_read
        OpenButtonState.Listen -> R.string.action_listen
        OpenButtonState.OpenSimilarArtsList -> R.string.tiles_similar
        OpenButtonState.None -> return
    }
    CompositionLocalProvider(LocalButtonShortState provides true) {
        LitresButton(
            text = stringResource(labelRes),
            type = ButtonType.Secondary,
            onClick = onClick)
    }
}

@Composable
private fun PersonText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 2.dp, end = 8.dp),
        color = MaterialTheme.colorScheme.contentGray2,
        style = LitresTextStyles.bodyM,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun PersonTexts(content: ArtContent) {
    // A podcast author takes priority. The elvis falls back to the naming author both when there
    // is no podcast and when the podcast's author is null.
    val author = content.podcast?.author ?: content.artNaming.author
    // Null and empty names are skipped, so neither line leaves an empty gap.
    if (!author.isNullOrEmpty()) {
        PersonText(author)
    }
    val reader = content.artNaming.reader
    if (!reader.isNullOrEmpty()) {
        PersonText(reader)
    }
}

@Composable
private fun PodcastText(podcast: Podcast) {
    when (podcast) {
        is Podcast.Collection -> {
            // A missing episode count is treated as 0, and 0 hides the line. For example, 5 passes
            // 5 both as the plural quantity and as the format argument.
            val numEpisodes = podcast.numEpisodes ?: 0
            if (numEpisodes > 0){
                SecondaryText(pluralStringResource(R.plurals.tiles_plural_num_episodes, numEpisodes, numEpisodes), 4.dp)
            }
        }
        is Podcast.Episode -> {
            // An episode shows its release date only when one is set.
            podcast.releaseDate?.let { SecondaryText(it, 4.dp) }
        }
    }
}

@Composable
private fun PriceOfferBlock(priceOffer: PriceOffer) {
    Column(
        modifier = Modifier.padding(top = 4.dp)
    ) {
        Row {
            val density = LocalDensity.current
            // Spanned text is converted so its styling carries over. Any other CharSequence
            // becomes plain text through toString.
            val text = (priceOffer.text as? Spanned)?.toAnnotatedString()
                ?: AnnotatedString(priceOffer.text.toString())
            Text(
                modifier = Modifier.alignByBaseline(),
                text = text,
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.contentPrimary,
            )
            // Only the two discount kinds of offer carry a percentage badge. Every other offer
            // shows the price alone.
            val discount = when (priceOffer) {
                is PriceOffer.Discount -> priceOffer.percentage
                is PriceOffer.PriceWithSubscriptionAndDiscount -> priceOffer.percentage
                else -> null
            }
            if (discount != null) {
                // Modifier order builds the badge: the 6dp start padding is outside the background
                // as a gap, while the 4dp/2dp padding after it is inside the orange pill.
                Text(
                    text = discount,
                    color = MaterialTheme.colorScheme.contentOnAccent,
                    style = LitresTextStyles.captureS,
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(start = 6.dp)
                        .background(
                            color = MaterialTheme.colorScheme.accentOrangeSurface,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
            }
        }

        // The subscription hint appears under the price for both subscription kinds, with or
        // without a discount.
        if ((priceOffer is PriceOffer.PriceWithSubscription)
            || (priceOffer is PriceOffer.PriceWithSubscriptionAndDiscount))
            {
            Text(
                text = stringResource(R.string.tiles_or_with_subscription),
                style = LitresTextStyles.captureS.copy(fontSize = 12.sp),
                color = MaterialTheme.colorScheme.accentOrangeContent,
            )
        }
    }
}

@Composable
fun SecondaryText(text: String, padding: Dp) {
    // The padding argument is applied only as top padding. The text is limited to one line with an
    // ellipsis.
    Text(
        text = text,
        modifier = Modifier.padding(top = padding),
        color = MaterialTheme.colorScheme.contentGray2,
        style = LitresTextStyles.captureS,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun TypeAndRatingRow(typeModel: BookTypeUiModel, rating: Rating?) {
    // The fixed 20dp height keeps the row the same size whatever the indicators draw.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(top = 4.dp, end = 4.dp)
            .height(20.dp)
    ) {
        BookTypeIndicator(bookType = typeModel, bookFormatIndicatorType = BookFormatIndicatorType.Regular)
        LitresSpacer(4.dp)
        // A missing rating is shown as a 0 average with a 0 count rather than hiding the
        // indicator.
        BookRatingIndicator(
            bookFormatIndicatorType = BookFormatIndicatorType.Regular,
            rating = rating?.ratingAverage ?: 0f,
            type = BookRatingViewType.WITH_COUNTER,
            ratingCount = rating?.count ?: 0,
        )
    }
}

// Colors the first occurrence of the link inside the text and makes it clickable
fun createLinkedText(str: CharSequence, link: String, color: Color, onClick: () -> Unit): AnnotatedString {
    val builder = AnnotatedString.Builder()
    // The text is appended as a String, so any spans on the incoming CharSequence are dropped and
    // only the added style and link apply.
    builder.append(str.toString())
    // The search is exact and case-sensitive. With no match, indexOf gives -1 and the text comes
    // back unstyled and unclickable. For example, "Request sent. Cancel" with link "Cancel" gives
    // startIndex 14.
    val startIndex = str.toString().indexOf(link)
    if (startIndex >= 0) {
        // The end index is exclusive. In the example above it is 14 + 6 = 20, which covers exactly
        // "Cancel".
        val endIndex = startIndex + link.count()
        builder.addStyle(SpanStyle(color), startIndex, endIndex)
        // The style and the link cover the same range. The listener ignores the annotation it
        // receives and just calls onClick.
        builder.addLink(
            LinkAnnotation.Clickable("biblio_status_link",
                linkInteractionListener = { onClick() }), startIndex, endIndex
        )
    }
    return builder.toAnnotatedString()
}

/**
 * Chooses Blue100 on a light scheme and Blue80 otherwise. Because the getter is read-only
 * composable, it can only be read during composition.
 */
private val ColorScheme.biblioStatusLinkColor: Color
    @ReadOnlyComposable
    @Composable
    get() = if (isLight) LitresColors.Blue100 else LitresColors.Blue80

// Builds stub content for a text book
internal fun createSampleArtContent(bookReading: BookReading, openButtonState: OpenButtonState, listenCase: Boolean): ArtContent {
    // Only the reading state, the open-button state and the listen flag vary. Everything else is
    // fixed, and optional blocks such as language, podcast, offer params, chapters and preorder
    // are left null, so those rows stay hidden in CellMiddlePart.
    val model = ArtContent(
        cover = Cover(bookComposeStub(), 305, 470, null, false, false, false),
        rating = Rating("4,6", "1 234", 4.6f, 1234),
        artNaming = ArtNaming(
            title = "Название книги",
            author = "Имя Автора",
            reader = "Имя Чтеца"
        ),
        bookType = BookType.TEXT,
        favorite = Favorite(false, false),
        bookReading = bookReading,
        shouldBlurAndLimitAccess = false,
        openButtonState = openButtonState,
        isDraftRebrandingEnabled = false,
        bookLoading = BookLoading.None,
        priceOfferParams = null,
        bookTypeUiModel = BookTypeUiModel.IconWithInnerText(
            icon = ru.calvovel.android.tiles.R.drawable.ic_text_format,
            text = R.string.book_card_text
        ),
        tilesActionScreen = null,
        artLanguage = null,
        podcast = null,
        isListenCase = listenCase,
        chaptersCount = null,
        preorder = null,
        bookInfo = BookStubsGenerator.createMiniBookDomain(title = "Название книги"),
        biblioStatus = null,
    )
    return model
}
