/*
 * Implements one Kotlin Function1 whose behaviour is picked by an integer index fixed at
 * construction, so a single class can stand in for many unrelated one-argument lambdas. Each call
 * casts its argument to the type its index expects and then does one of three things: it converts
 * the argument (vector to Offset, saved list to Shadow, key info to a list, book to a Boolean,
 * page to its key), only checks its type and returns Unit, or registers the support feature's Koin
 * definitions into a Module. The instance holds no state besides the index, so the same object can
 * be invoked any number of times. A wrong argument type ends in an exception at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import app.di.typed
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.input.TextFieldValue
import androidx.sqlite.SQLiteStatement

import com.vk.id.VKID

import app.lambdas3.LambdaDispatcher18
import app.lambdas3.LambdaDispatcher19


import okhttp3.tls.internal.der.SubjectPublicKeyInfo

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.reader.readernew.ui.components.render.StableReaderPage
import ru.calvovel.android.support.GetUserLogsUseCase
import ru.calvovel.android.support.data.SupportApi
import ru.calvovel.android.support.data.SupportRepository
import ru.calvovel.android.support.di.SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.support.di.SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.support.di.SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.support.di.SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.support.di.SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.support.di.SupportModuleSupportModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.support.domain.CreateTicketScenario
import ru.calvovel.android.support.domain.GetUserSupportInfoScenario
import ru.calvovel.android.support.domain.usecase.GetCountryExtendedUseCase
import ru.calvovel.android.support.domain.usecase.HasBanOnCatalitUseCase
import ru.calvovel.android.support.presentation.SupportViewModel

// Shared one-argument function; functionIndex selects which body runs.
class DispatchingFunction1(
    @JvmField val functionIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Dispatches on functionIndex. Indices 0 through 13 have their own branches, and every other
     * value, negative ones included, falls to the Koin registration branch, so an unknown index
     * with a non-Module argument throws at the cast rather than returning null.
     */
    override fun invoke(p1: Any?): Any? =
        when (functionIndex) {
            0 -> {
                // Maps the vector's first component to x and its second to y, so a vector (3f, 4f)
                // becomes Offset(3f, 4f).
                val vector = p1 as AnimationVector2D
                Offset(vector.v1, vector.v2)
            }
            1 -> {
                // Branches 1 to 4 only assert the argument's type; the callback body is empty and
                // the result is always Unit.
                p1 as TextFieldValue
                Unit
            }
            2 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            3 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            4 -> {
                p1 as SQLiteStatement
                Unit
            }
            5 -> {
                // Hands the Throwable to VKID.c and returns whatever that call returns; a null or
                // non-Throwable argument fails at the cast.
                VKID.c(p1 as Throwable)
            }
            6 -> {
                // The list's order, algorithm then key, is part of the result, so swapping them
                // changes equality of the returned list.
                val info = p1 as SubjectPublicKeyInfo
                listOf(info.algorithm, info.subjectPublicKey)
            }
            // True only when libraryVerdict equals "returned" exactly; the comparison is
            // case-sensitive, and a null verdict gives false.
            7 -> {
                (p1 as BookInfoDomain).libraryVerdict == "returned"
            }
            8 -> {
                // Restores a Shadow saved as [color, offset, blurRadius].
                val list = p1 as List<Any>
                // Entry 0 holds the saved Color. The test groups as (value == false and the saver
                // is not a NonNullValueClassSaver) or value == null, so only those cases skip
                // restore and yield null.
                val colorValue: Any? = list[0]
                val colorSaver = Color.Saver
                val color = if (colorValue == false && colorSaver !is NonNullValueClassSaver<*, *> || colorValue == null) {
                    null
                } else {
                    // Any other value, including false when the saver is a NonNullValueClassSaver,
                    // goes to Color.Saver.restore.
                    colorSaver.restore(colorValue)
                }
                val offsetValue: Any? = list[1]
                val offsetSaver = Offset.Saver
                // Entry 1 goes through the same null rule, this time with Offset.Saver.
                val offset = if (offsetValue == false && offsetSaver !is NonNullValueClassSaver<*, *> || offsetValue == null) {
                    null
                } else {
                    offsetSaver.restore(offsetValue)
                }
                // Each part is forced non-null, so a list whose color, offset or blur entry came
                // out null throws NullPointerException instead of building a Shadow, and a list
                // shorter than three entries throws IndexOutOfBoundsException.
                Shadow(
                    color!!,
                    offset!!,
                    (list[2] as Float?)!!,
                )
            }
            9 -> {
                // Branches 9 and 10 are empty Boolean and String callbacks: they only check the
                // type and return Unit.
                p1 as Boolean
                Unit
            }
            10 -> {
                p1 as String
                Unit
            }
            11 -> {
                // The player preview's Int callback is empty: the integer is only type-checked.
                p1 as Int
                Unit
            }
            12 -> {
                // Same as branch 11: an empty Int callback that returns Unit.
                p1 as Int
                Unit
            }
            // Returns only the page's key property, leaving the rest of the page unused.
            13 -> {
                (p1 as StableReaderPage).key
            }
            else -> {
                // Any other index treats the argument as a Koin Module and fills it with the
                // support feature's definitions, all in the root scope with no qualifier and no
                // secondary types.
                p1 as Module
                // Registers SupportViewModel as a factory, so each lookup builds a new instance;
                // its definition lambda comes from LambdaDispatcher18 with index 19.
                // indexPrimaryType runs inside also, so the type is indexed in the module before
                // KoinDefinition wraps the factory.
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition<SupportViewModel>(
                            ScopeRegistry.rootScopeQualifier,
                            SupportViewModel::class,
                            null,
                            LambdaDispatcher18(19).typed(),
                            Kind.Factory,
                            emptyList(),
                        )).also { p1.indexPrimaryType(it) },
                )
                // SupportRepository is the only singleton here, so all resolutions share one
                // instance. It is kept in a variable because the eager-start check below needs the
                // same factory.
                val repositoryFactory = SingleInstanceFactory(                    BeanDefinition<SupportRepository>(
                        ScopeRegistry.rootScopeQualifier,
                        SupportRepository::class,
                        null,
                        SupportModuleSupportModuleLambdaInlinedSingleOfDefaultClosure0x1(),
                        Kind.Singleton,
                        emptyList(),
                    )).also { p1.indexPrimaryType(it) }
                // When the module was declared with createdAtStart, the singleton is marked for
                // creation as soon as the module loads instead of on first use.
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(repositoryFactory)
                }
                // onOptions with null applies no extra options to the definition.
                KoinDefinition(p1, repositoryFactory).onOptions(null)
                // Use cases and scenarios are factories: each injection gets a fresh object built
                // by its own closure class.
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition<GetUserLogsUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            GetUserLogsUseCase::class,
                            null,
                            SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x1(),
                            Kind.Factory,
                            emptyList(),
                        )).also { p1.indexPrimaryType(it) },
                )
                    .onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition<GetUserSupportInfoScenario>(
                            ScopeRegistry.rootScopeQualifier,
                            GetUserSupportInfoScenario::class,
                            null,
                            SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x2(),
                            Kind.Factory,
                            emptyList(),
                        )).also { p1.indexPrimaryType(it) },
                )
                    .onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition<CreateTicketScenario>(
                            ScopeRegistry.rootScopeQualifier,
                            CreateTicketScenario::class,
                            null,
                            SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x3(),
                            Kind.Factory,
                            emptyList(),
                        )).also { p1.indexPrimaryType(it) },
                )
                    .onOptions(null)
                // GetCountryExtendedUseCase and HasBanOnCatalitUseCase follow the same factory
                // pattern, with closures 0x4 and 0x5.
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition<GetCountryExtendedUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            GetCountryExtendedUseCase::class,
                            null,
                            SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x4(),
                            Kind.Factory,
                            emptyList(),
                        )).also { p1.indexPrimaryType(it) },
                )
                    .onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition<HasBanOnCatalitUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            HasBanOnCatalitUseCase::class,
                            null,
                            SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x5(),
                            Kind.Factory,
                            emptyList(),
                        )).also { p1.indexPrimaryType(it) },
                )
                    .onOptions(null)
                // SupportApi is also a factory, so its definition lambda from LambdaDispatcher19
                // with index 20 runs on each lookup.
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition<SupportApi>(
                            ScopeRegistry.rootScopeQualifier,
                            SupportApi::class,
                            null,
                            LambdaDispatcher19(20).typed(),
                            Kind.Factory,
                            emptyList(),
                        )).also { p1.indexPrimaryType(it) },
                )
                // The registration branch returns Unit, matching the empty branches, since its
                // KoinDefinition values are only built for their side effects on the module.
                Unit
            }
        }
}
