/*
 * Shows the books of one sequence by hosting a provider-supplied list fragment inside Compose,
 * with an optional purchase button laid over its bottom edge. SequenceBooksScreen stacks
 * SequenceBooksList and, when a sale state is present, SaleSequenceButton in one Box.
 * SaleSequenceButton pins the button to the bottom centre and adds an orange discount badge at its
 * top-right corner. InnerSaleSequenceButton picks the button text and label from the kind of sale
 * state, and every variant shares the padded blue background from createSaleButtonModifier.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import ru.calvovel.android.booklist.ui.provider.FilterableBookListArgs
import ru.calvovel.android.booklist.ui.provider.FilterableBooksListForComposeFragmentProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.book.RequestingBookType
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.core.models.sequence.SequenceSortType
import ru.calvovel.android.design.compose.color.getAccentBlueSurface
import ru.calvovel.android.design.compose.color.getAccentOrangeSurface
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.sequence.ui.stateholders.SaleButtonUiState
import ru.calvovel.android.strings.R

/**
 * A null saleButtonState means no button is drawn and the list keeps its full height.
 */
@Composable
fun SequenceBooksScreen(
    sequenceId: Long,
    scopeId: String,
    filterableBooksListForComposeFragmentProvider: FilterableBooksListForComposeFragmentProvider,
    saleButtonState: SaleButtonUiState?,
    onSaleClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        SequenceBooksList(
            sequenceId = sequenceId,
            scopeId = scopeId,
            filterableAuthorBooksComposeFactory = filterableBooksListForComposeFragmentProvider,
            modifier = if (saleButtonState != null) Modifier.padding(bottom = 64.dp) else Modifier
        )
        // Drawn after the list in the same Box, so the button sits on top of the list.
        saleButtonState?.let { state ->
            SaleSequenceButton(saleButtonState = state, onClick = onSaleClick)
        }
    }
}

@Composable
fun InnerSaleSequenceButton(
    saleButtonState: SaleButtonUiState,
    onClick: () -> Unit,
) {
    // The state's type decides the wording: a generic sequence title with a "from" price for
    // BothArtTypes, or a pluralised book or audiobook count with the plain price for the
    // single-type states.
    when (saleButtonState) {
        is SaleButtonUiState.BothArtTypes -> {
            LitresButton(
                text = stringResource(id = R.string.buy_sequence),
                label = stringResource(
                    id = R.string.from_price_value,
                    saleButtonState.minPriceText,
                    saleButtonState.minPriceText,
                ),
                modifier = Modifier.createSaleButtonModifier(),
                onClick = onClick,
            )
        }
        is SaleButtonUiState.OnlyTextType -> {
            // The count is used twice: once to pick the plural form and once as the format
            // argument. For example, textBooksCount = 3 selects the form for 3 and inserts "3"
            // into it.
            LitresButton(
                text = pluralStringResource(
                    id = R.plurals.buy_books,
                    count = saleButtonState.textBooksCount,
                    saleButtonState.textBooksCount,
                ),
                label = saleButtonState.priceText,
                modifier = Modifier.createSaleButtonModifier(),
                onClick = onClick,
            )
        }
        is SaleButtonUiState.OnlyAudioType -> {
            LitresButton(
                text = pluralStringResource(
                    id = R.plurals.buy_audiobooks,
                    count = saleButtonState.audioBooksCount,
                    saleButtonState.audioBooksCount,
                ),
                label = saleButtonState.priceText,
                modifier = Modifier.createSaleButtonModifier(),
                onClick = onClick,
            )
        }
    }
}

@Composable
fun SaleSequenceButton(
    saleButtonState: SaleButtonUiState,
    onClick: () -> Unit,
) {
    // The full-size outer Box with BottomCenter alignment is what holds the button at the bottom
    // of the screen, whatever size the list has.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // The inner Box is only as large as the button, so aligning the badge to TopEnd places it
        // on the button's own top-right corner.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            InnerSaleSequenceButton(saleButtonState = saleButtonState, onClick = onClick)
            // Modifier order matters here. The first padding is an outer margin from the corner,
            // the background is drawn inside that margin, and the last 4dp padding is the space
            // inside the orange pill. A discountPercent of 30 renders as "-30%".
            Text(
                modifier = Modifier
                    .padding(top = 8.dp, end = 8.dp)
                    .background(
                        color = MaterialTheme.colorScheme.getAccentOrangeSurface(),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(4.dp)
                    .align(Alignment.TopEnd),
                text = "-${saleButtonState.discountPercent}%",
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.getContentOnAccent()
            )
        }
    }
}

@Composable
fun SequenceBooksList(
    sequenceId: Long,
    scopeId: String,
    modifier: Modifier,
    filterableAuthorBooksComposeFactory: FilterableBooksListForComposeFragmentProvider,
) {
    // When the provider returns no fragment class, a plain Fragment class is hosted instead.
    // rememberFragmentState keeps the fragment's saved state across recompositions.
    AndroidFragment(
        filterableAuthorBooksComposeFactory.getFilterableAuthorBooksListForComposeFragment<Fragment>() ?: Fragment::class.java,
        modifier,
        fragmentState = rememberFragmentState(),
        arguments = filterableAuthorBooksComposeFactory.getFragmentArguments(
            FilterableBookListArgs(
                "Book sequence",
                ArtListUrlData.SequenceArtsUrl(
                    sequenceId,
                    RequestingBookType.DEFAULT,
                    SequenceSortType.SORT_ASC
                ),
                LocalListContentType.SeriesArts(sequenceId)
            ),
            SourceInternalHistory(SourceInternal.Series, null),
            scopeId
        )
    )
}

/**
 * Declared on Modifier.Companion so it is called as Modifier.createSaleButtonModifier() and always
 * starts a fresh chain. The 16dp padding comes before the background, so the blue rounded fill
 * begins inside that margin.
 */
@Composable
fun Modifier.Companion.createSaleButtonModifier(): Modifier =
    this
        .padding(16.dp)
        .background(
            color = MaterialTheme.colorScheme.getAccentBlueSurface(),
            shape = RoundedCornerShape(16.dp)
        )
