/*
 * Builds the body of a dialog for viewing and editing one remote config experiment. A header row
 * shows the experiment's key beside a close icon that calls onClose, then a spacer, then an editor
 * chosen by the experiment's subtype. Edits are not applied here: the editor reports the changed
 * experiment through onValueChange, and the caller decides what to do with it.
 */
package ru.calvovel.android.features.experiments.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment

/**
 * Implements a composable function type, so an instance can be passed wherever a composable lambda
 * is expected and is rendered by invoking it.
 */
class ExperimentValuesDialogContent(
    private val experiment: RemoteConfigExperiment,
    private val onValueChange: (RemoteConfigExperiment) -> Unit,
    private val onClose: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier =
                androidx.compose.foundation.gestures.c.c(
                    16,
                    Modifier.fillMaxWidth(),
                    MaterialTheme.colorScheme.background.value.toLong(),
                )
                    .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The weights 4 and 1 split the row so the key takes four fifths of the width and the
            // icon one fifth.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // A long key is cut to a single line ending in an ellipsis.
                Text(
                    text = experiment.key,
                    modifier = Modifier.weight(4f),
                    color = getContentPrimary(MaterialTheme.colorScheme),
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LitresTextStyles.bodyM,
                )
                // Tapping the icon calls onClose directly; nothing here saves or resets the edit
                // first.
                Icon(
                    modifier = Modifier.clickable(onClick = onClose).weight(1f),
                    painter = painterResource(id = ru.calvovel.android.design.R.drawable.ic_close_outline),
                    contentDescription = null,
                    tint = getContentPrimary(MaterialTheme.colorScheme),
                )
            }
            LitresSpacer(8.dp)
            // Each branch passes the smart-cast experiment together with onValueChange to the
            // editor for that value type.
            when (experiment) {
                is RemoteConfigExperiment.StringExperiment -> StringDialogContent(experiment, onValueChange)
                is RemoteConfigExperiment.BooleanExperiment -> BooleanDialogContent(experiment, onValueChange)
                is RemoteConfigExperiment.DoubleExperiment -> DoubleDialogContent(experiment, onValueChange)
                is RemoteConfigExperiment.LongExperiment -> LongDialogContent(experiment, onValueChange)
            }
        }
    }
}
