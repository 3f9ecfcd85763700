package ru.calvovel.android.reader.readernew.additional.fonts.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.calvovel.android.reader.readernew.additional.fonts.data.FontRepositoryImpl
import ru.calvovel.android.reader.readernew.additional.fonts.data.FontTypefaceLoader
import ru.calvovel.android.reader.readernew.additional.fonts.domain.FontRepository

/**
 * Must match the name used where that scope is declared.
 */
val readerRepoScopeQualifier: StringQualifier = named("ReaderRepoScope")

fun fontsModule(): Module = module {
    // One loader app-wide, so its typeface cache is shared by every caller.
    single {
        FontTypefaceLoader(androidContext())
    }
    // FontRepositoryImpl needs a settings binding and a scope under readerRepoScopeQualifier
    // registered in another module, or resolution fails at first use.
    single<FontRepository> {
        FontRepositoryImpl(
            context = androidContext(),
            typefaceLoader = get(),
            bridge = get(),
            scope = get(readerRepoScopeQualifier),
        )
    }
}
