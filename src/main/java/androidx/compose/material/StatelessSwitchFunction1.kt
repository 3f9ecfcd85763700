/*
 * Packs several unrelated one-argument actions behind one Function1 whose behaviour is fixed by
 * the integer given at construction. invoke casts its argument to the type that the chosen case
 * expects. Depending on the case, it then sets a semantics role, registers Koin definitions into a
 * Module, builds a PDF reader state-and-effects pair, reads an onboarding image URL, or does
 * nothing. Beyond that integer the object keeps no state, so one instance can be called any number
 * of times. An argument of the wrong type for the chosen case throws ClassCastException at the
 * cast.
 */
package androidx.compose.material

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import app.lambdas3.LambdaDispatcher10
import app.lambdas3.LambdaDispatcher11
import app.lambdas3.DefinitionDispatcher6
import app.lambdas3.LambdaDispatcher13
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.bind
import org.koin.dsl.binds
import ru.calvovel.android.commons.image.CoversUtils
import ru.calvovel.android.core.db.room.news.NewsDao
import ru.calvovel.android.core.image.svg.SvgDownloaderApplicationContext
import ru.calvovel.android.core.image.svg.SvgDownloaderContextDependent
import ru.calvovel.android.core.models.genre.GenreModel
import ru.calvovel.android.di.playerx.PlayerXServiceDependencyImpl
import ru.calvovel.android.feature.pdfreader.core.PdfInterfaceVisibilityState
import ru.calvovel.android.feature.pdfreader.core.PdfReaderEffect
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingScreenStateUi
import ru.calvovel.android.image.GlideSvgDownloader
import ru.calvovel.android.image.ViewModelGlideSvgDownloader
import ru.calvovel.android.managers.fixer.UrlSvgFixer
import ru.calvovel.android.news.analytics.NewsAnalytics
import ru.calvovel.android.news.analytics.NewsAnalyticsImpl
import ru.calvovel.android.news.data.NewsRepositoryImpl
import ru.calvovel.android.news.data.mapper.NewsDataMapper
import ru.calvovel.android.news.domain.GetCurrentUnreadJavaUseCase
import ru.calvovel.android.news.domain.LoadNewsUseCase
import ru.calvovel.android.news.domain.NewsNotificationLabelEnabledUseCase
import ru.calvovel.android.news.domain.NewsRepository
import ru.calvovel.android.news.domain.UpdateNewsUseCase
import ru.calvovel.android.news.presentation.NewNewsFragment
import ru.calvovel.android.news.presentation.NewsViewModel
import ru.calvovel.android.player.shared.data.PlayerServiceStarter
import ru.calvovel.android.player.shared.domain.repository.PlayerServiceStatusRepository
import ru.calvovel.android.player.shared.domain.repository.PlayerStarterRepository
import ru.calvovel.android.player.shared.interaction.dependency.PlayerXServiceDependency
import ru.calvovel.android.playerx.di.playerXServiceModule
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.shelves.FolderMapper
import ru.calvovel.android.shelves.ShelvesLocalStorage
import ru.calvovel.android.shelves.repository.BookListReadOnlyRepository
import ru.calvovel.android.shelves.usecase.RemoveFromArchiveUseCase
import ru.calvovel.android.di.playerx.PlayerXSupportModulePlayerXSupportModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.news.di.NewsModuleNewsModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.news.di.NewsModuleNewsModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.news.di.NewsModuleNewsModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.news.di.NewsModuleNewsModuleLambdaInlinedScopedOfDefaultClosure0x6x1
import ru.calvovel.android.news.di.NewsModuleNewsModuleLambdaInlinedViewModelOfDefaultClosure0x6x1
import ru.calvovel.android.shelves.di.FoldersModuleFoldersModuleLambdaInlinedFactoryOfDefaultClosure0x1

/**
 * Runs one of several single-argument lambdas, chosen by [a].
 */
