package ru.calvovel.android.belverex.cancel.di

import androidx.compose.foundation.layout.WindowInsetsBottomCaseFunction2
import androidx.compose.material.StatelessSwitchFunction2
import androidx.compose.material.SelectorSwitchFunction2
import androidx.compose.material3.jj_2
import androidx.compose.material3.DefinitionOrContentLambda
import app.di.definitions2.DefinitionDispatcher
import app.di.dispatch.SwitchingLambda
import app.di.typed
import app.lambdas3.LambdaSwitch
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.belverex.cancel.analytics.BelverexCancelFlowAnalytics
import ru.calvovel.android.belverex.cancel.di.internal.BelverexInternalCancelModuleBelverexInternalCancelModuleLambdaInlinedViewModelOfDefaultClosure0x3x1
import ru.calvovel.android.belverex.cancel.domain.extractor.BelverexCancelReasonsExtractor
import ru.calvovel.android.belverex.cancel.domain.repository.BelverexCancelInterviewRepository
import ru.calvovel.android.belverex.cancel.domain.scenario.CancelProlongationLitResSubscriptionScenario
import ru.calvovel.android.belverex.cancel.domain.usecase.CancelProlongationSubscriptionUseCase
import ru.calvovel.android.belverex.cancel.domain.usecase.GetBelverexCancelReasonsUseCase
import ru.calvovel.android.belverex.cancel.domain.usecase.SendBelverexCancelReasonsUseCase
import ru.calvovel.android.belverex.cancel.presentation.factory.ListItemFactory
import ru.calvovel.android.belverex.cancel.presentation.fragment.BelverexCancelInterviewDialogFragment
import ru.calvovel.android.belverex.cancel.presentation.fragment.BelverexCancelInterviewResultDialogFragment
import ru.calvovel.android.belverex.cancel.presentation.router.BelverexCancelFlowRouter
import ru.calvovel.android.belverex.cancel.presentation.viewmodel.BelverexCancelInterviewResultViewModel
import ru.calvovel.android.belverex.cancel.presentation.viewmodel.BelverexCancelInterviewViewModel
import app.di.dispatch.DispatchingFunction2 as DiDispatchingFunction2

/**
 * The abonement's cancel flow, written out from KoinModuleInitializer's last case (which stays out of the
 * build): the router and the analytics that both dialogs share, the interview dialog's scope (its reasons, the cancel
 * scenario and its view model, DefinitionOrContentLambda's definition 23, with the reasons' list items) and the result dialog's scope.
 */
fun belverexCancelFlowModule(): Module = module {
    single<BelverexCancelFlowRouter>(definition = LambdaSwitch(19).typed())
    single<BelverexCancelFlowAnalytics>(definition = WindowInsetsBottomCaseFunction2(20).typed())
    scope<BelverexCancelInterviewDialogFragment> {
        factory<BelverexCancelReasonsExtractor>(definition = jj_2(23).typed())
        factory<BelverexCancelInterviewRepository>(definition = SwitchingLambda(26).typed())
        factory<GetBelverexCancelReasonsUseCase>(definition = DiDispatchingFunction2(24).typed())
        factory<SendBelverexCancelReasonsUseCase>(definition = StatelessSwitchFunction2(22).typed())
        factory<CancelProlongationSubscriptionUseCase>(definition = SelectorSwitchFunction2(22).typed())
        factory<CancelProlongationLitResSubscriptionScenario>(definition = DefinitionDispatcher(16).typed())
        factory { ListItemFactory() }
        factory<BelverexCancelInterviewViewModel>(definition = DefinitionOrContentLambda(23).typed())
    }
    scope<BelverexCancelInterviewResultDialogFragment> {
        factory<BelverexCancelInterviewResultViewModel>(definition = BelverexInternalCancelModuleBelverexInternalCancelModuleLambdaInlinedViewModelOfDefaultClosure0x3x1().typed())
    }
}
