package ru.calvovel.android.di.homepage

import androidx.compose.foundation.layout.t4_2
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The homepage's definitions: its fragment provider, navigators and dependency provider, and the
 * scopes of its blocks; their declarations stand in the merged module lambda t4_2.
 */
val supportHomepageModule: Module = module { t4_2(HOMEPAGE_MODULE_BODY).invoke(this) }

/** The branch of t4_2 that holds this module's declarations: any index past its other branches. */
private const val HOMEPAGE_MODULE_BODY = 14
