package ru.calvovel.android.otsiddialog.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.redirect.OtsidDialogArgs
import ru.calvovel.android.design.compose.color.backgroundDialog
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun OtsidRedirectScreen(
    args: OtsidDialogArgs,
    composeFeatureNavigator: ComposeFeatureNavigator,
    model: OtsidRedirectViewModel = koinViewModel { parametersOf(args) }
) {
    // Collects the view model's state only while the lifecycle is at least STARTED, and recomposes
    // this screen on each new state.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Last measured size of the waiting content, in pixels. It stays null until the first
    // measurement and survives recomposition, so later content can reuse it.
    var size by remember {
        mutableStateOf<IntSize?>(null)
    }

    // Keyed on the model, so the same callbacks object, with its bound method references, is kept
    // across recompositions and is rebuilt only for a different model.
    val callbacks = remember(model) {
        OtsidRedirectCallbacks(
            onPositiveClick = model::onPositiveClick,
            onNegativeClick = model::onNegativeClick,
            onOutsideClick = model::onOutsideClick
        )
    }

    // The content writes size back through onSizeChanged, which triggers a recomposition with the
    // new value.
    OtsidRedirectContent(
        state = uiState,
        size = size,
        onSizeChanged = { size = it },
        callbacks = callbacks
    )

    // Remembering the bound reference keeps the close callback the same object between
    // recompositions while the navigator stays the same.
    val close = remember(composeFeatureNavigator) { composeFeatureNavigator::popBackStackOrClose }
    HandleActions(model.actionsFlow, close)
}

@Composable
private fun HandleActions(flow: Flow<OtsidDialogAction>, onDismissRequest: () -> Unit) {
    // With Unit as the key, collection starts once when this enters composition and keeps the flow
    // and callback it first captured. It is cancelled when this leaves composition.
    LaunchedEffect(Unit) {
        // Suspends until the flow completes or the effect is cancelled, handing each emitted
        // action to the collector built from onDismissRequest.
        flow.collect(OtsidRedirectDialogHandleActionsClosure1x1x1(onDismissRequest))
    }
}

/**
 * The outer full-screen box turns taps outside the card into onOutsideClick. The card swallows its
 * own taps, and its body crossfades between states.
 */
@Composable
private fun OtsidRedirectContent(
    state: OtsidDialogUiState,
    size: IntSize?,
    onSizeChanged: (IntSize) -> Unit,
    callbacks: OtsidRedirectCallbacks
) {
    val shape = RoundedCornerShape(16.dp)
    val density = LocalDensity.current
    // The two boxes use separate interaction sources, and with indication set to null neither tap
    // area shows a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val interactionSource2 = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .testTag("OTSID_REDIRECT_DIALOG_ROOT_TAG")
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = callbacks.onOutsideClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // Because widthIn comes before fillMaxWidth, the card takes the full available width up to
        // a 500dp cap. For example, it is 360dp wide on a 360dp screen and 500dp on an 800dp one.
        // The padding comes after clickable, so taps on the padding are consumed too.
        Box(
            modifier = Modifier
                .widthIn(max = 500.dp)
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.backgroundDialog,
                    shape = shape
                )
                // Consumes clicks so they do not reach the outside click handler
                .clickable(
                    interactionSource = interactionSource2,
                    indication = null,
                    onClick = {}
                )
                .padding(horizontal = 16.dp, vertical = 20.dp),
            contentAlignment = Alignment.Center
        ) {
            // When the new state differs from the old one, the old content fades out while the new
            // content fades in. States other than WaitingAction compose nothing, leaving only the
            // card's background and padding.
            AnimatedContent(
                targetState = state,
                transitionSpec = { fadeIn().togetherWith(fadeOut()) },
                content = { targetState ->
                    // Reuses the last measured size while the content changes
                    val sizeModifier = size?.let {
                        // Converts pixels to dp with the current density. For example, 900 by 600
                        // px at density 3.0 becomes 300 by 200 dp. Because size is applied before
                        // onSizeChanged, later measurements report this fixed size unless the
                        // parent's constraints shrink it.
                        with(density) { Modifier.size(width = it.width.toDp(), height = it.height.toDp()) }
                    } ?: Modifier
                    when (targetState) {
                        is OtsidDialogUiState.WaitingAction -> WaitingState(
                            modifier = sizeModifier.onSizeChanged(onSizeChanged),
                            action = targetState,
                            onPositiveButtonClick = callbacks.onPositiveClick,
                            onNegativeButtonClick = callbacks.onNegativeClick
                        )

                        else -> Unit
                    }
                }
            )
        }
    }
}

/**
 * Stacks the title, message, positive button and negative button from the top, centered
 * horizontally. The tags let UI tests locate each node.
 */
@Composable
internal fun WaitingState(
    modifier: Modifier = Modifier,
    action: OtsidDialogUiState.WaitingAction,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit
) {
    Column(
        modifier = modifier
            .testTag("OTSID_REDIRECT_DIALOG_WAITING_STATE_ROOT_TAG"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // fillMaxWidth gives the text the full column width, so TextAlign.Start left-aligns it
        // even though the column centers its children.
        Text(
            modifier = Modifier
                .testTag("OTSID_REDIRECT_DIALOG_WAITING_STATE_TITLE_TAG")
                .fillMaxWidth(),
            style = LitresTextStyles.title2,
            text = action.title.getText(),
            color = MaterialTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Start
        )
        // The gaps are 16dp after the title, 32dp after the message and 16dp between the buttons.
        LitresSpacer(height = 16.dp)
        Text(
            modifier = Modifier
                .testTag("OTSID_REDIRECT_DIALOG_WAITING_STATE_MESSAGE_TAG")
                .fillMaxWidth(),
            style = LitresTextStyles.bodyL,
            text = action.description.getText(),
            color = MaterialTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Start
        )
        LitresSpacer(height = 32.dp)
        // This button uses LitresButton's default type, while the negative button below is set to
        // Tertiary.
        LitresButton(
            modifier = Modifier.testTag("OTSID_REDIRECT_DIALOG_WAITING_STATE_POSITIVE_BTN_TAG"),
            text = action.positiveButtonText.getText(),
            onClick = onPositiveButtonClick
        )
        LitresSpacer(height = 16.dp)
        LitresButton(
            modifier = Modifier.testTag("OTSID_REDIRECT_DIALOG_WAITING_STATE_NEGATIVE_BTN_TAG"),
            type = ButtonType.Tertiary,
            text = action.negativeButtonText.getText(),
            onClick = onNegativeButtonClick
        )
    }
}
