/*
 * Shows the error state of a slider: a title, a 20 dp gap and a data-load error whose action calls
 * onCLick. SliderErrorBlock gives it full width and 250 dp height and delegates to
 * ErrorBlockWithTitle.
 */
package ru.calvovel.android.shared.homepage.ui.block.list.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.components.CommonErrorState
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.slider.view.SliderTitle

@Composable
fun SliderErrorBlock(
    title: String,
    onCLick: () -> Unit,
) {
    ErrorBlockWithTitle(
        modifier = Modifier
            .height(250.dp)
            .fillMaxWidth(),
        title = title,
        onCLick = onCLick
    )
}

@Composable
fun ErrorBlockWithTitle(
    modifier: Modifier,
    title: String,
    onCLick: () -> Unit
) {
    Column(modifier = modifier) {
        SliderTitle(title, null)
        LitresSpacer(20.dp)
        // The Column's modifier is reused here, so any size it carries, such as the 250 dp from
        // SliderErrorBlock, is also requested by the error state.
        CommonErrorState(modifier, CommonErrorStateType.DataLoadError, onCLick)
    }
}
