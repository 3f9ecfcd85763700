/*
 * Koin factory definition that produces a new MyBooksListItemCreator per resolution from three
 * scope-resolved collaborators: AccountManager, BookViewHolderProvider and
 * AppConfigurationProvider.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.user.mybooks.presentation.factory.MyBooksListItemCreator

class MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x8 : Function2<Scope, ParametersHolder, MyBooksListItemCreator> {
  /**
   * Parameters are ignored and each dependency is looked up by class; a missing definition for any
   * of the three makes Koin fail before the constructor runs.
   */
  override fun invoke(`$this$factory`: Scope, it: ParametersHolder): MyBooksListItemCreator =
      MyBooksListItemCreator(accountManager =
      `$this$factory`.get<AccountManager>(AccountManager::class),
      bookViewHolderProvider =
      `$this$factory`.get<BookViewHolderProvider>(BookViewHolderProvider::class),
      appConfigurationProvider =
      `$this$factory`.get<AppConfigurationProvider>(AppConfigurationProvider::class))
}
