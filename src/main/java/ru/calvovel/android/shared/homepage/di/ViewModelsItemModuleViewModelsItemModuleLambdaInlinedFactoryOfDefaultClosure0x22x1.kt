/*
 * Builds an ArtListPaginationFoundationRepositoryImpl for a Koin definition. invoke resolves its
 * nine dependencies from the given Scope by class alone, with no qualifier and no parameters, and
 * passes them to the constructor by name. Nothing is cached here, so every call constructs a new
 * repository around whatever instances the scope hands out.
 */
package ru.calvovel.android.shared.homepage.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventHolder
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.ArtListResponseFilter
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSource
import ru.calvovel.android.notificationsubscription.data.SubscribingToPreorderBookEventHolder

/**
 * The Function2<Scope, ParametersHolder, Any> shape matches a Koin definition lambda, so this
 * object can stand in where such a lambda is expected.
 */
public class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x22x1 : Function2<Scope, ParametersHolder, Any>{
    /**
     * The ParametersHolder argument is never read, so the result depends only on the scope. A
     * lookup with no matching definition makes Koin throw, and no repository is built.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Each value is held as Any and cast back at the constructor call. A definition under this
        // class that yields an unrelated type therefore fails there with ClassCastException, not
        // here.
        val requestApi: Any = scope.get(RemoteArtFoundationDataSource::class, null, null)
        val networkCheckerImpl: Any = scope.get(NetworkChecker::class, null, null)
        val localBookFoundationDataSource: Any = scope.get(LocalBookFoundationDataSource::class, null, null)
        val dispatcherProvider: Any = scope.get(CoroutineDispatcherProvider::class, null, null)
        val mlModelVersionLocal: Any = scope.get(MLModelVersionLocalDataSource::class, null, null)
        val responseFilter: Any = scope.get(ArtListResponseFilter::class, null, null)
        val doNotRecommendBookEventHolder: Any = scope.get(DoNotRecommendBookEventHolder::class, null, null)
        val readProgressDelegatesWrapper: Any = scope.get(ReadProgressDelegatesWrapper::class, null, null)
        // This local holder hides the ParametersHolder parameter of the same name. It is already
        // typed, so it needs no cast below.
        val holder:SubscribingToPreorderBookEventHolder = scope.get(SubscribingToPreorderBookEventHolder::class,null,null)

        // Named arguments tie each value to its constructor parameter, so reordering the lookups
        // above does not change the wiring.
        return ArtListPaginationFoundationRepositoryImpl(
            remoteArtFoundationDataSource = requestApi as RemoteArtFoundationDataSource,
            networkChecker = networkCheckerImpl as NetworkChecker,
            localDataSource = localBookFoundationDataSource as LocalBookFoundationDataSource,
            coroutineDispatcherProvider = dispatcherProvider as CoroutineDispatcherProvider,
            mlModelVersionLocalDataSourceImpl =  mlModelVersionLocal as MLModelVersionLocalDataSource,
            artListResponseFilter = responseFilter as ArtListResponseFilter,
            doNotRecommendBookEventHolder = doNotRecommendBookEventHolder as DoNotRecommendBookEventHolder,
            readProgressDelegatesWrapper = readProgressDelegatesWrapper as ReadProgressDelegatesWrapper,
            subscribingToPreorderBookEventHolder=holder
        )
    }
}
