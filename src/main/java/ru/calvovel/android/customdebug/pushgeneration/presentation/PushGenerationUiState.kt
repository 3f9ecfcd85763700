/*
 * Combines device identifiers, build flags and form input; sending is offered only when the build
 * is not Huawei and the test push key is present.
 */
package ru.calvovel.android.customdebug.pushgeneration.presentation

data class PushGenerationUiState(
    val deviceId: String?,
    val fcmToken: String?,
    val isHuaweiBuild: Boolean,
    val isTestPushKeyMissing: Boolean = false,
    val input: PushGenerationInput,
) {
    val isSendAvailable: Boolean
        get() = !isTestPushKeyMissing && !isHuaweiBuild
}
