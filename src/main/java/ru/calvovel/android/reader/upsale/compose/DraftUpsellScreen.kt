/*
 * Renders the draft upsell screen from the view model's state. DraftUpsellScreen collects uiState
 * and switches on its contentType. Data content shows an optional draft header above an embedded
 * fragment list, and Error content shows ErrorView with a reason text and the close callback. The
 * header's subscribe button routes to viewModel.subscribeDraft through DraftSubscribeAction. The
 * embedded fragment's class and arguments come from UpsellDependencyProvider, which Koin injects
 * unless a caller passes one.
 */
package ru.calvovel.android.reader.upsale.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.koinInject
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.components.NotificationBlock
import ru.calvovel.android.design.compose.components.SubscribeButton
import ru.calvovel.android.design.compose.components.SubscribeButtonState
import ru.calvovel.android.design.compose.components.SubscribeButtonType
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.upsale.R
import ru.calvovel.android.reader.upsale.UpsellDependencyProvider

@Composable
fun DraftUpsellScreen(
    artId: Long,
    dependencyProvider: UpsellDependencyProvider = koinInject(),
    onCloseClick: () -> Unit,
    viewModel: UpsellViewModel,
) {
    // Collection follows the lifecycle, and the default UpsellUiState() is shown until the flow
    // first emits.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle(initialValue = UpsellUiState())
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.backgroundAccent
    ) {
        when (uiState.value.contentType) {
            is UpsellContentType.Data -> {
                // The when subject is not kept in a variable, and a State's value property cannot
                // be smart-cast, so the branch casts explicitly.
                val data = uiState.value.contentType as UpsellContentType.Data
                Column {
                    UpsellLayout(
                        data = data,
                        model = viewModel,
                        provider = dependencyProvider,
                        artId = artId
                    )
                }
            }
            is UpsellContentType.Error -> {
                val error = uiState.value.contentType as UpsellContentType.Error
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxSize(),
                ) {
                    LitresSpacer(size = 16.dp)
                    // NoUserBooksSuggestions always shows the stock reason. ServerError shows its
                    // alert, except that an empty alert ("") falls back to that same stock reason.
                    ErrorView(
                        subTitleText = when (error) {
                            is UpsellContentType.Error.NoUserBooksSuggestions -> stringResource(
                                R.string.upsell_no_user_suggestions_reason
                            )
                            is UpsellContentType.Error.ServerError -> error.alert.takeIf { it.isNotEmpty() }
                                ?: stringResource(R.string.upsell_no_user_suggestions_reason)
                        },
                        onCloseClick = { onCloseClick() },
                    )
                }
            }
        }
    }
}

@Composable
@Suppress("LongMethod")
private fun ColumnScope.UpsellLayout(
    data: UpsellContentType.Data,
    model: UpsellViewModel,
    provider: UpsellDependencyProvider,
    artId: Long
) {
    // When extraDraftData is null, no header is drawn, and the layout begins directly with the
    // spacer and the fragment box.
    when (val extraDraftData = data.extraDraftData) {
        null -> {}
        else -> {
            DraftUpsellHeader(
                frequencyText = extraDraftData.draftReleaseFrequencyText,
                onSubscribeClick = remember(artId, model) { DraftSubscribeAction(model, artId) },
                subscribed = extraDraftData.isSubscribedToDraft
            )
        }
    }

    LitresSpacer(size = 28.dp)

    // The background comes before padding in the modifier chain, so the colour and rounded top
    // corners also cover the 16dp top inset.
    Box(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .padding(top = 16.dp)
            .fillMaxSize()
    ) {
        // The fragment class and its arguments both come from the provider, and the arguments are
        // built from artId with the Upsell source. rememberFragmentState keeps the fragment's
        // saved state tied to this composition.
        AndroidFragment(
            clazz = provider.createUpsellBlockListFragment(),
            modifier = Modifier.fillMaxSize(),
            fragmentState = rememberFragmentState(),
            arguments = provider.getUpsellBlockListFragmentArgs(artId, SourceInternal.Upsell),
        )
    }
}

/**
 * Draws the draft block in this order: a bold heading, a subscribe button reflecting subscribed,
 * an explanatory caption, and a release frequency notice when one is given.
 */
@Composable
private fun DraftUpsellHeader(frequencyText: String?, onSubscribeClick: () -> Unit, subscribed: Boolean) {
    val context = LocalContext.current
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = if (context.isTablet()) {
                Modifier.width(376.dp)
            } else {
                Modifier.fillMaxWidth()
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.upsell_draft_to_be_continued),
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.title2,
            )

            LitresSpacer(size = 20.dp)
            SubscribeButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                type = SubscribeButtonType.SECONDARY,
                state = if (subscribed) {
                    SubscribeButtonState.Subscribed
                } else {
                    SubscribeButtonState.NotSubscribed
                },
                onSubscribeClick = onSubscribeClick
            )

            LitresSpacer(size = 8.dp)
            Text(
                text = stringResource(R.string.book_card_subscribe_on_draft_info),
                modifier = Modifier.padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = LitresTextStyles.capture
            )

            // Only null hides the frequency block, so an empty string still draws the spacer and
            // an empty notification.
            when (frequencyText) {
                null -> {}
                else -> {
                    LitresSpacer(size = 20.dp)
                    NotificationBlock(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        iconRes = R.drawable.ic_calendar,
                        text = frequencyText,
                        backgroundColor = MaterialTheme.colorScheme.background
                    )

                }
            }
        }
    }
}

/**
 * A function object that subscribes to the draft for artId through the model. Being a data class,
 * two instances with the same model and artId are equal, which lets recomposition treat the
 * callback as unchanged.
 */
private data class DraftSubscribeAction(
    val model: UpsellViewModel,
    val artId: Long
) : () -> Unit {

    override fun invoke() {
        model.subscribeDraft(artId)
    }
}
