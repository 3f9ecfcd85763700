// The compose-ui-text savers used below are internal to that library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas3

import android.app.Activity

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import app.di.callComposable
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.LitresApp
import ru.calvovel.android.bookcard.domain.usecase.UpdateBookAndOfferInfoUseCase
import ru.calvovel.android.customdebug.data.repository.ResourceRepositoryImpl
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.di.provider.BookListListenersImpl
import ru.calvovel.android.di.provider.UserProviderImpl
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.SlotIcon
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleClosure1x22x1
import ru.calvovel.android.tiles.viewholder.render.ComposableSingletonsOpenAudioFragmentButtonRender
import ru.calvovel.android.ui.fragments.authorbookslist.AuthorBooksListViewModel

// Runs one of several Koin definitions, savers or composable bodies, chosen by selector.
class ModuleLambdaDispatcher(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each call branches on the fixed selector and casts both arguments to what that branch needs:
     * a Koin Scope, SaverScope or Composer in p1, and a saved value, ParametersHolder, Activity or
     * change flags in p2. A mismatched argument ends in ClassCastException, not a null result.
     * Composable branches return Unit, saver branches return a list, and the others return the
     * built object.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (selector) {
            // The three dependencies are resolved from the same scope in constructor-parameter
            // order, each by the type of its slot.
            0 -> UpdateBookAndOfferInfoUseCase((p1 as Scope).get(), (p1 as Scope).get(), (p1 as Scope).get())
            // The annotated string is stored before the selection, so the list holds the text at
            // index 0 and the TextRange at index 1, both saved through the same SaverScope.
            1 -> arrayListOf<Any?>(
                save((p2 as TextFieldValue).annotatedString, AnnotatedStringSaver, (p1 as SaverScope)),
                save((p2 as TextFieldValue).selection, TextRange.Saver, (p1 as SaverScope)),
            )
            // Only the Android context is taken from the scope, so this definition needs a Koin
            // setup that was given an androidContext.
            2 -> ResourceRepositoryImpl((p1 as Scope).androidContext())
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // changed carries Compose change flags. With changed = 2, (changed and 3) is 2, so
                // the first argument is false and the composer may skip. With changed = 3 it is
                // true, and (changed and 1) gives 1.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Start and end are guarded by the same check so trace events stay paired; the
                    // key and label name this group in traces.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1777459652,
                            changed,
                            -1,
                            "ru.calvovel.android.tiles.viewholder.render.ComposableSingletons\$OpenAudioFragmentButtonRenderKt.lambda\$-1777459652.<anonymous> (OpenAudioFragmentButtonRender.kt:57)",
                        )
                    }
                    // The theme's dark flag and configuration keep their defaults.
                    callComposable(composer, 384) { LitresTheme(
                        content = ComposableSingletonsOpenAudioFragmentButtonRender.thirdLambda as @Composable () -> Unit,
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping moves the composer past the group emitted last time, keeping its
                    // slot table aligned without re-running the body.
                    composer.skipToGroupEnd()
                }
                // Unit is returned on both paths because Function2 must yield a value.
                Unit
            }
            4 -> {
                // Destructuring takes the first injected parameter as the URL. A caller that
                // passes no parameter, or a non-String one, makes this line fail before any
                // dependency is resolved.
                val (url: String) = p2 as ParametersHolder
                // Nineteen more dependencies follow the URL. Each is resolved from the same scope
                // by the type of its constructor slot, so this list must follow the view model's
                // constructor order.
                AuthorBooksListViewModel(
                    url,
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                    (p1 as Scope).get(),
                )
            }
            // Fourteen entries are written by position, each nullable style field through its own
            // saver. The list index is the only key, so reordering or inserting an entry shifts
            // every later field for whatever reads the list back.
            5 -> arrayListOf<Any?>(
                save((p2 as SpanStyle).color, Color.Saver, (p1 as SaverScope)),
                save((p2 as SpanStyle).fontSize, TextUnit.Saver, (p1 as SaverScope)),
                save((p2 as SpanStyle).fontWeight, FontWeight.Saver, (p1 as SaverScope)),
                save((p2 as SpanStyle).fontStyle, FontStyle.Saver, (p1 as SaverScope)),
                save((p2 as SpanStyle).fontSynthesis, FontSynthesis.Saver, (p1 as SaverScope)),
                // The font family is not saved; a placeholder keeps the slot.
                save(-1),
                save((p2 as SpanStyle).fontFeatureSettings),
                save((p2 as SpanStyle).letterSpacing, TextUnit.Saver, (p1 as SaverScope)),
                save((p2 as SpanStyle).baselineShift, BaselineShift.Saver, (p1 as SaverScope)),
                save((p2 as SpanStyle).textGeometricTransform, TextGeometricTransform.Saver, (p1 as SaverScope)),
                save((p2 as SpanStyle).localeList, LocaleList.Saver, (p1 as SaverScope)),
                save((p2 as SpanStyle).background, Color.Saver, (p1 as SaverScope)),
                save((p2 as SpanStyle).textDecoration, TextDecoration.Saver, (p1 as SaverScope)),
                save((p2 as SpanStyle).shadow, Shadow.Saver, (p1 as SaverScope)),
            )
            6 -> {
                (p2 as? Activity)?.onBackPressed()
                Unit
            }
            // Two dependencies are resolved from the scope in constructor order.
            7 -> UserProviderImpl((p1 as Scope).get(), (p1 as Scope).get())
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // This uses the same skip gate as selector 3, so changed = 2 lets the composer
                // skip the header.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1034361281,
                            changed,
                            -1,
                            "ru.calvovel.android.subscription.changeplan.presentation.ComposableSingletons\$ChangeSubscriptionPlanLayoutKt.lambda\$1034361281.<anonymous> (ChangeSubscriptionPlanLayout.kt:161)",
                        )
                    }
                    // The title is read from string resources during composition, so it follows
                    // the current locale. The colour comes from the theme's color scheme, and the
                    // explicit Medium weight takes precedence over the weight in the bodyL style.
                    callComposable(composer, 1572864) {
                    val title = stringResource(
                        ru.calvovel.android.strings.R.string.subscription_plans_header_title,
                    )
                    val bodyL = LitresTextStyles.bodyL
                    val medium = FontWeight.Medium
                    Text(
                        title,
                        color = MaterialTheme.colorScheme.contentPrimary,
                        fontWeight = medium,
                        overflow = TextOverflow.Clip,
                        style = bodyL,
                    )
                    }

                    // The end event is emitted only when tracing is active, matching the guarded
                    // start above.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // The named qualifier selects the tracker bound under that name, not an unqualified
            // binding of the same type.
            9 -> (p1 as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.StopTimeTrackerUseCase(get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.CHANGE_BOOK_TIMER_TRACKER))) }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // This uses the same skip gate as selectors 3 and 8.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1193347586,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.settings.ui.components.ComposableSingletons\$SlotIconKt.lambda\$-1193347586.<anonymous> (SlotIcon.kt:41)",
                        )
                    }
                    // The brightness vector is loaded during composition and passed to SlotIcon
                    // with a 24 dp size.
                    callComposable(composer, 48) { SlotIcon(
                        ImageVector.vectorResource(
                            ru.calvovel.android.audio.R.drawable.ic_reader_settings_brightness,
                        ),
                        24.dp,
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // A single dependency is resolved from the scope by the use case's parameter type.
            11 -> LoadMoreArtListByUrlUseCase((p1 as Scope).get())
            // Scope.run makes get() resolve against this scope for the one constructor argument.
            12 -> (p1 as Scope).run { ru.calvovel.android.playerx.domain.usecase.timer.SubscribeTimerEnabledTimerUseCase(get()) }
            // getATypeForApp() is called each time this definition builds an instance, so its
            // current value is read then. Any selector outside 0 to 13, including a negative one,
            // skips every case above and passes the scope to the closure class below.
            13 -> BookListListenersImpl(LitresApp.getATypeForApp(), (p1 as Scope).get(), (p1 as Scope).get(), (p1 as Scope).get())
            else -> FeatureTilesModuleFeatureTilesModuleClosure1x22x1((p1 as Scope))
        }
}