class StatelessSwitchFunction1(@JvmField val a: Int) : Function1<Any?, Any?> {
    /**
     * Only the generic type arguments of the Definition casts below go unchecked. The object
     * passed must still be a function value at runtime, or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when(a) {
        // Cases 0 and 1 set the accessibility role of the semantics node being built. Assistive
        // services then describe the element as a checkbox or a button.
        0 -> {
            val arg0 = p1 as SemanticsPropertyReceiver
            arg0.role = Role.Checkbox
            // Assigning a property produces no value, so Unit is returned explicitly to fill the
            // Any? result.
            Unit
        }
        1 -> {
            val arg0 = p1 as SemanticsPropertyReceiver
            arg0.role = Role.Button
            Unit
        }
        // Cases 2, 4, 7, 11, 12, 13 and 14 only check the argument's type and return Unit. A null
        // or a value of any other type still throws at the cast.
        2 -> {
            val arg0 = p1 as TextLayoutResult
            Unit
        }
        // Case 3 registers player service types. The factory builds a new
        // PlayerXServiceDependencyImpl on every request, while PlayerServiceStarter is created
        // once and reused.
        3 -> {
            val arg0 = p1 as Module
            arg0.apply {
                val def0 = PlayerXSupportModulePlayerXSupportModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val oneVal = arg0.factory<PlayerXServiceDependencyImpl>(definition = def0 as Definition<PlayerXServiceDependencyImpl>)
                // bind adds PlayerXServiceDependency as an extra lookup type, so callers asking
                // for the interface receive the implementation.
                oneVal.onOptions(null) bind PlayerXServiceDependency::class
                val def1 = DefinitionDispatcher6(1)
                val ptr1 = arg0.single<PlayerServiceStarter>(definition = def1 as Definition<PlayerServiceStarter>)
                // Because this definition is a single, a request for either repository interface
                // returns the same PlayerServiceStarter instance.
                ptr1 binds arrayOf(PlayerServiceStatusRepository::class, PlayerStarterRepository::class)
            }
            Unit
        }
        4 -> {
            val arg0 = p1 as Int
            Unit
        }
        // Case 5 fills the news module. Each single entry is created once per Koin container and
        // shared, and each factory entry builds a fresh object on every request.
        5 -> {
            val arg0 = p1 as Module
            val def0 = LambdaDispatcher10(3)
            arg0.single<NewsDao>(definition = def0 as Definition<NewsDao>)
            val def1 = NewsModuleNewsModuleLambdaInlinedSingleOfDefaultClosure0x1()
            val ptr1 = arg0.single<NewsRepositoryImpl>(definition = def1 as Definition<NewsRepositoryImpl>)
            // Binding NewsRepository lets consumers depend on the interface while all of them
            // share the one NewsRepositoryImpl.
            ptr1.onOptions(null) bind NewsRepository::class
            val def2 = LambdaDispatcher11(2)
            arg0.factory<GetCurrentUnreadJavaUseCase>(definition = def2 as Definition<GetCurrentUnreadJavaUseCase>)
            val def3 = DefinitionDispatcher6(3)
            arg0.factory<LoadNewsUseCase>(definition = def3 as Definition<LoadNewsUseCase>)
            val def4 = LambdaDispatcher13(1)
            arg0.factory<NewsNotificationLabelEnabledUseCase>(definition = def4 as Definition<NewsNotificationLabelEnabledUseCase>)
            val def5 = NewsModuleNewsModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            // NewsDataMapper is a factory, so each class that injects it gets its own mapper
            // instance.
            arg0.factory<NewsDataMapper>(definition = def5 as Definition<NewsDataMapper>).
                onOptions(null)
            val def6 = NewsModuleNewsModuleLambdaInlinedSingleOfDefaultClosure0x2()
            val ptr2 = arg0.single<NewsAnalyticsImpl>(definition = def6 as Definition<NewsAnalyticsImpl>)
            // NewsAnalyticsImpl is a singleton, also reachable through the NewsAnalytics
            // interface.
            ptr2.onOptions(null) bind NewsAnalytics::class
            // Definitions in this block resolve only inside a scope tied to NewNewsFragment.
            // UpdateNewsUseCase then exists once per such scope, and NewsViewModel is registered
            // there as a view model.
            arg0.scope<NewNewsFragment> {
                val def7 = NewsModuleNewsModuleLambdaInlinedScopedOfDefaultClosure0x6x1()
                scoped<UpdateNewsUseCase>(definition = def7 as Definition<UpdateNewsUseCase>).
                    onOptions(null)
                val def8 = NewsModuleNewsModuleLambdaInlinedViewModelOfDefaultClosure0x6x1()
                viewModel<NewsViewModel>(definition = def8 as Definition<NewsViewModel>).
                    onOptions(null)
            }
            Unit
        }
        // Case 6 registers shelf and folder types. BookListReadOnlyRepository, ShelvesLocalStorage
        // and BookShelvesManager are singletons, while FolderMapper and RemoveFromArchiveUseCase
        // are rebuilt on every request.
        6 -> {
            val arg0 = p1 as Module
            val def0 = LambdaDispatcher10(6)
            arg0.single<BookListReadOnlyRepository>(definition = def0 as Definition<BookListReadOnlyRepository>)
            val def1 = LambdaDispatcher11(5)
            arg0.single<ShelvesLocalStorage>(definition = def1 as Definition<ShelvesLocalStorage>)
            val def2 = DefinitionDispatcher6(5)
            arg0.factory<FolderMapper>(definition = def2 as Definition<FolderMapper>)
            val def3 = LambdaDispatcher13(5)
            arg0.single<BookShelvesManager>(definition = def3 as Definition<BookShelvesManager>)
            val def4 = FoldersModuleFoldersModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            arg0.factory<RemoveFromArchiveUseCase>(definition = def4 as Definition<RemoveFromArchiveUseCase>).
                onOptions(null)
            Unit
        }
        7 -> {
            val arg0 = p1 as String
            Unit
        }
        // Case 8 registers image helpers. Each SVG downloader is a singleton that is also
        // reachable through its context-specific interface.
        8 -> {
            val arg0 = p1 as Module
            val def0 = LambdaDispatcher10(9)
            val ptr0 = arg0.single<GlideSvgDownloader>(definition = def0 as Definition<GlideSvgDownloader>)
            ptr0 bind SvgDownloaderContextDependent::class
            val def1 = LambdaDispatcher11(6)
            val ptr1 = arg0.single<ViewModelGlideSvgDownloader>(definition = def1 as Definition<ViewModelGlideSvgDownloader>)
            ptr1 bind SvgDownloaderApplicationContext::class
            val def2 = DefinitionDispatcher6(7)
            // CoversUtils is a factory, so no state is shared between its users, unlike
            // UrlSvgFixer, which is declared as a single.
            arg0.factory<CoversUtils>(definition = def2 as Definition<CoversUtils>)
            val def3 = LambdaDispatcher13(8)
            arg0.single<UrlSvgFixer>(definition = def3 as Definition<UrlSvgFixer>)
            Unit
        }
        // Case 9 accepts only the Content variant of PdfReaderState, so any other state throws at
        // the cast. It returns a Pair of the next state and the set of effects for the caller to
        // run.
        9 -> {
            val arg0 = p1 as PdfReaderState.Content
            // Returns the new state with the interface shown and the bookmark marked created, paired with a single
            // CreateBookmark effect for the page, book and percent of the incoming state; the
            // incoming state is left unchanged because copy makes a new one.
            Pair(arg0.copy(interfaceVisibilityState = PdfInterfaceVisibilityState.Shown, bookmarkWasCreated = true), setOf(PdfReaderEffect.CreateBookmark(arg0.currentPage, arg0.bookId, arg0.percent)))
        }
        // Case 10 returns the state's imageUrl as-is, so the caller gets that value instead of
        // Unit.
        10 -> {
            val arg0 = p1 as OnboardingScreenStateUi
            arg0.imageUrl
        }
        11 -> {
            val arg0 = p1 as GenreModel
            Unit
        }
        12 -> {
            val arg0 = p1 as Boolean
            Unit
        }
        13 -> {
            val arg0 = p1 as TextFieldValue
            Unit
        }
        // Case 14, like case 12, accepts either Boolean and ignores it. Any other value of a,
        // negative or above 14, reaches the else branch, which expects a Module and makes it
        // include playerXServiceModule.
        14 -> {
            val arg0 = p1 as Boolean
            Unit
        }
        else -> (p1 as Module).includes(playerXServiceModule)
    }
}
