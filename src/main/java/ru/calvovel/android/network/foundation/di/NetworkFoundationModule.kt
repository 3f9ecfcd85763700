package ru.calvovel.android.network.foundation.di

import kotlinx.serialization.json.Json
import org.koin.dsl.module
import ru.calvovel.android.network.foundation.interceptors.ConnectionAvailableInterceptor

/**
 * Unknown keys are skipped, so extra server fields do not fail decoding.
 */
val networkRequestsJson = Json { ignoreUnknownKeys = true }

const val DEFAULT_RETROFIT = "default_retrofit"
const val UI_TEST_INTERCEPTOR = "ui_test_interceptor"

fun networkFoundationModule() = module {

    // Factory scope gives a new interceptor on every lookup.
    factory<ConnectionAvailableInterceptor>(
        definition = NetworkFoundationModuleNetworkFoundationModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )
}
