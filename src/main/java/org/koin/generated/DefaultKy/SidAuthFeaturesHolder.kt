/*
 * Wraps a single Dependency value, exposed as sidAuthFeatures.
 */
package org.koin.generated.DefaultKy

class SidAuthFeaturesHolder(
    val sidAuthFeatures: Dependency
)
