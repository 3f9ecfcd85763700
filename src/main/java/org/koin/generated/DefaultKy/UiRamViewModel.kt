/*
 * ViewModel that only exposes the UiRamStorage given at construction.
 */
package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel

class UiRamViewModel(
    val uiRamStorage: UiRamStorage
) : ViewModel()
