package ru.calvovel.android

import androidx.compose.material.DispatchingFunction1
import org.koin.core.module.Module
import org.koin.dsl.module

/** The encrypted DataStores that the start already reads: the key, the user details and the domain. */
val dataStoreStartModule: Module = module { DispatchingFunction1(8).invoke(this) }
