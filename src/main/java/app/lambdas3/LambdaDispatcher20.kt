/*
 * Turns a fixed integer kind into one of several bodies behind a single two-argument function.
 * Some kinds are Koin definitions that read a Scope in p1 and build a use case, mapper, provider,
 * view model or Retrofit API. Others are Compose lambda bodies that take a Composer and its
 * changed bits and draw a preview with sample text and no-op callbacks. One returns the
 * navigation-bar window insets instead of Unit. Each branch casts p1 and p2 to the types it
 * expects, so a caller pairing a kind with the wrong arguments gets a ClassCastException.
 */
package app.lambdas3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

import app.di.callComposable
import app.di.callComposableValue
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.BannerItemShimmerBox

import retrofit2.Retrofit

import ru.calvovel.android.book.sync.position.presentation.viewmodel.LoadSyncedBookViewModel
import androidx.compose.ui.res.painterResource
import org.koin.core.qualifier.named
import ru.calvovel.android.customdebug.xmltocompose.XmlToComposeArtCover
import ru.calvovel.android.customdebug.xmltocompose.createCover
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickActionTile
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.di.provider.ReadAppProviderImpl
import ru.calvovel.android.design.compose.color.loyaltyContent
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.litreslogger.data.api.LitresLoggerApi
import ru.calvovel.android.network.foundation.api.SequenceApi
import ru.calvovel.android.follows.ui.components.FollowPersonItem
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderTopBar
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.author.domain.GetRoleLabelFromRoleTypeUseCase
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderTopBarOverflowAction
import ru.calvovel.android.tiles.viewholder.model.Cover
import ru.calvovel.android.tiles.viewholder.model.PodcastMapper
import ru.calvovel.android.user.mybooks.domain.usecase.SetupFinishedBooksIdsInCurrentYearUseCase

/**
 * Shared body for several Koin definitions and Compose preview lambdas, selected by [kind].
 */
