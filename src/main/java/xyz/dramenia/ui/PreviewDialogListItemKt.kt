/*
 * Renders one full-size page of a lazy preview list, showing the item's preview bitmap scaled to
 * fit. Tapping anywhere toggles a panel-visibility state that the caller owns.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

@Composable
fun LazyItemScope.PreviewDialogListItem(
    item: ImageData,
    panelVisible: MutableState<Boolean>
) {
    Box (
        modifier = Modifier
            .fillParentMaxSize()
            .noRippleClickable {
                // Each tap flips the caller-owned flag, so taps alternately show and hide the
                // panel.
                panelVisible.value = panelVisible.value.not()
            },
        contentAlignment = Alignment.Center,
    ) {
        Image(
            bitmap = item.preview.asImageBitmap(),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )

    }
}
