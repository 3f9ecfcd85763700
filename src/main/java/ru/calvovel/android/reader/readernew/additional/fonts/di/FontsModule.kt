/*
 * Registers the font loader and font repository with Koin. The loader is a single app-wide
 * instance, so its typeface cache outlives any reader session. The repository is created per
 * reader scope and is handed that scope's coroutine scope by qualifier.
 */
package ru.calvovel.android.reader.readernew.additional.fonts.di

import app.lambdas3.DefinitionDispatcher8
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.dsl.onClose
import ru.calvovel.android.reader.readernew.additional.fonts.data.FontRepositoryImpl
import ru.calvovel.android.reader.readernew.additional.fonts.data.FontTypefaceLoader
import ru.calvovel.android.reader.readernew.additional.fonts.domain.FontRepository
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier

/**
 * Names the coroutine scope binding so the repository can request it by qualifier rather than by
 * type alone.
 */
val readerRepoScopeQualifier: StringQualifier = named("ReaderRepoScope")

@Suppress("UNCHECKED_CAST")
fun fontsModule(): Module = module {
    single {
        FontTypefaceLoader(androidContext())
    }
    scope(newReaderScopeQualifier) {
        // The repositories' coroutine scope lives with the reader scope and is cancelled when it closes.
        scoped<CoroutineScope>(readerRepoScopeQualifier, DefinitionDispatcher8(2) as Definition<CoroutineScope>) onClose { it?.cancel() }
        // The bind also makes this instance resolvable as FontRepository; its bridge dependency
        // must be resolvable from the graph when the scope creates it.
        scoped<FontRepositoryImpl> {
            FontRepositoryImpl(
                context = androidContext(),
                typefaceLoader = get(),
                bridge = get(),
                scope = get(readerRepoScopeQualifier),
            )
        } bind FontRepository::class
    }
}
