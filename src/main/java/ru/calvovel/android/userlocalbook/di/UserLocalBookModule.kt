/*
 * Koin module for the user local book feature. Each use case is a factory, built anew on every
 * resolve with one constructor argument taken from the container. The repository is registered
 * once as a singleton, under both its implementation type and the UploadBookRepository interface.
 */
package ru.calvovel.android.userlocalbook.di

import app.dispatch2.DispatchingFunction2
import org.koin.core.definition.Definition
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.userlocalbook.data.UploadBookRepositoryImpl
import ru.calvovel.android.userlocalbook.domain.UploadBookRepository
import ru.calvovel.android.userlocalbook.domain.DeleteAllUserLocalBookUseCase
import ru.calvovel.android.userlocalbook.domain.GetResultWorkUploadBookFileUseCase
import ru.calvovel.android.userlocalbook.domain.GetUserUploadArtsUseCase
import ru.calvovel.android.userlocalbook.domain.ShouldRefreshCloudScreenUseCase
import ru.calvovel.android.userlocalbook.domain.StartWorkUploadBookFileUseCase
import ru.calvovel.android.userlocalbook.domain.UploadUserBookFileHashUseCase
import ru.calvovel.android.userlocalbook.domain.UploadUserBookFileUseCase

/**
 * The repository definition below is an unchecked cast to Koin's Definition type, so a wrongly
 * produced type would only surface when the singleton is first resolved.
 */
val userLocalBookModule = module {
    factory { StartWorkUploadBookFileUseCase(get()) }
    factory { GetUserUploadArtsUseCase(get()) }
    factory { DeleteAllUserLocalBookUseCase(get()) }
    factory { ShouldRefreshCloudScreenUseCase(get()) }
    factory { GetResultWorkUploadBookFileUseCase(get()) }
    factory { UploadUserBookFileHashUseCase(get()) }
    factory { UploadUserBookFileUseCase(get()) }
    // The repository is a single instance shared by all the use cases above.
    @Suppress("UNCHECKED_CAST")
    single<UploadBookRepositoryImpl>(definition = DispatchingFunction2(5) as Definition<UploadBookRepositoryImpl>) bind UploadBookRepository::class
}
