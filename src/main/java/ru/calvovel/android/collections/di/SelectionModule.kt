/*
 * Registers the selections feature's Koin definitions in a lazy module: the use cases, the
 * repository, the mapper, the analytics class and the fragment-scoped view model. Each definition
 * is a separate function object cast to Koin's Definition type, so the constructor wiring lives
 * outside this file. The repository is the only single, so every lookup of it shares one instance
 * and whatever state it keeps. Everything else is a factory and is rebuilt on each get.
 */
package ru.calvovel.android.collections.di

import app.lambdas3.DefinitionDispatcher9
import app.lambdas3.LambdaDispatcher12
import app.lambdas3.LambdaDispatcher14
import app.lambdas3.LambdaDispatcher16
import app.lambdas3.LambdaDispatcher18
import app.lambdas3.LambdaDispatcher19
import app.lambdas3.ModuleLambdaDispatcher3
import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.collections.analytic.SelectionAnalytic
import ru.calvovel.android.collections.data.CollectionMapper
import ru.calvovel.android.collections.data.SelectionRepositoryImpl
import ru.calvovel.android.collections.domain.ClearSelectionsCacheUseCase
import ru.calvovel.android.collections.domain.GetSelectionsUseCase
import ru.calvovel.android.collections.domain.LoadMoreSelectionsUseCase
import ru.calvovel.android.collections.domain.SelectionRepository
import ru.calvovel.android.collections.ui.selections.fragment.AllSelectionsFragment
import ru.calvovel.android.collections.ui.selections.fragment.AllSelectionsViewModel

/**
 * The casts to Definition<T> cannot be checked at runtime because of generic erasure, so this
 * suppresses those warnings.
 */
@Suppress("UNCHECKED_CAST")
fun selectionModule(): LazyModule = lazyModule {
    // The type is not written here and is inferred from the closure's return type,
    // IsSelectionsNewUiEnabledUseCase.
    factory(definition = SelectionModuleSelectionModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    // The selections the book card shows (its "in selections" block).
    factory<GetSelectionsUseCase>(definition = LambdaDispatcher12(6) as Definition<GetSelectionsUseCase>)
    // The next pages of the all-selections list.
    factory<LoadMoreSelectionsUseCase>(definition = LambdaDispatcher14(11) as Definition<LoadMoreSelectionsUseCase>)
    factory<ClearSelectionsCacheUseCase>(definition = ModuleLambdaDispatcher3(10) as Definition<ClearSelectionsCacheUseCase>)
    // The single is created on first request, and the bind makes both SelectionRepositoryImpl and
    // SelectionRepository resolve to that same object.
    single<SelectionRepositoryImpl>(definition = LambdaDispatcher16(12) as Definition<SelectionRepositoryImpl>) bind SelectionRepository::class
    factory<CollectionMapper>(definition = DefinitionDispatcher9(10) as Definition<CollectionMapper>)
    factory<SelectionAnalytic>(definition = LambdaDispatcher18(11) as Definition<SelectionAnalytic>)
    // The AllSelectionsFragment scope holds only its view model; parametersOf gives the source and the selection type.
    scope<AllSelectionsFragment> {
        // This is resolvable only inside an AllSelectionsFragment scope, and each get in that
        // scope builds a new view model.
        factory<AllSelectionsViewModel>(definition = LambdaDispatcher19(10) as Definition<AllSelectionsViewModel>)
    }
}
