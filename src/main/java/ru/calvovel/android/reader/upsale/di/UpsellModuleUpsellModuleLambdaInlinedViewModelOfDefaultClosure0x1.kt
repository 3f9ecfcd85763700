package ru.calvovel.android.reader.upsale.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.advertising.domain.AddTilesItemsScenario
import ru.calvovel.android.advertising.domain.GetAdsItemUseCase
import ru.calvovel.android.reader.upsale.UpsellBookListViewModel

internal class UpsellModuleUpsellModuleLambdaInlinedViewModelOfDefaultClosure0x1 : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // All four arguments come from the scope by class, so each must be registered there,
        // including SavedStateHandle. The caller parameters are not read.
        return UpsellBookListViewModel(
            scope.get(AddTilesItemsScenario::class),
            scope.get(GetAdsItemUseCase::class),
            scope.get(GetIsSafeModeUnspecifiedOrEnabledUseCase::class),
            scope.get(SavedStateHandle::class),
        )
    }
}
