/*
 * Renders the draft-info content block in Compose: DraftInfoBlock gets a DraftInfoBlockViewModel
 * from a Koin scope tied to the block id and hands its draftData flow, collected as
 * lifecycle-aware state, to the layout. The layout stacks a heading, the buttons, a caption and an
 * optional release-frequency notice, centered on an accent background. Until draftData emits, the
 * state is null, so the discuss button stays hidden, the subscribe button shows not-subscribed and
 * the notice is left out. Button clicks go straight to the view model's handlers.
 */
package ru.calvovel.android.shared.homepage.ui.holders.draftinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.commons.extensions.isLandscape
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.NotificationBlock
import ru.calvovel.android.design.compose.components.SubscribeButton
import ru.calvovel.android.design.compose.components.SubscribeButtonState
import ru.calvovel.android.design.compose.components.SubscribeButtonType
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.domain.models.ContentLocalBlockDraftInfo
import ru.calvovel.android.strings.R
import ru.calvovel.android.design.R as DesignR

@Composable
fun DraftInfoBlock(block: ContentLocalBlockDraftInfo) {
    // The view model lives in a Koin scope bound to this content block
    val scope = rememberKoinScope(
        getKoin().getOrCreateScope(block.id, StringQualifier("content_block_slider_scope"))
    )
    // Keying by the block's hash gives each distinct block its own view model instance within the
    // scope, and the block itself is passed as a constructor parameter.
    val viewModel = koinViewModel<DraftInfoBlockViewModel>(
        key = block.hashCode().toString(),
        scope = scope,
        parameters = { parametersOf(block) }
    )
    // The initial value null holds until draftData first emits, and collection pauses while the
    // lifecycle is below started.
    DraftInfoBlockLayout(
        draftState = viewModel.draftData.collectAsStateWithLifecycle(null),
        viewModel = viewModel
    )
}

@Composable
private fun DraftInfoBlockLayout(draftState: State<DraftInfoBlockData?>, viewModel: DraftInfoBlockViewModel) {
    // This is true on any tablet, or on any device in landscape orientation.
    val isLandscapeTablet = LocalContext.current.isTablet() || LocalContext.current.isLandscape
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundAccent),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In that case the content is narrowed to a fixed 376dp column centered in the full-width
        // accent background; otherwise it spans the full width.
        Column(
            modifier = if (isLandscapeTablet) Modifier.width(376.dp) else Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LitresSpacer(80.dp)
            Text(
                text = stringResource(R.string.upsell_draft_to_be_continued),
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.title2
            )
            // Both flags pass as null before data arrives, and DraftInfoButtons treats null the
            // same as false.
            DraftInfoButtons(
                isSubscribed = draftState.value?.isSubscribedToDraft,
                isDiscussButtonVisible = draftState.value?.isDiscussChapterButtonVisible,
                onDiscussClick = viewModel::onDiscussTheChapterClick,
                onSubscribe = viewModel::onSubscribeClick
            )
            Text(
                text = stringResource(R.string.book_card_subscribe_on_draft_info_short),
                modifier = Modifier.padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = LitresTextStyles.capture
            )
            // The notice appears only once data has loaded and it carries a non-null frequency
            // text, with the 20dp gap added only alongside it.
            draftState.value?.draftReleaseFrequencyText?.let { releaseFrequencyText ->
                LitresSpacer(20.dp)
                NotificationBlock(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    DesignR.drawable.ic_calendar,
                    releaseFrequencyText,
                    MaterialTheme.colorScheme.background
                )
            }
        }
        LitresSpacer(32.dp)
        // This 24dp strip with rounded top corners in the plain background color is drawn at the
        // bottom of the accent area.
        Box(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.background,
                    RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
                )
        )
    }
}

/**
 * The ColumnScope receiver lets this helper emit its children directly into the caller's centered
 * column.
 */
@Composable
private fun ColumnScope.DraftInfoButtons(
    isSubscribed: Boolean?,
    isDiscussButtonVisible: Boolean?,
    onDiscussClick: () -> Unit,
    onSubscribe: () -> Unit
) {
    // The comparison with true keeps the button hidden when the flag is false or still null.
    if (isDiscussButtonVisible == true) {
        LitresSpacer(20.dp)
        LitresButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.discuss_the_chapter),
            onClick = onDiscussClick
        )
    }
    LitresSpacer(20.dp)
    // The arguments are positional: modifier, click handler, type, then state, which is Subscribed
    // only when isSubscribed is exactly true.
    SubscribeButton(
        Modifier.padding(horizontal = 16.dp),
        onSubscribe,
        SubscribeButtonType.SECONDARY,
        if (isSubscribed == true) SubscribeButtonState.Subscribed else SubscribeButtonState.NotSubscribed
    )
    // This 8dp gap separates the subscribe button from the caption text that the layout places
    // after these buttons.
    LitresSpacer(8.dp)
}
