/*
 * Shows a dialog for editing one remote-config experiment value and picks an editor by the
 * experiment's subtype. The boolean editor reports every switch toggle at once. The double, long
 * and string editors keep a typed draft and report only when the accept button is pressed. Each
 * editor hands the caller a copy of the given experiment built with copy(value = ...), passed to
 * saveValue. Closing the dialog goes only through onCloseClicked.
 */
package ru.calvovel.android.features.experiments.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.features.experiments.R
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment

/**
 * Any experiment subtype not matched below renders an empty dialog, but dismissing it still
 * reaches onCloseClicked.
 */
@Composable
fun ExperimentValuesDialog(
    content: RemoteConfigExperiment,
    onCloseClicked: () -> Unit,
    saveValue: (experiment: RemoteConfigExperiment) -> Unit,
) {
    // With the default dialog properties, a back press or a tap outside the dialog triggers
    // onDismissRequest.
    Dialog(
        content = {
            when (content) {
                is RemoteConfigExperiment.BooleanExperiment -> {
                    BooleanDialogContent(
                        experiment = content,
                        onValueChange = saveValue
                    )
                }
                is RemoteConfigExperiment.DoubleExperiment -> {
                    DoubleDialogContent(
                        experiment = content,
                        onValueChange = saveValue
                    )
                }
                is RemoteConfigExperiment.LongExperiment -> {
                    LongDialogContent(
                        experiment = content,
                        onValueChange = saveValue
                    )
                }
                is RemoteConfigExperiment.StringExperiment -> {
                    StringDialogContent(
                        experiment = content,
                        onValueChange = saveValue
                    )
                }
                else -> Unit
            }
        },
        onDismissRequest = onCloseClicked
    )
}

/**
 * The switch keeps no state of its own: it shows experiment.value, so a toggle only appears once
 * the caller recomposes with the updated experiment it received.
 */
@Composable
fun BooleanDialogContent(
    experiment: RemoteConfigExperiment.BooleanExperiment,
    onValueChange: (experiment: RemoteConfigExperiment.BooleanExperiment) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Each toggle calls onValueChange immediately, with no confirm step, unlike the text-based
        // editors.
        Switch(
            checked = experiment.value,
            onCheckedChange = { onValueChange(experiment.copy(value = it)) }
        )
    }
}

/**
 * Shows the current value above an empty input, so the draft never starts as a copy of the current
 * value.
 */
@Composable
fun DoubleDialogContent(
    experiment: RemoteConfigExperiment.DoubleExperiment,
    onValueChange: (experiment: RemoteConfigExperiment.DoubleExperiment) -> Unit,
) {
    // rememberSaveable keeps the draft across configuration changes such as rotation; it starts
    // empty every time the content first enters composition.
    var text by rememberSaveable { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = experiment.value.toString(),
            color = MaterialTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Left,
            style = LitresTextStyles.bodyM,
            overflow = TextOverflow.Ellipsis
        )
        LitresSpacer(8.dp)
        // KeyboardType.Number only suggests a keyboard, so any text can still be entered, and
        // validity is decided only when the button is pressed.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = text,
            onValueChange = { text = it },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),
            maxLines = 10,
            shape = RoundedCornerShape(8.dp),
            colors = textFieldColors()
        )
        LitresSpacer(8.dp)
        LitresButton(
            text = stringResource(R.string.non_translatable_debug_menu_accept_changes_button),
            onClick = {
                // input that is not a number is ignored
                text.toDoubleOrNull()?.let { onValueChange(experiment.copy(value = it)) }
            }
        )
    }
}

/**
 * Same layout and flow as the double editor, but the draft is parsed as a Long.
 */
@Composable
fun LongDialogContent(
    experiment: RemoteConfigExperiment.LongExperiment,
    onValueChange: (experiment: RemoteConfigExperiment.LongExperiment) -> Unit,
) {
    // This draft is separate from the double editor's and likewise starts empty.
    var text by rememberSaveable { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = experiment.value.toString(),
            color = MaterialTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Left,
            style = LitresTextStyles.bodyM,
            overflow = TextOverflow.Ellipsis
        )
        LitresSpacer(8.dp)
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = text,
            onValueChange = { text = it },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),
            maxLines = 10,
            shape = RoundedCornerShape(8.dp),
            colors = textFieldColors()
        )
        LitresSpacer(8.dp)
        // For example, "42" saves 42. Input of "4.2", an empty field, or "9223372036854775808"
        // (one past Long.MAX_VALUE) parses to null and is dropped without feedback.
        LitresButton(
            text = stringResource(R.string.non_translatable_debug_menu_accept_changes_button),
            onClick = {
                // input that is not a number is ignored
                text.toLongOrNull()?.let { onValueChange(experiment.copy(value = it)) }
            }
        )
    }
}

/**
 * Free-text editor. Its draft is saved without any parsing, so an empty or whitespace-only draft
 * is also a valid value.
 */
@Composable
fun StringDialogContent(
    experiment: RemoteConfigExperiment.StringExperiment,
    onValueChange: (experiment: RemoteConfigExperiment.StringExperiment) -> Unit,
) {
    var text by rememberSaveable { mutableStateOf("") }
    // The Text below sets no maxLines, so a long current value wraps in full. The 300dp height cap
    // plus vertical scroll keeps the dialog bounded while the value stays reachable.
    Column(
        modifier = Modifier
            .heightIn(max = 300.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = experiment.value,
            color = MaterialTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Left,
            style = LitresTextStyles.bodyM,
            overflow = TextOverflow.Ellipsis
        )
        HorizontalDivider(
            thickness = 1.dp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.contentPrimary
        )
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = text,
            onValueChange = { text = it },
            maxLines = 10,
            shape = RoundedCornerShape(8.dp),
            colors = textFieldColors()
        )
        LitresSpacer(4.dp)
        // This button passes the draft exactly as typed. Pressing it without typing anything sets
        // the value to an empty string.
        LitresButton(
            text = stringResource(R.string.non_translatable_debug_menu_accept_changes_button),
            onClick = { onValueChange(experiment.copy(value = text)) }
        )
    }
}

/**
 * Shared by all three text editors; the border uses the same brand colour whether or not the field
 * is focused.
 */
@Composable
fun textFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedBorderColor = LitresColors.BrandGreen,
    unfocusedBorderColor = LitresColors.BrandGreen
)
