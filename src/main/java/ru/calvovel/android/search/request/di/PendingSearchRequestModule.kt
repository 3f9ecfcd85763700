package ru.calvovel.android.search.request.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.search.request.domain.PendingSearchRequestRepository

/** A search request kept until the search screen takes it. */
// The module's declarations (xc index 7): the repository singleton, also bound to its interface,
// and the four use cases as root factories.
fun pendingSearchRequestModule(): Module = module {
    single(definition = PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind PendingSearchRequestRepository::class
    factory(definition = PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedFactoryOfDefaultClosure0x4())
}
