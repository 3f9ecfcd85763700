/*
 * Turns an index into a content type by applying contentTypeSelector to the item there; an
 * out-of-range index throws.
 */
package ru.calvovel.android.user.devices.presentation

class UserDevicesScreenUserDevicesContentLambdaInlinedItemsDefaultClosure0x0x3(
    private val contentTypeSelector: (UserDeviceUi) -> Any?,
    private val items: List<UserDeviceUi>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentTypeSelector(item)
    }
}
