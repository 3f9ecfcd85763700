package ru.calvovel.android.di

import androidx.compose.foundation.gestures.m_2
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's main Koin module (LitresApp as Application, HostProvider, DomainHelper, banner and
 * server-push helpers, LibraryManager, snackbar delegate, in-app update and subscription
 * providers ...): its body is the merged module lambda m_2 case 7.
 */
val javaAppKoinModule: Module = module { m_2(7).invoke(this) }
