/*
 * Registers the shelves feature with Koin. The read-only book list repository, local shelf storage
 * and shelves manager are each registered as one shared instance. The folder mapper and the
 * remove-from-archive use case are built anew on every request.
 */
package ru.calvovel.android.shelves.di

import app.lambdas3.DefinitionDispatcher6
import app.lambdas3.LambdaDispatcher10
import app.lambdas3.LambdaDispatcher11
import app.lambdas3.LambdaDispatcher13
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.shelves.FolderMapper
import ru.calvovel.android.shelves.ShelvesLocalStorage
import ru.calvovel.android.shelves.repository.BookListReadOnlyRepository

@Suppress("UNCHECKED_CAST")
fun foldersModule(): Module = module {
    // Each definition object is cast unchecked to Koin's Definition type, which the suppression
    // above permits.
    single<BookListReadOnlyRepository>(definition = LambdaDispatcher10(6) as Definition<BookListReadOnlyRepository>)
    single<ShelvesLocalStorage>(definition = LambdaDispatcher11(5) as Definition<ShelvesLocalStorage>)
    factory<FolderMapper>(definition = DefinitionDispatcher6(5) as Definition<FolderMapper>)
    single<BookShelvesManager>(definition = LambdaDispatcher13(5) as Definition<BookShelvesManager>)
    factory(definition = FoldersModuleFoldersModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
