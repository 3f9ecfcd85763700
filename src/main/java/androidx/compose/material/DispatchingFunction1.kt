/*
 * Implements a single Function1 whose invoke switches on the constructor's integer, so each
 * instance always runs the same body: indices 0 through 14 each have their own branch, and every
 * other value falls to a final branch. Several branches take a Koin Module and fill it in a fixed
 * sequence: build an instance factory around a BeanDefinition in the root scope, index it by its
 * primary type, queue singletons for eager creation when the module asks for it, then bind extra
 * interface types. Other branches cast the argument and then return a constant, a field or Unit,
 * read or clear a table over a SQLiteConnection, build a Compose fade transform, or format a map
 * entry. The instance holds no state besides the selector. The file-level suppression lets the
 * code compile against library members that are not publicly visible, which the registration
 * branches call directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.material3.CaseIndexedLambda
import androidx.compose.material3.ContainerSemanticsOrWorkSpecIdsLambda
import androidx.compose.material3.DefinitionOrContentLambda
import androidx.datastore.core.DataStore
import androidx.navigation3.runtime.defaultContentKey
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.google.crypto.tink.StreamingAead
import app.di.definitions2.DefinitionDispatcher as SingleDefinitionLambda
import app.di.definitions2.LastLoginLambda as SingleInstanceLambda
import factories.DefinitionCreatorLambda
import app.di.DefinitionDispatcher as InstanceDefinitionLambda
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import org.koin.dsl.binds
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.account.di.ReaderSettingsDependencyProvider
import ru.calvovel.android.advertising.AdsDependencyProvider
import ru.calvovel.android.attachmail.analytics.AttachMailAnalytics
import ru.calvovel.android.attachmail.analytics.AttachMailAnalyticsImpl
import ru.calvovel.android.attachmail.di.AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.attachmail.root.AttachMailScopeHolder
import ru.calvovel.android.attachmail.root.AttachMailViewModel
import ru.calvovel.android.authorization.analytics.AuthAnalytics
import ru.calvovel.android.authorization.analytics.AuthAnalyticsImpl
import ru.calvovel.android.authorization.analytics.AuthFeedbackHelper
import ru.calvovel.android.authorization.data.AttachContactTypeRepositoryImpl
import ru.calvovel.android.authorization.data.AuthRepositoryImpl
import ru.calvovel.android.authorization.data.SessionRepositoryImpl
import ru.calvovel.android.authorization.data.SocNetAuthRepositoryImpl
import ru.calvovel.android.authorization.di.AuthDataModuleAuthDataModuleLambdaInlinedSingleOfClosure0x1
import ru.calvovel.android.authorization.di.AuthDataModuleAuthDataModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.authorization.di.AuthDataModuleAuthDataModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.authorization.di.AuthProviderImpl
import ru.calvovel.android.authorization.domain.AttachContactTypeRepository
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.SessionRepository
import ru.calvovel.android.authorization.domain.SocNetAuthRepository
import ru.calvovel.android.book.options.di.BookOptionsProvider
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.book.sync.position.api.external.launcher.TextAndAudioSyncOnboardingLauncher
import ru.calvovel.android.book.sync.position.domain.GetConnectedMySyncedBookScenario
import ru.calvovel.android.book.sync.position.domain.HasSyncedBookInCacheUseCase
import ru.calvovel.android.book.sync.position.domain.IsShownSyncOnboardingUseCase
import ru.calvovel.android.book.sync.position.domain.SaveSyncedTextBookBookmarkUseCase
import ru.calvovel.android.book.sync.position.domain.SetIsShownSyncOnboardingUseCase
import ru.calvovel.android.book.sync.position.domain.SwitchAudioToTextScenario
import ru.calvovel.android.book.sync.position.domain.SyncAudioAndTextBookPositionsUseCase
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.managers.BookListManager
import ru.calvovel.android.core.models.downloadedbook.data.DownloadedBookEntity
import ru.calvovel.android.currency.CurrencyNotifyProvider
import ru.calvovel.android.data.notifications.NotificationSubscriptionRepositoryImpl
import ru.calvovel.android.datasource.SslCertificatesDataSource
import ru.calvovel.android.datasource.UserDetailsDataStore
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x10
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x11
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x12
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x13
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x14
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x15
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x16
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x17
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x18
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x19
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x20
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x21
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x4
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x5
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x6
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x7
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x8
import ru.calvovel.android.di.dependencyprovider.DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x9
import ru.calvovel.android.di.pdf.PdfReaderDependencyProviderImpl
import ru.calvovel.android.di.provider.AccountDependencyProviderImpl
import ru.calvovel.android.di.provider.AdsDependencyProviderImpl
import ru.calvovel.android.di.provider.BookListManagerImpl
import ru.calvovel.android.di.provider.BookViewHolderProviderImpl
import ru.calvovel.android.di.provider.DownloaderDependencyProviderImpl
import ru.calvovel.android.di.provider.EbookDependencyProviderImpl
import ru.calvovel.android.di.provider.EditorialDetailsDependencyProviderImpl
import ru.calvovel.android.di.provider.GenreDependencyProviderImpl
import ru.calvovel.android.di.provider.LibraryDependencyProviderImpl
import ru.calvovel.android.di.provider.LoginDependencyProviderImpl
import ru.calvovel.android.di.provider.ManagersDependencyProviderImpl
import ru.calvovel.android.di.provider.NewsDependencyProviderImpl
import ru.calvovel.android.di.provider.OtsidDialogDependencyProviderImpl
import ru.calvovel.android.di.provider.ProfileDependencyProviderImpl
import ru.calvovel.android.di.provider.PurchaseDependencyProviderImpl
import ru.calvovel.android.di.provider.SearchDependencyProviderImpl
import ru.calvovel.android.di.provider.SliderDependencyProviderImpl
import ru.calvovel.android.di.provider.StoreDependencyProviderImpl
import ru.calvovel.android.di.provider.UpsellDependencyProviderImpl
import ru.calvovel.android.di.provider.IxreNiaDependencyProviderImpl
import ru.calvovel.android.di.provider.book.options.BookOptionsProviderImpl
import ru.calvovel.android.di.provider.ralvifen.CurrencyNotifyProviderImpl
import ru.calvovel.android.di.provider.foundation.NetworkFoundationDependencyImpl
import ru.calvovel.android.di.provider.reader.ReaderSettingsDependencyProviderImpl
import ru.calvovel.android.di.provider.splash.BookProviderImpl
import ru.calvovel.android.di.provider.splash.SplashActivityProviderImpl
import ru.calvovel.android.di.purchase.PurchaseUtilsDependencyImpl
import ru.calvovel.android.di.sync.PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.di.sync.PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.di.sync.PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.di.sync.PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.di.sync.PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.di.sync.PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.di.sync.PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.di.sync.PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.di.sync.PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.di.sync.PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.di.sync.PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.di.sync.PlayerSyncModulePlayerSyncModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.dialog.velbetec.di.VelbeTecModuleVelbeTecModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.dialog.velbetec.domain.IsVelbeTecDialogEnabledUseCase
import ru.calvovel.android.domain.player.SendNetworkErrorScenario
import ru.calvovel.android.downloader.di.DownloadDependencyProvider
import ru.calvovel.android.editorial.detail.di.EditorialDetailsDependencyProvider
import ru.calvovel.android.feature.pdfreader.di.provider.PdfReaderDependencyProvider
import ru.calvovel.android.feedback.di.IxreNiaDependencyProvider
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.genres.GenresDependencyProvider
import ru.calvovel.android.managers.di.ManagersDependencyProvider
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkFoundationDependency
import ru.calvovel.android.news.di.NewsDependencyProvider
import ru.calvovel.android.notificationsubscription.domain.repository.NotificationSubscriptionRepository
import ru.calvovel.android.otsiddialog.domain.OtsidDialogDependencyProvider
import ru.calvovel.android.playerx.ui.player.sync.viewmodel.PlayerSyncViewModel
import ru.calvovel.android.profile.di.ProfileDependencyProvider
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.purchases.common.di.PurchaseUtilsDependency
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.upsale.UpsellDependencyProvider
import ru.calvovel.android.redirect.domain.RedirectDependencyProvider
import ru.calvovel.android.shared.homepage.di.StoreDependencyProvider
import ru.calvovel.android.shared.library.di.LibraryDependencyProvider
import ru.calvovel.android.shared.reader.EbookDependencyProvider
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.splash.providers.BookProvider
import ru.calvovel.android.splash.providers.SplashDependencyProvider
import ru.calvovel.android.sync.domain.GetCurrentItemInPlayerScenario
import ru.calvovel.android.sync.launcher.LoadSyncedBookLauncherImpl
import ru.calvovel.android.sync.launcher.TextAndAudioSyncOnboardingLauncherImpl
import ru.calvovel.android.sync.viewmodel.PlayerViewModel
import ru.calvovel.android.utils.redirect.RedirectDependencyProviderImpl
import ru.calvovel.search.di.SearchDependencyProvider

// Several unrelated lambdas merged into one class; caseIndex selects the body.
class DispatchingFunction1(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Each branch begins by casting p1 to the type it expects, so the selector and the argument
     * must agree: an instance built with 7 and handed a Module throws ClassCastException before
     * any SQL runs. A null p1 fails in every branch, because each cast targets a non-null type.
     * The return type is Any? because branches yield different things: Unit for the registration
     * and no-op branches, true, an id, a list, a content transform or a String. Callers cast the
     * result themselves.
     */
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            // The cast only confirms that the argument is a BackdropValue. The value is never
            // inspected, so this predicate returns true for every state it is given.
            0 -> {
                val value = p1 as BackdropValue
                true
            }
            // Same shape as case 0, but for ModalBottomSheetValue: any state passes, and only an
            // argument of another type, or null, makes the call throw.
            1 -> {
                val value = p1 as ModalBottomSheetValue
                true
            }
            // Registers the player sync definitions. All of them are factories in the root scope
            // with no qualifier, so every lookup builds a fresh object. No eager-creation check is
            // needed, since prepareForCreationAtStart is only applied to singleton factories in
            // this file.
            2 -> {
                val module = p1 as Module
                // Resolving either PlayerViewModel or PlayerSyncViewModel runs the same factory.
                // bind adds PlayerSyncViewModel to the definition's secondary types and maps that
                // type to this factory, and each resolution still gets a new PlayerViewModel.
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PlayerViewModel::class, null, PlayerSyncModulePlayerSyncModuleLambdaInlinedViewModelOfDefaultClosure0x1(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).bind(PlayerSyncViewModel::class)
                // Passing null to onOptions applies no options. This registration and the
                // following eight are therefore reachable only under their own class, as indexed
                // by indexPrimaryType just before.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendNetworkErrorScenario::class, null, PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x1(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetCurrentItemInPlayerScenario::class, null, PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x2(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, HasSyncedBookInCacheUseCase::class, null, PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x3(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SetIsShownSyncOnboardingUseCase::class, null, PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x4(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, IsShownSyncOnboardingUseCase::class, null, PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x5(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SwitchAudioToTextScenario::class, null, PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x6(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SaveSyncedTextBookBookmarkUseCase::class, null, PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x7(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SyncAudioAndTextBookPositionsUseCase::class, null, PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x8(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetConnectedMySyncedBookScenario::class, null, PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x9(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                // The implementation class is indexed under its own type, and bind also exposes it
                // as LoadSyncedBookLauncher. Code asking for the interface gets a new
                // LoadSyncedBookLauncherImpl each time.
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, LoadSyncedBookLauncherImpl::class, null, PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x10(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).bind(LoadSyncedBookLauncher::class)
                // Same pattern for the onboarding launcher. Without the bind,
                // TextAndAudioSyncOnboardingLauncher could not be resolved from these definitions.
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, TextAndAudioSyncOnboardingLauncherImpl::class, null, PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x11(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).bind(TextAndAudioSyncOnboardingLauncher::class)
                Unit
            }
            // Sets up the attach-mail definitions: a singleton scope holder and an analytics
            // factory in the root scope, then a separate named scope, then the view model factory.
            3 -> {
                val module = p1 as Module
                // The definition for AttachMailScopeHolder is a SelectorSwitchFunction2 built with
                // 2. Kind.Singleton together with SingleInstanceFactory means the value created on
                // first use is cached and returned for every later lookup.
                val scopeHolderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AttachMailScopeHolder::class, null, SelectorSwitchFunction2(2), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                // Only a module flagged for creation at start queues this singleton for eager
                // building. Otherwise it is created lazily on its first lookup.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(scopeHolderFactory)
                }
                // Wrapping the factory in KoinDefinition without bind leaves AttachMailScopeHolder
                // resolvable only by its own type. The wrapper itself is discarded.
                KoinDefinition(module, scopeHolderFactory)
                // Each AttachMailAnalytics lookup creates a new AttachMailAnalyticsImpl, because
                // this is a factory rather than a singleton.
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AttachMailAnalyticsImpl::class, null, AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).bind(AttachMailAnalytics::class)
                // Declarations made inside this block belong to the scope qualified as
                // Attach_user_mail_scope, not the root scope, and resolve only from a scope opened
                // with that qualifier. The block hands its ScopeDSL receiver to
                // CaseIndexedLambda(3).
                module.scope(named("Attach_user_mail_scope")) { CaseIndexedLambda(3)(this) }
                // AttachMailViewModel stays in the root scope even though it is registered after
                // the scope block, because that block affects only what is declared inside it.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AttachMailViewModel::class, null, DefinitionOrContentLambda(5), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) })
                Unit
            }
            // Registers one factory through KoinDefinition and passes a null qualifier. The returned
            // definition is not bound to any extra type.
            4 -> {
                val module = p1 as Module
                // Being a factory, each lookup of IsVelbeTecDialogEnabledUseCase builds a new
                // instance, which is why no createdAtStart check appears here.
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, IsVelbeTecDialogEnabledUseCase::class, null, VelbeTecModuleVelbeTecModuleLambdaInlinedFactoryOfDefaultClosure0x1(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) })
                Unit
            }
            // The cast to Any rejects null by throwing. Any non-null argument is handed straight
            // to navigation3's defaultContentKey, and its result is returned unchanged.
            5 -> defaultContentKey(p1 as Any)
            6 -> {
                // The cast checks that a SettingsAction was passed. The action is then ignored and
                // Unit returned, so this case does nothing beyond the type check.
                val action = p1 as SettingsAction
                Unit
            }
            7 -> {
                // Loads every row of downloaded_book as a DownloadedBookEntity. The order is
                // whatever SQLite yields, since the query has no ORDER BY.
                val connection = p1 as SQLiteConnection
                // The prepared statement must be closed, so everything after it runs inside try.
                // The finally block closes it whether reading succeeds or throws.
                val statement = connection.prepare("SELECT * FROM downloaded_book")
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws when a column is missing, so a table lacking
                    // any of these five columns fails before any row is read, and the statement is
                    // still closed.
                    val idIndex = getColumnIndexOrThrow(statement, "downloaded_book_id")
                    val addedDateIndex = getColumnIndexOrThrow(statement, "added_date")
                    val isEncryptedIndex = getColumnIndexOrThrow(statement, "is_encrypted")
                    val isFragmentIndex = getColumnIndexOrThrow(statement, "is_fragment")
                    val parentWebtoonIdIndex = getColumnIndexOrThrow(statement, "parent_webtoon_id")
                    val result = ArrayList<DownloadedBookEntity>()
                    // step advances to the next row and returns false once rows run out. An empty
                    // table skips the loop and yields an empty list.
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        // added_date may be NULL, so isNull is checked first. A NULL becomes a
                        // Kotlin null rather than being read as text.
                        val addedDate: String? = if (statement.isNull(addedDateIndex)) null else statement.getText(addedDateIndex)
                        // Flags are stored as integers: 1 becomes true and 0 becomes false.
                        // is_fragment on the next line follows the same rule.
                        val isEncrypted = statement.getLong(isEncryptedIndex).toInt() != 0
                        val isFragment = statement.getLong(isFragmentIndex).toInt() != 0
                        // parent_webtoon_id is nullable like added_date: NULL maps to null, and
                        // otherwise the stored number, for example 42, is read as a Long.
                        val parentWebtoonId: Long? = if (statement.isNull(parentWebtoonIdIndex)) null else statement.getLong(parentWebtoonIdIndex)
                        // The constructor arguments are positional, so their order here must match
                        // DownloadedBookEntity's parameter order. Swapping the two Booleans would
                        // still compile but would store each flag in the other's field.
                        result.add(DownloadedBookEntity(id, addedDate, isEncrypted, isFragment, parentWebtoonId))
                    }
                    // The list is the value of the try block. The finally block runs after it is
                    // computed and before it is returned.
                    result
                } finally {
                    statement.close()
                }
            }
            8 -> {
                val module = p1 as Module
                // Registers the data-layer singletons in order: a StreamingAead, two DataStore
                // instances, a UserDetailsDataStore and an SslCertificatesDataSource. The
                // StreamingAead definition is a SelectorSwitchFunction2 built with 6, and the
                // singleton kind means one instance serves every lookup.
                val streamingAeadFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, StreamingAead::class, null, SelectorSwitchFunction2(6), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                // Each singleton in this branch is checked against the module's createdAtStart
                // flag on its own. With the flag set, all five are queued for eager creation; with
                // it cleared, each is built on its first lookup.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(streamingAeadFactory)
                }
                KoinDefinition(module, streamingAeadFactory)
                // Both DataStore singletons share the primary type DataStore, so the qualifier is
                // what keeps their index keys apart. A lookup of DataStore must name
                // DataStoreModule.user_details or DataStoreModule.domain to pick one.
                val userDetailsQualifier = named("DataStoreModule.user_details")
                // The BeanDefinition uses the raw DataStore class, so the store's type argument is
                // not part of the key; only the qualifier distinguishes this entry. It is created
                // by SingleDefinitionLambda built with 5.
                val userDetailsStoreFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DataStore::class, userDetailsQualifier, SingleDefinitionLambda(5), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(userDetailsStoreFactory)
                }
                KoinDefinition(module, userDetailsStoreFactory)
                // UserDetailsDataStore is registered without a qualifier, so it is found by its
                // type alone. Its definition is DefinitionOrContentLambda built with 9.
                val userDetailsDataStoreFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UserDetailsDataStore::class, null, DefinitionOrContentLambda(9), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(userDetailsDataStoreFactory)
                }
                KoinDefinition(module, userDetailsDataStoreFactory)
                val domainQualifier = named("DataStoreModule.domain")
                // Same as the user-details store, but keyed by the domain qualifier and created by
                // SingleInstanceLambda built with 6.
                val domainStoreFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DataStore::class, domainQualifier, SingleInstanceLambda(6), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(domainStoreFactory)
                }
                KoinDefinition(module, domainStoreFactory)
                // SslCertificatesDataSource has no bind, so it resolves only under its own class.
                val sslCertificatesFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SslCertificatesDataSource::class, null, InstanceDefinitionLambda(4), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(sslCertificatesFactory)
                }
                KoinDefinition(module, sslCertificatesFactory)
                Unit
            }
            9 -> {
                val module = p1 as Module
                // The options lambda is created before the repository factory and applied to it
                // through onOptions further down. The other singletons in this branch get no
                // options object.
                val authRepositoryOptions = ContainerSemanticsOrWorkSpecIdsLambda(7)
                // AuthRepositoryImpl is a singleton defined by
                // AuthDataModuleAuthDataModuleLambdaInlinedSingleOfClosure0x1. Like every
                // singleton in this branch, it is indexed by its own type before the
                // createdAtStart check.
                val authRepositoryFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthRepositoryImpl::class, null, AuthDataModuleAuthDataModuleLambdaInlinedSingleOfClosure0x1(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(authRepositoryFactory)
                }
                // onOptions runs authRepositoryOptions against this definition's BeanDefinition
                // and updates the module's indexes for a changed qualifier or added secondary
                // types. There is no bind, so any interface under which AuthRepositoryImpl
                // resolves would come from those options.
                KoinDefinition(module, authRepositoryFactory).onOptions { authRepositoryOptions(this) }
                val socNetAuthRepositoryFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SocNetAuthRepositoryImpl::class, null, SingleDefinitionLambda(7), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(socNetAuthRepositoryFactory)
                }
                // binds with a one-element array behaves like bind with that type.
                // SocNetAuthRepository maps to this factory and therefore to the same
                // SocNetAuthRepositoryImpl instance.
                KoinDefinition(module, socNetAuthRepositoryFactory).binds(arrayOf(SocNetAuthRepository::class))
                // Because Definition's type parameter is erased, this cast is not checked when it
                // runs. The created object is only checked against AuthAnalyticsImpl where it is
                // used as one. bind then exposes the singleton as AuthAnalytics.
                val authAnalyticsFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthAnalyticsImpl::class, null, DefinitionOrContentLambda(11) as Definition<AuthAnalyticsImpl>, Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(authAnalyticsFactory)
                }
                KoinDefinition(module, authAnalyticsFactory).bind(AuthAnalytics::class)
                val authFeedbackHelperFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthFeedbackHelper::class, null, AuthDataModuleAuthDataModuleLambdaInlinedSingleOfDefaultClosure0x1(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(authFeedbackHelperFactory)
                }
                // With null options, onOptions returns the definition untouched, so
                // AuthFeedbackHelper resolves only under its own class.
                KoinDefinition(module, authFeedbackHelperFactory).onOptions(null)
                // AuthStatusHolder is registered under its own class with no extra types. Every
                // component that asks for it shares one instance.
                val authStatusHolderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthStatusHolder::class, null, SingleInstanceLambda(8), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(authStatusHolderFactory)
                }
                KoinDefinition(module, authStatusHolderFactory)
                val authProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthProviderImpl::class, null, AuthDataModuleAuthDataModuleLambdaInlinedSingleOfDefaultClosure0x2(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(authProviderFactory)
                }
                // This is registered through KoinDefinition instead of the KoinDefinition constructor, and
                // bind makes AuthProvider resolve to the same AuthProviderImpl singleton.
                KoinDefinition(module, authProviderFactory).bind(AuthProvider::class)
                // AttachContactTypeRepositoryImpl is created by InstanceDefinitionLambda built
                // with 5. It is exposed as AttachContactTypeRepository through a one-element binds
                // array.
                val attachContactTypeFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AttachContactTypeRepositoryImpl::class, null, InstanceDefinitionLambda(5), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(attachContactTypeFactory)
                }
                KoinDefinition(module, attachContactTypeFactory).binds(arrayOf(AttachContactTypeRepository::class))
                // SessionRepositoryImpl comes from DefinitionCreatorLambda built with 10. bind
                // makes SessionRepository lookups return that same singleton.
                val sessionRepositoryFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SessionRepositoryImpl::class, null, DefinitionCreatorLambda(10), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(sessionRepositoryFactory)
                }
                KoinDefinition(module, sessionRepositoryFactory).bind(SessionRepository::class)
                Unit
            }
            10 -> {
                // The cast checks only that p1 is a Map. Keys and values are not examined, and the
                // branch returns Unit.
                val map = p1 as Map<*, *>
                Unit
            }
            11 -> {
                val connection = p1 as SQLiteConnection
                // The DELETE has no WHERE clause, so it removes every row of genre. An empty table
                // is simply left empty.
                val statement = connection.prepare("DELETE FROM genre")
                try {
                    // One step executes the statement. A DELETE yields no rows, so the Boolean
                    // that step returns is not needed.
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when step throws. The branch
                    // then returns Unit.
                    statement.close()
                }
                Unit
            }
            12 -> {
                val item = p1 as FollowPersonItem
                // Returns the item's id as it is. No other field of the FollowPersonItem is used.
                item.id
            }
            13 -> {
                // The cast only checks the receiver type. Nothing is read from the transition
                // scope.
                p1 as AnimatedContentTransitionScope<*>
                // tween() with no arguments uses Compose's default 300 millisecond duration, no
                // delay and FastOutSlowInEasing. togetherWith joins the two into one
                // ContentTransform, so incoming content fades in while outgoing content fades out
                // over the same span.
                fadeIn(animationSpec = tween()) togetherWith fadeOut(animationSpec = tween())
            }
            14 -> {
                // Builds one list line per entry: a newline, a space, a hyphen, a space, then the
                // entry's toString. An entry that prints as a=1 becomes a line reading " - a=1".
                val entry = p1 as Map.Entry<*, *>
                "\n - $entry"
            }
            else -> {
                // Every index outside 0 to 14, negative ones included, lands here, so the argument
                // is treated as a Module. This branch registers the dependency providers.
                val module = p1 as Module
                // NotificationSubscriptionRepositoryImpl is a singleton exposed as
                // NotificationSubscriptionRepository. The same steps repeat for each singleton
                // below: index the primary type, check createdAtStart, then bind.
                val notificationRepositoryFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, NotificationSubscriptionRepositoryImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x1(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(notificationRepositoryFactory)
                }
                KoinDefinition(module, notificationRepositoryFactory).bind(NotificationSubscriptionRepository::class)
                // NewsDependencyProviderImpl is a factory, so it skips the createdAtStart check,
                // and each NewsDependencyProvider lookup creates a new instance.
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, NewsDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x1(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).binds(arrayOf(NewsDependencyProvider::class))
                // The store provider's definition is a SelectorSwitchFunction2 built with 20. It
                // is still a singleton bound to StoreDependencyProvider.
                val storeProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, StoreDependencyProviderImpl::class, null, SelectorSwitchFunction2(20), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(storeProviderFactory)
                }
                KoinDefinition(module, storeProviderFactory).binds(arrayOf(StoreDependencyProvider::class))
                // From here the singleton providers share one template. Each uses its own numbered
                // DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure
                // class as definition, and they differ only in implementation, definition and
                // bound interface.
                val sliderProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SliderDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x2(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(sliderProviderFactory)
                }
                KoinDefinition(module, sliderProviderFactory).bind(SliderDependencyProvider::class)
                val adsProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AdsDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x3(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(adsProviderFactory)
                }
                KoinDefinition(module, adsProviderFactory).bind(AdsDependencyProvider::class)
                val accountProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AccountDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x4(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(accountProviderFactory)
                }
                KoinDefinition(module, accountProviderFactory).bind(AccountDependencyProvider::class)
                val loginProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, LoginDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x5(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(loginProviderFactory)
                }
                KoinDefinition(module, loginProviderFactory).bind(LoginDependencyProvider::class)
                val managersProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ManagersDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x6(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(managersProviderFactory)
                }
                KoinDefinition(module, managersProviderFactory).bind(ManagersDependencyProvider::class)
                val profileProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x7(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(profileProviderFactory)
                }
                KoinDefinition(module, profileProviderFactory).bind(ProfileDependencyProvider::class)
                // The implementation is DownloaderDependencyProviderImpl, but it is bound to
                // DownloadDependencyProvider. The type passed to bind is the one callers must
                // request.
                val downloaderProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloaderDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x8(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(downloaderProviderFactory)
                }
                KoinDefinition(module, downloaderProviderFactory).bind(DownloadDependencyProvider::class)
                val ebookProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, EbookDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x9(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(ebookProviderFactory)
                }
                KoinDefinition(module, ebookProviderFactory).bind(EbookDependencyProvider::class)
                val searchProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SearchDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x10(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(searchProviderFactory)
                }
                KoinDefinition(module, searchProviderFactory).bind(SearchDependencyProvider::class)
                val genreProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GenreDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x11(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(genreProviderFactory)
                }
                // GenreDependencyProviderImpl is exposed as GenresDependencyProvider. Lookups by
                // the implementation class still work through its primary index.
                KoinDefinition(module, genreProviderFactory).bind(GenresDependencyProvider::class)
                val currencyNotifyFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, CurrencyNotifyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x12(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(currencyNotifyFactory)
                }
                KoinDefinition(module, currencyNotifyFactory).bind(CurrencyNotifyProvider::class)
                val upsellProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UpsellDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x13(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(upsellProviderFactory)
                }
                KoinDefinition(module, upsellProviderFactory).bind(UpsellDependencyProvider::class)
                val libraryProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, LibraryDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x14(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(libraryProviderFactory)
                }
                KoinDefinition(module, libraryProviderFactory).bind(LibraryDependencyProvider::class)
                val purchaseProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PurchaseDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x15(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(purchaseProviderFactory)
                }
                KoinDefinition(module, purchaseProviderFactory).bind(PurchaseDependencyProvider::class)
                val readerSettingsProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ReaderSettingsDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x16(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(readerSettingsProviderFactory)
                }
                KoinDefinition(module, readerSettingsProviderFactory).bind(ReaderSettingsDependencyProvider::class)
                val editorialDetailsProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, EditorialDetailsDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x17(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(editorialDetailsProviderFactory)
                }
                KoinDefinition(module, editorialDetailsProviderFactory).bind(EditorialDetailsDependencyProvider::class)
                // The Redirect, IxreNia and PdfReader providers on this and the next two
                // registrations are factories. They are built anew for each lookup and never
                // created eagerly.
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, RedirectDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x2(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).bind(RedirectDependencyProvider::class)
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, IxreNiaDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x3(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).binds(arrayOf(IxreNiaDependencyProvider::class))
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PdfReaderDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x4(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).bind(PdfReaderDependencyProvider::class)
                // PurchaseUtilsDependencyImpl returns to the singleton template and is bound to
                // PurchaseUtilsDependency.
                val purchaseUtilsFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PurchaseUtilsDependencyImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x18(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(purchaseUtilsFactory)
                }
                KoinDefinition(module, purchaseUtilsFactory).bind(PurchaseUtilsDependency::class)
                // The singletons registered through KoinDefinition and those registered through
                // KoinDefinition are both bound to their interfaces. Either form makes the interface resolve
                // to this one instance.
                val bookViewHolderProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, BookViewHolderProviderImpl::class, null, SingleDefinitionLambda(14), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(bookViewHolderProviderFactory)
                }
                KoinDefinition(module, bookViewHolderProviderFactory).binds(arrayOf(BookViewHolderProvider::class))
                // As with the auth analytics definition, the cast to
                // Definition<BookOptionsProviderImpl> is unchecked because of erasure. The created
                // object's type is checked only where it is used.
                val bookOptionsProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, BookOptionsProviderImpl::class, null, DefinitionOrContentLambda(21) as Definition<BookOptionsProviderImpl>, Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(bookOptionsProviderFactory)
                }
                KoinDefinition(module, bookOptionsProviderFactory).bind(BookOptionsProvider::class)
                // BookListManagerImpl is bound to BookListManager rather than to a
                // dependency-provider interface. The registration steps are the same.
                val bookListManagerFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, BookListManagerImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x19(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(bookListManagerFactory)
                }
                KoinDefinition(module, bookListManagerFactory).bind(BookListManager::class)
                val bookProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, BookProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x20(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(bookProviderFactory)
                }
                KoinDefinition(module, bookProviderFactory).bind(BookProvider::class)
                val splashProviderFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SplashActivityProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedSingleOfDefaultClosure0x21(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(splashProviderFactory)
                }
                KoinDefinition(module, splashProviderFactory).bind(SplashDependencyProvider::class)
                // NetworkFoundationDependencyImpl is created by SingleInstanceLambda built with
                // 21. It is bound through a one-element binds array, which has the same effect as
                // bind.
                val networkFoundationFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, NetworkFoundationDependencyImpl::class, null, SingleInstanceLambda(21), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(networkFoundationFactory)
                }
                KoinDefinition(module, networkFoundationFactory).binds(arrayOf(NetworkFoundationDependency::class))
                // OtsidDialogDependencyProviderImpl is the last registration and a factory, so
                // each OtsidDialogDependencyProvider lookup builds a new instance. The branch then
                // returns Unit.
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, OtsidDialogDependencyProviderImpl::class, null, DependencyProviderModuleDependencyProviderModuleLambdaInlinedFactoryOfDefaultClosure0x5(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }).bind(OtsidDialogDependencyProvider::class)
                Unit
            }
        }
}
