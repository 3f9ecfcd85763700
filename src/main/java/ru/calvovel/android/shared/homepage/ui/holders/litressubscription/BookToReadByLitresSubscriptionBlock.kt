/*
 * Renders the home-page block for one book available by subscription, driven by the state flow of
 * a view model that Koin provides. The entry composable picks what to draw from that state: a
 * shimmer placeholder while nothing is loaded, a card with cover, title, authors and a button once
 * loaded, and nothing at all for empty or error states. The button's click is routed back to the
 * view model's handleOpenOrPlayBook.
 */
package ru.calvovel.android.shared.homepage.ui.holders.litressubscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier

import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.getBackgroundAccentNew
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.LocalContentBlockBookToReadByLitresSubscription
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ShimmerBox
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

@Composable
fun BookToReadByLitresSubscriptionBlock(
    modifier: Modifier = Modifier,
    contentBlock: LocalContentBlockBookToReadByLitresSubscription,
) {
    // The Koin scope is looked up by contentBlock.id under the content_block_slider_scope
    // qualifier, so blocks with the same id share one scope. The ViewModel key is the block's
    // hashCode, so a block that hashes differently gets its own instance, built with contentBlock
    // as its parameter.
    val viewModel = koinViewModel<BookToReadByLitresSubscriptionBlockViewModel>(
        parameters = { parametersOf(contentBlock) },
        scope = rememberKoinScope(
            getKoin().getOrCreateScope(contentBlock.id, StringQualifier("content_block_slider_scope"))
        ),
        key = contentBlock.hashCode().toString(),
    )
    // collectAsStateWithLifecycle recomposes this function with each new state while the lifecycle
    // is at least started.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    when (state) {
        is LoadedBlock<*> -> {
            // The cast narrows the generic LoadedBlock to the subscription payload that the loaded
            // card reads.
            BookToReadByLitresSubscriptionBlockLoadedState(
                modifier = modifier,
                block = state as LoadedBlock<BlockLoadedState.BookToReadByLitresSubscriptionLoadedState>,
                onButtonClick = viewModel::handleOpenOrPlayBook,
            )
        }

        is InitialState,
        is LoadingBlock,
        is StartLoadingDataState, is StartPaginationState,
        -> {
            // The placeholder builds its own Modifier, so the caller's modifier is not applied
            // here; its 406dp width cap matches the loaded card's Row.
            ShimmerBox(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .height(96.dp)
                    .widthIn(max = 406.dp)
            )
        }

        is EmptyDataBlock, is ErrorBlock -> {

        }
    }
}

@Composable
fun BookToReadByLitresSubscriptionBlockLoadedState(
    modifier: Modifier = Modifier,
    block: LoadedBlock<BlockLoadedState.BookToReadByLitresSubscriptionLoadedState>,
    onButtonClick: () -> Unit,
) {
    // The Box takes the full width inside 16dp side and 24dp bottom padding. A card narrower than
    // the box is centred by the Row's own align(Center), not by the box's TopStart alignment.
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 24.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Background comes before padding(16.dp), so the accent colour and 12dp rounded corners
        // also cover the inner padding.
        Row(
            modifier = Modifier
                .widthIn(max = 406.dp)
                .background(
                    color = MaterialTheme.colorScheme.getBackgroundAccentNew(),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(16.dp)
                .align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Clipping before sizing gives the 44 by 64 dp cover 8dp rounded corners.
            ArtImage(
                block.content.artCover,
                null,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .width(44.dp)
                    .height(64.dp)
            )
            LitresSpacer(16.dp)
            // weight(1f) gives the text column all the width left after the cover, spacers and
            // button. Long titles and authors then ellipsize after two lines instead of pushing
            // the button off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = block.content.title,
                    color = MaterialTheme.colorScheme.getContentPrimary(),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LitresTextStyles.bodyM
                )
                Text(
                    text = block.content.authors,
                    color = MaterialTheme.colorScheme.getContentGray2(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LitresTextStyles.capture,
                )
            }
            LitresSpacer(width = 16.dp)
            // Providing true for LocalButtonShortState affects only what is composed inside this
            // block: the switching lambda built with onButtonClick and kind 0, then invoked at
            // once.
            CompositionLocalProvider(LocalButtonShortState provides true) {
                SwitchingComposableLambda(
                    captured = onButtonClick,
                    kind = 0
                ).invoke()
            }
        }
    }
}
