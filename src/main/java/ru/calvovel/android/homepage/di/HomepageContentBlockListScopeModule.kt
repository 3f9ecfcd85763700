package ru.calvovel.android.homepage.di

import app.lambdas3.LambdaDispatcher7
import org.koin.core.definition.Definition
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ru.calvovel.android.homepage.ui.block.list.ContentBlockListViewModel

/**
 * The store tab's block list; included by homepageModule.
 */
val homepageSlidersScopeModule = module {
    // The store tab's block list (ContentBlockListFragment): its view model takes the tab as the first parameter.
    @Suppress("UNCHECKED_CAST")
    viewModel<ContentBlockListViewModel>(definition = LambdaDispatcher7(10) as Definition<ContentBlockListViewModel>)
}
