/*
 * Builds the single body behind several one-argument lambdas, choosing the branch by the index
 * fixed at construction. Most branches cast the argument to an expected type and then return Unit,
 * or compute a small value from it. Two branches take a Koin Module and register definitions in
 * its root scope. Each registration builds a BeanDefinition, wraps it in a singleton or factory
 * instance factory, indexes it under its primary class, and for singletons queues eager creation
 * when the module asks for it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.koin

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import android.animation.Animator
import android.view.SurfaceView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontSynthesis
import androidx.savedstate.serialization.serializers.MutableStateFlowSerializer
import app.dispatch2.DispatchingFunction2
import app.lambdas3.LambdaDispatcher6
import kotlinx.serialization.KSerializer
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import ru.calvovel.android.commons.di.CommonModuleCommonModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.commons.image.CoversUtils
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.commons.process.IsLitresAppFullyInitializedInMainProcess
import ru.calvovel.android.shared.fourthbook.data.FourthBookOfferRepositoryImpl
import ru.calvovel.android.shared.fourthbook.di.FourthBookModuleFourthBookModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.shared.fourthbook.di.FourthBookModuleFourthBookModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.shared.fourthbook.di.FourthBookModuleFourthBookModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.shared.fourthbook.di.FourthBookModuleFourthBookModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.shared.fourthbook.domain.repository.FourthBookOfferRepository
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferFlowUseCase
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferUseCase
import ru.calvovel.android.shared.fourthbook.domain.usecase.RefreshFourthBookOfferCacheUseCase
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockArtRating
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourthBookItemViewModel

/** Shared body of several one-argument lambdas; [caseIndex] selects which one runs. */
class DispatchingLambda(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Each branch casts the argument to its expected type, so a wrong-typed or null argument
     * throws instead of being ignored. Any index outside 0 to 10, negatives included, falls to the
     * last branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Only the first serializer in the list is used, and an empty list makes first()
                // throw. The cast to KSerializer<Any?> is unchecked, so a mismatched element type
                // fails only later, when values are serialized.
                val elementSerializers = p1 as List<KSerializer<*>>
                MutableStateFlowSerializer(elementSerializers.first() as KSerializer<Any?>)
            }

            1 -> {
                // The cast serves only as a type check; the branch returns Unit with no other
                // effect, as do branches 2, 4, 8, 9 and the last one.
                p1 as SurfaceView
                Unit
            }

            2 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }

            // The integer is wrapped as-is into a FontSynthesis value.
            3 -> FontSynthesis(p1 as Int)

            4 -> {
                p1 as String
                Unit
            }

            // Returns a Boolean that is true only for art-rating blocks; any other ContentBlock
            // subtype gives false.
            5 -> (p1 as ContentBlock) is ContentBlockArtRating

            6 -> {
                val module = p1 as Module
                // The implementation is registered as one shared instance in the root scope.
                val repositoryFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, FourthBookOfferRepositoryImpl::class, null,
                        FourthBookModuleFourthBookModuleLambdaInlinedSingleOfDefaultClosure0x1(), Kind.Singleton,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                // Only singletons are queued for eager creation here; the use-case factories below
                // never are.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                // The bind adds the repository interface as a secondary type, so resolving
                // FourthBookOfferRepository yields this same implementation.
                KoinDefinition(module, repositoryFactory).bind(FourthBookOfferRepository::class)

                val offerFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, GetFourthBookOfferUseCase::class, null,
                        FourthBookModuleFourthBookModuleLambdaInlinedFactoryOfDefaultClosure0x1(), Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                // The null argument means no options are applied to this definition.
                KoinDefinition(module, offerFactory).onOptions(null)

                val offerFlowFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, GetFourthBookOfferFlowUseCase::class, null,
                        FourthBookModuleFourthBookModuleLambdaInlinedFactoryOfDefaultClosure0x2(), Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, offerFlowFactory).onOptions(null)

                // This definition gets neither a bind nor options, so it resolves only by its own
                // class.
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier, RefreshFourthBookOfferCacheUseCase::class, null,
                            FourthBookModuleFourthBookModuleLambdaInlinedFactoryOfDefaultClosure0x3(), Kind.Factory,
                            emptyList()
                        )).also { module.indexPrimaryType(it) })
                Unit
            }

            7 -> {
                val entry = p1 as Map.Entry<*, *>
                // Returns the entry's value as a string; a null value gives "null", since Kotlin
                // defines toString on nullable receivers.
                entry.value.toString()
            }

            8 -> {
                p1 as Long
                Unit
            }

            9 -> {
                p1 as Animator
                Unit
            }

            10 -> {
                val module = p1 as Module
                // Registers common definitions, with the same root-scope and eager-creation
                // handling as branch 6.
                val initializedFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, IsLitresAppFullyInitializedInMainProcess::class, null,
                        CommonModuleCommonModuleLambdaInlinedSingleOfDefaultClosure0x1(), Kind.Singleton,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(initializedFactory)
                }
                KoinDefinition(module, initializedFactory).onOptions(null)

                // ImageManager is a singleton, and LambdaDispatcher6(18) is the definition body
                // that builds it.
                val imageManagerFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, ImageManager::class, null,
                        LambdaDispatcher6(18), Kind.Singleton, emptyList()
                    )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(imageManagerFactory)
                }
                KoinDefinition(module, imageManagerFactory)

                // Kind.Factory means a new CoversUtils is created on each resolution, so it is
                // never queued for eager creation.
                val coversUtilsFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, CoversUtils::class, null,
                        DispatchingFunction2(18), Kind.Factory, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, coversUtilsFactory)
                Unit
            }

            else -> {
                // The cast ensures the argument is a UiAction and returns Unit; any other argument
                // throws.
                p1 as FourthBookItemViewModel.UiAction
                Unit
            }
        }
    }
}
