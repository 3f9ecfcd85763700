/*
 * Builds a debug screen of A/B tests with on/off switches and optional override values, saved in
 * LTPreferences under each test id's formatted key. onViewCreated merges the service's app-wide
 * and screen maps and reads each saved state into abTests for AbTestsAdapter. Row events return
 * through uiAction, which writes preferences and refreshes the list. onDestroyView drops the
 * binding and the map, so each new view rebuilds both.
 */
package ru.calvovel.android.customdebug.ui.abtest

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.getKoinScope
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.abtesthub.formatted
import ru.calvovel.android.abtesthub.utils.type.TypeAbTest
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.R
import ru.calvovel.android.customdebug.databinding.FragmentAbTestsBinding
import ru.calvovel.android.customdebug.domain.models.AbTestItem

class AbTestsFragment : BaseFragment(R.layout.fragment_ab_tests) {

    internal var binding: FragmentAbTestsBinding? = null

    internal val preferences: LTPreferences = LTPreferences.getInstance()
    /**
     * Resolved from the Koin scope on first access, which happens in onViewCreated.
     */
    private val abTestServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<AbTestService>() }

    private val abTestService: AbTestService
        get() = abTestServiceLazy.value

    /**
     * Rows keyed by test id: filled in onViewCreated, replaced per toggle in uiAction, emptied in
     * onDestroyView.
     */
    internal val abTests = mutableMapOf<ABTest.Id, AbTestItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAbTestsBinding.bind(view)

        // Screen entries go in second, so an id present in both maps keeps the screen's ABTest.
        val abTestsConfig = mutableMapOf<ABTest.Id, ABTest>().apply {
            putAll(abTestService.abTestIdsWholeApp)
            putAll(abTestService.abTestIdsScreen)
        }
        // The switch state comes from the saved boolean and defaults to false when nothing is
        // stored.
        val uiTests = abTestsConfig.mapValues { (abTest, value) ->
            val status = preferences.getBoolean(abTest.formatted(), false)
            val currentValue = abTestService.getFeatureValueForDebugScreen(value)
            AbTestItem(abTest, value, status, currentValue)
        }
        abTests.putAll(uiTests)

        val adapter = AbTestsAdapter(::uiAction)
        adapter.submitList(abTests.values.toList())
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = adapter

        // Warn about enabled tests that are not among the actual ones
        val tests = abTestService.actualABTestIds
        // A test flagged here can still show no toast, since showFirebaseValueAttention only
        // toasts for HUB tests found in the app-wide map.
        abTests.forEach { (abTest, _) ->
            if (preferences.getBoolean(abTest.formatted(), false) && !tests.contains(abTest))
                showFirebaseValueAttention(abTest)
        }
    }

    private fun uiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.Click -> {
                val abTest = uiAction.abTest
                val status = uiAction.isChecked
                // The preference is written first, then a copied item is swapped in and a new list
                // is submitted so the row shows the new state.
                preferences.putBoolean(abTest.id.formatted(), status)
                abTests[abTest.id] = abTest.copy(isChecked = status)
                (binding?.recyclerView?.adapter as? AbTestsAdapter)?.submitList(abTests.values.toList())
                if (status) showFirebaseValueAttention(abTest.id)
            }
            is UiAction.OnValueChanged -> {
                val abTest = uiAction.abTest
                val value = uiAction.newValue
                // Only the preference is written; the item in abTests keeps its earlier
                // currentValue.
                preferences.putString(abTest.id.formatted(), value)
            }
        }
    }

    internal fun showFirebaseValueAttention(id: ABTest.Id) {
        val appConfiguration = CoreDependencyStorage.getCoreDependency().appConfigurationProvider.getAppConfiguration()
        // Matches by the id each app-wide ABTest computes for the current app configuration; a
        // screen-only test gives null and no toast.
        val test = abTestService.abTestIdsWholeApp.values.firstOrNull { it.id(appConfiguration) == id }
        if (test?.typeAbTest == TypeAbTest.HUB)
            Toast.makeText(requireContext(), getString(R.string.ab_test_add_firebase_value_attention, id.number), Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        // Clearing here makes a recreated view rebuild its rows from the service and preferences
        // instead of reusing stale items.
        binding = null
        abTests.clear()
        super.onDestroyView()
    }
}
