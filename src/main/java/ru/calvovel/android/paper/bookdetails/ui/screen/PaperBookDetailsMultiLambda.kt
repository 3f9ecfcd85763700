/*
 * Runs one of two behaviours, chosen by `mode` and called with two untyped arguments. Mode 0 draws
 * a buy button from the UI model and callbacks stored in `first` and `second`, with the composer
 * and change flags passed to `invoke`. Any other mode merges reports through a data source and
 * posts the resulting events with the success and error handlers passed to `invoke`. Each branch
 * casts its stored and passed values to the types it expects, so mismatched values throw
 * ClassCastException.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.core.utils.extensions.capitalizeString
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.paper.R
import ru.calvovel.android.paper.bookdetails.ui.viewmodel.PaperBookDetailsUiModel
import ru.calvovel.android.readreport.datasource.ReadReportRemoteDataSource

/**
 * `first` and `second` are fixed when the object is built, while `invoke` supplies the per-call
 * values for whichever branch `mode` selects.
 */
class PaperBookDetailsMultiLambda(
    val mode: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Any? {

    // Buy button shown in the bottom bar of the details sheet, only when a price is known
    private val buyButton: @Composable () -> Unit = {
        val uiModel: PaperBookDetailsUiModel = first as PaperBookDetailsUiModel
        val callbacks: PaperBookDetailsCallbacks = second as PaperBookDetailsCallbacks
        val priceText = uiModel.priceText
        if (priceText != null) {
            // Nothing is emitted when the price is null, so the bottom bar stays empty.
            LitresButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 4.dp),
                size = ButtonSize.L,
                text = priceText,
                subtitle = capitalizeString(stringResource(R.string.paperbook_pickup_free)),
                onClick = callbacks.onBuyClick
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param1: Any?, param2: Any?): Any? {
        // Both branches return Unit.
        when (mode) {
            // Here param1 must be a Composer and param2 an Int of change flags.
            0 -> {
                // A composable lambda is compiled to a function taking the composer and the change flags
                (buyButton as (Composer, Int) -> Unit)(param1 as Composer, param2 as Int)
                return Unit
            }
            else -> {
                // Every mode except 0 lands here, for example 1 or -1.
                val dataSource: ReadReportRemoteDataSource = first as ReadReportRemoteDataSource
                val reports: List<Nothing> = second as List<Nothing>
                val successHandler: LTCatalitClient.SuccessHandler = param1 as LTCatalitClient.SuccessHandler
                val errorHandler: LTCatalitClient.ErrorHandler = param2 as LTCatalitClient.ErrorHandler
                // The merged events, not the raw reports, are what gets posted.
                val events = dataSource.mergeReports(reports)
                // Success or failure is reported only through the two handlers.
                dataSource.catalitClient.postReaderEvents(events, successHandler, errorHandler)
                return Unit
            }
        }
    }
}
