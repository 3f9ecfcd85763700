package ru.calvovel.android.di

import androidx.compose.foundation.gestures.MergedNumberFunction1
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's main Koin module (LitresApp as Application, HostProvider, DomainHelper, banner and
 * server-push helpers, LibraryManager, snackbar delegate, in-app update and subscription
 * providers ...): its body is the merged module lambda MergedNumberFunction1 case 7.
 */
val javaAppKoinModule: Module = module { MergedNumberFunction1(7).invoke(this) }
