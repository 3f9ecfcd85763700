/*
 * Keeps three composable lambdas as shared singletons, each created once with its own fixed key
 * and untracked. Two are returned as Composer-and-Int functions. The row lambda is returned as a
 * function with a RowScope receiver, so it can be placed inside a Row's content.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.DispatchingFunction2
import app.di.LambdaDispatcher3

@Suppress("UNCHECKED_CAST")
object ComposableSingletonsRecommendationsSurveyScreenKt {
  @JvmField
  internal val surveyLambda1 = composableLambdaInstance(
    key = -428230262,
    tracked = false,
    block = DispatchingFunction2(9)
  )
  @JvmField
  internal val surveyLambda2 = composableLambdaInstance(
    key = 612815629,
    tracked = false,
    block = LambdaDispatcher3(15)
  )
  /**
   * Built from a ShowLaterButtonText instance rather than a numbered dispatcher. Its getter casts
   * it to a RowScope-receiving function, so callers must invoke it within a row.
   */
  @JvmField
  internal val surveyRowLambda = composableLambdaInstance(
    key = -1370727644,
    tracked = false,
    block = ShowLaterButtonText()
  )

  @JvmName("getLambda-1370727644\$features_recommendationssurvey_release")
  fun getLambda_1370727644(): Function3<RowScope, Composer, Int, Unit> =
      surveyRowLambda as Function3<RowScope, Composer, Int, Unit>

  @JvmName("getLambda-428230262\$features_recommendationssurvey_release")
  fun getLambda_428230262(): Function2<Composer, Int, Unit> =
      surveyLambda1 as Function2<Composer, Int, Unit>

  @JvmName("getLambda612815629\$features_recommendationssurvey_release")
  fun getLambda_612815629(): Function2<Composer, Int, Unit> =
      surveyLambda2 as Function2<Composer, Int, Unit>
}
