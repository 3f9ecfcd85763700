package ru.calvovel.android.userlocalbook.di

import org.koin.dsl.module
import ru.calvovel.android.userlocalbook.domain.DeleteAllUserLocalBookUseCase
import ru.calvovel.android.userlocalbook.domain.GetResultWorkUploadBookFileUseCase
import ru.calvovel.android.userlocalbook.domain.GetUserUploadArtsUseCase
import ru.calvovel.android.userlocalbook.domain.ShouldRefreshCloudScreenUseCase
import ru.calvovel.android.userlocalbook.domain.StartWorkUploadBookFileUseCase
import ru.calvovel.android.userlocalbook.domain.UploadUserBookFileHashUseCase
import ru.calvovel.android.userlocalbook.domain.UploadUserBookFileUseCase

/**
 * Every use case is a factory, so each get() builds a new instance rather than sharing one; each
 * takes a single dependency resolved from the same scope.
 */
val userLocalBookModule = module {
    factory { StartWorkUploadBookFileUseCase(get()) }
    factory { GetUserUploadArtsUseCase(get()) }
    factory { DeleteAllUserLocalBookUseCase(get()) }
    factory { ShouldRefreshCloudScreenUseCase(get()) }
    factory { GetResultWorkUploadBookFileUseCase(get()) }
    factory { UploadUserBookFileHashUseCase(get()) }
    factory { UploadUserBookFileUseCase(get()) }
}
