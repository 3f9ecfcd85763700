/*
 * Supplies a books-list fragment class and the argument bundle built from an author id.
 */
package ru.calvovel.android.author.di

import android.os.Bundle
import androidx.fragment.app.Fragment

interface FilterableBooksListFragmentProvider {

    fun <T : Fragment?> getFilterableBooksListFragment(): Class<T>?

    fun getFragmentArguments(authorId: String): Bundle
}
