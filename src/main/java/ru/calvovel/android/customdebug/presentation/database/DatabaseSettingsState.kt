/*
 * Empty marker state for the database settings screen.
 */
package ru.calvovel.android.customdebug.presentation.database

import ru.calvovel.android.core.mvvm.UIState

internal class DatabaseSettingsState : UIState
