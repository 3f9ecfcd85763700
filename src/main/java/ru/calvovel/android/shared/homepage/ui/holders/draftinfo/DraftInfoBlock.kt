/*
 * Renders a home-page block with a heading, a subscribe button, a caption and an optional
 * release-frequency notice, all on an accent-coloured background. DraftInfoBlock gets a view model
 * scoped to the block's id and seeded with the block. It then turns the view model's draftData
 * flow into lifecycle-aware Compose State. DraftInfoBlockLayout reads that state while composing
 * to choose the button state and whether the notice appears. Clicks on the button go to
 * viewModel.onSubscribeClick, and the layout keeps no state of its own.
 */
package ru.calvovel.android.shared.homepage.ui.holders.draftinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.extensions.isLandscape
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.components.NotificationBlock
import ru.calvovel.android.design.compose.components.SubscribeButton
import ru.calvovel.android.design.compose.components.SubscribeButtonState
import ru.calvovel.android.design.compose.components.SubscribeButtonType
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.R
import ru.calvovel.android.shared.homepage.domain.models.ContentLocalBlockDraftInfo
import ru.calvovel.android.shared.homepage.ui.block.list.compose.getScopedSliderViewModel

@Composable
fun DraftInfoBlock(block: ContentLocalBlockDraftInfo) {
    // Keying the view model on block.id lets separate blocks get separate instances; the block is
    // handed to the view model's constructor through Koin parameters.
    val viewModel = getScopedSliderViewModel<DraftInfoBlockViewModel>(block.id) {
        parametersOf(block)
    }

    // Until draftData first emits, the state holds null, so the layout shows the button as
    // NotSubscribed and leaves out the notice.
    DraftInfoBlockLayout(
        draftState = viewModel.draftData.collectAsStateWithLifecycle(initialValue = null),
        viewModel = viewModel,
    )
}

@Composable
fun DraftInfoBlockLayout(
    draftState: State<DraftInfoBlockData?>,
    viewModel: DraftInfoBlockViewModel
) {
    // This is true on tablets and in landscape on any device, and it narrows the content column
    // below to a fixed width.
    val extraLargeDevice = LocalContext.current.isTablet() || LocalContext.current.isLandscape

    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundAccent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // On wide screens the content keeps a fixed width and is centred by the outer column,
        // while the accent background still spans the full width.
        Column(
            modifier =
            if (extraLargeDevice) {
                Modifier.width(376.dp)
            } else {
                Modifier.fillMaxWidth()
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LitresSpacer(80.dp)

            Text(
                text = stringResource(R.string.upsell_draft_to_be_continued),
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.title2,
            )

            LitresSpacer(20.dp)

            SubscribeButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                onSubscribeClick = viewModel::onSubscribeClick,
                type = SubscribeButtonType.SECONDARY,
                state =
                if (draftState.value?.isSubscribedToDraft == true) {
                    SubscribeButtonState.Subscribed
                } else {
                    SubscribeButtonState.NotSubscribed
                },
            )

            LitresSpacer(8.dp)

            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.book_card_subscribe_on_draft_info),
                textAlign = TextAlign.Center,
                style = LitresTextStyles.capture,
            )

            // The 20dp spacer sits inside this let, so when the frequency text is null, neither
            // the gap nor the notice is drawn.
            draftState.value?.draftReleaseFrequencyText?.let { draftReleaseFrequencyText ->
                LitresSpacer(20.dp)

                NotificationBlock(
                    modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    iconRes = R.drawable.ic_calendar,
                    text = draftReleaseFrequencyText,
                    backgroundColor = MaterialTheme.colorScheme.background
                )
            }
        }

        LitresSpacer(32.dp)

        // This 24dp strip with rounded top corners is painted in the normal background colour over
        // the accent column, so the accent area seems to end in a curved edge.
        Box(
            modifier =
            Modifier
                .height(24.dp)
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape =
                    RoundedCornerShape(
                        topStart = 32.dp,
                        topEnd = 32.dp,
                    ),
                ),
        )
    }
}
