/*
 * Shows the chapter picker's error state inside a parent column: a full-width error component with
 * a reload action, framed by equal 80 dp spacers above and below.
 */
package ru.calvovel.android.solnovio.ui.choosechapter.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.components.CommonErrorState
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Composable
fun ColumnScope.ChooseChapterErrorLayout(
    errorType: CommonErrorStateType,
    onReloadClick: () -> Unit
) {
    // One value sizes both spacers, so the gap above and below the error block stays the same.
    val errorInitSpacerSize = 80.dp
    LitresSpacer(errorInitSpacerSize)

    CommonErrorState(
        Modifier.fillMaxWidth(),
        errorType,
        onReloadClick
    )

    LitresSpacer(errorInitSpacerSize)
}
