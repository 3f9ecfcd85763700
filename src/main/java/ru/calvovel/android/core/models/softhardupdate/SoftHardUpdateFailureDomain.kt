package ru.calvovel.android.core.models.softhardupdate

/** Why the soft or hard update config from remote config could not be used as it stands. */
sealed class SoftHardUpdateFailureDomain {
    data object ParseRemoteConfigFailure : SoftHardUpdateFailureDomain()

    data object InvalidSoftUpdateConfig : SoftHardUpdateFailureDomain()

    data object InvalidSoftUpdateOpenScreen : SoftHardUpdateFailureDomain()

    data object InvalidHardUpdateOpenScreen : SoftHardUpdateFailureDomain()

    data object EmptyUrlForAction : SoftHardUpdateFailureDomain()

    data class InvalidUrlForAction(val url: String?) : SoftHardUpdateFailureDomain()

    data class UnknownActionType(val type: String) : SoftHardUpdateFailureDomain()

    data class UseFallbackLocale(val languageCode: String) : SoftHardUpdateFailureDomain()

    data class InvalidLocalizedText(val languageCode: String) : SoftHardUpdateFailureDomain()
}
