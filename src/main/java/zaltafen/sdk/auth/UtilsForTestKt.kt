/*
 * Top-level functions with no effects: setClientID, gATLink and rehC ignore their inputs, gATLink
 * never calls link, and isisis returns null.
 */
@file:JvmName("UtilsForTestKt")

package zaltafen.sdk.auth

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import zaltafen.sdk.global.models.SIDPreferences

public fun setClientID(clientId: String) {
}

public fun pproperty(): Flow<SIDPreferences> {
    // Each call builds a new flow holding a default SIDPreferences, so callers never share one
    // flow.
    return MutableStateFlow<SIDPreferences>(SIDPreferences())
}

public fun gATLink(owner: LifecycleOwner, link: (kotlin.String) -> Unit) {
}

public fun isisis(): kotlin.String? {
    return null
}

public fun rehC() {
}
