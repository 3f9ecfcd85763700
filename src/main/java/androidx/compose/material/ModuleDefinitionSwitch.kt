package androidx.compose.material

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookinfo.domain.usecase.RateBookUseCase
import ru.calvovel.android.bookinfo.domain.usecase.SubscribeToBookRatingChangedEventUseCase
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.reader.PdfBookData
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.observers.purchase.PurchaseObserver
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.feature.pdfreader.presentation.PdfReaderReadReportViewModel
import ru.calvovel.android.reader.settings.pdf.ReaderPdfSettingRepository
import ru.calvovel.android.reader.settings.pdf.ReaderSettingPdfNumberPrefKeyUseCase
import ru.calvovel.android.readreport.usecase.SaveReadReportsUseCase
import ru.calvovel.android.readreport.worker.ReadReportSyncHelper
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.ui.holders.rating.ArtRatingBlockViewModel
import ru.calvovel.android.shared.reader.consumption.FragmentAnalyticsHelper
import ru.calvovel.android.shared.reader.consumption.ReaderConsumptionAnalytics
import ru.calvovel.android.shared.selvenix.domain.SelveNixTimer

/**
 * Koin definitions of several modules sharing one class; [index] selects the body, each gets the
 * (Scope, ParametersHolder) pair of a definition.
 */
class ModuleDefinitionSwitch(@JvmField val index: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        val params = p2 as ParametersHolder
        return when (index) {
            // The PDF screen passes the open book.
            1 -> PdfReaderReadReportViewModel(
                scope.get<CoroutineDispatcherProvider>(),
                params.get<PdfBookData>(0),
                scope.get<ReaderConsumptionAnalytics>(),
                scope.get<GetDetailedCardBookInfoUseCase>(),
                scope.get<CurrentTimeProvider>(),
                scope.get<FragmentAnalyticsHelper>(),
                scope.get<TimeUtils>(),
                scope.get<SaveReadReportsUseCase>(),
                scope.get<ReadReportSyncHelper>(),
                scope.get<SelveNixTimer>(),
            )
            11 -> PurchaseObserver
            12 -> ReaderSettingPdfNumberPrefKeyUseCase(scope.get<ReaderPdfSettingRepository>())
            // The rating block passes its art id.
            18 -> ArtRatingBlockViewModel(
                params.get<Long>(0),
                scope.get<CoroutineDispatcherProvider>(),
                scope.get<HomepageAnalytic>(),
                scope.get<GetDetailedCardBookInfoUseCase>(),
                scope.get<RateBookUseCase>(),
                scope.get<AppNavigator>(),
                scope.get<SubscribeToBookRatingChangedEventUseCase>(),
            )
            else -> throw IllegalArgumentException("ModuleDefinitionSwitch: no definition with index $index")
        }
    }
}
