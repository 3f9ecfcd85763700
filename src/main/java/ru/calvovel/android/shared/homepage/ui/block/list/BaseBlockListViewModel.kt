/*
 * Holds the content block list in a state flow that starts empty and exposes it as the read-only
 * blockList; fetchContent is left to subclasses.
 */
package ru.calvovel.android.shared.homepage.ui.block.list

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock

abstract class BaseBlockListViewModel : ViewModel() {

    val _blockList: MutableStateFlow<List<ContentBlock>> =  MutableStateFlow(listOf())
    val blockList: Flow<List<ContentBlock>> get() = _blockList

    abstract fun fetchContent()

}
