/*
 * Draws an ELK custom element from the UI state of a ViewModel that lives in the current
 * ViewModelStoreOwner and is keyed by the element's hash code. customElement starts the event
 * sender once, then uses the element in the state if there is one, else the one passed in. It
 * draws the shimmer, the content, or nothing. showContent converts the data and hands it to the
 * element's content together with partner colors built from the state's config.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import sid.sdk.ui.models.SIDPartnerColors
import sid.sdk.ui.models.root.ELKCustomElement

/**
 * Renders a custom element.
 *
 * @param element The [ELKCustomElement] to be displayed.
 * @param modifier The [Modifier] to be applied to the element.
 * @param onClick Optional callback passed on to the element's content.
 */
@Composable
public fun customElement(
    element: ELKCustomElement,
    modifier: Modifier = Modifier,
    onClick: ((ELKCustomElement, Any?) -> Unit)? = null,
) {
    // Without an owner this throws IllegalStateException with the given message.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // For example, a hash code of 42 gives the key "42". The same key is used for the ViewModel
    // lookup and for collecting its state.
    val viewModelKey = element.hashCode().toString()
    val viewModel = ViewModelStateHolder.rememberViewModelState(
        viewModelStoreOwner = owner,
        viewModelClass = ELKViewModel::class,
        key = viewModelKey
    ).value as ELKViewModel
    val state = viewModel.uiState.collectAsState(key = viewModelKey)

    // Keyed on the ViewModel, so the sender runs once for each ViewModel instance.
    LaunchedEffect(viewModel) {
        ElementEventSender(viewModel, element).invoke()
    }

    // Falls back to the passed element when the state's data is null or of another type.
    val current = state.value.data as? ELKCustomElement ?: element
    // The two flags exclude each other. When the state is not loading and the element is not
    // filled, neither branch runs and nothing is drawn.
    val showShimmer = state.value.isLoading && current.isFill.not()
    val showContent = current.isFill
    LaunchedEffect(showContent, state.value.data, state.value.isLoading) {
        CustomElementEffect(showContent, viewModel, current, state).invoke(this)
    }

    // The callback is rebuilt only when current changes.
    val onClickCallback = remember(current) { mutableStateOf(ClickCallbackAction(onClick, current)) }

    val themeColor = getThemeColorOrDefault(state.value.config)
    val primaryColor = getPrimaryColorOrDefault(state.value.config)
    val secondaryColor = getSecondaryColorOrDefault(state.value.config)
    val warningsColor = getWarningColorOrDefault(state.value.config)
    val widgetBackgroundColor = getWidgetBackgroundColorOrDefault(state.value.config)
    // The colors are read on each recomposition, but SIDPartnerColors is built again only when one
    // of the five changes.
    val partnerColors = remember(
        primaryColor,
        secondaryColor,
        themeColor,
        warningsColor,
        widgetBackgroundColor
    ) {
        mutableStateOf(
            PartnerColorsProvider(
                SIDPartnerColors(
                    themeColor,
                    primaryColor,
                    secondaryColor,
                    warningsColor,
                    widgetBackgroundColor
                )
            )
        )
    }

    when {
        showShimmer -> showShimmer(current, modifier)
        showContent -> showContent(
            current,
            remember(current) { CustomElementDataProvider(current) },
            partnerColors.value,
            modifier,
            onClickCallback.value,
        )
    }
}

/**
 * Renders the element's content with the converted data and the partner colors.
 */
@Composable
public fun showContent(
    element: ELKCustomElement,
    dataProvider: () -> Any?,
    colorsProvider: () -> SIDPartnerColors,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The converter runs once for each provider, and customElement rebuilds the provider only when
    // current changes.
    val convertedData = remember(dataProvider) {
        mutableStateOf(element.converter.invoke(dataProvider()))
    }
    Box {
        element.content.invoke(this, convertedData.value, colorsProvider(), modifier, onClick)
    }
}

/**
 * Renders the element's shimmer placeholder.
 */
@Composable
public fun showShimmer(element: ELKCustomElement, modifier: Modifier = Modifier) {
    Box {
        element.shimmer.invoke(this, modifier)
    }
}
