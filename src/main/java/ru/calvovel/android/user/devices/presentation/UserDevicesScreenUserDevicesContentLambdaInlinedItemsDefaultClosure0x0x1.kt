package ru.calvovel.android.user.devices.presentation

/**
 * Maps any UserDeviceUi to null, ignoring it; stateless, hence a single object.
 */
object UserDevicesScreenUserDevicesContentLambdaInlinedItemsDefaultClosure0x0x1 : (UserDeviceUi) -> Nothing? {
    override fun invoke(item: UserDeviceUi): Nothing? = null
}
