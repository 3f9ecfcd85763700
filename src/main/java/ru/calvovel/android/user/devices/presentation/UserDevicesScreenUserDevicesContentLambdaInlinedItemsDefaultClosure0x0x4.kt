/*
 * Renders the device at a given index with UserDeviceRow and passes onAction through, so each row
 * reports its actions as a String.
 */
package ru.calvovel.android.user.devices.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class UserDevicesScreenUserDevicesContentLambdaInlinedItemsDefaultClosure0x0x4(
    private val items: List<UserDeviceUi>,
    private val onAction : (String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within the items list captured at construction, or this lookup
        // throws.
        val item = items[index]
        UserDeviceRow(item, onAction)
    }
}
