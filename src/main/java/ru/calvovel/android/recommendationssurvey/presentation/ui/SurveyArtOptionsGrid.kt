/*
 * Fills a lazy grid for one survey step. A full-width header shows the step's title and
 * description, and it is followed by one cell per option, each keyed by its option id.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.PersistentList
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep
import app.di.typed

internal class SurveyArtOptionsGrid(
    private val options: PersistentList<SurveyOption>,
    private val step: SurveyStep,
    private val onOptionClick: (SurveyOption) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Step description header occupies the whole row
        scope.item(
            span = { GridItemSpan(maxLineSpan) },
        ) {
            SurveyStepDescription(
                title = stringResource(step.title),
                description = stringResource(step.description),
            )
        }
        // Keys are the option ids, so ids must be unique within options, because Compose lazy
        // grids throw on duplicate keys. Stable keys also keep item state attached to its option
        // when the list changes.
        val keyOf = { option: Any? -> (option as SurveyOption).id }
        val contentTypeOf = SurveyArtOptionsStepSurveyArtOptionsStepLambdaInlinedItemsDefaultClosure0x0x1
        // The arguments are, in order: item count, key lookup, span, content type lookup and item
        // content. A null span gives each option a single cell, and the item content receives the
        // options and the click callback.
        scope.items(
            options.size,
            SurveyArtOptionsStepSurveyArtOptionsStepLambdaInlinedItemsDefaultClosure0x0x2(keyOf, options),
            null,
            SurveyArtOptionsStepSurveyArtOptionsStepLambdaInlinedItemsDefaultClosure0x0x4(contentTypeOf, options),
            composableLambdaInstance(
                -1117249557,
                true,
                SurveyArtOptionsStepSurveyArtOptionsStepLambdaInlinedItemsDefaultClosure0x0x5(options, onOptionClick),
            ).typed(),
        )
    }
}
