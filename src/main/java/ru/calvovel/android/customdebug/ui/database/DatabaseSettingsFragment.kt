/*
 * A debug screen with two buttons, each launching a database action on the view model in a
 * coroutine. A Koin module is loaded in onCreate and unloaded in onDestroy. The view binding is
 * held only between onCreateView and onDestroyView. The click handlers are what first touch the
 * lazily resolved view model, and that happens only after its module is loaded.
 */
package ru.calvovel.android.customdebug.ui.database

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.customdebug.databinding.FragmentDatabaseSettingsBinding
import ru.calvovel.android.customdebug.di.database.databaseSettingModule
import ru.calvovel.android.customdebug.presentation.database.DatabaseSettingsViewModel

@StabilityInferred(parameters = 0)
class DatabaseSettingsFragment : BaseFragment() {

    private var binding: FragmentDatabaseSettingsBinding? = null

    private val viewModel: DatabaseSettingsViewModel by viewModel()
    /**
     * Built once per fragment instance, so onDestroy unloads the same list that onCreate loaded.
     */
    private val koinModules = listOf(databaseSettingModule())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getKoin().loadModules(koinModules)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDatabaseSettingsBinding.inflate(inflater, container, false)
        // The binding cannot be null here because it was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroy() {
        getKoin().unloadModules(koinModules)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This relies on onCreateView having set the binding first.
        binding!!.run {
            buttonClearNotRequiredData.setOnClickListener {
                // The lifecycleScope belongs to the fragment, not to its view, so a running action
                // is cancelled only when the fragment itself is destroyed.
                lifecycleScope.launch {
                    viewModel.onClearNotRequiredDataClick()
                }
            }

            buttonScrewUpServerChapterIds.setOnClickListener {
                lifecycleScope.launch {
                    viewModel.screwUpServerChapterIds()
                }
            }
        }
    }
}
