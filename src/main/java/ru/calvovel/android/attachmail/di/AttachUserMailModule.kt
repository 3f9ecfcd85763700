package ru.calvovel.android.attachmail.di

import androidx.compose.material.SelectorSwitchFunction2
import androidx.compose.material3.CaseIndexedLambda
import androidx.compose.material3.DefinitionOrContentLambda
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.calvovel.android.attachmail.analytics.AttachMailAnalytics
import ru.calvovel.android.attachmail.root.ATTACH_MAIL_SCOPE_NAME
import ru.calvovel.android.attachmail.root.AttachMailScopeHolder
import ru.calvovel.android.attachmail.root.AttachMailViewModel

/**
 * As the module's hub case registers it: the scope holder (a single) and AttachMailAnalytics outside the scope, so
 * any component can resolve them; the state handler, its logger, effect handler, reducer, validation and the
 * screens' view models in the scope named [ATTACH_MAIL_SCOPE_NAME] (the hub's CaseIndexedLambda(3)), which the host screen opens;
 * the host's view model in the root scope.
 */
@Suppress("UNCHECKED_CAST")
fun attachUserMailModule(): Module = module {
    single<AttachMailScopeHolder>(definition = SelectorSwitchFunction2(2) as Definition<AttachMailScopeHolder>)
    factory<AttachMailAnalytics>(
        definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )
    scope(named(ATTACH_MAIL_SCOPE_NAME)) { CaseIndexedLambda(3)(this) }
    factory<AttachMailViewModel>(definition = DefinitionOrContentLambda(5) as Definition<AttachMailViewModel>)
}
