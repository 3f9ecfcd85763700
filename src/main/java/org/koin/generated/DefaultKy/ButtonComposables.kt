/*
 * Draws a medium offer card whose state comes from a view model keyed on the data's hash code.
 * OfferMedium collects that state and chooses between a shimmer placeholder, the flippable card,
 * or nothing, and builds the actions bound to the view model. ShowContent keeps the flip direction
 * and gives the flip card a front wrapper and a back bubble. ShowFrontSide, ShowBackSide and
 * ShowHideSide each draw one face with fallback texts and colours, and a non-null content slot
 * replaces a face's default texts. A boolean state, set through HideAndDismissAction and watched
 * in OfferMedium, carries the hide event back to the view model.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import coil3.compose.SubcomposeAsyncImage

@Composable public fun OfferMedium(
  data: ELKOfferMedium,
  delayMillis: Long,
  modifier: Modifier = Modifier,
  content: @Composable (() -> Unit)? = null,
  onHide: () -> Unit,
  onSelect: ((Any) -> Unit)? = null,
  skipHide: Boolean = false,
) {
  // Data objects with equal hash codes share one view model instance, and a new hash yields a
  // fresh instance.
  val viewModelKey: String = data.hashCode().toString()
  val viewModelInstance: ELKViewModel = rememberViewModel(key = viewModelKey)
  val state by collectAsState(viewModelInstance.stateFlowView, data.hashCode().toString())
  // Keyed on the instance, so action dispatch runs once per view model and restarts only when the
  // key changes.
  LaunchedEffect(viewModelInstance) {
    ActionDispatchCoroutine(viewModelInstance, data).invoke()
  }
  // Loaded data replaces the given data only when it is an offer of the same kind
  val resolvedData = state.elkData as? ELKOfferMedium ?: data
  // A filled offer shows content whatever the visible flag is. Example: visible=false with
  // isFill()=true selects content, while visible=true with isFill()=false selects the shimmer.
  val showShimmer = state.visible && !resolvedData.isFill()
  val showCompactEmpty = !state.visible && !resolvedData.isFill()
  val showContent = resolvedData.isFill()
  // Recreated whenever state.text changes, so the shimmer colour follows the latest text.
  val previousTextState = remember (state.text) { mutableStateOf(state.text) }
  val _triggered_send_event = remember (resolvedData) { mutableStateOf(false) }
  // The hide event is dispatched once when the flag becomes set, not on every recomposition;
  // keying the flag on resolvedData resets it to false
  // when new data arrives.
  LaunchedEffect(_triggered_send_event.value, skipHide) {
    // Because skipHide is a key, turning skipHide off while the flag is still true dispatches the
    // hide at that point.
    if (_triggered_send_event.value && !skipHide) {
      // The hide is sent with a zero delay; the caller's delayMillis goes only to
      // HideAndDismissAction.
      viewModelInstance.dispatch(DataHide(resolvedData, 0L))
    }
  }
  when {
    // The branches are mutually exclusive, since shimmer needs isFill() false and content needs it
    // true.
    showShimmer -> {
        OfferMediumShimmerContent(
            modifier = modifier,
            color = getWidgetBackgroundColorOrDefault(previousTextState.value),
        )
    }

    showContent -> {
        ShowContent(
            data = resolvedData,
            modifier = modifier,
            onScheduleAction = ScheduleAction(viewModelInstance, resolvedData),
            onPlayedAction = ShowedAction(viewModelInstance),
            onClickAction = onSelect,
            onHideAndDismissAction = HideAndDismissAction(viewModelInstance, resolvedData,
                delayMillis, onHide, _triggered_send_event),
            skipHide = skipHide,
            content = content,
        )
    }

    // Both the compact-empty and fallback branches emit no UI.
    showCompactEmpty -> {
    }

    else -> {
    }
  }
}

/**
 * Holds per-data flip state and draws either face through the flip card; the back face gets back
 * and dismiss actions that write to the same direction state.
 */
