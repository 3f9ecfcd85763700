/*
 * Shows one section as a horizontally scrolling row, backed by a view model keyed by the section's
 * hash code. The view model gets the section once, and its state may replace the section that is
 * drawn. A filled section lays out its widgets. An unfilled section draws a shimmer placeholder
 * when visible and nothing when hidden. Each change in fill, data or visibility is reported back
 * to the view model.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

@Composable
public fun ScrollSection(
  data: ELKScrollSection,
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit = {},
) {
  // Sections with equal hash codes share one view model within the current owner, and different
  // sections get separate instances.
  val vm: ELKViewModel = viewModel(
      ELKViewModel::class,
      key = data.hashCode().toString(),
  )
  val dataState by vm.stateFlowView.collectAsState()
  // This runs once per view model instance, so later data with the same hash code is not sent
  // again.
  LaunchedEffect(vm) {
    vm.setData(data)
  }
  // Prefer the section held by the view model state over the passed one.
  val currentData: ELKScrollSection = dataState.data as? ELKScrollSection ?: data
  // Visible and unfilled gives the placeholder. Hidden and unfilled draws nothing. A filled
  // section shows its widgets whatever the visibility.
  val contentState: Boolean = dataState.isVisible && !currentData.isFill()
  val shimmer: Boolean = !dataState.isVisible && !currentData.isFill()
  val isFill: Boolean = currentData.isFill()
  // This restarts when fill, state data or visibility changes, and passes the section resolved on
  // this composition.
  LaunchedEffect(isFill, dataState.data, dataState.isVisible) {
    vm.onStateChanged(isFill, currentData, dataState)
  }
  if (contentState) {
    NoScrollSectionShimmer(modifier)
  } else if (isFill) {
    ShowContent(
        currentData.widgets,
        modifier,
        content,
    )
  } else if (shimmer) {
    // nothing to draw
  } else {
  }
}

@Composable
public fun ShowContent(
  widgets: List<ELKData>?,
  modifier: Modifier,
  content: @Composable () -> Unit,
) {
  // IntrinsicSize.Max makes the row as tall as its tallest item, so the fillMaxHeight scroll items
  // all take that height.
  Row(
      modifier = modifier.fillMaxWidth().height(IntrinsicSize.Max).horizontalScroll(rememberScrollState()),
      horizontalArrangement = Arrangement.spacedBy(Dimensions.itemSpacing, Alignment.CenterHorizontally),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    // Keyed on widgets, so a different list replaces the remembered value on the next composition.
    val items by remember(widgets) { mutableStateOf(widgets) }
    // Null widgets give an empty row. Only scroll items and custom elements are drawn, and any
    // other type is skipped.
    items?.forEach { item ->
      when (item) {
        is ELKScrollItem -> ScrollItem(
            item,
            Modifier.fillMaxHeight().width(IntrinsicSize.Max).widthIn(Dimensions.itemMinWidth, Dimensions.itemMaxWidth),
            content,
        )
        is ELKCustomElement -> CustomElement(item, Modifier, content)
        else -> {}
      }
    }
  }
}
