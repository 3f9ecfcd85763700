@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Dp
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.lambdas3.DefinitionDispatcher13 as CachedSafeModeValueUseCaseLambda
import app.lambdas3.DefinitionDispatcher9 as LocalDataSourceLambda
import app.lambdas3.LambdaDispatcher16 as ModuleDefinitionLambda
import app.lambdas3.LambdaDispatcher18 as RemoteDataSourceLambda
import app.lambdas3.DispatchingFunction2 as SafeModeAnalyticsLambda
import app.lambdas3.LambdaDispatcher19 as SafeModeRepositoryLambda
import app.lambdas3.SwitchFunction2 as SafeModeUnspecifiedUseCaseLambda
import app.lambdas3.DispatchLambda2 as SetSafeModeUseCaseLambda
import app.lambdas3.DefinitionDispatcher12 as SyncSafeModeUseCaseLambda
import okhttp3.tls.internal.der.AttributeTypeAndValue
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.adultdialog.analytics.SafeModeAnalytics
import ru.calvovel.android.adultdialog.analytics.SafeModeAnalyticsImpl
import ru.calvovel.android.adultdialog.data.UserSettingSafeModeLocalDataSource
import ru.calvovel.android.adultdialog.data.UserSettingSafeModeRemoteDataSource
import ru.calvovel.android.adultdialog.data.UserSettingSafeModeRepositoryImpl
import ru.calvovel.android.adultdialog.di.AdultModuleAdultModuleLambdaInlinedViewModelOfDefaultClosure0x7x1
import ru.calvovel.android.adultdialog.domain.GetCachedValueOfUserSettingSafeModeUseCase
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.adultdialog.domain.SetUserSettingSafeModeUseCase
import ru.calvovel.android.adultdialog.domain.SyncUserSettingSafeModeUseCase
import ru.calvovel.android.adultdialog.domain.UserSettingSafeModeRepository
import ru.calvovel.android.adultdialog.presentation.AdultContentAgeConfirmationDialog
import ru.calvovel.android.adultdialog.presentation.AdultContentAgeConfirmationDialogViewModel
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.room.PlayerSpeedEntity
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.performance.sentry.SentryInitializer
import ru.calvovel.android.performance.sentry.data.SentrySampleRateRepositoryImpl
import ru.calvovel.android.performance.sentry.di.SentryModuleSentryModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.performance.sentry.di.SentryModuleSentryModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.performance.sentry.di.SentryModuleSentryModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.performance.sentry.di.SentryModuleSentryModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.performance.sentry.domain.GetSentrySampleRateUseCase
import ru.calvovel.android.performance.sentry.domain.SampleSentryRateRepository
import ru.calvovel.android.performance.sentry.domain.UpdateSentrySampleRateUseCase
import ru.calvovel.android.playerx.di.playerXDataModule
import ru.calvovel.android.reader.upsale.compose.FragmentState
import ru.calvovel.android.shared.author.analytics.PersonFollowAnalytics
import ru.calvovel.android.shared.author.data.authors.PopularAuthorsRemoteDataSource
import ru.calvovel.android.shared.author.data.authors.PopularAuthorsRepositoryImpl
import ru.calvovel.android.shared.author.di.SharedAuthorModuleSharedAuthorModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.shared.author.di.SharedAuthorModuleSharedAuthorModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.shared.author.di.SharedAuthorModuleSharedAuthorModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.shared.author.di.SharedAuthorModuleSharedAuthorModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.shared.author.di.SharedAuthorModuleSharedAuthorModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.shared.author.di.SharedAuthorModuleSharedAuthorModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.shared.author.di.SharedAuthorModuleSharedAuthorModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.shared.author.domain.AuthorRepository
import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase
import ru.calvovel.android.shared.author.domain.GetAuthorUseCase
import ru.calvovel.android.shared.author.domain.authors.PopularAuthorsRepository
import ru.calvovel.android.shared.author.domain.authors.RequestPopularAuthorsUseCase
import ru.calvovel.android.shared.author.domain.usecase.SendPersonFollowClickEventUseCase
import ru.calvovel.android.slider.ArtSliderTileItem
import unnamed.SentryInitializerImpl

/**
 * Shared function object; [caseIndex] selects which of the bundled bodies runs.
 */
