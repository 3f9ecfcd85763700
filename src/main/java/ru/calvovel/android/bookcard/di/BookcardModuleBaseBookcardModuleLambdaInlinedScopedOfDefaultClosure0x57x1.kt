/*
 * Assembles ArtListPaginationFoundationRepositoryImpl from nine collaborators taken from the Koin
 * scope by type. They are remote and local data sources, a network checker, dispatchers, an ML
 * model version source, a response filter, and holders for recommendation, read progress and
 * preorder subscription events.
 */
package ru.calvovel.android.bookcard.di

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
 * The declared result is Any, so callers only get this repository back through the Koin definition
 * that this function backs.
 */
class BookcardModuleBaseBookcardModuleLambdaInlinedScopedOfDefaultClosure0x57x1 : Function2<Scope, ParametersHolder, Any> {
  /**
   * The gets run in the written order, starting with the remote source; if any type lacks a
   * definition, Koin throws and the constructor is never reached, although earlier lookups may
   * already have created their instances. The arguments are positional, so adding or reordering a
   * dependency means changing this list in step with the constructor.
   */
  override fun invoke(
    `$this$scoped`: Scope,
    it: ParametersHolder,
  ): Any = ArtListPaginationFoundationRepositoryImpl(`$this$scoped`.get<RemoteArtFoundationDataSource>(),
          `$this$scoped`.get<NetworkChecker>(),
          `$this$scoped`.get<LocalBookFoundationDataSource>(),
          `$this$scoped`.get<CoroutineDispatcherProvider>(),
          `$this$scoped`.get<MLModelVersionLocalDataSource>(),
          `$this$scoped`.get<ArtListResponseFilter>(),
          `$this$scoped`.get<DoNotRecommendBookEventHolder>(),
          `$this$scoped`.get<ReadProgressDelegatesWrapper>(),
          `$this$scoped`.get<SubscribingToPreorderBookEventHolder>())
}
