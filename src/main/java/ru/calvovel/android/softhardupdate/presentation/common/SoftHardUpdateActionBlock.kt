@file:JvmName("SoftHardUpdateActionBlockKt")

package ru.calvovel.android.softhardupdate.presentation.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain
import ru.calvovel.android.design.compose.components.LitresPrimaryButton
import ru.calvovel.android.design.compose.components.LitresSecondaryButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer

/**
 * The update screens' buttons: the primary action, and under it the secondary one when the config
 * has it. A click hands the clicked action to onPrimaryClick, which decides what the action does.
 */
@Composable
fun ColumnScope.SoftHardUpdateActionBlock(
    primaryAction: SoftHardUpdateActionDomain,
    secondaryAction: SoftHardUpdateActionDomain?,
    onPrimaryClick: (SoftHardUpdateActionDomain) -> Unit,
) {
    LitresPrimaryButton(
        text = primaryAction.text,
        onClick = { onPrimaryClick(primaryAction) },
        modifier = Modifier.fillMaxWidth(),
    )
    if (secondaryAction != null) {
        LitresSpacer(8.dp)
        LitresSecondaryButton(
            text = secondaryAction.text,
            onClick = { onPrimaryClick(secondaryAction) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
