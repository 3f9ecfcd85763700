/*
 * Lays out the loaded state of a sequence screen as three stacked layers in one full-size Box. The
 * layers are a background drawn from the header's top art cover, the pager with the sequence
 * content, and the subscription snackbar. Build it with the loaded data, DI scope, id, callbacks
 * and snackbar host state, then call it as a composable with the scaffold's inner padding.
 */
package sequence.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.koin.core.scope.Scope
import ru.calvovel.android.sequence.ui.components.SequenceContentBackground
import ru.calvovel.android.sequence.ui.layout.SequenceSubscriptionSnackbar
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks
import ru.calvovel.android.sequence.ui.sequence.SequencePagerLayout
import ru.calvovel.android.sequence.ui.sequence.SequenceUiState

class SequenceDataContent(
    private val sequenceData: SequenceUiState.SequenceData,
    private val koinScope: Scope,
    private val sequenceId: String,
    private val callbacks: SequenceCallbacks,
    private val snackbarHostState: SnackbarHostState,
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Box children draw in order, so the background sits under the pager and the snackbar is
        // on top. The Box itself gets no padding; innerPadding goes to the background and the
        // pager instead.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            SequenceContentBackground(
                imageSet = sequenceData.sequenceHeaderUiState.topArtCover,
                isAppBarExpanded = sequenceData.isAppBarExpanded,
                innerPadding = innerPadding
            )

            SequencePagerLayout(
                state = sequenceData.sequencePagerUiState,
                koinScope = koinScope,
                sequenceId = sequenceId,
                innerPadding = innerPadding,
                callbacks = callbacks
            )

            // Pinned to the bottom center, 16 dp above the edge, regardless of the Box's TopStart
            // alignment.
            SequenceSubscriptionSnackbar(
                hostState = snackbarHostState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp)
            )
        }
    }
}
