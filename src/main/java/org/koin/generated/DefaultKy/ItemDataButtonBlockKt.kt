/*
 * Draws a navigation row for an ItemDataButtonBlock whose contents may be replaced by state from a
 * view model. ItemDataButtonBlock collects that state, launches effects and picks one of three
 * cases. Filled data goes to ShowContent, which draws an icon, a title, an arrow or spacer from
 * ShowClickLabelOrSpace, and a divider. Unfilled data shows an empty spacer while the state is
 * active and nothing otherwise.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import sid.sdk.auth.R

/**
 * Кнопка для перенавигации на другой экран
 *
 * @param data данные в блок
 * @param modifier модификатор блока
 * @param color цвет картинки
 * @param onClick обработчик нажатия на блок
 *
 */
@Composable
public fun ItemDataButtonBlock(
  data: ItemDataButtonBlock,
  modifier: Modifier = Modifier,
  color: Color = Color.BaseColor,
  onClick: ((ClickAction?, ItemDataButtonBlock) -> Unit)? = null,
) {
  // Data with equal hash codes yields the same key, which is used for both the view model and the
  // collected state.
  val key = data.hashCode().toString()
  val viewModel: ELKViewModel = rememberViewModel(key, ELKViewModel::class)
  val state = viewModel.stateFlowView.collectAsState(key)

  // Keyed on the view model, so this runs again only when the view model instance changes, not on
  // every recomposition.
  LaunchedEffect(viewModel) {
    org.koin.generated.DefaultKy.ItemDataLaunchedEffect(data)
  }

  // State data that is null or of another type falls back to the data parameter.
  val currentData = state.value.data as? ItemDataButtonBlock ?: data
  // Exactly one flag is true: filled data renders whatever isActive is, unfilled and active gives
  // emptyElement, and unfilled and inactive gives hiddenElement.
  val emptyElement = state.value.isActive && !currentData.isFill()
  val hiddenElement = !state.value.isActive && !currentData.isFill()
  val renderElement = currentData.isFill()

  // Restarts when the fill result, the state data or the active flag changes, and passes the
  // latest values to DialogEffectCollector.
  LaunchedEffect(renderElement, state.value.data, state.value.isActive) {
    org.koin.generated.DefaultKy.DialogEffectCollector(
      renderElement,
      currentData,
      state,
    )
  }

  if (emptyElement) {
    EmptySpacer()
  } else if (renderElement) {
    ShowContent(currentData, modifier, color, onClick)
  } else if (hiddenElement) {
    // Inactive and not filled: nothing is drawn
  }
}


@Composable
fun ShowContent(
  data: ItemDataButtonBlock,
  modifier: Modifier = Modifier,
  color: Color,
  onClick: ((ClickAction?, ItemDataButtonBlock) -> Unit)? = null,
) {
  val label = data.title
  val imgLabel = data.icon
  val better = data.click
  val paint = data.paint

  Row(
    modifier = modifier.height(IntrinsicSize.Max).composed {
      this.clickableWithoutIndicator(onClick, data, better)
    },
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {

    // The icon is tinted with color only when the data's paint flag is set; otherwise it is drawn
    // untinted.
    InfoCardText.InfoCardImage(
      model = imgLabel,
      contentDescription = label,
      modifier = Modifier.padding(
        top = Dimens.verticalPadding,
        end = Dimens.endPadding,
        bottom = Dimens.verticalPadding,
      ).size(Dimens.iconSize),
      contentScale = ContentScale.FillBounds,
      colorFilter = if (paint) ColorFilter.tint(color) else null,
    )

    Column(
      modifier = Modifier.fillMaxHeight(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // A null or blank title draws no weighted text, so the arrow or spacer then sits at the
        // row's start.
        label?.takeIf { it.isNotBlank() }?.let {
          itemDataButtonBlockText(
            label = it,
            modifier = Modifier.weight(1f).padding(vertical = Dimens.textVerticalPadding),
            color = Color.LightSecondary,
          )
        }
        ShowClickLabelOrSpace(better)
      }
      ElementDivider(modifier = Modifier.padding(end = Dimens.verticalPadding))
    }
  }
}

@Composable
fun RowScope.ShowClickLabelOrSpace(better: ClickAction?) {
  // The arrow's tint is chosen by the current theme.
  if (better !== null) {
    Image(
      painter = painterResource(R.drawable.ic_sid_arrow_right),
      contentDescription = "",
      modifier = Modifier
        .size(Dimens.arrowSize)
        .align(Alignment.CenterVertically),
      colorFilter = ColorFilter.tint(
        Color(if (DarkThemeCheck.isDarkTheme()) 0xFF8A8B8C else 0xFF6A7273),
      ),
    )
  } else {
    // A spacer the size of the arrow keeps the row's layout the same when there is no click
    // action.
    Spacer(
      Modifier
        .size(Dimens.arrowSize),
    )
  }
}
