/*
 * Builds a BookCardFragmentLauncherImpl from a GetIsSafeModeUnspecifiedOrEnabledUseCase, passed by
 * position, and a ShowDialogUseCase, passed by name. Both come from the given Koin scope.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.bookcard.navigator.BookCardFragmentLauncherImpl
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase

class BookcardModuleBaseBookcardModuleLambdaInlinedSingleOfDefaultClosure0x3 : (Scope, ParametersHolder) -> Any {
    /**
     * The safe-mode use case is resolved before the dialog use case. A missing definition for
     * either makes get throw, and no launcher is built.
     */
    override fun invoke(Scope: Scope, ParametersHolder: ParametersHolder): Any =
        BookCardFragmentLauncherImpl(
            Scope.get(
                clazz = GetIsSafeModeUnspecifiedOrEnabledUseCase::class,
                qualifier = null,
                parameters = null
            ),
            showDialogUseCase = Scope.get(
                clazz = ShowDialogUseCase::class,
                qualifier = null,
                parameters = null
            ),
        )
}
