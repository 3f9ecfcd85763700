/*
 * Holds a Koin scope together with a ViewModelStore as one value.
 */
package ru.calvovel.android.ui.fragments.booklists.homepage

import androidx.lifecycle.ViewModelStore
import org.koin.core.scope.Scope

data class ScopeViewModelStorageItem(val scope: Scope, val viewModelStore: ViewModelStore)
