package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

internal data class ProfileBelverexCancelClick(
    val monetizationType: String = "belverex",
    override val source: SourceInternal = SourceInternal.BelverexLanding,
    override val name: String = "profile_click_cancel_belverex",
) : AbonnementLandingEvent {
    /**
     * The monetization type defaults to "belverex" and is added after the inherited params,
     * overriding any equal key.
     */
    override fun getAsParams(): Map<String, Any> = super.getAsParams() + mapOf("monetization_type" to monetizationType)

}
