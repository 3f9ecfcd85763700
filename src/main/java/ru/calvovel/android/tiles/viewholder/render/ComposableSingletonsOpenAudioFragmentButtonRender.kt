package ru.calvovel.android.tiles.viewholder.render

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.LambdaDispatcher2
import app.lambdas3.LambdaDispatcher3
import app.lambdas3.LambdaFactory
import app.lambdas3.ModuleLambdaDispatcher

/**
 * Shared composable lambdas of the open-audio button render.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsOpenAudioFragmentButtonRender {
  /**
   * The keys must stay distinct and stable so Compose can tell these lambdas apart; tracked is
   * false, so they are not recomposed as their inputs change.
   */
  internal val firstLambda: (Composer, Int) -> Unit = composableLambdaInstance(
    key = 1868914874,
    tracked = false,
    block = LambdaDispatcher2(3)
  ) as (Composer, Int) -> Unit

  /**
   * The dispatcher takes the index of the lambda body it runs.
   */
  internal val secondLambda: (Composer, Int) -> Unit = composableLambdaInstance(
    key = 45727611,
    tracked = false,
    block = LambdaDispatcher3(4)
  ) as (Composer, Int) -> Unit

  /**
   * Created once and shared by every use of the render, not rebuilt for each composition.
   */
  internal val thirdLambda: (Composer, Int) -> Unit = composableLambdaInstance(
    key = -716726551,
    tracked = false,
    block = LambdaFactory(4)
  ) as (Composer, Int) -> Unit

  /**
   * The cast is unchecked, so the block must really accept a Composer and an Int.
   */
  internal val fourthLambda: (Composer, Int) -> Unit = composableLambdaInstance(
    key = -1777459652,
    tracked = false,
    block = ModuleLambdaDispatcher(3)
  ) as (Composer, Int) -> Unit
}
