/*
 * Implements one two-argument function whose behavior is picked once, at construction, by an
 * integer code and then switched on in every invoke call. Most codes are dependency factories:
 * they treat the arguments as a Koin Scope and ParametersHolder, resolve collaborators with get,
 * and return the built object. Seven codes are composable bodies that take a Composer and a
 * change-flags Int, either skip or emit UI, and return Unit. Code 3 turns a list of annotation
 * ranges into saveable values with a saver read by reflection on first use. Each instance holds
 * only its code, and all instances share the one lazily loaded saver.
 */
package app.lambdas3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.save
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.di.callComposable
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.dravazo.domain.usecase.FindMinimalDravaZoPriceUseCase
import ru.calvovel.android.authorization.data.AuthSidHolder
import ru.calvovel.android.authorization.domain.scenario.BackupUserReaderSettingsUseCase
import ru.calvovel.android.authorization.domain.scenario.MergeUsersScenario
import ru.calvovel.android.authorization.domain.social.LoginOverSocNetUseCase
import ru.calvovel.android.authorization.domain.social.SocialAuthScenario
import ru.calvovel.android.authorization.domain.social.SocialAuthUseCase
import ru.calvovel.android.authorization.domain.usecase.RequestUserInfoUseCase
import ru.calvovel.android.book.options.di.BookOptionsProvider
import ru.calvovel.android.book.options.domain.actions.ShareBookUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.collections.domain.GetSelectionsUseCase
import ru.calvovel.android.collections.domain.SelectionRepository
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.components.ComposableSingletonsLitresTextFieldKt
import ru.calvovel.android.design.compose.components.LitresTextFieldWithCustomBorderThickness
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.genre.RequestGenreByIdUseCase
import ru.calvovel.android.genres.GenresDependencyProvider
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksViewModel
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.di.providePlayerXData
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletonsPlayerSyncButtonKt
import ru.calvovel.android.quotes.domain.DislikeQuoteUseCase
import ru.calvovel.android.quotes.domain.QuotesRepository
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.ui.holders.litressubscription.LitresSubscriptionPurchasedCongratsBlock
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.stories.domain.GetStoriesFromCacheUseCase
import ru.calvovel.android.stories.domain.GetStoriesScenario
import ru.calvovel.android.stories.domain.GetStoriesUseCase
import ru.calvovel.android.tiles.analytics.TileAnalyticsImpl

