/*
 * Carries one Dependency value as the auth features, read-only.
 */
package org.koin.generated.DefaultKy

class FeaturesHolder(
    val sidAuthFeatures: Dependency
)
