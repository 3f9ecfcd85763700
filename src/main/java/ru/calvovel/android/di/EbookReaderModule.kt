/*
 * Registers reader-related Koin definitions: three singletons whose builders are integer-selected
 * dispatcher objects, and four factories built by the closure classes in this package. Each
 * builder is cast to Definition, Koin's Scope.(ParametersHolder) -> T function type, which these
 * (Scope, ParametersHolder) -> Any objects match at runtime. The cast is unchecked because the
 * return type is erased.
 */
package ru.calvovel.android.di

import app.lambdas3.DefinitionDispatcher
import app.lambdas3.DefinitionFactory
import app.lambdas3.DispatchingFunction2
import org.koin.core.definition.Definition
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.book.sync.position.wrapper.TextBookLauncherWrapper
import ru.calvovel.android.domain.GetTalleZaScenario
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.shared.reader.navigation.DownloadNewFileScreenNavigator
import ru.calvovel.android.shared.reader.navigation.OpenPdfScenario
import ru.calvovel.android.shared.reader.usecase.SetBookClosedUseCase
import ru.calvovel.android.ui.bookcard.book.services.BooksService
import ru.calvovel.android.sync.wrapper.TextBookLauncherWrapperImpl

fun ebookReaderModule() = module {
    // One shared wrapper instance, resolvable as TextBookLauncherWrapperImpl and, through bind, as
    // TextBookLauncherWrapper; both lookups return the same object.
    @Suppress("UNCHECKED_CAST")
    single<TextBookLauncherWrapperImpl>(definition = DispatchingFunction2(11) as Definition<TextBookLauncherWrapperImpl>) bind TextBookLauncherWrapper::class
    // The launcher is one shared instance, under its own class only (the merged hub's case,
    // SwitchingFunction12 15).
    @Suppress("UNCHECKED_CAST")
    single<EBookLauncher>(definition = DefinitionFactory(13) as Definition<EBookLauncher>)
    // Singletons are created on first lookup and then reused for the container's lifetime.
    @Suppress("UNCHECKED_CAST")
    single<BooksService>(definition = DefinitionDispatcher(11) as Definition<BooksService>)
    // Each factory below builds a fresh object on every lookup, so no instance is shared between
    // callers.
    @Suppress("UNCHECKED_CAST")
    factory<GetTalleZaScenario>(definition = EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x1() as Definition<GetTalleZaScenario>)
    @Suppress("UNCHECKED_CAST")
    factory<OpenPdfScenario>(definition = EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x2() as Definition<OpenPdfScenario>)
    @Suppress("UNCHECKED_CAST")
    factory<SetBookClosedUseCase>(definition = EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x3() as Definition<SetBookClosedUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<DownloadNewFileScreenNavigator>(definition = EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x4() as Definition<DownloadNewFileScreenNavigator>)

}
