/*
 * Renders a long info card whose content is fetched through a Koin view model keyed by the input
 * data's hash code. InfoCardLong pushes the input into the view model, collects its state, and
 * prefers fetched ElkColors over the input. It starts a fetch while nothing is filled, shows
 * ShowShimmer during loading and ShowContent once filled, and renders nothing otherwise. Both
 * helpers choose a layout from data.icon, and icons they do not handle draw nothing.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun InfoCardLong(
    data: ElkColors,
    subButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    infoCardTextTitleColor: Color = Color.ELKDefaultPrimary,
    infoCardDescriptionPrimaryColor: Color = Color.ELKDefaultSecondary,
    infoCardBackgroundColor: Color = Color.BottomSheetBackground,
    infoCardTextWarningColor: Color = Color.DescriptionInfoCardWarning,
) {
    // Starts as the input and is replaced after state collection, so later steps read fetched data
    // when it exists.
    var state = data
    // Inputs with the same hashCode share one view model instance, while a different hash gives a
    // separate instance with its own state.
    val elkDataKey = data.hashCode().toString()
    val viewModel = koinViewModel<ELKViewModel>(key = elkDataKey)
    // The collection key is built the same way as the view model key, so both follow the same
    // input.
    val _state by viewModel.stateFlowView.collectAsStateWithKey(data.hashCode().toString())

    // Keyed on the view model, so the input is pushed once per instance and again only when the
    // hash key yields a different instance.
    LaunchedEffect(viewModel) {
        viewModel.setElkComponentData(data)
    }

    // Falls back to the input when elkData is null or is not an ElkColors.
    state = _state.elkData as? ElkColors ?: data
    val isFilled = state.isFill()

    // This reruns whenever the fill status or the fetched data changes. It
    // fetches only when nothing is filled and no load is running, so a request already in flight
    // is not started again.
    LaunchedEffect(isFilled, _state.elkData) {
        // For example, unfilled data that is not loading fetches once, and a fetch with filled
        // data changes isFilled to true, so the rerun skips fetching.
        if (!isFilled && !_state.loading) {
            viewModel.getElkResult(state)
        }
    }

    when {
        (_state.loading && !isFilled) -> {
            // Loading with data already filled skips this branch and shows content, so a refresh
            // keeps the card visible.
            ShowShimmer(state, modifier, infoCardBackgroundColor)
        }

        isFilled -> {
            // Retry calls getElkResult with no argument, unlike the effect above, which passes the
            // current state.
            ShowContent(
                data = state,
                subButton = subButton,
                modifier = modifier,
                infoCardBackgroundColor = infoCardBackgroundColor,
                infoCardTextTitleColor = infoCardTextTitleColor,
                infoCardDescriptionColor = infoCardDescriptionPrimaryColor,
                infoCardTextWarningColor = infoCardTextWarningColor,
                onRetryClicked = { viewModel.getElkResult() }
            )
        }

        // Not loading and nothing filled yet: nothing is shown
        (!_state.loading && !isFilled) -> {}

        else -> {}
    }
}

@Composable
fun ShowShimmer(
    data: ElkColors,
    modifier: Modifier = Modifier,
    infoCardBackgroundColor: Color,
) {
    // Keyed on icon, so a changed icon resets the value and selects a different placeholder.
    val _type by remember(data.icon) { mutableStateOf(data.icon) }
    when (_type) {
        StatusLoading -> {
            showLoading(
                modifier = modifier,
                color = infoCardBackgroundColor
            )
        }

        InfoCardLongType3 -> {
            showInfoCardLongShimmer(
                modifier = modifier,
                infoCardBackgroundColor = infoCardBackgroundColor
            )
        }

        StatusError -> {
            ShimmerInfoCard(
                modifier = modifier,
                infoCardBackgroundColor = infoCardBackgroundColor
            )
        }

        // Both icons share one shimmer layout, matching the shared content layout in ShowContent.
        StatusSuccess,
        InfoCardLongType1 -> {
            InfoCardLongShimmer(modifier = modifier)
        }

        else -> {}
    }
}

@Composable
fun ShowContent(
    data: ElkColors,
    subButton : @Composable () -> Unit,
    modifier: Modifier = Modifier,
    infoCardBackgroundColor: Color = Color.BottomSheetBackground,
    infoCardTextTitleColor: Color = Color.ELKDefaultPrimary,
    infoCardDescriptionColor: Color = Color.ELKDefaultSecondary,
    infoCardTextWarningColor: Color = Color.DescriptionInfoCardWarning,
    onRetryClicked: () -> Unit
) {
    val _type by remember(data.icon) { mutableStateOf(data.icon) }
    when (_type) {
        StatusLoading -> {
            // In the content path, the StatusLoading icon renders the Type2 card, which receives
            // the retry callback.
            InfoCardLongType2(
                modifier = modifier,
                data = data,
                infoCardTextTitleColor = infoCardTextTitleColor,
                infoCardTextDescriptionColor = infoCardDescriptionColor,
                infoCardDescriptionWarningColor = infoCardTextWarningColor,
                infoCardBackgroundColor = infoCardBackgroundColor,
                onRetry = onRetryClicked,
                subButton = subButton
            )
        }

        InfoCardLongType3 -> {
            InfoCardLongType3Content(
                modifier = modifier,
                data = data,
                subButton = subButton,
                infoCardBackgroundColor = infoCardBackgroundColor,
                infoCardTextTitleColor = infoCardTextTitleColor,
                infoCardTextDescriptionColor = infoCardDescriptionColor,
                infoCardTextWarningColor = infoCardTextWarningColor
            )
        }

        StatusError -> {
            InfoCardLongStatusErrorContent(
                data = data,
                modifier = modifier,
                subButton = subButton,
                infoCardTextTitleColor = infoCardTextTitleColor,
                infoCardDescriptionPrimaryColor = infoCardDescriptionColor,
                infoCardTextWarningColor = infoCardTextWarningColor,
                onRetry = onRetryClicked
            )
        }

        StatusSuccess,
        InfoCardLongType1 -> {
            InfoCardLongType1Content(
                data = data,
                modifier = modifier,
                subButton = subButton,
                infoCardTextTitleColor = infoCardTextTitleColor,
                infoCardDescriptionPrimaryColor = infoCardDescriptionColor,
                infoCardTextWarningColor = infoCardTextWarningColor,
                onRetry = onRetryClicked
            )
            // Only the success and Type1 layouts are followed by a divider.
            ElementDivider()
        }

        else -> {}
    }
}
