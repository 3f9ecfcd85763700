/*
 * Holds four shared composable lambdas named for the paused, playing, none and loading states;
 * each has an empty body, so invoking any of them emits no UI.
 */
package ru.calvovel.android.tiles.viewholder.render

import androidx.compose.runtime.Composable

object ComposableSingletonsOpenAudioFragmentButtonRenderKt {
  internal val pausedLambda: @Composable () -> Unit = {}

  internal val playingLambda: @Composable () -> Unit = {}

  internal val noneLambda: @Composable () -> Unit = {}

  internal val loadingLambda: @Composable () -> Unit = {}
}
