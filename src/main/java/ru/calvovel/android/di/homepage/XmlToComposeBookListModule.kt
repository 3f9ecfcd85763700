package ru.calvovel.android.di.homepage

import org.koin.dsl.module
import ru.calvovel.android.ui.fragments.booklists.homepage.BooksListFragment

val xmlToComposeBookListModule = module {
    // These definitions resolve only inside a BooksListFragment scope and are unavailable
    // elsewhere.
    scope<BooksListFragment> {
        factory(definition = XmlToComposeBookListModuleXmlToComposeBookListModuleLambdaInlinedFactoryOfDefaultClosure0x0x1())

        factory(definition = XmlToComposeBookListModuleXmlToComposeBookListModuleLambdaInlinedFactoryOfDefaultClosure0x0x2())

        // The repository is scoped, so one instance is shared for the lifetime of each fragment
        // scope while the use cases above are recreated on each request.
        scoped(definition = XmlToComposeBookListModuleXmlToComposeBookListModuleLambdaInlinedScopedOfDefaultClosure0x0x1())
    }
}
