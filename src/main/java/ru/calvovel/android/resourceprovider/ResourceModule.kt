/*
 * Registers one shared ResourceProviderImpl in Koin, injectable under the ResourceProvider
 * interface type.
 */
package ru.calvovel.android.resourceprovider

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

fun resourceModule(): Module = module {
    singleOf(::ResourceProviderImpl) { bind<ResourceProvider>() }
}
