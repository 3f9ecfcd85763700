/*
 * Koin module that makes CreateBigReadReportsViewModel resolvable through koinViewModel.
 */
package ru.calvovel.android.customdebug.bigreport

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val createBigReadReportsModule: Module = module {
    // Constructor parameters are resolved from the Koin scope by type.
    viewModelOf(::CreateBigReadReportsViewModel)
}
