package org.koin.generated.DefaultKy

/**
 * Holds the auth features dependency in a single internal wrapper.
 */
internal class SidAuthFeaturesHolder internal constructor(val sidAuthFeatures: Dependency)
