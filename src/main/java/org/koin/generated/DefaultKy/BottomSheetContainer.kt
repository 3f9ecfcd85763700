/*
 * Lays out a bottom sheet body: an outer Box applies the sheet's top padding, nested-scroll
 * bridging and rounded top corners, and an inner Column holds the caller's content on the
 * background colour. When isScrollable is true, a drag indicator is drawn at the top centre over
 * that content.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.Dp

@Composable
@UiComposable
public fun BottomSheetContainer(
  modifier: Modifier = Modifier,
  backgroundColor: Color = Color.Transparent,
  cornerRadius: Dp = Dimens.bottomSheetCornerRadius,
  isScrollable: Boolean = false,
  scrollColor: Color = Color(0x29000000),
  content: @Composable ColumnScope.() -> Unit
) {
 // Connects Compose nested scrolling to a View-based scrolling parent, so scrolls inside the sheet
 // can be passed on to the hosting view.
 val nestedScrollConnection = rememberNestedScrollInteropConnection()
 // The caller's modifier goes to the inner Column, not here, so this Box always keeps its own
 // padding, clip and full width.
 Box(
  modifier = Modifier
.padding(top = Dimens.bottomSheetTopPadding)
.nestedScroll(connection = nestedScrollConnection)
.clip(shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
.fillMaxWidth(),
  propagateMinConstraints = false
 ){
  Column(
   modifier = modifier
.background(color = backgroundColor)
,
   verticalArrangement = Arrangement.Top,
   horizontalAlignment = Alignment.Start
  ){
   content()
  }
  // Declared after the Column, so the indicator is stacked on top of the content instead of
  // pushing it down.
  if (isScrollable) {
   DragIndicator(
    modifier = Modifier
.align(alignment = Alignment.TopCenter)
.padding(top = Dimens.dragIndicatorTopPadding)
.verticalScroll(state = rememberScrollState()),
    color = scrollColor
   )
  }
 }
}
