/*
 * Gathers many unrelated one-argument bodies behind one function object, picked by caseIndex. Some
 * cases are no-ops that only cast the argument, some compute a value (an IntRect, an overflow
 * state, a PDF state pair, a capitalized sentence), and three register Koin definitions into the
 * Module they receive. The Koin cases follow one pattern: build a BeanDefinition in the root scope
 * with no qualifier, wrap it in an instance factory, index it by primary type, then queue it for
 * eager creation when the module asks for that. A wrong argument type fails at the cast with a
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.material.g
import androidx.compose.material3.AppBarOverflowStateImpl
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntRect
import androidx.sqlite.SQLiteConnection

import com.vk.id.internal.auth.AuthActivity

import kotlin.reflect.KClass

import app.lambdas3.DefinitionDispatcher4 as GestureLambdaWrapper

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind

import ru.calvovel.android.dravazo.presentation.item.dravazo.MoreInfoClickable
import ru.calvovel.android.core.models.person.TopArt
import ru.calvovel.android.feature.pdfreader.core.PdfInterfaceVisibilityState
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState
import ru.calvovel.android.mybooks.data.MyBookIdsDataSource
import ru.calvovel.android.mybooks.data.MyBooksRemoteDataSource
import ru.calvovel.android.mybooks.di.`SharedMyBooksModuleKt$sharedMyBooksModule$lambda$0$$inlined$singleOf$default$1`
import ru.calvovel.android.mybooks.di.`SharedMyBooksModuleKt$sharedMyBooksModule$lambda$0$$inlined$singleOf$default$2`
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.resourceprovider.ResourceProviderImpl
import ru.calvovel.android.subscription.presentation.model.LandingAction
import ru.calvovel.android.tiles.delegate.GlobalListenersHolder

// Runs one of several one-argument lambda bodies, chosen by caseIndex.
class MultiActionFunction1(
    @JvmField val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // The argument is ignored and the result is always true.
        0 -> true
        1 -> {
            p1 as Placeable.PlacementScope
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val config = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
            // The keyframes run for 1800 ms, with the value at 0 by 1267 ms and at 1 by the end;
            // the 1267 to 1800 ms segment uses easing g.
            config.durationMillis = 1800
            with(config) {
                0f at 1267 using g
                1f at 1800
            }
            Unit
        }
        3 -> {
            val list = p1 as List<*>
            val state = AppBarOverflowStateImpl()
            // The list must hold at least two numbers, with the total count first and the visible
            // count second; a shorter list throws IndexOutOfBoundsException.
            state.totalItemCount = (list[0] as Number).toInt()
            state.visibleItemCount = (list[1] as Number).toInt()
            state
        }
        4 -> {
            p1 as SemanticsPropertyReceiver
            Unit
        }
        5 -> {
            val vector = p1 as AnimationVector4D
            // Each component is rounded to the nearest Int and used as left, top, right and bottom
            // in turn; for example, 10.5 becomes 11 and 10.4 becomes 10.
            IntRect(
                left = Math.round(vector.v1),
                top = Math.round(vector.v2),
                right = Math.round(vector.v3),
                bottom = Math.round(vector.v4)
            )
        }
        6 -> {
            // Passes the Throwable to AuthActivity.n and returns whatever it returns.
            AuthActivity.n(p1 as Throwable)
        }
        7 -> {
            val module = p1 as Module
            // Registers ResourceProviderImpl as a root-scope singleton created by
            // GestureLambdaWrapper(4), then binds ResourceProvider so the same instance can be
            // resolved under that interface too.
            val definition = GestureLambdaWrapper(4)
            val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
            val kind = Kind.Singleton
            val secondaryTypes = emptyList<KClass<*>>()
            val factory = SingleInstanceFactory(                BeanDefinition(
                    rootScopeQualifier,
                    ResourceProviderImpl::class,
                    null,
                    definition,
                    kind,
                    secondaryTypes
                )).also { module.indexPrimaryType(it) }
            // Only a module marked created-at-start queues the singleton for eager creation;
            // otherwise it is built on first resolution.
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition(module, factory).bind(ResourceProvider::class)
            Unit
        }
        8 -> {
            p1 as MoreInfoClickable
            Unit
        }
        9 -> {
            val connection = p1 as SQLiteConnection
            // Deletes every row of the table; the finally block closes the statement even if step
            // throws.
            val statement = connection.prepare("DELETE FROM book_to_operator_sub_table")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        10 -> {
            p1 as String
            Unit
        }
        11 -> {
            val module = p1 as Module
            // Registers GlobalListenersHolder as a factory definition, so each resolution builds a
            // new instance through GestureLambdaWrapper(8); unlike the singleton cases there is no
            // eager-creation step and no extra bound type.
            val definition = GestureLambdaWrapper(8)
            val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
            val kind = Kind.Factory
            val secondaryTypes = emptyList<KClass<*>>()
            val factory = FactoryInstanceFactory(                BeanDefinition(
                    rootScopeQualifier,
                    GlobalListenersHolder::class,
                    null,
                    definition,
                    kind,
                    secondaryTypes
                )).also { module.indexPrimaryType(it) }
            KoinDefinition(module, factory)
            Unit
        }
        12 -> {
            val content = p1 as PdfReaderState.Content
            // Only the Initial visibility state is changed, to Hidden; any other state is returned
            // unchanged. Both paths pair the content with an empty set.
            val isInitial = content.interfaceVisibilityState == PdfInterfaceVisibilityState.Initial
            if (isInitial) {
                content.copy(
                    interfaceVisibilityState = PdfInterfaceVisibilityState.Hidden
                ) to emptySet<Any>()
            } else {
                content to emptySet<Any>()
            }
        }
        13 -> {
            p1 as Long
            Unit
        }
        // Returns the art's title.
        14 -> {
            (p1 as TopArt).title
        }
        15 -> {
            p1 as Boolean
            Unit
        }
        16 -> {
            p1 as LandingAction
            Unit
        }
        17 -> {
            val module = p1 as Module
            // Registers two root-scope singletons in order, the remote books source first and the
            // book-ids source second. Each is indexed and queued for eager creation when the
            // module requires it. Both share the same Singleton kind.
            val remoteDefinition = `SharedMyBooksModuleKt$sharedMyBooksModule$lambda$0$$inlined$singleOf$default$1`()
            val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
            val kind = Kind.Singleton
            val remoteSecondaryTypes = emptyList<KClass<*>>()
            val remoteFactory = SingleInstanceFactory(                BeanDefinition(
                    rootScopeQualifier,
                    MyBooksRemoteDataSource::class,
                    null,
                    remoteDefinition,
                    kind,
                    remoteSecondaryTypes
                )).also { module.indexPrimaryType(it) }
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(remoteFactory)
            }
            KoinDefinition(module, remoteFactory).onOptions(null)
            val idsDefinition = `SharedMyBooksModuleKt$sharedMyBooksModule$lambda$0$$inlined$singleOf$default$2`()
            val idsRootScopeQualifier = ScopeRegistry.rootScopeQualifier
            val idsSecondaryTypes = emptyList<KClass<*>>()
            val idsFactory = SingleInstanceFactory(                BeanDefinition(
                    idsRootScopeQualifier,
                    MyBookIdsDataSource::class,
                    null,
                    idsDefinition,
                    kind,
                    idsSecondaryTypes
                )).also { module.indexPrimaryType(it) }
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(idsFactory)
            }
            KoinDefinition(module, idsFactory).onOptions(null)
            Unit
        }
        else -> {
            // Lowercases the whole string, then title-cases only its first character. For example,
            // "hELLO World" becomes "hello world" and then "Hello world". An empty string comes
            // back empty.
            val sentence = p1 as String
            val lowered = sentence.lowercase()
            val hasText = lowered.length > 0
            val capitalizedSentence = if (hasText) {
                val firstChar = lowered.first()
                val isLower = firstChar.isLowerCase()
                // A first character that is not lowercase after lowering, such as a digit, is kept
                // as it is.
                val capitalizedFirst = if (isLower) {
                    firstChar.titlecase()
                } else {
                    firstChar.toString()
                }
                val builder = StringBuilder(capitalizedFirst)
                val rest = lowered.substring(1)
                builder.append(rest)
                builder.toString()
            } else {
                lowered
            }
            capitalizedSentence
        }
    }
}
