/*
 * Composable content of the rating bar's constraint layout: it lays out a title, a row of stars
 * below it and, for a non-zero rating, a clickable indicator before the stars that reports rating
 * 0. Each pass first writes contentTracker, switches compositionSource from Unknown to Content and
 * resets the scope, then builds constraints through remembered constraint blocks. After
 * composition a SideEffect snapshots the container; the first snapshot fills both start and end,
 * and later ones go to the channel.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.RatingBarTestTags.RATING_BAR_INDICATOR_TAG
import ru.calvovel.android.design.compose.components.RatingBarTestTags.RATING_BAR_STARS_TAG
import ru.calvovel.android.design.compose.components.RatingBarTestTags.RATING_BAR_TITLE_TAG
import ru.calvovel.android.design.compose.typography.LitresTextStyles

internal class RatingBarRatingBarInlinedConstraintLayoutClosure(
    private val contentTracker: MutableState<Unit?>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,

    private val title: String,
    private val rating: Int,
    private val onRatingChanged: ((Int) -> Unit)?,
    private val starSize: Int,
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a value already set elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous pass recorded so the constraints are rebuilt from this pass
        // only.
        scope.reset()
        with(scope) {
            // The indicator ref is created even when rating is 0 and the indicator is not shown.
            val (titleRef, starsRef, indicatorRef) = scope.createRefs()

            Text(
                text = title,
                modifier = Modifier
                    .constrainAs(
                        ref = titleRef,
                        constrainBlock = remember (starsRef) {
                            TitleConstraints(reference = starsRef)
                        }
                    )
                    .testTag(RATING_BAR_TITLE_TAG),
                color = MaterialTheme.colorScheme.contentPrimary,
                fontWeight = FontWeight.Medium,
                style = LitresTextStyles.capture,
            )

            RatingStars(
                modifier = Modifier
                    .constrainAs(
                        ref = starsRef,
                        constrainBlock = remember (titleRef) {
                            StarsConstraints(reference = titleRef)
                        }
                    )
                    .testTag(RATING_BAR_STARS_TAG),
                rating = rating,
                starSize = starSize,
                onRatingChange = onRatingChanged,
            )

            // Rating 0 means no indicator; any other value, negative included, shows it.
            if (rating != 0) {
                RatingIndicator(
                    modifier = Modifier
                        .constrainAs(
                            ref = indicatorRef,
                            constrainBlock = remember (starsRef) {
                                IndicatorConstraints(reference = starsRef)
                            }
                        )
                        .clickable(onClick = remember(onRatingChanged) {
                            IndicatorClickHandler(onRatingChanged)
                        })
                        .testTag(RATING_BAR_INDICATOR_TAG),
                    rating = rating
                )
            }

            SideEffect {
                // Runs after the composition is applied, so the cloned container holds this pass's
                // constraints.
                val set = RawConstraintSet(scope.containerObject.clone())
                // When either state is still null both get the same snapshot; after that each new
                // snapshot is offered to the channel, which trySend does without suspending inside
                // the non-suspending SideEffect.
                if (start.value == null || end.value == null) {
                    start.value = set
                    end.value = start.value
                } else {
                    channel.trySend(set)
                }
            }
        }
    }
}
