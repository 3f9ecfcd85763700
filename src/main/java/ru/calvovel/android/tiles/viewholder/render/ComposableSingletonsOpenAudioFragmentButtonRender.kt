package ru.calvovel.android.tiles.viewholder.render

import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas of the open-audio button render.
 */
object ComposableSingletonsOpenAudioFragmentButtonRender {
  /**
   * The keys must stay distinct and stable so Compose can tell these lambdas apart; tracked is
   * false, so they are not recomposed as their inputs change.
   */
  internal val firstLambda: @Composable () -> Unit = {
    // key = 1868914874, tracked = false
    PlayButton(onClick = {})
  }

  /**
   * The pause button, shown while the fragment plays.
   */
  internal val secondLambda: @Composable () -> Unit = {
    // key = 45727611, tracked = false
    PauseButton(onClick = {})
  }

  /**
   * Created once and shared by every use of the render, not rebuilt for each composition.
   */
  internal val thirdLambda: @Composable () -> Unit = {
    // key = -716726551, tracked = false

  }

  /**
   * The loading ring, shown while the fragment buffers.
   */
  internal val fourthLambda: @Composable () -> Unit = {
    // key = -1777459652, tracked = false
    LoadingButton(onClick = {})
  }
}
