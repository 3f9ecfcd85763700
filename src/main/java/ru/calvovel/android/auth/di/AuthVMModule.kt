package ru.calvovel.android.auth.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.auth.presentation.lastlogin.LastLoginViewModel
import ru.calvovel.android.auth.presentation.password.change.ChangePasswordNoMailViewModel
import ru.calvovel.android.auth.presentation.password.confirm.PasswordConfirmationViewModel
import ru.calvovel.android.auth.presentation.password.input.InputPasswordViewModel
import ru.calvovel.android.auth.presentation.password.set.SetPasswordViewModel
import ru.calvovel.android.auth.presentation.social.SocialAuthViewModel
import ru.calvovel.android.auth.presentation.start.StartAuthViewModel
import ru.calvovel.android.auth.presentation.start.tabauth.TabAuthViewModel

/**
 * Each viewModel entry delegates construction to a numbered factory class and casts its result to
 * the declared type, which Koin uses as the binding key. A factory returning a different ViewModel
 * class fails with ClassCastException at resolution time, not at module load.
 */
fun authVMModule(): Module = module {
    // The parameters holder passed as it is ignored by every factory here, so parametersOf values
    // supplied by callers have no effect.
    viewModel { AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x1()(this, it) as StartAuthViewModel }
    viewModel { AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x2()(this, it) as SetPasswordViewModel }
    viewModel { AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x3()(this, it) as SocialAuthViewModel }
    viewModel { AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x4()(this, it) as InputPasswordViewModel }
    viewModel { AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x5()(this, it) as PasswordConfirmationViewModel }
    viewModel { AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x6()(this, it) as ChangePasswordNoMailViewModel }
    viewModel { AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x7()(this, it) as LastLoginViewModel }
    viewModel { AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x8()(this, it) as TabAuthViewModel }
}
