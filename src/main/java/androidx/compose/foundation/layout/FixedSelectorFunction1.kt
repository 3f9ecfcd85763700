/*
 * Routes one argument through a branch picked by the selector fixed at construction. Some branches
 * cast the argument and return it, a test on it or a value read from it. Two branches register
 * dependency bindings into a Koin module or scope block, and one cancels a coroutine scope's
 * children. Every branch casts its argument to the type it expects before anything else, so a
 * wrong type throws ClassCastException before any side effect. Each registration builds a
 * BeanDefinition, wraps it in an instance factory, indexes that factory under its primary type in
 * the module and wraps the module and factory in a KoinDefinition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.material.BackdropValue
import androidx.compose.ui.tooling.ViewInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.feature.pdfreader.di.pdfReaderModule
import ru.calvovel.android.hashing.di.HashingModuleHashingModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.hashing.di.HashingModuleHashingModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.hashing.di.HashingModuleHashingModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.hashing.domain.GetMd5FromStringUseCase
import ru.calvovel.android.hashing.domain.GetMd5UseCase
import ru.calvovel.android.hashing.domain.GetMd5WithTimestampUseCase
import ru.calvovel.android.reader.readernew.additional.fontpicker.ReaderFontPickerHost
import ru.calvovel.android.reader.readernew.additional.fontpicker.di.FontPickerModuleFontPickerModuleLambdaInlinedFactoryOfDefaultClosure0x1x1
import ru.calvovel.android.reader.readernew.additional.fontpicker.di.FontPickerModuleFontPickerModuleLambdaInlinedFactoryOfDefaultClosure0x1x2
import ru.calvovel.android.reader.readernew.additional.fontpicker.di.FontPickerModuleFontPickerModuleLambdaInlinedFactoryOfDefaultClosure0x1x3
import ru.calvovel.android.reader.readernew.additional.fontpicker.di.FontPickerModuleFontPickerModuleLambdaInlinedScopedOfDefaultClosure0x1x1
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.models.FontItemDomain
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases.GetFontsUseCase
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases.GetSelectedFontIndexUseCase
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases.SelectFontUseCase
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.fontItems
import ru.calvovel.android.reader.readernew.ui.components.selection.`ComposableSingletons$SelectionLayerKt`
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionBlock
import ru.calvovel.android.reader.ui.popup.SelectionPopupBuilder
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.`ComposableSingletons$SubscriptionPlansSwitcherViewKt`
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.tea.StateHandlerScope

// Several single-argument callbacks merged into one class; [a] selects the one that runs
class FixedSelectorFunction1(@JvmField val a: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Selectors with no branch of their own, 6 and 8 included, fall to else. It negates an Int
        // argument, so 5 gives -5 and Int.MIN_VALUE stays Int.MIN_VALUE after overflow. A non-Int
        // argument throws ClassCastException there.
        when (a) {
            // Reads the status-bar insets from the WindowInsetsHolder passed in.
            0 -> return (o as WindowInsetsHolder).statusBars
            1 -> {
                // The cast is to a nullable type, so null passes and any non-null value that is
                // not a BackdropValue throws. Otherwise the result is always true.
                o as BackdropValue?
                return true
            }
            2 -> {
                // The cast only checks that the argument is an Int. The same value goes back
                // boxed, so 7 returns 7.
                val integer = o as Int
                return integer
            }
            3 -> {
                // The assignment compiles only because StateHandlerScope is a CoroutineScope. A
                // null argument skips the cancel through the safe calls and still returns Unit.
                val scope: CoroutineScope? = o as StateHandlerScope?
                pdfReaderModule
                // Cancels only the child jobs of the context's Job, leaving the scope's own job
                // active. If the context has no Job, nothing is cancelled.
                scope?.coroutineContext?.cancelChildren()
                return Unit
            }
            4 -> {
                val charValue = o as Char
                // Matches one letter in either case: 'T' and 't' give true, while 'F', 'y' or '1'
                // give false.
                return charValue == 'T' || charValue == 't'
            }
            5 -> {
                val dsl = o as ScopeDSL
                val hostDefinition = FontPickerModuleFontPickerModuleLambdaInlinedScopedOfDefaultClosure0x1x1()
                // The enclosing scope block's qualifier is shared by all four bindings in this
                // branch, which ties them to that scope rather than to the root.
                val scopeQualifier = dsl.scopeQualifier
                // With a null qualifier and an empty secondary-type list, the host is found only
                // by its exact class, not by a name or a supertype. Kind.Scoped keeps one instance
                // per scope.
                val beanDefinition = BeanDefinition(
                    scopeQualifier,
                    ReaderFontPickerHost::class,
                    null,
                    hostDefinition,
                    Kind.Scoped,
                    emptyList()
                )
                // The scoped factory is built directly and indexed by its primary type. The
                // factories below go through FactoryInstanceFactory with the module instead.
                val scopedFactory = ScopedInstanceFactory(beanDefinition)
                dsl.module.indexPrimaryType(scopedFactory)
                KoinDefinition(dsl.module, scopedFactory).onOptions(null)

                val getFontsDefinition = FontPickerModuleFontPickerModuleLambdaInlinedFactoryOfDefaultClosure0x1x1()
                val getFontsModule = dsl.module
                // Factory kind means each request in the scope builds a new GetFontsUseCase
                // instead of reusing one.
                val getFontsFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier,
                        GetFontsUseCase::class,
                        null,
                        getFontsDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { getFontsModule.indexPrimaryType(it) }
                KoinDefinition(getFontsModule, getFontsFactory).onOptions(null)

                val selectFontDefinition = FontPickerModuleFontPickerModuleLambdaInlinedFactoryOfDefaultClosure0x1x2()
                val selectFontModule = dsl.module
                // SelectFontUseCase is registered the same way as GetFontsUseCase: a factory bound
                // only to its own class in the same scope.
                val selectFontFactory = FactoryInstanceFactory(                    BeanDefinition(
                        dsl.scopeQualifier,
                        SelectFontUseCase::class,
                        null,
                        selectFontDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { selectFontModule.indexPrimaryType(it) }
                KoinDefinition(selectFontModule, selectFontFactory).onOptions(null)

                val selectedIndexDefinition = FontPickerModuleFontPickerModuleLambdaInlinedFactoryOfDefaultClosure0x1x3()
                val selectedIndexModule = dsl.module
                // The last registration goes through KoinDefinition with a null options argument. The
                // earlier ones call onOptions(null) on a KoinDefinition directly.
                KoinDefinition(selectedIndexModule,
                    FactoryInstanceFactory(                        BeanDefinition(
                            dsl.scopeQualifier,
                            GetSelectedFontIndexUseCase::class,
                            null,
                            selectedIndexDefinition,
                            Kind.Factory,
                            emptyList()
                        )).also { selectedIndexModule.indexPrimaryType(it) })
                return Unit
            }
            // 6 and 8 were the VK ID SDK's own URL-builder and response lambdas: they read members
            // private to the SDK, the SDK carries its own copies, and nothing here builds them.
            7 -> {
                val module = o as Module
                val md5Definition = HashingModuleHashingModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                // The root scope qualifier puts the three hashing bindings in the root scope,
                // unlike case 5, so they resolve without opening a scope instance.
                val companion = ScopeRegistry.Companion
                // Every hashing use case is a factory with no qualifier and no secondary types, so
                // each lookup by its exact class builds a fresh instance.
                val md5Factory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        GetMd5UseCase::class,
                        null,
                        md5Definition,
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, md5Factory).onOptions(null)

                val md5WithTimestampDefinition = HashingModuleHashingModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val md5WithTimestampFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        GetMd5WithTimestampUseCase::class,
                        null,
                        md5WithTimestampDefinition,
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, md5WithTimestampFactory).onOptions(null)

                val md5FromStringDefinition = HashingModuleHashingModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                // This third binding is wrapped in a KoinDefinition without calling onOptions, the
                // same pattern as the last registration in case 5.
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            companion.rootScopeQualifier,
                            GetMd5FromStringUseCase::class,
                            null,
                            md5FromStringDefinition,
                            Kind.Factory,
                            emptyList()
                        )).also { module.indexPrimaryType(it) })
                return Unit
            }
            9 -> {
                val block = o as ReaderSelectionBlock
                // The companion is read and discarded and has no part in the result.
                SelectionPopupBuilder.Companion
                // True only when loadType is 0; 1 or any other value gives false.
                return block.loadType == 0
            }
            10 -> {
                // The cast is to a nullable type, so null passes and a non-null value of another
                // type throws. Otherwise the result is always true.
                o as ViewInfo?
                return true
            }
            11 -> {
                // Only the type is checked; the offer item itself is never read.
                o as RegularOfferItem
                return Unit
            }
            12 -> {
                val domain = o as FontItemDomain
                // The value of fontItems is read and discarded and does not change the result.
                fontItems
                // Maps a font item to its name field.
                return domain.name
            }
            13 -> {
                // Only the type is checked; the colour value is not read.
                o as SelectionMenuChangeColorView.SelectionColor
                `ComposableSingletons$SelectionLayerKt`
                return Unit
            }
            14 -> {
                // Only the type is checked, and the value of
                // ComposableSingletons$SubscriptionPlansSwitcherViewKt on the next line is read
                // and discarded.
                o as SubscriptionPlanPeriodUiType
                `ComposableSingletons$SubscriptionPlansSwitcherViewKt`
                return Unit
            }
            else -> return -(o as Int)
        }
    }
}
