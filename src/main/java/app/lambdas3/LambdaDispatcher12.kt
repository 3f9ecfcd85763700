package app.lambdas3

import androidx.compose.animation.c_2
import androidx.compose.animation.i_2
import androidx.compose.animation.core.a1_2
import androidx.compose.animation.core.z0
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.unit.Dp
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
import ru.calvovel.android.design.compose.color.AttrsKt
import ru.calvovel.android.design.compose.components.ComposableSingletonsLitresTextFieldKt
import ru.calvovel.android.design.compose.components.LitresTextFieldKt
import ru.calvovel.android.design.compose.extensions.SpacerKt
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.genre.RequestGenreByIdUseCase
import ru.calvovel.android.genres.GenresDependencyProvider
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksViewModel
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.di.PlayerXDataModuleKt
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletonsPlayerSyncButtonKt
import ru.calvovel.android.quotes.domain.DislikeQuoteUseCase
import ru.calvovel.android.quotes.domain.QuotesRepository
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.ui.holders.litressubscription.LitresSubscriptionPurchasedCongratsBlockKt
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.stories.domain.GetStoriesFromCacheUseCase
import ru.calvovel.android.stories.domain.GetStoriesScenario
import ru.calvovel.android.stories.domain.GetStoriesUseCase
import ru.calvovel.android.tiles.analytics.TileAnalyticsImpl

// Dispatches to one of several merged two-argument lambdas, selected by [value]
class LambdaDispatcher12(kind: Int) : Function2<Any?, Any?, Any?> {

    @JvmField
    val value: Int = kind

