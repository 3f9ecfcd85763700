package ru.calvovel.android.redirect.domain.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.redirect.domain.repository.UrlDecoderRepository
import ru.calvovel.android.redirect.presentation.RedirectFragment
import ru.calvovel.android.redirect.presentation.RedirectViewModel

/** Redirects that deep links and pushes ask for. */
// The module's declarations (q1_2 index 4): the RedirectFragment-scoped view model, the URL
// decoder singleton also bound to its interface, the decode use case and the status holder.
fun redirectModule(): Module = module {
    scope<RedirectFragment> { factoryOf(::RedirectViewModel) }
    single(definition = RedirectUrlDecoderSingleOf()) bind UrlDecoderRepository::class
    factory(definition = RedirectDecodeUrlFactoryOf())
    single(definition = RedirectStatusHolderSingleOf())
}
