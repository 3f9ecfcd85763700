/*
 * Builds the Koin module that registers the auth flow's view models inside the named auth scope,
 * so each is created by that scope and draws on what it holds. Most entries pass a factory object
 * that takes the scope and the call's parameters and returns a ViewModel, which the entry casts to
 * its declared type. One entry lets Koin call a constructor directly, and two also bind an extra
 * type.
 */
package ru.calvovel.android.auth.di

import app.di.DefinitionDispatcher
import app.di.LambdaDispatcher
import app.di.definitions2.LastLoginLambda
import app.lambdas.LambdaDispatcher2
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.auth.presentation.code.InputAuthCodeViewModel
import ru.calvovel.android.auth.presentation.lastlogin.LastLoginViewModel
import ru.calvovel.android.auth.presentation.login.profile.AuthCreateProfileViewModel
import ru.calvovel.android.auth.presentation.password.change.ChangePasswordNoMailViewModel
import ru.calvovel.android.auth.presentation.password.confirm.PasswordConfirmationViewModel
import ru.calvovel.android.auth.presentation.password.input.InputPasswordViewModel
import ru.calvovel.android.auth.presentation.password.restore.RecoverPasswordViewModel
import ru.calvovel.android.auth.presentation.password.set.SetPasswordViewModel
import ru.calvovel.android.auth.presentation.phone.countries.AuthCountrySelectionViewModel
import ru.calvovel.android.auth.presentation.phone.input.InputPhoneViewModel
import ru.calvovel.android.auth.presentation.social.SocialAuthViewModel
import ru.calvovel.android.auth.presentation.start.StartAuthViewModel
import ru.calvovel.android.auth.presentation.start.tabauth.TabAuthViewModel
import ru.calvovel.android.auth.root.AUTH_SCOPE_NAME
import ru.calvovel.android.auth.root.AuthViewModel
import ru.calvovel.android.authorization.presentation.code.InputCodeViewModel
import ru.calvovel.android.authorization.presentation.country.CountrySelectionViewModel

fun authVMModule(): Module = module {
    // The auth screens ask for their view models from the auth scope (AuthScopeHolder), where the
    // state handler they share lives.
    scope(named(AUTH_SCOPE_NAME)) {
        // The cast sets the type this definition is registered under; if the factory returns
        // another ViewModel, resolving it fails with a ClassCastException at runtime, not at
        // compile time.
        viewModel { LastLoginLambda(18)(this, it) as AuthViewModel }
        viewModel { DefinitionDispatcher(13)(this, it) as RecoverPasswordViewModel }
        // Koin calls the InputPhoneViewModel constructor itself and resolves each parameter with a
        // get from this scope, so no factory object is needed.
        viewModelOf(::InputPhoneViewModel)
        // bind also registers this definition under CountrySelectionViewModel, so a request for
        // that type gets an AuthCountrySelectionViewModel; the next entry does the same for
        // InputCodeViewModel.
        viewModel { LambdaDispatcher2(19)(this, it) as AuthCountrySelectionViewModel } bind CountrySelectionViewModel::class
        viewModel { LambdaDispatcher(14)(this, it) as InputAuthCodeViewModel } bind InputCodeViewModel::class
        viewModel { lambdas.LambdaDispatcher(16)(this, it) as AuthCreateProfileViewModel }
        // This entry and the seven after it create a fresh factory object each time, and each
        // factory takes its constructor arguments from this scope.
        viewModel { AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x1()(this, it) as StartAuthViewModel }
        viewModel { AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x2()(this, it) as SetPasswordViewModel }
        viewModel { AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x3()(this, it) as SocialAuthViewModel }
        viewModel { AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x4()(this, it) as InputPasswordViewModel }
        viewModel { AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x5()(this, it) as PasswordConfirmationViewModel }
        viewModel { AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x6()(this, it) as ChangePasswordNoMailViewModel }
        viewModel { AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x7()(this, it) as LastLoginViewModel }
        viewModel { AuthVMModuleAuthVMModuleLambdaInlinedViewModelOfDefaultClosure0x0x8()(this, it) as TabAuthViewModel }
    }
}
