/*
 * Groups several unrelated callbacks into one Function1 chosen by a. Two cases fill a Koin module:
 * one registers the bonus-announce view models inside fragment-typed scopes, plus its use cases
 * and repository; the other registers the info-for-login holder, view model and named scope. Other
 * cases set a checkbox semantics role, test a URL against an arts-collections path, or read a
 * reader sync state. The rest only cast p1, which throws ClassCastException for a mismatched type,
 * and return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import android.view.TextureView
import androidx.compose.foundation.text.input.internal.MergedSelectorFunction1
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.bonusannounce.data.BonusAnnounceRepositoryImpl
import ru.calvovel.android.bonusannounce.di.BonusAnnounceModuleBonusAnnounceModuleLambdaInlinedSingleOfDefaultClosure0x1 as BonusAnnounceRepositoryOf
import ru.calvovel.android.bonusannounce.di.BonusAnnounceModuleBonusAnnounceModuleLambdaInlinedViewModelOfDefaultClosure0x0x1 as BonusAnnounceViewModelOf
import ru.calvovel.android.bonusannounce.di.BonusAnnounceModuleBonusAnnounceModuleLambdaInlinedViewModelOfDefaultClosure0x1x1 as BonusScoreViewModelOf
import ru.calvovel.android.bonusannounce.di.BonusAnnounceModuleBonusAnnounceModuleLambdaInlinedFactoryOfDefaultClosure0x3 as IsBonusScreenActiveOf
import ru.calvovel.android.bonusannounce.di.BonusAnnounceModuleBonusAnnounceModuleLambdaInlinedFactoryOfDefaultClosure0x1 as IsNeedToShowBonusAnnounceOf
import ru.calvovel.android.bonusannounce.di.BonusAnnounceModuleBonusAnnounceModuleLambdaInlinedFactoryOfDefaultClosure0x2 as IsNeedToShowBonusAvailableOf
import ru.calvovel.android.bonusannounce.di.BonusAnnounceModuleBonusAnnounceModuleLambdaInlinedFactoryOfDefaultClosure0x4 as LoyaltyLevelCreatorOf
import ru.calvovel.android.bonusannounce.domain.BonusAnnounceRepository
import ru.calvovel.android.bonusannounce.domain.IsBonusScreenActiveUseCase
import ru.calvovel.android.bonusannounce.domain.IsNeedToShowBonusAnnounceUseCase
import ru.calvovel.android.bonusannounce.domain.IsNeedToShowBonusAvailableUseCase
import ru.calvovel.android.bonusannounce.presentation.BonusAnnounceHostFragment
import ru.calvovel.android.bonusannounce.presentation.BonusAnnounceViewModel
import ru.calvovel.android.bonusannounce.presentation.creator.LoyaltyLevelCreator
import ru.calvovel.android.bonusannounce.presentation.score.BonusScoreHostFragment
import ru.calvovel.android.bonusannounce.presentation.score.BonusScoreViewModel
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextState
import ru.calvovel.android.ui.infoforlogin.di.InfoForLoginScopeHolder
import ru.calvovel.android.ui.infoforlogin.di.InfoForLoginModuleInfoForLoginModuleLambdaInlinedSingleOfDefaultClosure0x1 as InfoForLoginSingleOf
import ru.calvovel.android.ui.infoforlogin.di.InfoForLoginModuleInfoForLoginModuleLambdaInlinedViewModelOfDefaultClosure0x1 as InfoForLoginViewModelOf
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginViewModel

class TypeCheckCaseFunction1(@JvmField val a: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                p1 as TextureView
                Unit
            }
            // 1 was the material library's own progress-indicator keyframes lambda: its easing is
            // private to the library, the library carries its own copy, and nothing here builds it.
            2 -> {
                (p1 as SemanticsPropertyReceiver).role = Role.Checkbox
                // The Checkbox role set above lets accessibility services announce the element as
                // a checkbox.
                Unit
            }
            3 -> {
                p1 as String
                Unit
            }
            4 -> {
                val module = p1 as Module
                // A TypeQualifier built from the fragment class keys the scope, so
                // BonusAnnounceViewModel is defined only inside BonusAnnounceHostFragment's scope
                // rather than in the root scope.
                val qualifier = TypeQualifier(BonusAnnounceHostFragment::class)
                val dsl = ScopeDSL(qualifier, module)
                val viewModelDefinition = BonusAnnounceViewModelOf()
                val module1 = dsl.module
                val scopeQualifier = dsl.scopeQualifier
                // The same Factory kind serves every factory definition in this case, so each
                // lookup of those types builds a new instance.
                val kind = Kind.Factory
                // indexPrimaryType registers the factory under its primary class, which is what
                // lets a lookup by BonusAnnounceViewModel find it.
                val factory = FactoryInstanceFactory(                    BeanDefinition(scopeQualifier, BonusAnnounceViewModel::class, null, viewModelDefinition, kind, emptyList())).also { module1.indexPrimaryType(it) }
                KoinDefinition(module1, factory).onOptions(null)
                // Adding the qualifier to the module's scopes records the scope declaration; the
                // score view model below follows the same steps for BonusScoreHostFragment.
                module.scopes.add(qualifier)

                val qualifier1 = TypeQualifier(BonusScoreHostFragment::class)
                val dsl1 = ScopeDSL(qualifier1, module)
                val scoreViewModelDefinition = BonusScoreViewModelOf()
                val module2 = dsl1.module
                val scopeQualifier1 = dsl1.scopeQualifier
                val factory1 = FactoryInstanceFactory(                    BeanDefinition(scopeQualifier1, BonusScoreViewModel::class, null, scoreViewModelDefinition, kind, emptyList())).also { module2.indexPrimaryType(it) }
                KoinDefinition(module2, factory1).onOptions(null)
                module.scopes.add(qualifier1)

                // The three use cases and the level creator are defined in the root scope rather
                // than a fragment scope, so resolving them does not depend on either bonus
                // fragment's scope.
                val factory2 = FactoryInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IsNeedToShowBonusAnnounceUseCase::class, null, IsNeedToShowBonusAnnounceOf(), kind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory2).onOptions(null)

                val factory3 = FactoryInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IsNeedToShowBonusAvailableUseCase::class, null, IsNeedToShowBonusAvailableOf(), kind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory3).onOptions(null)

                val factory4 = FactoryInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, IsBonusScreenActiveUseCase::class, null, IsBonusScreenActiveOf(), kind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory4).onOptions(null)

                val factory5 = FactoryInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, LoyaltyLevelCreator::class, null, LoyaltyLevelCreatorOf(), kind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory5).onOptions(null)

                // The repository is the only singleton in this case: one instance is shared, and
                // it is queued for eager creation only when the module is marked created-at-start.
                val factory6 = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, BonusAnnounceRepositoryImpl::class, null, BonusAnnounceRepositoryOf(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory6)
                }
                // bind adds BonusAnnounceRepository as a secondary type, so asking for the
                // interface returns the BonusAnnounceRepositoryImpl singleton.
                KoinDefinition(module, factory6).bind(BonusAnnounceRepository::class)
                Unit
            }
            5 -> {
                val module = p1 as Module
                // InfoForLoginScopeHolder is a root singleton that, like the repository above, is
                // queued for eager creation only when the module is created at start.
                val factory = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, InfoForLoginScopeHolder::class, null, InfoForLoginSingleOf(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory).onOptions(null)
                // The view model is a root-scope factory, so every request gets a new
                // InfoForLoginViewModel.
                val factory1 = FactoryInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, InfoForLoginViewModel::class, null, InfoForLoginViewModelOf(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory1).onOptions(null)
                // The named scope is declared after the root definitions, and
                // MergedSelectorFunction1(9) fills in its definitions with the ScopeDSL as
                // receiver.
                module.scope(named("info_for_login_scope")) { MergedSelectorFunction1(9)(this) }
                Unit
            }
            6 -> {
                p1 as DravaZoItem
                Unit
            }
            7 -> {
                val url = p1 as String
                // matches requires the whole string to fit, so foundation/api/arts/42/collections
                // gives true. The same path with a leading slash, a trailing query, or no digits
                // between the slashes gives false.
                Regex("foundation/api/arts/\\d+/collections").matches(url)
            }
            8 -> {
                p1 as String
                Unit
            }
            9 -> {
                val state = p1 as ReaderSyncTextState
                // This case returns the state's goToPlayerState value rather than Unit.
                state.goToPlayerState
            }
            else -> {
                p1 as String
                Unit
            }
        }
    }
}
