/*
 * Acts as a one-argument function whose branch is picked by switchingField: 0 builds the captcha
 * WebView, 1 adds theme rows to a lazy list, and any other value handles a genre lookup result for
 * an rx Subscriber. The three captured values and p1 are cast to different types in each branch,
 * so the creator must supply them in the order and types that branch expects, or invoke throws
 * ClassCastException.
 */
package ru.calvovel.android.features.yandexcaptcha.presentation

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.TargetKindFunction1
import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableList
import lambdas.SwitchingLambda
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.models.genre.GenreModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ThemeSelectorScrollableThemeRowGwO9AbsLambdaInlinedItemsDefaultClosure3x0x1
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ThemeSelectorScrollableThemeRowGwO9AbsLambdaInlinedItemsDefaultClosure3x0x2
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ThemeSelectorScrollableThemeRowGwO9AbsLambdaInlinedItemsDefaultClosure3x0x3
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ThemeSelectorScrollableThemeRowGwO9AbsLambdaInlinedItemsDefaultClosure3x0x4
import ru.calvovel.android.utils.redirect.RedirectHelper
import rx.Subscriber
import app.di.typed

// Runs one of several lambdas, chosen by [switchingField], on the captured values.
class YandexCaptchaSwitchFunction(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val switchingField: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (switchingField) {
            0 -> {
                val (yandexNativeClient, viewModel, uiState) = Triple(
                    first as YandexNativeClient,
                    second as YandexCaptchaViewModel,
                    third as State<YandexCaptchaUiState>,
                )
                // In this branch p1 is the Context that the WebView is built from, and the new
                // WebView is returned as the result.
                val context = p1 as Context
                return WebView(context).apply {
                    // MATCH_PARENT in both directions makes the WebView fill its container.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setBackgroundColor(Color.TRANSPARENT)
                    // JavaScript must be on, or the page cannot call the bridge registered below.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // Navigation events are handled by a client built from the view model.
                    webViewClient = YandexCaptchaScreenYandexCaptchaLayoutClosure1x1x1x1(viewModel)
                    // The bridge is registered before loadUrl, because injected objects only
                    // appear to pages loaded after they are added.
                    addJavascriptInterface(yandexNativeClient, YandexNativeClient.NAME)
                    // The URL is read from the state only once, when the view is created, so later
                    // URL changes do not reload this WebView.
                    loadUrl(uiState.value.url)
                }
            }

            1 -> {
                val themes = first as ImmutableList<ReaderTheme>
                val selectedTheme = second as ReaderTheme
                val onThemeChanged = third as (ReaderTheme) -> Unit
                val themeKey = SwitchingLambda(7)
                val themeContentType = ThemeSelectorScrollableThemeRowGwO9AbsLambdaInlinedItemsDefaultClosure3x0x1
                // Emits one lazy item per theme; the key, content type and row content are each
                // derived from the same themes list, and rows also get the selected theme and
                // change callback.
                return (p1 as LazyListScope).items(
                    count = themes.size,
                    key = ThemeSelectorScrollableThemeRowGwO9AbsLambdaInlinedItemsDefaultClosure3x0x2(themeKey, themes).typed(),
                    contentType = ThemeSelectorScrollableThemeRowGwO9AbsLambdaInlinedItemsDefaultClosure3x0x3(
                        themeContentType,
                        themes
                    ),
                    itemContent = ThemeSelectorScrollableThemeRowGwO9AbsLambdaInlinedItemsDefaultClosure3x0x4(
                        themes,
                        selectedTheme,
                        onThemeChanged
                    ).typed()
                )
            }

            else -> {
                val redirectHelper = first as RedirectHelper
                val subscriber = second as Subscriber<Any>
                val tagId = third as String

                // A Right result is turned into a GenreModel and delivered straight away; every
                // other result falls back to a tag lookup.
                when (val result = p1 as Either<Exception, GenreDomain>) {
                    is Either.Right -> {
                        // The pair's first slot is null here.
                        subscriber.onNext(
                            Pair(
                                null,
                                GenreModel(
                                    id = result.value.id,
                                    title = result.value.title
                                )
                            )
                        )
                        // The subscriber is completed right after the single value.
                        subscriber.onCompleted()
                    }

                    else -> {
                        // tagId must be a decimal number, or toLong throws NumberFormatException.
                        // The subscriber is handed on, so that call delivers the result instead.
                        redirectHelper.getTagInfoUseCase.value.invokeInJava(
                            tagId.toLong(),
                            TargetKindFunction1(subscriber, 8).typed()
                        )
                    }
                }
                // This branch works only through the subscriber, so it returns Unit.
                return Unit
            }
        }
    }
}
