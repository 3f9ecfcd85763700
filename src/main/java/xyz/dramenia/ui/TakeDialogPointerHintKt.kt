package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.ixrenia.sdk.R

/**
 * Hint shown in the take-screenshot dialog: a centred text line with a curved arrow below it.
 */
@Composable
public fun TakeDialogPointerHint() {
  val theme = LocalFeedbackConfig.current
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    FeedbackText(stringResource(R.string.feedback_scroll_take_screenshot), modifier =
    Modifier.fillMaxWidth(), style = theme.textStyle(), color = theme.textColor(),
      align = TextAlign.Center)
    Spacer(modifier = Modifier.height(32.dp))
    // The arrow uses the same text color as the hint above, so both follow the theme together.
    val pointerColor = theme.textColor()
    // Built on each recomposition; the 39x66 viewport matches the default size in dp, so path
    // coordinates map one to one.
    var image = ImageVector.Builder(
        name = "_10",
        defaultWidth = 39.dp,
        defaultHeight = 66.dp,
        viewportWidth = 39f,
        viewportHeight = 66f
      ).apply {
        addPath(
          pathData =
          addPathNodes(
            "M16.027 2.345a1 1 0 1 0-1.512 1.31c16 18.464 12.606 43.954 1.146 58.312l-2.71-8.278a1 " +
                "1 0 0 0-1.901.622l3.27 9.99a1 1 0 0 0 1.175.664l11.22-2.573a1 1 0 1 0-.448-1.95l-8." +
                "383 1.923c11.432-15.136 14.558-41.075-1.857-60.02Z"),
          fill = SolidColor(Color(pointerColor.intValue)),
          pathFillType = PathFillType.EvenOdd
        )
      }.build()
    Image(
      imageVector = image,
      contentDescription = null,
      modifier = Modifier.wrapContentWidth().padding(start = 128.dp)
    )
  }
}