    /**
     * Each branch casts both arguments to the types its caller passes; a mismatch between value
     * and call site fails with ClassCastException, not a null result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (value) {
        0 -> {
            p1 as Scope; p2 as ParametersHolder
            // Built without dependencies; the parameters are not read.
            FindMinimalDravaZoPriceUseCase()
        }
        1 -> {
            p1 as Scope; p2 as ParametersHolder
            // The DAO comes from the database instance held in the scope, not a new database.
            p1.get<AppRoomDatabase>().getProfileUserDao()
        }
        2 -> {
            p1 as Scope; p2 as ParametersHolder
            // Parameters are positional: index 0 must be a Long genre id and index 1 a String
            // name, or elementAt fails.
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
            p1 as SaverScope; p2 as List<*>
            // Capacity is set to the input size, one saved entry per range; an empty list yields
            // an empty list.
            ArrayList<Any>(p2.size).apply {
                // Each range goes through AnnotationRangeSaver using the same scope; null elements
                // are passed on to the saver unchanged.
                p2.forEach { this.add(SaversKt.save(it as AnnotatedString.Range<*>?, SaversKt.AnnotationRangeSaver, p1)) }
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
            // Bit 0 of p2 means "force"; (p2 and 3) != 2 means something changed. When neither
            // holds, the group is skipped and the prior output is kept.
            if (p1.shouldExecute((p2 and 0x3) != 0x2, p2 and 0x1)) {
                if (androidx.compose.runtime.isTraceInProgress()) {
                    // The trace key and string are only used when a trace is running; both
                    // traceEventStart and traceEventEnd are guarded by the same check, so they
                    // stay paired.
                    androidx.compose.runtime.traceEventStart(-2121186574, p2, -1, "ru.calvovel.android.attachmail.presentation.edit.ComposableSingletons\$EditMailLayoutKt.lambda\$-2121186574.<anonymous> (EditMailLayout.kt:80)")
                }
                val text = StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.authorization_email_hint, p1, 0)
                val bodyM = LitresTextStyles.bodyM
                // 131066 is the defaults mask telling Text which parameters to fill with their
                // defaults; only text, color and style are supplied.
                TextKt.`Text-Nvy7gAk`(
                    text, null,
                    AttrsKt.getContentSecondary(MaterialTheme.INSTANCE.getColorScheme(p1, MaterialTheme.`$stable`), p1, 0),
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    bodyM, p1, 0, 0, 131066
                )
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventEnd()
                }
            } else {
                p1.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            p1 as Scope; p2 as ParametersHolder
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
                // A fixed 24 dp icon size.
                val modifier = SizeKt.`size-3ABfNKs`(Modifier.Companion, Dp.`constructor-impl`(24f))
                IconKt.`Icon-ww6aTOc`(
                    PainterResources_androidKt.painterResource(ru.calvovel.android.commons.R.drawable.back_icon_black, p1, 0),
                    StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.toolbar_up_button_action_content_description, p1, 0),
                    modifier,
                    AttrsKt.getContentPrimary(MaterialTheme.INSTANCE.getColorScheme(p1, MaterialTheme.`$stable`)),
                    p1, Painter.`$stable` or 0x180, 0x0
                )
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
                // No style is passed here, so the text uses the default style; 262142 selects
                // defaults for every argument after text.
                TextKt.`Text-Nvy7gAk`(
                    StringResources_androidKt.stringResource(ru.calvovel.android.customdebug.pushgeneration.R.string.push_generation_image_url_label, p1, 0),
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, p1, 0, 0, 262142
                )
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
                val paddingModifier = PaddingKt.`padding-3ABfNKs`(companion, Dp.`constructor-impl`(16f))
                val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, p1, 0x0)
                val compositeKeyHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(p1, 0x0))
                val localMap = p1.currentCompositionLocalMap
                val modifier = ComposedModifierKt.materializeModifier(p1, paddingModifier)
                val nodeCompanion = ComposeUiNode.Companion
                val constructor = nodeCompanion.Constructor
                // Node emission needs an applier; without one, invalidApplier raises rather than
                // building a detached column.
                if (p1.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // startReusableNode must be paired with the endNode below; any early return
                // between them would leave the composer's group stack unbalanced.
                p1.startReusableNode()
                // On first composition the column node is created; on recomposition the existing
                // node is reused and only updated.
                if (p1.inserting) {
                    p1.createNode(constructor)
                } else {
                    p1.useNode()
                }
                val updater = Updater.`constructor-impl`(p1)
                // Measure policy and composition locals are pushed into the node before the
                // modifier is set, so the modifier is materialized against current values.
                i_2.c(nodeCompanion, updater, measurePolicy, updater, localMap)
                Updater.`set-impl`(updater, modifier, c_2.f(nodeCompanion, updater, compositeKeyHash, updater))
                val columnScope = ColumnScopeInstance
                val firstModifier = SizeKt.fillMaxWidth(companion)
                // The change callbacks are remembered so recomposition passes the same instance
                // each time; a fresh lambda per pass would look like a changed parameter to the
                // text field.
                var onFirstValueChange = p1.rememberedValue()
                // Composer.Empty marks a slot never written, so the callback is built and stored
                // only once per slot.
                if (onFirstValueChange === Composer.Empty) {
                    onFirstValueChange = z0(7)
                    p1.updateRememberedValue(onFirstValueChange)
                }
                // The trailing integers are bit masks describing argument change and default
                // state; they must stay in step with the argument list, or defaults and skipping
                // misbehave.
                LitresTextFieldKt.`LitresTextFieldWithCustomBorderThickness-YiPqbyc`(
                    firstModifier, "", onFirstValueChange as Function1<String, Unit>,
                    false, false,
                    ComposableSingletonsLitresTextFieldKt.`lambda$-818411301$shared_design_release` as Function2<Composer, Int, Unit>,
                    null, null, null, null, null, null, null, null, null, null,
                    false, null, 0, 0, null, 0L, 0L, 0L,
                    Dp.`constructor-impl`(2f), Dp.`constructor-impl`(1f),
                    Dp.`box-impl`(Dp.`constructor-impl`(56f)), null,
                    p1, 197046, 0, 1794048, 150994904
                )
                // 0x36 flags the scope and height arguments as fixed, letting the spacer skip on
                // recomposition.
                SpacerKt.`LitresSpacer-ziNgDLE`(columnScope, Dp.`constructor-impl`(16f), p1, 0x36)
                val secondModifier = SizeKt.fillMaxWidth(companion)
                var onSecondValueChange = p1.rememberedValue()
                if (onSecondValueChange === Composer.Empty) {
                    onSecondValueChange = a1_2(11)
                    p1.updateRememberedValue(onSecondValueChange)
                }
                // The second field differs from the first by its text, the error description, a 3
                // dp border and a 64 dp height, against 2 dp and 56 dp.
                LitresTextFieldKt.`LitresTextFieldWithCustomBorderThickness-YiPqbyc`(
                    secondModifier, "Error text", onSecondValueChange as Function1<String, Unit>,
                    false, false, null, null, null, null, null, null, null,
                    AnnotatedString("Error description"),
                    null, null, null, false, null, 0, 0, null, 0L, 0L, 0L,
                    Dp.`constructor-impl`(3f), Dp.`constructor-impl`(1f),
                    Dp.`box-impl`(Dp.`constructor-impl`(64f)), null,
                    p1, 438, 384, 1794048, 150990840
                )
                // Closes the column node opened by startReusableNode.
                p1.endNode()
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
            AuthSidHolder()
        }
        13 -> ComposableSingletonsPlayerSyncButtonKt.syncButtonContentLambda(p1 as Composer, p2 as Int)
        14 -> {
            p1 as Composer; p2 as Int
            // Same skip check as elsewhere, written with the branches reversed; this branch emits
            // nothing between its trace start and end.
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
                // The literal string and the 399f amount are fixed sample inputs to the block.
                LitresSubscriptionPurchasedCongratsBlockKt.LitresSubscriptionPurchasedCongratsBlock("15 ноября 2021 года будет продлена за\u00a0399 ₽", 399f, p1, 0x36)
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventEnd()
                }
            }
            Unit
        }
        16 -> {
            p1 as Scope; p2 as ParametersHolder
            GetStoriesScenario(
                getStoriesFromCacheUseCase = p1.get<GetStoriesFromCacheUseCase>(),
                getStoriesUseCase = p1.get<GetStoriesUseCase>(),
            )
        }
        17 -> {
            p1 as Scope; p2 as ParametersHolder
            DislikeQuoteUseCase(repository = p1.get<QuotesRepository>())
        }
        18 -> {
            // Accepts a tile and an index and does nothing, so calls with this value are no-ops
            // returning Unit.
            p1 as ArtSliderTileItem; p2 as Int
            Unit
        }
        // Values 19 and anything above delegate to module-level provider functions; any unknown
        // value falls into the else branch, not an error.
        19 -> PlayerXDataModuleKt.providePlayerXDataDefinition(p1 as Scope, p2 as ParametersHolder)
        else -> (p1 as Scope).run { ru.calvovel.android.playerx.sdcard.data.repository.AudiobookDownloadDirectoryRepositoryImpl(org.koin.android.ext.koin.androidApplication(), get()) }
    }
}
