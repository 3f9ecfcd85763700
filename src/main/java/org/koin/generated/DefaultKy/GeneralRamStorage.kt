package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sid.sdk.global.models.StandName

/** In-memory stand, partner ID and ClickStream settings of the sign-in SDK (StandStorage holds them). */
interface GeneralRamStorage {
    val standFlow: MutableStateFlow<SidNamedBase>
    val currentStandState: StateFlow<StandName>
    val oidcStandFlow: MutableStateFlow<String?>
    val clickStreams: MutableStateFlow<SidNamedBase>

    fun setCurrentStand(stand: StandName)

    fun getCurrentStand(): StandName

    fun getPartnerId(): StateFlow<String?>

    fun setPartnerId(partnerID: String)

    fun getOidcStandId(): String

    fun setOidcStand(otherStand: SidNamedBase)

    fun setClickStreamStands(stands: EnvironmentType)
}

