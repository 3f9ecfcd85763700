/*
 * Builds a Koin module that creates SocialAuthViewModel by constructor reference, resolving its
 * parameters from the container.
 */
package ru.calvovel.android.auth.di

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.auth.presentation.social.SocialAuthViewModel

fun socNetModule(): Module = module {
    viewModelOf(::SocialAuthViewModel)
}
