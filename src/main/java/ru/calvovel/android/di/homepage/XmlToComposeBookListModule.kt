package ru.calvovel.android.di.homepage

import app.di.definitions.DispatchFunction
import org.koin.dsl.module
import ru.calvovel.android.ui.fragments.booklists.homepage.BooksListFragment

val xmlToComposeBookListModule = module {
    // These definitions resolve only inside a BooksListFragment scope and are unavailable
    // elsewhere. The scope's body stands in DispatchFunction's last branch: the view model, the
    // list's loading and paging use cases (factories) and the pagination repository (scoped).
    scope<BooksListFragment> { DispatchFunction(16)(this) }
}
