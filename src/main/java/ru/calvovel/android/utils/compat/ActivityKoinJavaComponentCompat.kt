/*
 * Gives Java code in PdfReaderActivity lazy access to two Koin-resolved view models. Both getters
 * follow one pattern: wrap the ReaderBook in a parameters lambda, then, on first read, resolve the
 * view model against the activity's ViewModelStore, default creation extras and Koin scope.
 */
package ru.calvovel.android.utils.compat

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.reader.base.entities.ReaderBook
import ru.calvovel.android.ui.activities.PdfReaderActivity
import ru.calvovel.android.ui.viewmodels.PdfReaderReadReportViewModel
import ru.calvovel.android.ui.viewmodels.PdfReaderViewModel

@Deprecated(message = "Исключительно для совместимости котлиновских вм с java активити")
object ActivityKoinJavaComponentCompat {

    @JvmStatic
    fun getPdfReaderReportViewModel(
        activity: PdfReaderActivity,
        readerBook: ReaderBook
    ): Lazy<PdfReaderReadReportViewModel> {
        // Koin receives a lambda rather than built parameters, so parametersOf runs only when Koin
        // asks for the parameters.
        val viewModelParams = { parametersOf(readerBook) }

        // NONE adds no locking, so the first read must not race across threads.
        return lazy(LazyThreadSafetyMode.NONE) {
            // Resolving through the activity's own ViewModelStore means repeated calls get the
            // instance already stored there instead of a new one.
            resolveViewModel(
                PdfReaderReadReportViewModel::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope(),
                parameters = viewModelParams
            )
        }
    }

    @JvmStatic
    fun getPdfReaderViewModel(
        activity: PdfReaderActivity,
        readerBook: ReaderBook
    ): Lazy<PdfReaderViewModel> {
        val viewModelParams = { parametersOf(readerBook) }

        return lazy(LazyThreadSafetyMode.NONE) {
            // Same resolution as the report getter; only the view model class differs.
            resolveViewModel(
                PdfReaderViewModel::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras,
                scope = activity.getKoinScope(),
                parameters = viewModelParams
            )
        }
    }
}
