/*
 * Wraps a context in the book card theme, choosing the e-ink variant or the regular one from the
 * app configuration; the extension form passes its receiver to the plain function.
 */
package ru.calvovel.android.bookcard.presentation

import android.content.Context
import android.view.ContextThemeWrapper
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.core.di.app.AppConfigurationProvider

/**
 * Koin resolves the provider on the first read of value, not when the file loads, so the DI graph
 * has to be ready before any card theme is created.
 */
val appConfigurationLazy: Lazy<AppConfigurationProvider> = KoinJavaComponent.inject(AppConfigurationProvider::class.java)

fun createContextWithBookcardTheme(context: Context): ContextThemeWrapper {
    // The e-ink flag is read on every call, so each wrapper follows the configuration as it stands
    // when that wrapper is created.
    val styleRes = if (appConfigurationLazy.value.isEink) {
        R.style.Theme_Litres_Eink_BookCard
    } else {
        R.style.Theme_Litres_BookCard
    }
    return ContextThemeWrapper(context, styleRes)
}

/** The extension form of [createContextWithBookcardTheme] that the adapters call. */
@JvmName("createContextWithBookcardThemeOf")
fun Context.createContextWithBookcardTheme(): ContextThemeWrapper = createContextWithBookcardTheme(this)