class IndexedSwitchFunction1(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Each case first casts the argument to the type it expects, so passing the wrong type for the
     * chosen index throws a ClassCastException. Cases 6, 7, 8 and 10 register dependency
     * definitions on a module and return Unit.
     */
    override fun invoke(arg: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val vec = arg as AnimationVector2D
                // The first component of the vector becomes the width and the second the height,
                // so (10, 20) gives Size(10, 20).
                return Size(vec.v1, vec.v2)
            }

            1 -> {
                // The argument is only type-checked and the value itself is ignored; the result is
                // always Unit.
                arg as Float
                return Unit
            }

            2 -> {
                arg as SemanticsPropertyReceiver
                return Unit
            }

            3 -> {
                val tv = arg as AttributeTypeAndValue
                // The pair is returned as a two-element list in the order type then value.
                return listOf<Any?>(tv.type, tv.value)
            }

            4 -> {
                val it = arg as BookInfoDomain
                // True only for these four book type codes; every other value, including unknown
                // ones, gives false.
                return it.bookType == 0 || it.bookType == 4 || it.bookType == 24 || it.bookType == 25
            }

            5 -> {
                // The list must hold at least two entries and its first two must be non-null Ints;
                // a shorter list throws an index error and a null throws a null pointer error.
                val it = arg as List<*>
                val start = (it[0] as Int?)!!
                val end = (it[1] as Int?)!!
                // The first entry becomes the start and the second the end, so [2, 5] gives
                // TextRange(2, 5).
                return TextRange(start, end)
            }

            6 -> {
                val receiver = arg as Module
                val managerFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        AdultContentManager::class,
                        null,
                        ModuleDefinitionLambda(10),
                        Kind.Singleton,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                // When the module is marked created-at-start, every singleton here is registered
                // for eager creation; factory definitions below skip this step, so only singletons
                // can be created eagerly.
                if (receiver._createdAtStart) {
                    receiver.prepareForCreationAtStart(managerFactory)
                }
                KoinDefinition(receiver, managerFactory)
                val localDataSourceFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        UserSettingSafeModeLocalDataSource::class,
                        null,
                        LocalDataSourceLambda(8),
                        Kind.Singleton,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                if (receiver._createdAtStart) {
                    receiver.prepareForCreationAtStart(localDataSourceFactory)
                }
                KoinDefinition(receiver, localDataSourceFactory)
                val remoteDataSourceFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        UserSettingSafeModeRemoteDataSource::class,
                        null,
                        RemoteDataSourceLambda(9),
                        Kind.Singleton,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                if (receiver._createdAtStart) {
                    receiver.prepareForCreationAtStart(remoteDataSourceFactory)
                }
                KoinDefinition(receiver, remoteDataSourceFactory)
                val repositoryFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        UserSettingSafeModeRepositoryImpl::class,
                        null,
                        SafeModeRepositoryLambda(8),
                        Kind.Singleton,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                if (receiver._createdAtStart) {
                    receiver.prepareForCreationAtStart(repositoryFactory)
                }
                // The repository is also bound to its interface, so callers can resolve it as
                // UserSettingSafeModeRepository as well as by its concrete type.
                KoinDefinition(receiver, repositoryFactory).bind(UserSettingSafeModeRepository::class)
                // From here the use cases are factories, so every lookup gets a fresh instance and
                // nothing is prepared for eager creation.
                val syncFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SyncUserSettingSafeModeUseCase::class,
                        null,
                        SyncSafeModeUseCaseLambda(11),
                        Kind.Factory,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, syncFactory)
                val cachedValueFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetCachedValueOfUserSettingSafeModeUseCase::class,
                        null,
                        CachedSafeModeValueUseCaseLambda(7),
                        Kind.Factory,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, cachedValueFactory)
                val setFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SetUserSettingSafeModeUseCase::class,
                        null,
                        SetSafeModeUseCaseLambda(10),
                        Kind.Factory,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, setFactory)
                // The view model below is registered in a scope tied to the dialog type, not the
                // root scope, so it can only be resolved inside a scope created for that dialog.
                val dialogQualifier = TypeQualifier(AdultContentAgeConfirmationDialog::class)
                val dialogScope = ScopeDSL(dialogQualifier, receiver)
                val viewModelDefinition = AdultModuleAdultModuleLambdaInlinedViewModelOfDefaultClosure0x7x1()
                val scopeModule = dialogScope.module
                val scopeQualifier = dialogScope.scopeQualifier
                val viewModelFactory = FactoryInstanceFactory(                    BeanDefinition(
                        scopeQualifier,
                        AdultContentAgeConfirmationDialogViewModel::class,
                        null,
                        viewModelDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { scopeModule.indexPrimaryType(it) }
                // The scoped definition is attached to the scope's own module and qualifier, not
                // to the receiver's root scope.
                KoinDefinition(scopeModule, viewModelFactory).onOptions(null)
                // The dialog scope qualifier must be recorded in the module's scopes, or the
                // module would hold a definition for a scope it never declares.
                receiver.scopes.add(dialogQualifier)
                val unspecifiedFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetIsSafeModeUnspecifiedOrEnabledUseCase::class,
                        null,
                        SafeModeUnspecifiedUseCaseLambda(9),
                        Kind.Factory,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, unspecifiedFactory)
                val analyticsFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SafeModeAnalyticsImpl::class,
                        null,
                        SafeModeAnalyticsLambda(8),
                        Kind.Factory,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                // The analytics object is bound to SafeModeAnalytics, so it can be resolved
                // through that interface. Being a factory, each lookup builds a new instance.
                KoinDefinition(receiver, analyticsFactory).bind(SafeModeAnalytics::class)
                return Unit
            }

            7 -> {
                val receiver = arg as Module
                val initializerDefinition = SentryModuleSentryModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val initializerFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SentryInitializerImpl::class,
                        null,
                        initializerDefinition,
                        Kind.Singleton,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                if (receiver._createdAtStart) {
                    receiver.prepareForCreationAtStart(initializerFactory)
                }
                // The initializer is exposed through the SentryInitializer interface. It is a
                // singleton, so all lookups share one instance.
                KoinDefinition(receiver, initializerFactory).bind(SentryInitializer::class)
                val getRateDefinition = SentryModuleSentryModuleLambdaInlinedSingleOfDefaultClosure0x2()
                val getRateFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetSentrySampleRateUseCase::class,
                        null,
                        getRateDefinition,
                        Kind.Singleton,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                if (receiver._createdAtStart) {
                    receiver.prepareForCreationAtStart(getRateFactory)
                }
                KoinDefinition(receiver, getRateFactory).onOptions(null)
                val updateRateDefinition = SentryModuleSentryModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val updateRateFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        UpdateSentrySampleRateUseCase::class,
                        null,
                        updateRateDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, updateRateFactory).onOptions(null)
                val rateRepositoryDefinition = SentryModuleSentryModuleLambdaInlinedSingleOfDefaultClosure0x3()
                val rateRepositoryFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SentrySampleRateRepositoryImpl::class,
                        null,
                        rateRepositoryDefinition,
                        Kind.Singleton,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                if (receiver._createdAtStart) {
                    receiver.prepareForCreationAtStart(rateRepositoryFactory)
                }
                // The sample rate repository is bound to SampleSentryRateRepository, which is the
                // type the sample rate use cases can depend on.
                KoinDefinition(receiver, rateRepositoryFactory).bind(SampleSentryRateRepository::class)
                return Unit
            }

            8 -> {
                val receiver = arg as Module
                val remoteDataSourceDefinition = SharedAuthorModuleSharedAuthorModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val remoteDataSourceFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        PopularAuthorsRemoteDataSource::class,
                        null,
                        remoteDataSourceDefinition,
                        Kind.Singleton,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                if (receiver._createdAtStart) {
                    receiver.prepareForCreationAtStart(remoteDataSourceFactory)
                }
                KoinDefinition(receiver, remoteDataSourceFactory).onOptions(null)
                val repositoryDefinition = SharedAuthorModuleSharedAuthorModuleLambdaInlinedSingleOfDefaultClosure0x2()
                val repositoryFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        PopularAuthorsRepositoryImpl::class,
                        null,
                        repositoryDefinition,
                        Kind.Singleton,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                if (receiver._createdAtStart) {
                    receiver.prepareForCreationAtStart(repositoryFactory)
                }
                // The repository is bound to PopularAuthorsRepository as well as its concrete
                // type.
                KoinDefinition(receiver, repositoryFactory).bind(PopularAuthorsRepository::class)
                val analyticsDefinition = SharedAuthorModuleSharedAuthorModuleLambdaInlinedSingleOfDefaultClosure0x3()
                val analyticsFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        PersonFollowAnalytics::class,
                        null,
                        analyticsDefinition,
                        Kind.Singleton,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                if (receiver._createdAtStart) {
                    receiver.prepareForCreationAtStart(analyticsFactory)
                }
                KoinDefinition(receiver, analyticsFactory).onOptions(null)
                val followClickDefinition = SharedAuthorModuleSharedAuthorModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val followClickFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SendPersonFollowClickEventUseCase::class,
                        null,
                        followClickDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, followClickFactory).onOptions(null)
                val popularAuthorsDefinition = SharedAuthorModuleSharedAuthorModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val popularAuthorsFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        RequestPopularAuthorsUseCase::class,
                        null,
                        popularAuthorsDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, popularAuthorsFactory).onOptions(null)
                val avatarDefinition = SharedAuthorModuleSharedAuthorModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val avatarFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GenerateAuthorAvatarByIdUseCase::class,
                        null,
                        avatarDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, avatarFactory).onOptions(null)
                val getAuthorDefinition = SharedAuthorModuleSharedAuthorModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val getAuthorFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        GetAuthorUseCase::class,
                        null,
                        getAuthorDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, getAuthorFactory).onOptions(null)
                // AuthorRepository is registered under its own type with a factory, so each lookup
                // creates a new repository rather than sharing one.
                val authorRepositoryFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        AuthorRepository::class,
                        null,
                        ModuleDefinitionLambda(13),
                        Kind.Factory,
                        emptyList()
                    )).also { receiver.indexPrimaryType(it) }
                KoinDefinition(receiver, authorRepositoryFactory)
                return Unit
            }

            9 -> {
                // Returns whether the user's phone is confirmed, as a Boolean.
                return (arg as User).isPhoneConfirmed
            }

            10 -> {
                val receiver = arg as Module
                // Everything the SelectorFunction1(8) body declares is registered under the scope named
                // xml_to_compose_book_list_scope, and it can be resolved only inside a scope with
                // that name.
                receiver.scope(named("xml_to_compose_book_list_scope")) { SelectorFunction1(8)(this) }
                return Unit
            }

            11 -> {
                arg as String
                return Unit
            }

            12 -> {
                // Returns the item's id unchanged.
                return (arg as FollowPersonItem).id
            }

            13 -> {
                // Wraps the given state without copying it, so changes to the state are seen
                // through the returned object.
                return FragmentState(arg as MutableState<androidx.fragment.app.Fragment.SavedState?>)
            }

            14 -> {
                arg as Dp
                return Unit
            }

            15 -> {
                val it = arg as SQLiteConnection
                // Only rows with synced equal to 0 are read, so the list holds unsynced speeds
                // only and is empty when every row is synced.
                val statement = it.prepare("SELECT * FROM player_speed WHERE synced = 0")
                try {
                    // The column indexes are looked up by name rather than assumed by position, so
                    // this throws at once if the table lacks art_id, speed or synced instead of
                    // reading a wrong column.
                    val artId = getColumnIndexOrThrow(statement, "art_id")
                    val speed = getColumnIndexOrThrow(statement, "speed")
                    val synced = getColumnIndexOrThrow(statement, "synced")
                    val result = ArrayList<PlayerSpeedEntity>()
                    // Each row becomes one entity. For example, a row (art_id 42, speed 1.5,
                    // synced 0) maps to id 42, speed 1.5f and synced false. Speed is read as a
                    // double and narrowed to Float, and synced is true for any nonzero value.
                    while (statement.step()) {
                        result.add(PlayerSpeedEntity(statement.getLong(artId), statement.getDouble(speed).toFloat(), statement.getLong(synced).toInt() != 0))
                    }

                    return result
                } finally {
                    statement.close()
                }
            }

            16 -> {
                arg as ArtSliderTileItem
                return Unit
            }

            else -> {
                // Every index not matched above, including negative ones, ends up here and needs a
                // ScopeDSL argument.
                return playerXDataModule(arg as ScopeDSL)
            }
        }
    }
}
