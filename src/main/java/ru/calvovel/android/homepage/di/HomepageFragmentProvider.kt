/*
 * Abstracts how the homepage creates its genre, list and editor's-choice fragments, each returned
 * as a BaseFragment.
 */
package ru.calvovel.android.homepage.di

import ru.calvovel.android.commons.baseui.fragments.BaseFragment

interface HomepageFragmentProvider {
    fun createGenreFragment(): BaseFragment
    fun createListFragment(url: String, tabName: String, tabTitle: String): BaseFragment
    fun createEditorChoice(): BaseFragment
}
