package ru.calvovel.android.customdebug.navigation

import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.customdebug.ui.abtest.AbTestsFragment
import ru.calvovel.android.customdebug.ui.database.DatabaseSettingsFragment
import ru.calvovel.android.customdebug.ui.deeplink.DeeplinkGeneratorFragment
import ru.calvovel.android.customdebug.ui.design.system.DesignSystemFragment
import ru.calvovel.android.customdebug.ui.network.NetworkSettingsFragment

/** The debug menu's XML screens, each pushed on top of the current fragment. */
internal fun BaseNavigation.openDesignSystem() = pushFragment(DesignSystemFragment())

internal fun BaseNavigation.openDeeplinkGenerator() = pushFragment(DeeplinkGeneratorFragment.newInstance())

internal fun BaseNavigation.openDatabaseSettings() = pushFragment(DatabaseSettingsFragment())

internal fun BaseNavigation.openNetworkSettingsScreen() = pushFragment(NetworkSettingsFragment())

internal fun BaseNavigation.openAbTestsScreen() = pushFragment(AbTestsFragment())