class LambdaDispatcher20(val kind: Int) : Function2<Any, Any, Any> {
    /**
     * The suppression covers the casts of remembered slot values to MutableState and Function0;
     * only the raw types are checked at runtime, so a wrong type argument would fail later where
     * the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any): Any = when (kind) {
        // The ResourceProvider is resolved by type from the scope each time this factory runs, so
        // each call yields a new use case.
        0 -> {
            val factory = p1 as Scope
            GetRoleLabelFromRoleTypeUseCase(factory.get<ResourceProvider>())
        }
        1 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // With changed = 2 the low two bits say nothing changed and nothing is forced, so the
            // composer may skip; with changed = 3 or 0 the body runs.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    // Trace start is emitted only while a trace is recording and is paired with
                    // the traceEventEnd after the top bar.
                    traceEventStart(-913826104, changed, -1, "ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons\$ReaderTopBarKt.lambda\$-913826104.<anonymous> (ReaderTopBar.kt:167)")
                }
                // Remembered slots are read by position, so the four rememberedValue calls must
                // stay in this order; on first composition each returns Composer.Empty and a new
                // value is stored, and later runs get back the same state objects.
                var book = composer.rememberedValue()
                if (book === Composer.Empty) {
                    book = mutableStateOf("Странствия убийцы")
                    composer.updateRememberedValue(book)
                }
                var author = composer.rememberedValue()
                if (author === Composer.Empty) {
                    author = mutableStateOf("Робин Хобб")
                    composer.updateRememberedValue(author)
                }
                var visible = composer.rememberedValue()
                if (visible === Composer.Empty) {
                    visible = mutableStateOf(true)
                    composer.updateRememberedValue(visible)
                }
                var onOpened = composer.rememberedValue()
                if (onOpened === Composer.Empty) {
                    // The callback is remembered once so its identity stays stable across
                    // recompositions and does not itself force the top bar to recompose.
                    // The R8 outline b1(5) was the preview's no-op back callback.
                    onOpened = {}
                    composer.updateRememberedValue(onOpened)
                }
                // The same state objects are handed to the top bar every run, so changes it makes
                // to title, author or visibility persist across recompositions.
                callComposable(composer, 1576374) { ReaderTopBar(
                    book as MutableState<String>,
                    author as MutableState<String>,
                    visible as MutableState<Boolean>,
                    onOpened as Function0<Unit>,
                    // The preview's actions: this version's only top-bar action, the overflow
                    // button (as DefinitionDispatcher10's ReaderTopBar preview).
                    actions = { ReaderTopBarOverflowAction(onClick = {}) }
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping leaves the previously emitted top bar in place instead of rebuilding
                // it.
                composer.skipToGroupEnd()
            }
            // Composable branches return Unit because the Function2 contract still needs an Any
            // result.
            Unit
        }
        // The single dependency's type is inferred from the use case constructor and resolved from
        // the scope.
        2 -> {
            val factory = p1 as Scope
            SubscribeStateArtListUseCase(factory.get())
        }
        3 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Same skip gate as the top-bar preview: a changed value of 2 lets the composer reuse
            // the earlier output.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(560291568, changed, -1, "ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.ComposableSingletons\$OneClickActionTileKt.lambda\$560291568.<anonymous> (OneClickActionTile.kt:79)")
                }
                // Remembered once so the tile receives the same click lambda on every
                // recomposition.
                var onButtonClicked = composer.rememberedValue()
                if (onButtonClicked === Composer.Empty) {
                    // The R8 outline l_2(9) was the preview's no-op click.
                    onButtonClicked = {}
                    composer.updateRememberedValue(onButtonClicked)
                }
                callComposable(composer, 28038) {
                // The color is read inside the composable lambda because the theme's color scheme
                // is only available during composition, and the one value tints both the tile and
                // its icon so they match.
                val loyaltyContent = MaterialTheme.colorScheme.loyaltyContent
                OneClickActionTile(
                    "84",
                    loyaltyContent,
                    "Списать бонусы",
                    onButtonClicked as Function0<Unit>,
                    // The spend-bonuses tile's icon, as OneClickLoaderReserveStateLayout draws it.
                    {
                        // The icon has no content description, so accessibility services get none
                        // from it.
                        Icon(
                            painter = painterResource(ru.calvovel.android.checkout.R.drawable.ic_bonus_16),
                            contentDescription = null,
                            tint = loyaltyContent,
                            modifier = Modifier.size(16.dp)
                        )
                    },
                )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-577710543, changed, -1, "ru.calvovel.android.customdebug.xmltocompose.ComposableSingletons\$XmlToComposeArtCoverKt.lambda\$-577710543.<anonymous> (XmlToComposeArtCover.kt:183)")
                }
                // A Row: a book cover and a podcast cover separated by a 16.dp spacer.
                callComposable(composer, 0) { Row(Modifier, Arrangement.Start, Alignment.Top) {
                // Covers are created on every run of this branch rather than remembered, since
                // nothing here depends on keeping the same instance.
                val cover = createCover(305, 470, 8)
                XmlToComposeArtCover(cover, "Название книги", true)
                LitresSpacer(16.dp)
                XmlToComposeArtCover(
                    createCover(400, 400, 4),
                    "Название подкаста",
                    false
                )
                } }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            // Both arguments are ignored; each call builds a new provider.
            ReadAppProviderImpl()
        }
        6 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(66815029, changed, -1, "ru.calvovel.android.follows.ui.components.ComposableSingletons\$FollowPersonItemKt.lambda\$66815029.<anonymous> (FollowPersonItem.kt:223)")
                }
                // The modifier is rebuilt each run, while the two callbacks below are remembered
                // so their identity stays stable.
                val modifier = Modifier.fillMaxSize()
                var onFollowChanged = composer.rememberedValue()
                if (onFollowChanged === Composer.Empty) {
                    onFollowChanged = {}
                    composer.updateRememberedValue(onFollowChanged)
                }
                var onPersonOpened = composer.rememberedValue()
                if (onPersonOpened === Composer.Empty) {
                    onPersonOpened = {}
                    composer.updateRememberedValue(onPersonOpened)
                }
                // The R8 outlines l_2(11)/m_2(10) above were the preview's no-op callbacks.
                callComposable(composer, 115043766) { FollowPersonItem(
                    modifier,
                    "",
                    true,
                    "Роберт Мартин",
                    "автор",
                    123,
                    onFollowChanged as Function0<Unit>,
                    onPersonOpened as Function0<Unit>,
                    null,
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1456734038, changed, -1, "ru.calvovel.android.shared.homepage.ui.holders.banner.compose.ComposableSingletons\$BannerItemKt.lambda\$-1456734038.<anonymous> (BannerItem.kt:60)")
                }
                // The shimmer placeholder takes no parameters, so no remembered state is needed.
                callComposable(composer, 0) { BannerItemShimmerBox() }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // The replace group opened here is always closed by endReplaceGroup before the value
            // is returned, keeping the composer's group structure balanced.
            composer.startReplaceGroup(163122881)
            if (isTraceInProgress()) {
                traceEventStart(163122881, changed, -1, "ru.calvovel.android.subscription.freeperiod.presentation.ui.PhoneConfiguration.<anonymous> (FreePeriodLayout.kt:184)")
            }
            // Unlike the other composable branches, this one returns the insets value itself as
            // its result.
            val it = callComposableValue(composer, 6) { WindowInsets.navigationBars }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            it
        }
        9 -> {
            val module = p1 as Scope
            val it = p2 as ParametersHolder
            // The qualifier must match the name under which the Retrofit instance was registered,
            // or the lookup fails; Retrofit.create then builds an implementation of the API
            // interface.
            val qualifier: StringQualifier = named("default_retrofit")
            module.get<Retrofit>(qualifier, null).create(LitresLoggerApi::class.java)
        }
        10 -> {
            val factory = p1 as Scope
            // The one dependency is resolved by the constructor's parameter type each time the
            // factory runs.
            SetupFinishedBooksIdsInCurrentYearUseCase(factory.get())
        }
        11 -> {
            val viewModel = p1 as Scope
            val parameters = p2 as ParametersHolder
            // The first definition parameter is cast to Number and widened, so an Int 42 becomes
            // 42L; a non-numeric parameter throws ClassCastException.
            val bookId = (parameters.elementAt<Any>(
                0,
                androidx.compose.runtime.PackageInfoOrParametersCallbacks.d(viewModel, "\$this\$viewModel", parameters, "<destruct>", Long::class.javaObjectType)
            ) as Number).toLong()
            // The five remaining dependencies are resolved from the scope in constructor order,
            // each by its parameter type.
            LoadSyncedBookViewModel(bookId, viewModel.get(), viewModel.get(), viewModel.get(), viewModel.get(), viewModel.get())
        }
        12 -> {
            val factory = p1 as Scope
            // Both mapper dependencies are resolved by their parameter types from the same scope.
            PodcastMapper(factory.get(), factory.get())
        }
        else -> {
            // Any kind not listed above, including negative values or values above 12, reaches
            // this branch and builds the sequence API from the default Retrofit.
            val module = p1 as Scope
            val it = p2 as ParametersHolder
            val qualifier: StringQualifier = named("default_retrofit")
            module.get<Retrofit>(qualifier, null).create(SequenceApi::class.java)
        }
    }
}