@Composable public fun ShowContent(
  data: ELKOfferMedium,
  modifier: Modifier = Modifier,
  skipHide: Boolean = false,
  content: @Composable (() -> Unit)? = null,
  onPlayedAction: ((Any) -> Unit)? = null,
  onClickAction: ((Any) -> Unit)? = null,
  onHideAndDismissAction: () -> Unit,
  onScheduleAction: () -> Unit,
): Unit {
  // Starts on the front and resets to FRONT when a different data object arrives.
  val direction = remember (data) { mutableStateOf(LoginStateEnum.FRONT) }
  val _triggered_first_send_event = remember (data) { mutableStateOf(false) }
  // Reruns on every flip and on skipHide changes. It receives the first-send flag and the
  // direction state so the coroutine can read or change them, and the flag also resets with data.
  LaunchedEffect(direction.value, skipHide) {
    PlayDirectionFirstShowCoroutine(skipHide, onPlayedAction, data, _triggered_first_send_event,
        direction).invoke()
  }

  // The back face is shown only while direction holds REVERSE.
  SidMultiplatformIcon.flipCard(
    isBackVisible = direction.value === LoginStateEnum.REVERSE,
    frontContent = {
        ContentWrapper(
            onScheduleAction = onScheduleAction,
            modifier = modifier,
            content = content,
            onClickAction = onClickAction,
            data = data,
        )
    },
    backContent = {
        BubbleContainer(
            onHideAndDismissAction = onHideAndDismissAction,
            modifier = modifier,
            content = content,
            onBackAction = OnBackAction(direction),
            onDismissAction = OnDismissAction(direction),
            data = data,
        )
    },
  )
}

/**
 * Front face: a weighted text column beside an image with a label under it.
 */
@Composable public fun ShowFrontSide(
  data: ELKOfferMedium,
  modifier: Modifier = Modifier,
  content: @Composable (() -> Unit)? = null,
  onClick: () -> Unit = {},
): Unit {
  // A null title or description ends composition with nothing drawn, even when a content slot is
  // supplied.
  val title: String = data.title ?: return
  val description: String = data.description ?: return
  // An empty URL still goes to the image loader, whose error slot then shows the dots.
  val adText: String = data.adText ?: "Реклама"
  val url: String = data.cardImageUrl ?: ""
  val cornerRadius: Dp = Dimens.cardCornerRadius
  // Each colour is resolved from its data field together with a fallback, given either as a lambda
  // or as a named object.
  val titleColor: Color = ColorMapper.resolve(data.titleColor, DefaultTitleColor)
  val descriptionColor: Color = ColorMapper.resolve(data.descriptionColor, { Color.White })
  val themeColor: Color = ColorMapper.resolve(data.backgroundColor, NoOpCallback)
  val adTextColor: Color = ColorMapper.resolve(data.adTextColor, NoOpControlPanelCallback)
  val adBgColor: Color = ColorMapper.resolve(data.adBackgroundColor, NoOpUnitAction.noOp)
  val imageBgColor: Color = ColorMapper.resolve(data.imageBackgroundColor, { Color(0xFFF5ECE3) })
  val dotsColor: Color = ColorMapper.resolve(data.dotsColor, DefaultDotsColor)
  // This Box takes backgroundColor and cornerRadius, so it is not the foundation Box. The whole
  // card also gets a composed click modifier built from content and data.
  Box(
    modifier = modifier.fillMaxWidth().heightIn(min = Dimens.cardMinHeight).fillMaxHeight().composed(factory =
        ClickableWithoutIndicatorModifier(content,
        data)),
    backgroundColor = themeColor,
    cornerRadius = cornerRadius,
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Weight 1 lets the text column take all width left after the image column.
        Column(
          modifier = Modifier.weight(weight = 1F),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.Start,
        ) {
            if (content != null) {
                content()
            } else {
                Text(
                  text = title,
                  color = titleColor,
                  fontWeight = FontWeight.Bold,
                  fontFamily = safeFontFamily(),
                )
                Text(
                  text = description,
                  color = descriptionColor,
                  fontFamily = safeFontFamily(),
                )
            }
        }
        Column(
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Loading and error share the dot loader, so a failed image keeps showing dots.
            SubcomposeAsyncImage(
              model = url,
              contentDescription = null,
              modifier = Modifier.background(color = imageBgColor).aspectRatio(1F),
              loading = {
                  DotLoader(dotsColor = dotsColor)
              },
              error = {
                  DotLoader(dotsColor = dotsColor)
              },
              alignment = Alignment.Center,
              contentScale = ContentScale.Crop,
            )
            // Only this label calls onClick, which does nothing by default.
            Text(
              text = adText,
              color = adTextColor,
              fontWeight = FontWeight.Medium,
              fontFamily = safeFontFamily(),
              modifier = Modifier.background(color = adBgColor).clickable(onClick = onClick),
              textAlign = TextAlign.Center,
            )
        }
    }
  }
}

