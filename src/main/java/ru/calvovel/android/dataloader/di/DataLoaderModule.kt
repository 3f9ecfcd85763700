/*
 * Registers Koin bindings: a new InitNewsCountScenario for each request and one shared
 * ApplicationDataLoader instance.
 */
package ru.calvovel.android.dataloader.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import ru.calvovel.android.dataloader.ApplicationDataLoader
import ru.calvovel.android.dataloader.InitNewsCountScenario

val dataLoaderModule = module {
    factoryOf(::InitNewsCountScenario)
    singleOf(::ApplicationDataLoader)
}
