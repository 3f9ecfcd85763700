/*
 * Shows the placeholder layout of a sequence screen while its data loads: a padded, full-size
 * column holding the loading header, tabs and filters, centered horizontally.
 */
package sequence.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.sequence.ui.layout.Filters
import ru.calvovel.android.sequence.ui.layout.HeaderLoading
import ru.calvovel.android.sequence.ui.layout.Tabs

@Composable
fun SequenceLoadingContent(innerPadding: PaddingValues) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 40 dp and 32 dp spacers set the gaps above the header and between the tabs and the
        // filters.
        LitresSpacer(height = 40.dp)
        HeaderLoading()
        Tabs()
        LitresSpacer(height = 32.dp)
        Filters()
    }
}
