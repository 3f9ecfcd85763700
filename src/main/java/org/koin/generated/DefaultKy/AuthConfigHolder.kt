/*
 * Groups an AuthFeatureConfig and an AuthConfigInteractor into one immutable holder.
 */
package org.koin.generated.DefaultKy

class AuthConfigHolder(val sidAuthFeatures: AuthFeatureConfig, val configInteractor: AuthConfigInteractor) {}
