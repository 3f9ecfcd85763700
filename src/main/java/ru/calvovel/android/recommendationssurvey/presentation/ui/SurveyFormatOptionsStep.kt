/*
 * Renders a survey step where the user picks a Format from a list of option rows, with the step's
 * title and description pinned to the top centre. Each list item becomes one row showing its
 * format's emoji, its name and its selection flag. A tap only passes that format to onClick, so
 * the caller owns the selection and must supply updated items to redraw.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.PersistentList

import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.recommendationssurvey.presentation.models.Format
import ru.calvovel.android.recommendationssurvey.presentation.models.emoji
import ru.calvovel.android.recommendationssurvey.presentation.models.nameRes
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyFormatOptionListItem
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep

@Composable
fun SurveyFormatOptionsStep(
    modifier: Modifier = Modifier,
    step: SurveyStep,
    items: PersistentList<SurveyFormatOptionListItem>,
    onClick: (Format) -> Unit
) {
    // This flag is read from the current context on each recomposition and decides which width
    // rules every row gets.
    val isTablet: Boolean = isTablet(LocalContext.current)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        SurveyStepDescription(
            modifier = Modifier.align(Alignment.TopCenter),
            title = stringResource(step.title),
            description = stringResource(step.description)
        )

        // Box stacks its children, so this full-size inner Box is drawn over the description. The
        // options column is centred in the whole area rather than placed below the header.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                items.forEach { item ->
                    FormatOption(
                        modifier = (if (isTablet) {
                            Modifier
                                .padding(vertical = 8.dp)
                                .widthIn(min = 382.dp)
                        } else {
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                        }).height(62.dp),
                        emoji = item.format.emoji,
                        titleRes = item.format.nameRes,
                        isSelected = item.isSelected,
                        onclick = { onClick(item.format) }
                    )
                }
            }
        }
    }
}
