/*
 * Shows an info card backed by a per-card view model. InfoCard fetches the view model, collects
 * its state, launches a start effect and a state-change effect, then draws either a shimmer or
 * ShowContent. Once the state holds an ELKInfoCard, it replaces the card passed in. ShowContent
 * turns the card's nullable flags into remembered booleans and passes the fields to ContainerBox
 * and InfoCardBodyContent.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import sid.sdk.ui.models.root.ELKData
import app.di.typed

@Composable
fun InfoCard(
    data: ELKInfoCard,
    modifier: Modifier = Modifier,
    content: Function2<Composer?, Int, Unit>? = null,
    onAction: Function1<ELKData?, Unit>? = null
) {
    // The view model is keyed by the card data's hash, so every card gets its own instance.
    val viewModelKey = data.hashCode().toString()
    // A view model cannot be stored without an owner, so composition fails fast here.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val composer = currentComposer
    // Remembered per key, so a card whose hash changes looks up a different view model.
    val viewModel = remember(viewModelKey, null) {
        ViewModelStateHolder.rememberViewModelState(
            viewModelStoreOwner,
            ELKViewModel::class,
            viewModelKey,
            null,
            2,
            null,
            composer
        )
    }.value as ELKViewModel
    val uiState = collectAsState(viewModel.stateFlowView, data.hashCode().toString())
    // Restarts only when the view model instance changes.
    LaunchedEffect(viewModel, StartServiceCoroutine(viewModel, data))
    val widgetBackgroundColor = getWidgetBackgroundColorOrDefault(uiState.value.widgetColor)
    val elkData = uiState.value.elkData
    // Falls back to the passed card whenever the state's data is not an ELKInfoCard.
    val cardData = if (elkData is ELKInfoCard) elkData else data
    val showShimmer = uiState.value.isCollapsed && !cardData.isFill()
    val isFill = cardData.isFill()
    // Re-runs whenever the fill status, the state's data or its collapsed flag changes.
    LaunchedEffect(
        isFill,
        uiState.value.elkData, uiState.value.isCollapsed,
        ApplyOnStateChangeLambda(
            isFill, viewModel, cardData, uiState
        )
    )
    // When the card is neither collapsed-and-empty nor filled, nothing is drawn.
    if (showShimmer) {
        InfoCardShimmer(modifier, widgetBackgroundColor)
    } else if (isFill) {
        ShowContent(
            cardData,
            widgetBackgroundColor, content,
            modifier, onAction
        )
    }
}

@Composable
fun ShowContent(
    data: ELKInfoCard,
    widgetBackgroundColor: Color = Color.UserInfoBackground,
    content: Function2<Composer?, Int, Unit>?,
    modifier: Modifier,
    onAction: Function1<ELKData?, Unit>? = null
) {
    val title = data.title
    val iconUrl = data.iconUrl
    val value = data.value
    val currency = data.currency
    val description = data.description
    // A null flag counts as false, and keying remember on the flag rebuilds the state when it
    // changes.
    val isSingleLine =
        remember(data.isSingleLine) { mutableStateOf(data.isSingleLine == true) }
    val isIconTint =
        remember(data.isIconTint) { mutableStateOf(data.isIconTint == true) }
    val isShowClickable =
        remember(data.isShowClickable) { mutableStateOf(data.isShowClickable == true) }
    val click = data.click
    // For example, with a click action and content present but isShowClickable null, this is
    // false, so the collapsed size is used.
    val isClickable = click != null && content != null && isShowClickable.value
    val size =
        if (isClickable) Dimens.expandedSize else Dimens.collapsedSize
    val iconColorFilter = if (isIconTint.value) {
        ColorFilter.tint(Color.IconsTintDefault)
    } else {
        null
    }
    ContainerBox(
        modifier.composed(factory = ClickableWithoutIndicatorLambda3(content, data, click).typed()),
        widgetBackgroundColor,
        content = InfoCardBodyContent(
            size, isClickable, value, title, description, onAction,
            iconUrl, isSingleLine, iconColorFilter, currency
        )
    )
}
