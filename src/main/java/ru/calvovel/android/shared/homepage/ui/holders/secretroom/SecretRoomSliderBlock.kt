/*
 * Renders one secret room content block on a home tab. It gets a Koin scope for the block and a
 * view model from it, starts loading the block's art, and passes the collected state to
 * SecretRoomSlider. Book clicks, main button clicks and the fully-visible callback all go to the
 * view model along with the block and the tab. When the view model leaves composition, the
 * analytics-sent flag is reset to false.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Rect
import ru.calvovel.android.design.compose.VisibilityAwareItemWrapper
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

@Composable
fun SecretRoomSliderBlock(
    contentBlock: ContentBlockSecretRoomSlider,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect,
) {
    // The scope is looked up or created by contentBlock.id, so blocks that share an id also share
    // one scope.
    val scope: Scope = rememberKoinScope(
        getKoin().getOrCreateScope(contentBlock.id, StringQualifier("content_block_slider_scope"))
    )

    // The view model is keyed by contentBlock's hash, so blocks with different hashes get separate
    // instances. The parameters pass the block and the tab to its factory.
    val blockViewModel: SecretRoomViewHolderViewModel =
        koinViewModel(
            key = "${contentBlock.hashCode()}",
            scope = scope,
            parameters = { parametersOf(contentBlock, homeTab) }
        )

    // Collection runs only while the lifecycle is at least STARTED.
    val books by blockViewModel.secretBooksState.collectAsStateWithLifecycle()

    // Keyed on the view model, so loading runs again when a changed contentBlock brings a new one.
    LaunchedEffect(blockViewModel) {
        blockViewModel.loadArts(contentBlock)
    }
    DisposableEffect(blockViewModel) {
        onDispose {
            // This runs on leaving composition or when a new view model replaces the old one.
            blockViewModel.setIsAnalyticsWasSent(false)
        }
    }

    // Once fully visible within the parent bounds, the block reports itself visible (analytics).
    VisibilityAwareItemWrapper(
        onBecameFullyVisible = { blockViewModel.onBlockVisible(contentBlock, homeTab) },
        parentBoundsProvider = parentBoundsProvider,
    ) {
    SecretRoomSlider(
        secretRoomState = books,
        title = contentBlock.title,
        subtitle = contentBlock.subTitle,
        onClick = { book, index -> blockViewModel.onBookClick(book, index, homeTab, contentBlock) },
        onButtonClick = { blockViewModel.onMainButtonCLick(contentBlock, homeTab) },
    )
    }
}
