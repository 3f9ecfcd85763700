/*
 * Chooses a status-indicator or avatar type from an ELKDataResponse subtype string. If the subtype
 * is not matched, it uses the caller's type, then a fixed default.
 */
package org.koin.generated.DefaultKy

internal fun StatusIndicatorType.isNonStandardType(): Boolean = this !is SuccessIndicator && this !is DefaultTimerIndicator && this !is EmptyIcon

/**
 * A null receiver, null subtype or unknown subtype goes to else. For example, "type_9" with
 * statusType null gives SuccessIndicator.
 */
internal fun ELKDataResponse?.resolveStatus(statusType: StatusIndicatorType?): StatusIndicatorType = when (this?.subtype) {
    "type_1" -> DefaultTimerIndicator
    "type_2" -> EmptyIcon
    "type_3" -> LongTextCard
    "type_4" -> ErrorIndicator
    else -> statusType ?: SuccessIndicator
}

internal fun ELKDataResponse?.resolveAvatar(avatarType: AvatarModelType?): AvatarModelType = when (this?.subtype) {
    "type_1" -> Card
    "type_2" -> Circle
    else -> avatarType ?: Avatar
}
