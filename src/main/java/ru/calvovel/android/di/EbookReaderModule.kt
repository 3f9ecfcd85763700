package ru.calvovel.android.di

import app.lambdas3.DefinitionDispatcher
import app.lambdas3.DefinitionFactory
import org.koin.core.definition.Definition
import org.koin.dsl.module
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.shared.reader.usecase.SetBookClosedUseCase
import ru.calvovel.android.ui.bookcard.book.services.BooksService

/**
 * Koin module for the ebook reader; definitions declared here resolve only when requested.
 */
fun ebookReaderModule() = module {
    // The launcher is one shared instance, under its own class only (the merged hub's case,
    // SwitchingFunction12 15).
    @Suppress("UNCHECKED_CAST")
    single<EBookLauncher>(definition = DefinitionFactory(13) as Definition<EBookLauncher>)
    @Suppress("UNCHECKED_CAST")
    single<BooksService>(definition = DefinitionDispatcher(11) as Definition<BooksService>)
    @Suppress("UNCHECKED_CAST")
    factory<SetBookClosedUseCase>(definition = EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x3() as Definition<SetBookClosedUseCase>)

}
