/*
 * Holds a partner's profile URL, name and SID preferences, and makes updated copies through merge.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDPreferences

data class PartnerProperty(
    val partnerProfileUrl: String?,
    val partnerName: String?,
    val preferences: SIDPreferences,
) {
    constructor() : this(
        null,
        null,
        SIDPreferencesDefaults.create()
    )

    /**
     * Computed once when the object is built; any error type other than NONE counts as an error.
     */
    val hasError: Boolean = preferences.elkErrorType != SIDErrorTypes.NONE

    fun merge(
        partnerProfileUrl: String? = this.partnerProfileUrl,
        name: String? = this.partnerName,
        preferences: SIDPreferences = this.preferences
    ): PartnerProperty {
        // When every argument equals the current value, the same instance is returned and no new
        // object is made.
        if (partnerProfileUrl == this.partnerProfileUrl && name == this.partnerName && preferences == this.preferences)
            return this

        // Null arguments fall back to the current values, so merge cannot clear a field;
        // preferences are combined through SIDPreferences.merge, not replaced.
        return PartnerProperty(
            partnerProfileUrl = partnerProfileUrl ?: this.partnerProfileUrl,
            partnerName = name ?: this.partnerName,
            preferences = this.preferences.merge(preferences)
        )
    }
}
