/*
 * Wraps a context in one of two MyBooks themes, picked by the injected configuration's isEink
 * flag.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.user.mybooks.R

/**
 * Koin resolves this lazily on first use, so Koin must be started before the first theme lookup.
 */
private val appConfigurationProvider by KoinJavaComponent.inject<AppConfigurationProvider>(AppConfigurationProvider::class.java)

fun createContextWithMyBooksTheme(context: Context) =
    ContextThemeWrapper(
        context,
        when(appConfigurationProvider.isEink) {
            true -> R.style.Theme_Litres_Eink_MyBooks
            else -> R.style.Theme_Litres_MyBooks
        }
    )
