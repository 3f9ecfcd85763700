/*
 * Declares the Koin definitions for the book complete-status feature. The delegates wrapper, the
 * progress repository and the status repository are singletons. The scenario, mark-read,
 * mark-unread and read-percent objects are factories. The change and get use cases, the sync
 * helper and the not-synced repository come from cast dispatcher objects. Koin calls a definition
 * only when its type is resolved, so order here does not matter: the wrapper sits above the sync
 * helper it needs.
 */
package ru.calvovel.android.bookcompletestatus.domain.di

import org.koin.core.module.Module
import app.lambdas3.DefinitionDispatcher9
import app.lambdas3.LambdaDispatcher16
import app.lambdas3.LambdaDispatcher18
import app.lambdas3.ModuleLambdaDispatcher3
import org.koin.core.definition.Definition
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.bookcompletestatus.domain.BookCompleteStatusSyncHelper
import ru.calvovel.android.bookcompletestatus.domain.repository.BookCompleteStatusRepository
import ru.calvovel.android.bookcompletestatus.domain.repository.NotSyncedBookCompleteStatusRepository
import ru.calvovel.android.bookcompletestatus.domain.usecase.ChangeBookCompleteStatusUseCase
import ru.calvovel.android.bookcompletestatus.domain.usecase.GetBookCompleteStatusUseCase
import ru.calvovel.android.core.di.CoreGetBookCompleteStatusUseCase

fun bookCompleteStatusModule(): Module = module {

    // single keeps one instance per Koin container, so the progress repository and the sync helper
    // get the same wrapper object.
    single(definition = BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedSingleOfDefaultClosure0x3())
    // bind makes this one instance resolvable both as BookCompleteStatusRepository and as
    // BookCompleteStatusRepositoryImpl.
    single(definition = BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind BookCompleteStatusRepository::class
    single(definition = BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedSingleOfDefaultClosure0x2())

    // factory builds a new instance on every get.
    factory(definition = BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedFactoryOfDefaultClosure0x5())

    factory(definition = BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    // Because Definition's return type is erased, the cast checks only that the object is a
    // Function2. A wrong produced type would fail only when the use case is resolved and used.
    @Suppress("UNCHECKED_CAST")
    factory<ChangeBookCompleteStatusUseCase>(definition = ModuleLambdaDispatcher3(17) as Definition<ChangeBookCompleteStatusUseCase>)
    // bind also serves this factory's result to callers asking for
    // CoreGetBookCompleteStatusUseCase.
    @Suppress("UNCHECKED_CAST")
    factory<GetBookCompleteStatusUseCase>(definition = LambdaDispatcher18(18) as Definition<GetBookCompleteStatusUseCase>) bind CoreGetBookCompleteStatusUseCase::class
    @Suppress("UNCHECKED_CAST")
    single<BookCompleteStatusSyncHelper>(definition = LambdaDispatcher16(24) as Definition<BookCompleteStatusSyncHelper>)
    @Suppress("UNCHECKED_CAST")
    single<NotSyncedBookCompleteStatusRepository>(definition = DefinitionDispatcher9(18) as Definition<NotSyncedBookCompleteStatusRepository>)

}
