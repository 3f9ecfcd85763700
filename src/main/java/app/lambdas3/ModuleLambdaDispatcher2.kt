/*
 * Packs many unrelated one-argument lambdas into one Function1 class, choosing the body by the
 * caseIndex given at construction. An instance can stand in wherever an (Any?) -> Any? lambda is
 * expected. Several cases act as Koin module builders: they register definitions on the received
 * Module and return Unit. Others read a property, test a value or rebuild a PlatformParagraphStyle
 * from saved state. The registered definitions point at other dispatcher instances built with
 * their own indexes, so those index values decide which factory body runs when Koin resolves a
 * type. No state is kept besides the index.
 */
package app.lambdas3

import app.di.typed
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsBottomCaseFunction2
import androidx.compose.foundation.layout.x0_2
import androidx.compose.material.r3
import androidx.compose.material3.jj_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.tooling.ViewInfo

import kotlinx.coroutines.cancel

import okhttp3.OkHttpClient

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.dsl.bind

import ru.calvovel.android.account.socnet.SocNetGoogle
import ru.calvovel.android.account.socnet.SocNetMailRu
import ru.calvovel.android.account.socnet.SocNetYandex
import ru.calvovel.android.bookcard.presentation.DraftChaptersViewModel
import ru.calvovel.android.core.di.activity.result.ActivityResultKeys
import ru.calvovel.android.core.di.activity.result.ActivityResultLauncherFactory
import ru.calvovel.android.core.di.activity.result.ActivityResultLauncherGenerator
import ru.calvovel.android.core.di.activity.result.ActivityResultLaunchersProvider
import ru.calvovel.android.customdebug.logs.di.DebugLogsModuleDebugLogsModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.customdebug.logs.di.DebugLogsModuleDebugLogsModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.customdebug.logs.domain.AnalyticsLogsRepository
import ru.calvovel.android.customdebug.logs.domain.GetAnalyticsLogsUseCase
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsViewModel
import ru.calvovel.android.customdebug.pushgeneration.data.datasource.PushGenerationRemoteDataSource
import ru.calvovel.android.customdebug.pushgeneration.di.pushGenerationOkHttpClientQualifier
import ru.calvovel.android.di.activity.result.ActivityResultLauncherFactoryImpl
import ru.calvovel.android.di.activity.result.ActivityResultLaunchersProviderImpl
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier
import ru.calvovel.android.reader.ui.AdsReaderViewActivity
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionBlock
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.tea.StateHandlerScope

import app.lambdas4.LambdaDispatcher2

/**
 * caseIndex is fixed for the life of the instance, so every call runs the same branch; any index
 * outside 0 to 14 falls to the last branch, which is true only for
 * SubscriptionPlanPeriodUiType.ANNUAL.
 */
