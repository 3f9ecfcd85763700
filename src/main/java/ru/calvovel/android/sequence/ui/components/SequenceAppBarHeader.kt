/*
 * Lays out the sequence header: a centred name, detail info, a subscribe button and, when present,
 * either one newest art or a slider of several. Every child gets the same onLoadedTextHeight
 * callback, so the caller receives separate height reports from each child that reports, not one
 * total. The name reports its measured height once, after its first layout. The subscribe button
 * reports a fixed 72 dp once, when it enters composition.
 */
package ru.calvovel.android.sequence.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.core.utils.extensions.requiredFirst
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.components.TransparentSubscribeButton
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks
import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderUiState

@Composable
fun SequenceAppBarHeader(
    modifier: Modifier = Modifier,
    sequenceHeaderUiState: SequenceHeaderUiState,
    callbacks: SequenceCallbacks,
    onLoadedTextHeight: (Dp) -> Unit,
) {
    // The column wraps its content. The 16 dp padding is applied after wrapping and only on the
    // end edge, so it adds to the measured width.
    Column(
        modifier = modifier
            .wrapContentSize()
            .padding(end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SequenceNameText(
            name = sequenceHeaderUiState.name,
            onLoadedTextHeight = onLoadedTextHeight
        )
        LitresSpacer(size = 8.dp)

        SequenceDetailInfo(
            sequenceHeaderUiState = sequenceHeaderUiState,
            callbacks = callbacks,
            onLoadedTextHeight = onLoadedTextHeight
        )

        SequenceSubscribeButton(
            subscribedState = sequenceHeaderUiState.subscribedState,
            onSubscribeClick = callbacks.onSubscribeClick,
            onLoadedTextHeight = onLoadedTextHeight
        )

        // A null list draws nothing. Exactly one art uses the single-art layout. Any other size,
        // including an empty list, goes to the slider.
        sequenceHeaderUiState.newestArts?.let { arts ->
            if (arts.size == 1) {
                OnlyOneNewestArt(
                    newestArt = arts.requiredFirst(),
                    callbacks = callbacks,
                    onLoadedTextHeight = onLoadedTextHeight
                )
            } else {
                NewestArtsSlider(
                    newestArts = arts,
                    callbacks = callbacks,
                    onLoadedTextHeight = onLoadedTextHeight
                )
            }
        }
    }
}

@Composable
private fun SequenceNameText(
    name: String,
    onLoadedTextHeight: (Dp) -> Unit,
) {
    // The flag is remembered without keys, so recomposition does not report again. A later change
    // of name also keeps the first reported height.
    val isHeightReported = remember { mutableStateOf(false) }
    val density = LocalDensity.current.density

    Text(
        text = name,
        color = MaterialTheme.colorScheme.contentOnAccent,
        textAlign = TextAlign.Center,
        onTextLayout = remember(density, onLoadedTextHeight) {
            { layoutResult: TextLayoutResult ->
                // Reports the laid out text height only once
                if (!isHeightReported.value) {
                    // Pixels become dp by dividing by density. For example, 126 px at density 3.0
                    // gives 42 dp.
                    onLoadedTextHeight((layoutResult.size.height / density).dp)
                    isHeightReported.value = true
                }
            }
        },
        style = LitresTextStyles.title1
    )
}

@Composable
private fun ColumnScope.SequenceSubscribeButton(
    subscribedState: TransparentSubscribeButtonState,
    onSubscribeClick: () -> Unit,
    onLoadedTextHeight: (Dp) -> Unit,
) {
    // Keyed on Unit, so the effect runs once per entry into composition. The 72 dp is a fixed
    // value, not a measurement, so it will not follow changes in the button's real height.
    LaunchedEffect(Unit) {
        // Adds the button's height to the reported header height
        onLoadedTextHeight(72.dp)
    }
    LitresSpacer(size = 16.dp)
    // defaultMinSize keeps the button at least 180 dp wide when the parent allows it, and the
    // button can still grow wider for its content.
    TransparentSubscribeButton(
        modifier = Modifier
            .defaultMinSize(minWidth = 180.dp),
        state = subscribedState,
        onSubscribeClick = onSubscribeClick
    )
    LitresSpacer(size = 16.dp)
}
