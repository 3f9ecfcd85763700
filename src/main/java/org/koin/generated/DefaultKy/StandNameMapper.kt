/*
 * Maps each StandName to an environment singleton: the CLOUD and ESA variants of IFT share one
 * instance, as do those of PSI. The when has no else, so a new StandName entry must be added here
 * for this to compile.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.StandName

fun StandName.toEnvironmentConfig(): SidNamedBase {
    return when (this) {
        StandName.CLOUD_IFT -> IftEnvironment.instance
        StandName.CLOUD_PSI -> PsiEnvironment.instance
        StandName.ESA_IFT -> IftEnvironment.instance
        StandName.ESA_PSI -> PsiEnvironment.instance
        StandName.PROM -> PromStandSingleton.instance
        StandName.LOCAL -> LocalEnvironment.instance
    }
}
