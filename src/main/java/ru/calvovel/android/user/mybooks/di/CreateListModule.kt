/*
 * Registers a Koin view-model definition whose construction is delegated to a separate function
 * object.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val createBookListModule: Module = module {
    viewModel { CreateListModuleCreateBookListModuleLambdaInlinedViewModelOfDefaultClosure0x0x1().invoke(this, it) }
}
