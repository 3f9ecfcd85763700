/*
 * Draws the one-click loader screen. A centred, padded column always shows the loader animation
 * first, then picks content by the UI state: Loading adds nothing more, and each Loaded variant
 * hands off to its own layout. Those layouts go through OneClickLoaderStateScaffold, which stacks
 * the title, subtitle, order card and a fixed-height slot for actions.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderBookUiModel
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderUiState
import ru.calvovel.android.core.models.purchase.OneClickLoaderFormat
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Gives the action box one height whatever the slot draws, with the content centred inside it.
 */
val OneClickActionAreaHeight = 104.dp

@Composable
fun OneClickLoaderContent(
    state: OneClickLoaderUiState,
    callbacks: OneClickLoaderCallbacks,
) {
    // The 24 dp side padding and 40 dp top and bottom padding also bound the scaffold's full-width
    // texts and action box, since they all sit in this column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 24.dp,
                vertical = 40.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OneClickLoaderAnimation()

        LitresSpacer(12.dp)

        // Every branch still shows the animation and the 12 dp spacer above it.
        when (state) {
            // While loading, the animation and its gap are the only content.
            OneClickLoaderUiState.Loading -> {}

            is OneClickLoaderUiState.Loaded.Reserve -> OneClickLoaderReserveStateLayout(
                state = state,
                callbacks = callbacks,
            )

            is OneClickLoaderUiState.Loaded.Waiting -> OneClickLoaderWaitingStateLayout(
                state = state,
            )
        }
    }
}

/**
 * The ColumnScope receiver means this must be called inside a Column, such as the one in
 * OneClickLoaderContent. Its items stack in order: title, 8 dp, subtitle, 24 dp, order card, 24
 * dp, action box.
 */
@Composable
internal fun ColumnScope.OneClickLoaderStateScaffold(
    title: String,
    subtitle: String,
    state: OneClickLoaderUiState.Loaded,
    actionArea: @Composable () -> Unit,
) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        style = LitresTextStyles.title2,
        color = MaterialTheme.colorScheme.contentPrimary,
        textAlign = TextAlign.Center,
    )

    LitresSpacer(8.dp)

    Text(
        text = subtitle,
        modifier = Modifier.fillMaxWidth(),
        style = LitresTextStyles.bodyL,
        color = MaterialTheme.colorScheme.contentPrimary,
        textAlign = TextAlign.Center,
    )

    LitresSpacer(24.dp)

    // Card data comes from the shared Loaded type, so each variant fills it from the same fields.
    OneClickLoaderOrderCard(
        book = state.book,
        position = state.earnedBonuses,
        priceText = state.priceText,
    )

    LitresSpacer(24.dp)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(OneClickActionAreaHeight),
        contentAlignment = Alignment.Center,
    ) {
        // This slot is the only part each state supplies for itself.
        actionArea()
    }
}

/**
 * Sample book for previews, with no cover and no extra authors.
 */
internal val previewBook = OneClickLoaderBookUiModel(
    cover = null,
    title = "Преступление и наказание",
    shownAuthors = "Фёдор Достоевский",
    remainingAuthorsCount = 0,
    format = OneClickLoaderFormat.TEXT
)

/**
 * Two empty lambdas, passed by position to the callbacks' two parameters.
 */
internal val previewCallbacks = OneClickLoaderCallbacks(
    {},
    {},
)
