/*
 * Shows a home page art rating block whose view model Koin creates inside a scope tied to the
 * block's id. The composable resolves the scope and obtains the view model, passing the art id as
 * a construction parameter. It starts one load and renders each state the view model emits. Only a
 * loaded state gives a real rating and a click handler. Every other state draws the same layout
 * with a zero rating and a fixed title.
 */
package ru.calvovel.android.shared.homepage.ui.holders.rating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockArtRating
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.strings.R

@Composable
fun ArtRatingBlock(block: ContentBlockArtRating, artId: Long) {
    // Remembered per artId, so Koin gets a stable parameter lambda that supplies the art id to the
    // view model.
    val parametersProvider = remember(artId) {
        { parametersOf(artId) }
    }

    val rootScope = getKoin()
    // Blocks with the same id share one Koin scope, which is found or created under this
    // qualifier.
    val scope = rememberKoinScope(rootScope.getOrCreateScope(block.id, StringQualifier("content_block_slider_scope")))
    // One view model per block instance
    val keyPostfix = block.hashCode().toString()
    val artRatingBlockViewModel = koinViewModel<ArtRatingBlockViewModel>(key = keyPostfix, scope = scope, parameters = parametersProvider)

    // Keyed on the view model, so load runs once per view model, not again on recomposition.
    LaunchedEffect(key1 = artRatingBlockViewModel) {
        artRatingBlockViewModel.load()
    }

    // Collection runs only while the lifecycle is at least started, so no state updates arrive
    // while the screen is stopped.
    val state by artRatingBlockViewModel.state.collectAsStateWithLifecycle()

    when (val stateCopy = state) {
        is LoadedBlock -> {
            // A LoadedBlock here must carry ArtRatingBlockLoadedState content, because any other
            // content type makes this cast throw.
            with(stateCopy.content as BlockLoadedState.ArtRatingBlockLoadedState) {
                ArtRatingBlockLayout(
                    artRatingValue = artRatingValue,
                    title = stringResource(title),
                    onAction = {
                        artRatingBlockViewModel.onRatingClick(it)
                    }
                )
            }
        }

        is EmptyDataBlock,
        is ErrorBlock,
        is InitialState<*>,
        is LoadingBlock,
        is StartLoadingDataState<*>,
        is StartPaginationState<*> -> {
            // No onAction is passed, so the rating bar gets null while nothing is loaded.
            ArtRatingBlockLayout(
                artRatingValue = 0,
                title = stringResource(R.string.text_book_upsell_title)
            )
        }
    }
}
