/*
 * Holds a fragment's last saved instance state as Compose state, written when the fragment is
 * disposed and read when it is next created.
 */
package ru.calvovel.android.reader.upsale.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment

@Stable
class FragmentState(
    internal var state: MutableState<Fragment.SavedState?> = mutableStateOf(null),
)
