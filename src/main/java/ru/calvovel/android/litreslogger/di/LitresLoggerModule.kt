package ru.calvovel.android.litreslogger.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.calvovel.android.litreslogger.LitresLoggerInternal
import ru.calvovel.android.litreslogger.data.api.LitresLoggerApi
import ru.calvovel.android.litreslogger.data.repository.LitresLoggerRepositoryImpl
import ru.calvovel.android.litreslogger.domain.repository.LitresLoggerRepository

/**
 * Registered as a factory, so each resolution builds a new logger; the repository is read lazily
 * and is a singleton, the API comes from the "default_retrofit" client.
 */
val litreLoggerModule = module {

    factory {
        LitresLoggerInternal(inject<LitresLoggerRepository>(), get(), get())
    }

    single<LitresLoggerRepository> {
        LitresLoggerRepositoryImpl(get(), get(), get(), get(), get(), get(), get())
    }

    factory {
        get<Retrofit>(named("default_retrofit")).create(LitresLoggerApi::class.java)
    }

}
