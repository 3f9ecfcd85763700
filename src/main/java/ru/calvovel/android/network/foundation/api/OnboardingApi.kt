/*
 * Fetches the onboarding screens and decodes them into FirstSessionOnboardingResponseDto, as the
 * single call here.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.GET
import ru.calvovel.android.network.foundation.models.onboarding.FirstSessionOnboardingResponseDto

interface OnboardingApi {

    @GET("foundation/api/onboardings")
    suspend fun getOnboardingsScreens() : FirstSessionOnboardingResponseDto
}
