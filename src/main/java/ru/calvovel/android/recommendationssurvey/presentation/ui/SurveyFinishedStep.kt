/*
 * Renders the closing survey screen as a centred column: an illustration, a 32 dp gap, and then
 * the step's title and description. The step supplies only string resource ids. The composable
 * holds no state and takes no callbacks.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.features.recommendationssurvey.R
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep

@Composable
fun SurveyFinishedStep(modifier: Modifier = Modifier, step: SurveyStep) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The modifier passed in is applied only to the outer Box, so any size or padding
        // in it is not repeated on this Column.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services skip the image, so the title
            // and description below carry the meaning.
            Image(
                painter = painterResource(R.drawable.ic_heart_brush_with_check_mark),
                contentDescription = null
            )

            LitresSpacer(32.dp)

            // Both ids are resolved with stringResource, so they must name existing string
            // resources or the lookup throws.
            SurveyStepDescription(
                title = stringResource(step.title),
                description = stringResource(step.description)
            )
        }
    }
}
