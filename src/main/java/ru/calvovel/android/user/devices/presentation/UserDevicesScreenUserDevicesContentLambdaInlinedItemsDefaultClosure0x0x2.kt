/*
 * Turns an index into a key by looking up that item and applying keySelector; an index outside
 * items throws.
 */
package ru.calvovel.android.user.devices.presentation

class UserDevicesScreenUserDevicesContentLambdaInlinedItemsDefaultClosure0x0x2(
    private val keySelector: (UserDeviceUi) -> Any?,
    private val items: List<UserDeviceUi>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keySelector(item)
    }
}
