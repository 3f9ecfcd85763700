/*
 * Implements one Function1 whose behaviour is chosen by the integer caseIndex given at
 * construction: invoke passes the untyped argument to one of thirteen private case methods. Each
 * case first casts its argument to the type it expects, so a null or wrongly typed value for a
 * given caseIndex throws before any other work is done. Cases 0 and 4 take a Koin Module and add
 * definitions to it, indexing each one under its primary type. The other cases read an id, run a
 * player command, copy a book model or only check the argument's type. The file-level Suppress
 * lets this code call members, such as Module.indexPrimaryType, that normal visibility rules would
 * hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas3

import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.ui.layout.Placeable
import androidx.media3.session.MediaController
import androidx.window.embedding.EmbeddingBackend
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import ru.calvovel.android.account.domain.subscription.ClearDontRemindSubscriptionStatusUseCase
import ru.calvovel.android.account.domain.subscription.UpdateDontRemindSubscriptionStatusUseCase
import ru.calvovel.android.bookcard.presentation.AudioSerialEpisodesViewModel
import ru.calvovel.android.solnovio.ui.choosechapter.ChapterItem
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.di.subscription.SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.di.subscription.SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.di.subscription.SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.di.subscription.SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.di.subscription.SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.di.subscription.SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.di.subscription.SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.di.subscription.SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedScopedOfDefaultClosure0x0x1
import ru.calvovel.android.di.subscription.SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedViewModelOfDefaultClosure0x0x1
import ru.calvovel.android.domain.GetUserHasProblemDialogTypeScenario
import ru.calvovel.android.player.shared.data.ControlPlayerRepositoryImpl
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.subscription.operator.FilterLitresOperatorSubscriptionsUseCase
import ru.calvovel.android.subscription.operator.GetCountActualOperatorSubscriptionsScenario
import ru.calvovel.android.subscription.operator.GetCurrentOperatorSubscriptionScenario
import ru.calvovel.android.subscription.operator.GetSelectedOperatorSubscriptionUseCase
import ru.calvovel.android.subscription.operator.domain.GetUserOperatorSubscriptionsUseCase
import ru.calvovel.android.ui.dialogs.OperatorSubscriptionHasProblemsDialog
import ru.calvovel.android.ui.viewmodels.OperatorSubscriptionHasProblemViewModel

// Runs one of several merged function bodies, selected by caseIndex.
class LambdaDispatcher(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The when has no range check. Any caseIndex outside 0 to 11 falls to the else branch, so 12,
     * -1 and 99 all run invoke12.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> invoke0(value)
            1 -> invoke1(value)
            2 -> invoke2(value)
            3 -> invoke3(value)
            4 -> invoke4(value)
            5 -> invoke5(value)
            6 -> invoke6(value)
            7 -> invoke7(value)
            8 -> invoke8(value)
            9 -> invoke9(value)
            10 -> invoke10(value)
            11 -> invoke11(value)
            else -> invoke12(value)
        }
    }

    /**
     * Registers AudioSerialEpisodesViewModel in the root scope as a Factory definition, which
     * builds a new instance on each resolution. The definition body is a SwitchLambda built with
     * 0.
     */
    private fun invoke0(value: Any?): Any? {
        val module = value as Module
        val definition = app.lambdas3.SwitchLambda(0)
        val factory = FactoryInstanceFactory(            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                AudioSerialEpisodesViewModel::class,
                null,
                definition,
                Kind.Factory,
                emptyList()
            )).also { module.indexPrimaryType(it) }
        // The KoinDefinition wrapper is not stored. The registration itself happened in the also
        // block, when indexPrimaryType put the factory into the module's index.
        KoinDefinition(module, factory)
        return Unit
    }

    private fun invoke1(value: Any?): Any? {
        // The argument is only type-checked; nothing is placed, and the result is always Unit.
        val scope = value as Placeable.PlacementScope
        return Unit
    }

    private fun invoke2(value: Any?): Any? {
        // Returns the same object it received, after confirming that it is an EmbeddingBackend.
        val value = value as EmbeddingBackend
        return value
    }

    private fun invoke3(value: Any?): Any? {
        val item = value as ChapterItem
        // The chapter's id is returned as Any?, so a primitive id comes back boxed.
        return item.id
    }

    /**
     * Registers the definitions in a fixed order. Two definitions go into the scope keyed by the
     * OperatorSubscriptionHasProblemsDialog type, then seven Factory definitions go into the root
     * scope.
     */
    private fun invoke4(value: Any?): Any? {
        val module = value as Module
        module.scope<OperatorSubscriptionHasProblemsDialog> {
            // Inside the scope block, scopeQualifier is the dialog type's qualifier, so this view
            // model can only be resolved from a scope opened for that dialog. this.module is the
            // module held by the scope block.
            val viewModelFactory = FactoryInstanceFactory(                BeanDefinition(
                    scopeQualifier,
                    OperatorSubscriptionHasProblemViewModel::class,
                    null,
                    SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedViewModelOfDefaultClosure0x0x1(),
                    Kind.Factory,
                    emptyList()
                )).also { this.module.indexPrimaryType(it) }
            // With a null options block, the definition keeps its options exactly as built.
            KoinDefinition(this.module, viewModelFactory).onOptions(null)
            // The Scoped kind keeps one GetUserHasProblemDialogTypeScenario instance per open
            // dialog scope instead of creating a new one on every lookup.
            val scopedFactory = ScopedInstanceFactory(
                BeanDefinition(
                    scopeQualifier,
                    GetUserHasProblemDialogTypeScenario::class,
                    null,
                    SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedScopedOfDefaultClosure0x0x1(),
                    Kind.Scoped,
                    emptyList()
                )
            )
            // The scoped factory is not built through FactoryInstanceFactory, so it is indexed by its primary type
            // here explicitly; without this, lookups by GetUserHasProblemDialogTypeScenario would
            // not find it.
            this.module.indexPrimaryType(scopedFactory)
            KoinDefinition(this.module, scopedFactory).onOptions(null)
        }
        // All seven root-scope definitions below share this Kind.Factory value, so changing it
        // here changes the kind of every one of them.
        val kind = Kind.Factory
        // Because these definitions use rootScopeQualifier, they can be resolved from any scope,
        // including the dialog scope registered above.
        KoinDefinition(
            module,
            FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    UpdateDontRemindSubscriptionStatusUseCase::class,
                    null,
                    SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x1(),
                    kind,
                    emptyList()
                )).also { module.indexPrimaryType(it) }
        ).onOptions(null)
        // Uses the same pattern as the definition above, with its own closure instance as the
        // body.
        KoinDefinition(
            module,
            FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ClearDontRemindSubscriptionStatusUseCase::class,
                    null,
                    SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x2(),
                    kind,
                    emptyList()
                )).also { module.indexPrimaryType(it) }
        ).onOptions(null)
        // Each of these definitions is indexed under its own class. Registering two definitions
        // with the same class and no qualifier would make them compete for the same key.
        KoinDefinition(
            module,
            FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    GetUserOperatorSubscriptionsUseCase::class,
                    null,
                    SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x3(),
                    kind,
                    emptyList()
                )).also { module.indexPrimaryType(it) }
        ).onOptions(null)
        // Uses the same pattern as the definition above, with its own closure instance as the
        // body.
        KoinDefinition(
            module,
            FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    GetCurrentOperatorSubscriptionScenario::class,
                    null,
                    SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x4(),
                    kind,
                    emptyList()
                )).also { module.indexPrimaryType(it) }
        ).onOptions(null)
        // Uses the same pattern as the definition above, with its own closure instance as the
        // body.
        KoinDefinition(
            module,
            FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    GetSelectedOperatorSubscriptionUseCase::class,
                    null,
                    SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x5(),
                    kind,
                    emptyList()
                )).also { module.indexPrimaryType(it) }
        ).onOptions(null)
        // Uses the same pattern as the definition above, with its own closure instance as the
        // body.
        KoinDefinition(
            module,
            FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    GetCountActualOperatorSubscriptionsScenario::class,
                    null,
                    SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x6(),
                    kind,
                    emptyList()
                )).also { module.indexPrimaryType(it) }
        ).onOptions(null)
        // The last definition goes through KoinDefinition with a null third argument instead of
        // KoinDefinition(...).onOptions(null).
        KoinDefinition(module,
            FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    FilterLitresOperatorSubscriptionsUseCase::class,
                    null,
                    SubscriptionModuleOperatorSubscriptionDialogModuleLambdaInlinedFactoryOfDefaultClosure0x7(),
                    kind,
                    emptyList()
                )).also { module.indexPrimaryType(it) })
        // Returns Unit whatever was registered. Callers get no handle to the definitions.
        return Unit
    }

    /**
     * Has no declared return type, so it returns Unit once the Boolean cast succeeds. A
     * non-Boolean or null argument throws instead.
     */
    private fun invoke5(value: Any?) {
        val isChecked = value as Boolean
    }

    /**
     * Only confirms that the argument is a PaymentMethodUiModel, then returns Unit.
     */
    private fun invoke6(value: Any?) {
        val item = value as PaymentMethodUiModel
    }

    /**
     * Performs the same check as invoke5: a Boolean cast and then Unit.
     */
    private fun invoke7(value: Any?) {
        val value = value as Boolean
    }

    private fun invoke8(value: Any?): Any? {
        // id is called as a function here, unlike the property read in invoke3.
        val item = value as DelegateAdapterItem
        return item.id()
    }

    /**
     * The MediaController is passed straight on, and this case returns whatever
     * seekPrevChapterCommand returns.
     */
    private fun invoke9(value: Any?): Any? {
        val controller = value as MediaController
        // seekPrevChapterCommand is called through the class name, so no
        // ControlPlayerRepositoryImpl instance is created or needed.
        return ControlPlayerRepositoryImpl.seekPrevChapterCommand(controller)
    }

    private fun invoke10(value: Any?) {
        // A String cast with nothing else done. The result is Unit.
        val value = value as String
    }

    private fun invoke11(value: Any?): Any? {
        val bookDomain = value as MiniBookDomain
        // Returns a copy with only priceOfferType set to 1; every other property keeps the input's
        // value. For example, an input whose priceOfferType is 0 yields an otherwise identical
        // object whose priceOfferType is 1.
        return bookDomain.copy(priceOfferType = 1)
    }

    /**
     * This is the fallback for every caseIndex that invoke does not match explicitly. It only
     * casts to ArtSliderTileItem and returns Unit.
     */
    private fun invoke12(value: Any?) {
        val data = value as ArtSliderTileItem
    }
}
