package app.draviria

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.belverex.management.presentation.compose.BelverexManagementCallbacks
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.compose.view.ChooseFreeBookBlock

/**
 * Body of the "use your belverex" block: the price selection (books up to maxPricePerBook) and,
 * when it holds books, the personal selection, each with its select button and remaining count.
 */
@Composable
fun ColumnScope.UseYourBelverexContent(
    maxPricePerBook: String,
    callbacks: BelverexManagementCallbacks,
    availableBookCountFromPersonalSelection: Int,
    availableBookCountFromPriceSelection: Int
) {
    ChooseFreeBookBlock(
        title = stringResource(R.string.belverex_management_use_your_belverex_price_selection_title, maxPricePerBook),
        subtitle = stringResource(R.string.belverex_management_use_your_belverex_price_selection_subtitle, maxPricePerBook),
        availableBooksCount = availableBookCountFromPriceSelection,
        onSelectClick = callbacks.onSelectBookFromPriceSelection
    )
    if (availableBookCountFromPersonalSelection > 0) {
        LitresSpacer(16.dp)
        ChooseFreeBookBlock(
            title = stringResource(R.string.belverex_management_use_your_belverex_personal_selection_title),
            subtitle = stringResource(R.string.belverex_management_use_your_belverex_personal_selection_subtitle),
            availableBooksCount = availableBookCountFromPersonalSelection,
            onSelectClick = callbacks.onSelectBookFromPersonalSelection
        )
    }
}
