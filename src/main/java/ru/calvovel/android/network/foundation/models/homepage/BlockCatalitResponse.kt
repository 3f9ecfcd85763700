/*
 * Declares a contract for blocks that only need to expose a name.
 */
package ru.calvovel.android.network.foundation.models.homepage

public interface BlockCatalitResponse {
    public val name: String
}