/**
 * Back face: a row with back and close icons above the back title and description.
 */
@Composable public fun ShowBackSide(
  data: ELKOfferMedium,
  modifier: Modifier,
  content: @Composable (() -> Unit)?,
  onBackAction: (() -> Unit)?,
  onDismissAction: (() -> Unit)?,
): Unit {
  // Remembered without a key, so these texts are read once and keep their first values if data
  // later changes at the same call site.
  val title = remember { mutableStateOf(data.backTitle ?: "Реклама") }
  val description = remember { mutableStateOf(data.backDescription ?: "") }
  val cornerRadius: Dp = Dimens.cardCornerRadius
  val titleColor: Color = ColorMapper.resolve(data.backTitleColor, NoOpAction)
  val descriptionColor: Color = ColorMapper.resolve(data.backDescriptionColor, UnitLambda.instance)
  val themeColor: Color = ColorMapper.resolve(data.backgroundColor, EmptyAction)
  val dotsColor: Color = ColorMapper.resolve(data.dotsColor, { Color(0xFF652810) })
  // A single tint, rebuilt when dotsColor changes, is shared by both icons.
  val layerColorFilter = remember (dotsColor) { mutableStateOf(ColorFilter.tint(dotsColor)) }
  Box(
    modifier = modifier.fillMaxWidth().heightIn(min = Dimens.cardMinHeight).fillMaxHeight(),
    backgroundColor = themeColor,
    cornerRadius = cornerRadius,
  ) {
    Column(
      modifier = Modifier.fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // A null callback turns the tap into a no-op. In ShowContent these callbacks flip the
            // direction state.
            Image(
              imageVector = Icons.Default.ArrowBack,
              contentDescription = null,
              colorFilter = layerColorFilter.value,
              modifier = Modifier.clickable { onBackAction?.invoke() },
            )
            Image(
              imageVector = Icons.Default.Close,
              contentDescription = null,
              colorFilter = layerColorFilter.value,
              modifier = Modifier.clickable { onDismissAction?.invoke() },
            )
        }
        if (content != null) {
            content()
        } else {
            Text(
              text = title.value,
              color = titleColor,
              fontWeight = FontWeight.Bold,
              fontFamily = safeFontFamily(),
            )
            Text(
              text = description.value,
              color = descriptionColor,
              textAlign = TextAlign.Justify,
              fontFamily = safeFontFamily(),
            )
        }
    }
  }
}

/**
 * Hide face: a title, a square image and a description on the ad background colour.
 */
@Composable public fun ShowHideSide(
  data: ELKOfferMedium,
  modifier: Modifier,
  content: @Composable (() -> Unit)?,
  onHideAction: (() -> Unit)?,
): Unit {
  // Missing texts and URL fall back to empty strings.
  val title: String = data.adHideTitle ?: ""
  val url: String = data.adHideImageUrl ?: ""
  val description: String = data.adHideDescription ?: ""
  val cornerRadius: Dp = Dimens.cardCornerRadius
  val themeColor: Color = ColorMapper.resolve(data.adBackgroundColor, NoOpUnitLambda.NOOP)
  Box(
    modifier = modifier.fillMaxWidth().heightIn(min = Dimens.cardMinHeight).fillMaxHeight(),
    cornerRadius = cornerRadius,
  ) {
    // The background is applied to the Column, not the Box, so it covers only the column's bounds.
    Column(
      modifier = Modifier.fillMaxWidth().background(color = themeColor),
      verticalArrangement = Arrangement.SpaceBetween,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (content != null) {
            content()
        } else {
            Text(
              text = title,
              fontWeight = FontWeight.Bold,
              fontFamily = safeFontFamily(),
            )
            // With no loading or error slot, nothing is drawn in the image area until the image
            // loads.
            SubcomposeAsyncImage(
              model = url,
              contentDescription = null,
              modifier = Modifier.aspectRatio(1F),
              alignment = Alignment.Center,
              contentScale = ContentScale.Crop,
            )
            // Only the description responds to taps by invoking onHideAction.
            Text(
              text = description,
              textAlign = TextAlign.Justify,
              fontFamily = safeFontFamily(),
              modifier = Modifier.clickable { onHideAction?.invoke() },
            )
        }
    }
  }
}
