/*
 * Builds a new PaperGalleryAnalyticsImpl each time Koin resolves the factory that
 * paperGalleryModule binds to PaperGalleryAnalytics, pulling AnalyticManager and
 * GetDefaultBookParamsUseCase from the requesting scope.
 */
package ru.calvovel.android.paper.gallery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.paper.gallery.analytics.PaperGalleryAnalyticsImpl

class PaperGalleryModulePaperGalleryModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PaperGalleryAnalyticsImpl {
    /**
     * The holder's parameters are ignored, and both dependencies must already be registered in the
     * scope, or scope.get throws.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): PaperGalleryAnalyticsImpl {
        val manager = scope.get<AnalyticManager>()
        val getDefaultBookParamsUseCase = scope.get<GetDefaultBookParamsUseCase>()
        return PaperGalleryAnalyticsImpl(manager, getDefaultBookParamsUseCase)
    }
}
