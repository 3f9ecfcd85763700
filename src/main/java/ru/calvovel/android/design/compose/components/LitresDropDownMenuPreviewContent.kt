/*
 * Shows a LitresDropDownMenu at the top-left of a full-size box padded by 32 dp. The menu reads
 * its selection from a shared MutableState and writes the picked item back to it.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public class LitresDropDownMenuPreviewContent(
    public val items: List<String>,
    public val selectedState: MutableState<String>,
) {

    @Composable
    public operator fun invoke() {
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(32.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The remembered click lambda is kept across recompositions. Picking an item writes it
            // into selectedState, and that change recomposes the menu with the new item selected.
            LitresDropDownMenu(
                items = items,
                selectedItem = selectedState.value,
                enabled = true,
                onClick = remember {
                    { itemString: String ->
                        selectedState.value = itemString
                    }
                },
            )
        }
    }
}
