package ru.calvovel.android.di.collection

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.collections.CollectionNavigator
import ru.calvovel.android.di.navigator.CollectionNavigatorImpl

/**
 * The module body of MultiCaseFunction1's last case: the collection navigator, a root-scope
 * factory.
 */
val supportCollectionModule: Module = module(moduleDeclaration = {
    factory<CollectionNavigator> { CollectionNavigatorImpl(get(), get()) }
})