// Dispatches to one of several merged two-argument lambdas, selected by [value]
class LambdaDispatcher12(kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Fixed for the life of the instance and exposed as a plain JVM field. Codes 0 to 19 each pick
     * their own branch in invoke. Every other value, including negatives, falls to the last
     * branch, which builds the audiobook download directory repository from androidApplication()
     * and one get() lookup.
     */
    @JvmField
    val value: Int = kind

    /**
     * Each branch casts p1 and p2 to the types it expects, so a caller that pairs a code with the
     * wrong argument types gets a ClassCastException before any work is done. Factory branches
     * return the new object, and composable branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (value) {
        0 -> {
            p1 as Scope; p2 as ParametersHolder
            // Needs nothing from the scope or the parameters, so a new instance is built on each
            // call.
            FindMinimalDravaZoPriceUseCase()
        }
        1 -> {
            p1 as Scope; p2 as ParametersHolder
            // Returns only the DAO, so the database must already be resolvable from this scope.
            p1.get<AppRoomDatabase>().getProfileUserDao()
        }
        2 -> {
            p1 as Scope; p2 as ParametersHolder
            // Parameters are read by position, so the caller must pass the Long id first and the
            // String name second, for example parametersOf(42L, "Fantasy"). A missing or mistyped
            // element makes elementAt throw.
            val genreId: Long = p2.elementAt(0, Long::class)
            val genreName: String = p2.elementAt(1, String::class)
            GenreBooksViewModel(
                genreId,
                genreName,
                p1.get<Logger>(),
                p1.get<RequestGenreByIdUseCase>(),
                p1.get<HomepageAnalytic>(),
                p1.get<GenresDependencyProvider>(),
            )
        }
        3 -> {
            // Runs as the save half of a saver for a list of ranges.
            p1 as SaverScope; p2 as List<*>
            // The list is preallocated to the input size. Each range is saved in order, so a list
            // of two ranges gives an ArrayList of two saved values at the same positions, and an
            // empty list gives an empty ArrayList.
            ArrayList<Any>(p2.size).apply {
                // Any element that is not null and not an AnnotatedString.Range makes this cast
                // throw.
                p2.forEach { this.add(save(it as AnnotatedString.Range<*>?, AnnotationRangeSaver, p1)) }
            }
        }
        4 -> {
            p1 as Scope; p2 as ParametersHolder
            TileAnalyticsImpl(
                p1.get<AnalyticManager>(),
                p1.get<GetDefaultBookParamsUseCase>(),
            )
        }
        5 -> {
            p1 as Scope; p2 as ParametersHolder
            // Builds the use case from the book options provider alone.
            ShareBookUseCase(bookOptionsProvider = p1.get<BookOptionsProvider>())
        }
        6 -> {
            p1 as Scope; p2 as ParametersHolder
            GetSelectionsUseCase(
                selectionRepository = p1.get<SelectionRepository>(),
            )
        }
        7 -> {
            p1 as Composer; p2 as Int
            // Decides whether to run this body or reuse the last output. For example, p2 = 2 gives
            // (2 and 3) = 2, so the first argument is false and the composer may skip. p2 = 0
            // gives true, so the body runs. The low bit p2 and 1 is passed on as well.
            if (p1.shouldExecute((p2 and 0x3) != 0x2, p2 and 0x1)) {
                if (androidx.compose.runtime.isTraceInProgress()) {
                    // Tracing is recorded only while a trace is active, and each start is matched
                    // by the traceEventEnd check below.
                    androidx.compose.runtime.traceEventStart(-2121186574, p2, -1, "ru.calvovel.android.attachmail.presentation.edit.ComposableSingletons\$EditMailLayoutKt.lambda\$-2121186574.<anonymous> (EditMailLayout.kt:80)")
                }
                callComposable(p1, 0) {
                // Shows a hint string in the secondary content color with the body text style.
                val text = stringResource(ru.calvovel.android.strings.R.string.authorization_email_hint)
                val bodyM = LitresTextStyles.bodyM
                Text(
                    text,
                    color = MaterialTheme.colorScheme.contentSecondary,
                    style = bodyM
                )
                }
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventEnd()
                }
            } else {
                // Keeps the group's earlier output so the slot table stays aligned when the body
                // is skipped.
                p1.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            p1 as Scope; p2 as ParametersHolder
            // Takes ten collaborators, each resolved from the same scope, so every one must be
            // defined there or get throws.
            SocialAuthScenario(
                getUserUseCase = p1.get<GetUserUseCase>(),
                socialAuthUseCase = p1.get<SocialAuthUseCase>(),
                loginOverSocNetUseCase = p1.get<LoginOverSocNetUseCase>(),
                requestUserInfoUseCase = p1.get<RequestUserInfoUseCase>(),
                appAnalytics = p1.get<AppAnalytics>(),
                analyticManager = p1.get<AnalyticManager>(),
                logger = p1.get<Logger>(),
                mergeUsersScenario = p1.get<MergeUsersScenario>(),
                backupUserReaderSettingsUseCase = p1.get<BackupUserReaderSettingsUseCase>(),
                getUserCredentialsUseCase = p1.get<GetUserCredentialsUseCase>(),
            )
        }
        9 -> {
            p1 as Composer; p2 as Int
            if (p1.shouldExecute((p2 and 0x3) != 0x2, p2 and 0x1)) {
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventStart(-699857740, p2, -1, "ru.calvovel.android.solnovio.ui.ComposableSingletons\$SolnoVioScreenKt.lambda\$-699857740.<anonymous> (SolnoVioScreen.kt:129)")
                }
                // The 24 dp size modifier is built outside the content block and passed to the
                // icon.
                val modifier = Modifier.size(24.dp)
                callComposable(p1, 0) {
                // The content description gives screen readers a label for the back icon.
                Icon(
                    painterResource(ru.calvovel.android.commons.R.drawable.back_icon_black),
                    stringResource(ru.calvovel.android.strings.R.string.toolbar_up_button_action_content_description),
                    modifier,
                    MaterialTheme.colorScheme.contentPrimary
                )
                }
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventEnd()
                }
            } else {
                p1.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            p1 as Composer; p2 as Int
            if (p1.shouldExecute((p2 and 0x3) != 0x2, p2 and 0x1)) {
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventStart(-3625185, p2, -1, "ru.calvovel.android.customdebug.pushgeneration.presentation.ComposableSingletons\$PushGenerationScreenKt.lambda\$-3625185.<anonymous> (PushGenerationScreen.kt:216)")
                }
                callComposable(p1, 0) {
                // Emits a single label text with no styling arguments.
                Text(
                    stringResource(ru.calvovel.android.customdebug.pushgeneration.R.string.push_generation_image_url_label)
                )
                }
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventEnd()
                }
            } else {
                p1.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            p1 as Composer; p2 as Int
            if (p1.shouldExecute((p2 and 0x3) != 0x2, p2 and 0x1)) {
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventStart(1181104966, p2, -1, "ru.calvovel.android.design.compose.components.ComposableSingletons\$LitresTextFieldKt.lambda\$1181104966.<anonymous> (LitresTextField.kt:345)")
                }
                // Padded column node holding two text fields separated by a spacer
                val companion = Modifier.Companion
                // Pads the column by 16 dp on every side.
                val paddingModifier = Modifier.padding(16.dp)
                callComposable(p1, 0) {
                Column(paddingModifier, Arrangement.Top, Alignment.Start) {
                val columnScope = this
                val firstModifier = companion.fillMaxWidth()
                // On the first composition the slot holds Composer.Empty, so a no-op callback is
                // created and stored. Later recompositions read back the same instance. Remembered
                // slots are matched by position, so this lookup and the second one below must keep
                // their order.
                var onFirstValueChange = p1.rememberedValue()
                if (onFirstValueChange === Composer.Empty) {
                    onFirstValueChange = { _: String -> }
                    p1.updateRememberedValue(onFirstValueChange)
                }
                // Empty value with a placeholder, a 2 dp focused and 1 dp unfocused border, and a
                // height of 56 dp.
                LitresTextFieldWithCustomBorderThickness(
                    modifier = firstModifier, value = "", onValueChange = onFirstValueChange as Function1<String, Unit>,
                    placeholder = ComposableSingletonsLitresTextFieldKt.`lambda$-818411301$shared_design_release` as @Composable () -> Unit,
                    borderThickness = 2.dp, unfocusedBorderThickness = 1.dp,
                    height = 56.dp
                )
                // Puts a 16 dp gap between the two fields.
                columnScope.LitresSpacer(16.dp)
                val secondModifier = companion.fillMaxWidth()
                var onSecondValueChange = p1.rememberedValue()
                if (onSecondValueChange === Composer.Empty) {
                    onSecondValueChange = { _: String -> }
                    p1.updateRememberedValue(onSecondValueChange)
                }
                // Shows a filled field in its error state, with a 3 dp focused border and a height
                // of 64 dp instead of 56.
                LitresTextFieldWithCustomBorderThickness(
                    modifier = secondModifier, value = "Error text", onValueChange = onSecondValueChange as Function1<String, Unit>,
                    errorText = AnnotatedString("Error description"),
                    borderThickness = 3.dp, unfocusedBorderThickness = 1.dp,
                    height = 64.dp
                )
                // Closes the column opened above.
                }
                }
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventEnd()
                }
            } else {
                p1.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            p1 as Scope; p2 as ParametersHolder
            // Has no dependencies to resolve.
            AuthSidHolder()
        }
        // Hands the composer and flags straight to another composable body and returns whatever it
        // returns.
        13 -> ComposableSingletonsPlayerSyncButtonKt.syncButtonContentLambda(p1 as Composer, p2 as Int)
        14 -> {
            p1 as Composer; p2 as Int
            // Uses the same skip test as the other composable branches, with the condition
            // inverted. When the body runs, it only opens and closes a trace event.
            if (!p1.shouldExecute((p2 and 0x3) != 0x2, p2 and 0x1)) {
                p1.skipToGroupEnd()
            } else {
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventStart(-815536508, p2, -1, "ru.calvovel.android.reader.readernew.additional.lists.ui.ComposableSingletons\$ReaderListsScreenKt.lambda\$-815536508.<anonymous> (ReaderListsScreen.kt:175)")
                }
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventEnd()
                }
            }
            Unit
        }
        15 -> {
            p1 as Composer; p2 as Int
            if (!p1.shouldExecute((p2 and 0x3) != 0x2, p2 and 0x1)) {
                p1.skipToGroupEnd()
            } else {
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventStart(-1652923028, p2, -1, "ru.calvovel.android.shared.homepage.ui.holders.litressubscription.ComposableSingletons\$LitresSubscriptionPurchasedCongratsBlockKt.lambda\$-1652923028.<anonymous> (LitresSubscriptionPurchasedCongratsBlock.kt:80)")
                }
                // Renders the block with a fixed literal text and the amount 399f.
                callComposable(p1, 0) { LitresSubscriptionPurchasedCongratsBlock("15 ноября 2021 года будет продлена за\u00a0399 ₽", 399f) }
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventEnd()
                }
            }
            Unit
        }
        16 -> {
            p1 as Scope; p2 as ParametersHolder
            // Combines the cached and non-cached story use cases into one scenario.
            GetStoriesScenario(
                getStoriesFromCacheUseCase = p1.get<GetStoriesFromCacheUseCase>(),
                getStoriesUseCase = p1.get<GetStoriesUseCase>(),
            )
        }
        17 -> {
            p1 as Scope; p2 as ParametersHolder
            // The repository is the only dependency resolved for this use case.
            DislikeQuoteUseCase(repository = p1.get<QuotesRepository>())
        }
        18 -> {
            p1 as ArtSliderTileItem; p2 as Int
            Unit
        }
        // Delegates to providePlayerXData with the same scope and parameters.
        19 -> providePlayerXData(p1 as Scope, p2 as ParametersHolder)
        else -> (p1 as Scope).run { ru.calvovel.android.playerx.sdcard.data.repository.AudiobookDownloadDirectoryRepositoryImpl(androidApplication(), get()) }
    }
}

/** The library's AnnotationRangeSaver (private in Savers.kt, the SaversKt file class), by reflection. */
@Suppress("UNCHECKED_CAST")
private val AnnotationRangeSaver: Saver<AnnotatedString.Range<*>, Any> by lazy {
    // Loads the class by name and opens its static field. setAccessible allows access to the
    // non-public field, and get(null) reads it because the field is static. This runs only on
    // first access. If forName or getDeclaredField throws, the error surfaces from code 3, and the
    // lazy initializer runs again on the next access.
    Class.forName("androidx.compose.ui.text.SaversKt").getDeclaredField("AnnotationRangeSaver")
        .apply { isAccessible = true }.get(null) as Saver<AnnotatedString.Range<*>, Any>
}
