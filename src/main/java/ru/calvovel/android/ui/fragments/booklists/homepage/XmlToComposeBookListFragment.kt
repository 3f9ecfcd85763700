/*
 * Shows a book list whose view model, Koin modules and adapter are specific to this screen, and
 * swaps some book tiles for Compose-based art cells. The Koin modules are registered in onCreate
 * and removed in onDestroy, so dependencies from them can only be resolved between those two
 * calls. The adapter builder adds the art-cell delegate so that the items swapped in by
 * submitListForNewTiles can be rendered.
 */
package ru.calvovel.android.ui.fragments.booklists.homepage

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.createViewModelLazy
import org.koin.androidx.scope.createFragmentScope
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.customdebug.xmltocompose.XmlToComposeArtCells
import ru.calvovel.android.customdebug.xmltocompose.xmlToComposeDemoModule
import ru.calvovel.android.di.homepage.xmlToComposeBookListModule
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.ui.fragments.booklists.base.BooksListFoundationViewModel

@StabilityInferred(parameters = 0)
class XmlToComposeBookListFragment : BooksListFragment() {

    override val listName: String
        get() = LIST_NAME

    /**
     * The fragment itself is the store owner; the store, the extras (no explicit producer, so the
     * owner's default extras) and the factory all come from that owner, and .value creates the
     * view model on first access.
     */
    override val bookListViewModel: BooksListFoundationViewModel by lazy {
        val ownerDelegate = lazy(
            LazyThreadSafetyMode.NONE,
            XmlToComposeBookListFragmentBookListViewModelDelegateLambdaInlinedViewModelsDefaultClosure0x1 { this }
        )
        createViewModelLazy(
            XmlToComposeBookListViewModel::class,
            XmlToComposeBookListFragmentBookListViewModelDelegateLambdaInlinedViewModelsDefaultClosure0x2(ownerDelegate),
            XmlToComposeBookListFragmentBookListViewModelDelegateLambdaInlinedViewModelsDefaultClosure0x3(null, ownerDelegate),
            XmlToComposeBookListFragmentBookListViewModelDelegateLambdaInlinedViewModelsDefaultClosure0x4(this, ownerDelegate)
        ).value
    }

    override val scope: Scope by lazy { createFragmentScope() }


    /**
     * Without this delegate, the art-cell items made in submitListForNewTiles would have no
     * adapter to draw them.
     */
    override fun getDefaultAdapterBuilder(): CompositeAdapter.Builder {
        return super.getDefaultAdapterBuilder().add(
            XmlToComposeArtCells.delegateAdapter()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Loaded before super.onCreate so the modules are already registered while the base
        // creation runs.
        loadKoinModules(koinModules)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unloaded only after super.onDestroy so the base teardown can still resolve from these
        // modules.
        unloadKoinModules(koinModules)
    }


    // Books with a negative hub id are shown with the Compose-based art cell
    override fun submitListForNewTiles(list: List<DelegateAdapterItem>) {
        super.submitListForNewTiles(
            list.map {
                when (it) {
                    is TilesBookItem -> {
                        // A hubId of -3 is replaced by an art cell, while 0 or 5 keeps the
                        // original tile; non-tile items pass through unchanged, so the list keeps
                        // its order and size.
                        if (it.artContent.hubId < 0) {
                            XmlToComposeArtCells.item(it.artContent)
                        } else {
                            it
                        }
                    }
                    else -> it
                }
            }
        )
    }

    companion object {
        const val LIST_NAME = "xml_to_compose_book_list"
        @JvmField
        val koinModules: List<Module> = listOf(xmlToComposeBookListModule, xmlToComposeDemoModule)
        /**
         * Builds the fragment arguments with the fixed LIST_NAME, so every instance uses the same
         * list name.
         */
        fun getArguments(artListUrlData: ArtListUrlData) =
            BooksListFragment.getArguments(LIST_NAME, artListUrlData)
    }
}
