/*
 * Lays out a sequence header's info block as a centred column with up to three optional lines: the
 * authors, the parent sequence and the average rating. Each line that is shown reports its pixel
 * height once. SequenceDetailInfo converts that height to dp and passes it to onLoadedTextHeight,
 * so the caller may receive up to three separate heights. Author names are measured and placed by
 * AuthorsLabelLayout inside a SubcomposeLayout, while the parent and rating lines both go through
 * InfoText.
 */
package ru.calvovel.android.sequence.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import ru.calvovel.android.core.models.SequenceAuthorDomain
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks
import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderUiState
import ru.calvovel.android.strings.R

/**
 * When a part's data is null, that part is skipped and reports no height. Each converting lambda
 * is remembered on the callback and the density, so recompositions with the same inputs pass the
 * same instance. The authors' measure policy uses it as a key, and a new instance would rebuild
 * the policy. For example, a 48 px line at density 2.0 is reported as 24.dp.
 */
@Composable
internal fun SequenceDetailInfo(
    sequenceHeaderUiState: SequenceHeaderUiState,
    callbacks: SequenceCallbacks,
    onLoadedTextHeight: (Dp) -> Unit,
) {
    // Measured text heights arrive in pixels and are reported in dp
    val density = LocalDensity.current.density
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        sequenceHeaderUiState.authors?.let { authors ->
            AdaptiveAuthorTextSubcomposeLayout(authors = authors,
                onAuthorClick = callbacks.onAuthorClick,
                onTextHeight = remember(onLoadedTextHeight, density) {
                    { height: Float -> onLoadedTextHeight((height / density).dp) }
                }
            )
        }

        // The parent line needs both its id and its name, and it is left out if either is null.
        if (sequenceHeaderUiState.parentId != null && sequenceHeaderUiState.parentName != null) {
            ParentSequenceText(sequenceHeaderUiState.parentId, sequenceHeaderUiState.parentName,
                callbacks.onParentSequenceClick,
                remember(onLoadedTextHeight, density) {
                    { height: Float -> onLoadedTextHeight((height / density).dp) }
                }
            )
        }

        // The value is converted to Float before it is shown, so an average of 4.5 appears as
        // "4.5".
        sequenceHeaderUiState.averageRate?.let {
            RatingText(remember(onLoadedTextHeight, density) {
                { height: Float -> onLoadedTextHeight((height / density).dp) }
            }, it.toFloat())
        }
    }
}


/**
 * Names are matched by equality on fullName. A click on a name shared by two authors therefore
 * passes both ids, in the order of the authors list.
 */
@Composable
private fun AdaptiveAuthorTextSubcomposeLayout(
    authors: ImmutableList<SequenceAuthorDomain>,
    onAuthorClick: (List<Int>) -> Unit,
    onTextHeight: (Float) -> Unit,

) {
    val context = LocalContext.current
    val measurePolicy = remember(authors, context, onAuthorClick, onTextHeight) {
        AuthorsLabelLayout(
            authors = authors.map { it.fullName }.toImmutableList(),
            context = context,
            // The layout reports names; they are turned back into the ids of those authors.
            onAuthorClick = { name -> onAuthorClick(authors.filter { it.fullName == name }.map { it.id }) },
            onMoreClick = { names -> onAuthorClick(authors.filter { it.fullName in names }.map { it.id }) }
        )
    }

    // The layout measures its text itself, so its height is reported from the placed size, once,
    // as the header's other parts report theirs.
    val heightReported = remember { mutableStateOf(false) }
    SubcomposeLayout(
        modifier = Modifier.onSizeChanged {
            // The flag is remembered without keys. Later size changes, including those from a new
            // authors list, are therefore not reported.
            if (!heightReported.value) {
                onTextHeight(it.height.toFloat())
                heightReported.value = true
            }
        },
        measurePolicy = measurePolicy
    )
}

/**
 * Draws one line of de-emphasised caption text at 0.6 alpha of the on-accent content colour. An
 * empty string draws nothing and reports no height.
 */
@Composable
private fun InfoText(text: String, modifier: Modifier = Modifier, onTextHeight: (Float) -> Unit) {
    // This flag is also remembered without a key. If the text changes while it is shown, the new
    // layout's height is not reported.
    val textMeasured = remember { mutableStateOf(false) }
    if (text.isNotEmpty()) {
        Text(
            text = text,
            modifier = modifier,
            color = getContentOnAccent(MaterialTheme.colorScheme).copy(alpha = 0.6f),
            maxLines = 1,
            style = LitresTextStyles.capture,
            onTextLayout = remember(onTextHeight) {
                { layoutResult: TextLayoutResult ->
                    val height = layoutResult.size.height.toFloat()
                    // Reported on the first text layout pass only, once for each text shown.
                    if (!textMeasured.value) {
                        onTextHeight(height)
                        // Set after the height has been reported, so later passes report nothing.
                        textMeasured.value = true
                    }
                }
            },
        )
    }
}

@Composable
internal fun ParentSequenceText(
    parentId: Long,
    parentName: String,
    onParentSequenceClick: (Long, String) -> Unit,
    onTextHeight: (Float) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val text = stringResource(id = R.string.cycle_format, parentName)
        // The lambda is remembered on the handler, id and name, so the clickable modifier gets the
        // same instance while they stay unchanged.
        val callback = remember(onParentSequenceClick, parentId, parentName) {
            { onParentSequenceClick(parentId, parentName) }
        }

        InfoText(text = text,
            modifier = Modifier.clickable(onClick = callback),
            onTextHeight = onTextHeight)
        // The reported height comes from the text layout alone, so this 4.dp gap is not included
        // in it.
        LitresSpacer(4.dp)
    }
}

@Composable
internal fun RatingText(onTextHeight: (Float) -> Unit, rating: Float) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The star is decorative and has no content description. It is dimmed to match the text,
        // and its 16.dp size is not part of the reported height.
        Image(
            painter = painterResource(id = ru.calvovel.android.sequence.R.drawable.rating_star),
            modifier = Modifier
                .size(16.dp)
                .alpha(0.6f),
            contentDescription = null,
        )
        LitresSpacer(4.dp)
        // A Float's string form is never empty, so this line always reports its height.
        InfoText(text = rating.toString(), onTextHeight = onTextHeight)
    }
}
