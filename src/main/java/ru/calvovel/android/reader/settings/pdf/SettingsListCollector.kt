/*
 * Applies each settings list emitted by the view model to the fragment's RecyclerView. It submits
 * the items to the composite adapter, then replaces the divider decoration with one built from the
 * emission's selector.
 */
package ru.calvovel.android.reader.settings.pdf

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.views.DividerItemDecoration

internal class SettingsListCollector(
    private val fragment: ReaderPdfSettingFragment
) : FlowCollector<ReaderPdfSettingViewModel.PdfSettingsListData> {
    override suspend fun emit(value: ReaderPdfSettingViewModel.PdfSettingsListData) {
        with(fragment) {
            compositeAdapter.submitList(value.delegateItems)
            // Removing the decoration at index 0 before adding a new one keeps dividers from
            // stacking across repeated emissions.
            if (binding.rvReaderSettings.itemDecorationCount > 0) {
                binding.rvReaderSettings.removeItemDecoration(binding.rvReaderSettings.getItemDecorationAt(0))
            }
            binding.rvReaderSettings.addItemDecoration(
                DividerItemDecoration(
                    value.itemDecorationSelector
                )
            )
        }
    }
}