class ModuleLambdaDispatcher2(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to the type it needs, so a value of another type throws
     * ClassCastException; branches that only register, cast or cancel return Unit.
     */
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            // Registers DraftChaptersViewModel as a factory, so each resolution gets a new
            // instance built by LambdaDispatcher9 case 0.
            0 -> {
                (p1 as Module).factory<DraftChaptersViewModel>(
                    definition = app.lambdas3.LambdaDispatcher9(0) as Definition<DraftChaptersViewModel>
                )
                Unit
            }
            1 -> return (p1 as WindowInsetsHolder).waterfall
            2 -> return (p1 as SemanticsPropertyReceiver).selectableGroup()
            // True only for the hyphen character: '-' gives true, '_' gives false.
            3 -> return (p1 as Char) == '-'
            // Restores a PlatformParagraphStyle from a two-element saved list whose first element
            // is the include-font-padding flag and whose second is the saved emoji match value.
            4 -> {
                val list = p1 as List<Any>
                // The flag must be present: a null first element throws at the !! check.
                val includeFontPadding = (list[0] as Boolean?)!!
                val emojiSupportMatchValue = list[1]
                val saver = EmojiSupportMatch.Saver
                // A stored false means "no value" unless the saver handles non-null value classes
                val emojiSupportMatch = if ((emojiSupportMatchValue == false && saver !is NonNullValueClassSaver<*, *>) ||
                    emojiSupportMatchValue == null
                ) {
                    null
                } else {
                    // Delegates to EmojiSupportMatch.Saver to turn the stored value back into the
                    // value class.
                    saver.restore(emojiSupportMatchValue)
                }
                return PlatformParagraphStyle(emojiSupportMatch!!, includeFontPadding)
            }
            // Module builder for analytics logs: one shared repository, plus a use case and a view
            // model that Koin creates anew on each resolution.
            5 -> {
                p1 as Module
                with(p1) {
                    // single keeps one AnalyticsLogsRepository for the Koin container, and later
                    // lookups return that same instance.
                    single<AnalyticsLogsRepository>(definition = app.lambdas3.LambdaDispatcher9(5) as Definition<AnalyticsLogsRepository>)

                    // Domain Layer
                    factory<GetAnalyticsLogsUseCase>(
                        definition = DebugLogsModuleDebugLogsModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                    ).onOptions(null)

                    // Presentation Layer
                    viewModel<DebugLogsViewModel>(
                        definition = DebugLogsModuleDebugLogsModuleLambdaInlinedViewModelOfDefaultClosure0x1()
                    ).onOptions(null)
                }
                Unit
            }
            6 -> {
                p1 as Module
                // The OkHttpClient is registered under pushGenerationOkHttpClientQualifier, so it
                // is found only by that qualifier and is a separate definition from any
                // unqualified OkHttpClient.
                with(p1) {
                    // Network
                    single<OkHttpClient>(pushGenerationOkHttpClientQualifier, definition = DefinitionLambdaDispatcher(7))
                    // A factory, so each resolution builds a new data source through
                    // LambdaDispatcher2 case 4.
                    factory<PushGenerationRemoteDataSource>(definition = LambdaDispatcher2(4) as Definition<PushGenerationRemoteDataSource>)
                }
                Unit
            }
            // True only when loadType equals 1.
            7 -> return (p1 as ReaderSelectionBlock).loadType == 1
            8 -> return (p1 as ViewInfo).allChildren().size
            // Module builder for activity result launchers: one launcher factory, three social
            // network generators, and a launcher provider per activity scope.
            9 -> {
                p1 as Module
                with(p1) {
                    // bind also exposes this single under ActivityResultLauncherFactory, so both
                    // types resolve to the one instance.
                    single<ActivityResultLauncherFactoryImpl>(
                        definition = DefinitionLambdaDispatcher(8) as Definition<ActivityResultLauncherFactoryImpl>
                    ) bind ActivityResultLauncherFactory::class
                    // Each social network single is named by its ActivityResultKeys value and also
                    // bound to ActivityResultLauncherGenerator; the distinct names keep the three
                    // definitions apart under that shared secondary type.
                    single<SocNetGoogle>(
                        qualifier = named(ActivityResultKeys.SOCNET_GOOGLE.value),
                        definition = LambdaDispatcher2(6).typed(),
                    ) bind ActivityResultLauncherGenerator::class
                    single<SocNetYandex>(
                        qualifier = named(ActivityResultKeys.SOCNET_YANDEX.value),
                        definition = r3(7).typed(),
                    ) bind ActivityResultLauncherGenerator::class
                    single<SocNetMailRu>(
                        qualifier = named(ActivityResultKeys.SOCNET_MAILRU.value),
                        definition = SingleDefinitionLambdaDispatcher(4),
                    ) bind ActivityResultLauncherGenerator::class

                    // Scoped definitions live as long as the MainActivity scope, so each such
                    // scope gets its own provider.
                    scope<MainActivity> {
                        scoped<ActivityResultLaunchersProviderImpl>(
                            definition = WindowInsetsBottomCaseFunction2(5).typed()
                        ) bind ActivityResultLaunchersProvider::class
                    }
                    // Same provider type for AdsReaderViewActivity, with its own definition and
                    // its own scope lifetime.
                    scope<AdsReaderViewActivity> {
                        scoped<ActivityResultLaunchersProviderImpl>(
                            definition = jj_2(5).typed()
                        ) bind ActivityResultLaunchersProvider::class
                    }

                    // Declares the scope named by newReaderScopeQualifier and passes x0_2 case 3
                    // as its builder.
                    scope(newReaderScopeQualifier, x0_2(3))
                }
                Unit
            }
            // Cancels the coroutine scope when one is given; a null argument is skipped, and Unit
            // is still returned.
            10 -> {
                (p1 as StateHandlerScope?)?.cancel()
                Unit
            }
            // Only checks the argument type: a String passes and Unit is returned, while anything
            // else throws.
            11 -> {
                p1 as String
                Unit
            }
            // Same type-only check for a Long, so a boxed Int such as 5 throws here while 5L
            // passes.
            12 -> {
                p1 as Long
                Unit
            }
            13 -> {
                p1 as SearchHit
                Unit
            }
            14 -> {
                p1 as String
                Unit
            }
            else -> return (p1 as SubscriptionPlanPeriodUiType) == SubscriptionPlanPeriodUiType.ANNUAL
        }
    }
}
