/*
 * Renders a section of widgets whose data can be replaced by what a per-section view model emits,
 * showing a shimmer while loading and nothing when the section is empty. NoScrollSection settles
 * which section to show and passes its widgets to ShowContent. ShowContent lays them out in a row
 * until an info card reports true through onHandleText and the list holds at least one
 * ELKInfoCard; it then switches to a column and calls the view model's dispose on each such
 * composition. Both layouts dispatch on widget type and skip types they don't handle.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.koin.androidx.compose.koinViewModel
import sid.sdk.ui.models.root.ELKCustomElement

@Composable
internal fun NoScrollSection(data: ELKNoScrollSection, modifier: Modifier = androidx.compose.ui.Modifier, fontColor: Long = Color.ELKDefaultTheme(), textConfig : (Any?, Any?) -> Unit = SidConstants.textConfig) {
    // Starts as the passed section and is replaced only when the view model emits an
    // ELKNoScrollSection.
    var content = data

    // Keyed by the section's hash so every section gets its own view model.
    val viewModel : ELKViewModel =
        koinViewModel<ELKViewModel>(key = data.hashCode().toString())
    val states = viewModel.stateFlowView.collectAsState()
    // Keyed on the view model instance, so the fetch runs once per instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.fetchELKInfo(data) }

    // Null data or data of any other type leaves content as the passed section.
    val customData = states.value.data as? ELKNoScrollSection

    if(customData != null) {
        content = customData
    }
    // A filled section is shown even while loading: isLoading true with isFill false gives the
    // shimmer, but isLoading true with isFill true shows the widgets.
    val showLoading = states.value.isLoading && !content.isFill

    val showNoData = !(states.value.isLoading) && !content.isFill

    val hasContent = content.isFill

    // Reruns updateIfEnabled whenever the fill flag, the emitted data or the loading flag changes.
    LaunchedEffect(
        hasContent,
        states.value.data,
        states.value.isLoading
    ) { viewModel.updateIfEnabled(hasContent, content, states) }

    when {
        showLoading -> {
            NoScrollSectionShimmer(modifier)
        }
        hasContent -> {
            ShowContent(content.widgets, modifier, fontColor, { viewModel.dispose() }, textConfig)
        }
        // The no-data case and every remaining case render nothing.
        showNoData -> {
        }else -> {
        }
    }
}
@Composable
internal fun ShowContent(listOfComponent: List<Any>?, modifier: Modifier, fontColor: Long, dispose: () -> Unit, textConfig: (Any?, Any?) -> Unit){
    // Starts false, so the first composition is always the row layout; only the onHandleText
    // callbacks change it.
    var handleText by remember { mutableStateOf(false) }
    // A null list, or one without any ELKInfoCard, keeps the row layout even when handleText is
    // true.
    val canHandle = listOfComponent?.filterIsInstance<ELKInfoCard>()?.isNotEmpty() ?: false
    if(handleText && canHandle) {
        dispose()
        ShowColumnWay(modifier, listOfComponent, { first, second -> textConfig(first, second) }){
            handleText = it
        }
    } else {
        ShowRowWay(modifier, listOfComponent, fontColor, { first, second -> textConfig(first, second) }){
            handleText = it
        }
    }
}
@Composable
internal fun ShowRowWay(
    modifier: Modifier,
    listOfComponent: List<Any>?,
    fontColor: Long,
    textConfig: (Any?, Any?) -> Unit,
    onHandleText : (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keyed on the incoming list, so a new list replaces the remembered one while the same
        // list is reused.
        val list by remember(listOfComponent) { mutableStateOf(listOfComponent) }
        list?.forEach { component ->
            when (component) {
                is HotKey -> {
                    // Hot keys and info cards share the row width equally through weight 1; custom
                    // elements get no weight.
                    HotKeyItem(
                        elkHotKeyData = component,
                        modifier = Modifier.weight(1f),
                        fontColor = fontColor,
                        textConfig = textConfig
                    )
                }

                is ELKInfoCard -> {
                    InfoCard(elkInfoCard = component, modifier = Modifier.weight(1f), textConfig = textConfig,
                        onHandleText = onHandleText)
                }
                is ELKCustomElement -> {
                    customElement(modifier = Modifier, command = component, textConfig = textConfig)
                }

                else -> {

                }
            }
        }
    }
}
@Composable
internal fun ShowColumnWay(modifier: Modifier, listOfComponent: List<Any>?, textConfig: (Any?, Any?) -> Unit, onHandleText : (Boolean) -> Unit){
    // HotKey entries fall into the else branch here, so the column shows only info cards and
    // custom elements.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .defaultMinSize(minWidth = Dimens.minWidth, minHeight = Dimens.minHeight),
        verticalArrangement = Arrangement.spacedBy(Dimens.columnSpacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val list by remember(listOfComponent) { mutableStateOf(listOfComponent) }
        // Use a nullable forEach to handle the potential null list
        list?.forEach { component ->
            when (component) {
                is ELKInfoCard -> {
                    InfoCard(elkInfoCard = component, modifier = Modifier.weight(1f), textConfig = textConfig,
                        onHandleText = onHandleText)
                }
                is ELKCustomElement -> {
                    customElement(modifier = Modifier, command = component, textConfig = textConfig)
                }

                else -> {
                }
            }
        }
    }
}
