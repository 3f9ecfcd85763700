/*
 * Shows a spacer element backed by a view model. It gets or creates an ELKViewModel keyed by the
 * data's hash, collects its UI state and registers the data with it. While enabled, visible and
 * loading are all false, it dispatches ShowData and draws the spacer, and a spacer pushed in the
 * view model's state takes precedence over the passed data. ShowContent draws the actual Spacer,
 * and both functions re-register holders so the runtime can restart them.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

public fun SpacerELK(
    data: ELKSpacer,
    modifier: Modifier,
    enabled: Boolean,
    visible: Boolean,
    loading: Boolean,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    var modifier: Modifier = modifier
    var enabled: Boolean = enabled
    var visible: Boolean = visible
    var loading: Boolean = loading
    val composer: Composer = `$composer`.startRestartGroup(1363459872)
    // Slots in dirty are data 0xe, enabled 0x380, visible 0x1c00 and loading 0xe000. A defaulted
    // flag gets a fixed value (0x180, 0xc00, 0x6000) instead of a composer check.
    var dirty: Int = `$changed`
    if ((`$default` and 1) != 0) {
        dirty = `$changed` or 6
    } else if ((`$changed` and 0xe) == 0) {
        dirty = (if (composer.changed(data)) 4 else 2) or `$changed`
    }
    if ((`$default` and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((`$changed` and 0x380) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 256 else 128)
    }
    if ((`$default` and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((`$changed` and 0x1c00) == 0) {
        dirty = dirty or (if (composer.changed(visible)) 2048 else 1024)
    }
    if ((`$default` and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((`$changed` and 0xe000) == 0) {
        dirty = dirty or (if (composer.changed(loading)) 16384 else 8192)
    }
    // 9346 is 2 + 128 + 1024 + 8192, the unchanged marks of data, enabled, visible and loading. So
    // the body is skipped only when all four are unchanged and the lowest bit is clear.
    if ((dirty and 0xb68b) == 9346 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if ((`$default` and 2) != 0) modifier = Modifier
        if ((`$default` and 4) != 0) enabled = false
        if ((`$default` and 8) != 0) visible = false
        if ((`$default` and 0x10) != 0) loading = false
        if (isTraceInProgress()) traceEventStart(1363459872, `$changed`, -1, "sid.sdk.ui.base_components.elements.SpacerELK (SpacerELK.kt:29)")
        // The key changes whenever the data's hash does. That marks the remembered entry invalid
        // below and asks rememberViewModel again with the new key.
        val key: String = data.hashCode().toString()
        composer.startReplaceableGroup(455554759)
        val owner = LocalViewModelStoreOwner.getCurrent(composer, LocalViewModelStoreOwner.`$stable`)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val invalid: Boolean = composer.changed(key) or composer.changed(null)
        var remembered: Any? = composer.rememberedValue()
        // Composer.Empty means nothing was remembered yet, as on the first composition.
        if (invalid || remembered === Composer.Empty) {
            remembered = rememberViewModel(owner, ELKViewModel::class, key, null, 2, null, composer)
        }
        val viewModel: ViewModel = (remembered as MutableState<*>).value as ViewModel
        composer.endReplaceableGroup()
        val dataVM: ELKViewModel = viewModel as ELKViewModel
        val stateView: State<UiState> = dataVM.stateFlowView.collectAsState(null, composer, 8, 1)
        // Keyed on the view model alone, so registration runs once per view model instance and
        // again only when the key yields another one.
        LaunchedEffect(dataVM, { registerDependency(dataVM, data) }, composer, 72)
        // Data pushed by the view model replaces the passed data when it is a spacer.
        val shownData: ELKSpacer = stateView.value.data_ as? ELKSpacer ?: data
        // Content is only drawn while none of the three flags is set.
        val show: Boolean = !(enabled || visible || loading)
        // Re-runs whenever show, the pushed data or lastSyncFailed changes. For example, loading
        // turning from true to false makes show true and dispatches ShowData, unless the last sync
        // failed.
        LaunchedEffect(show, stateView.value.data_, stateView.value.lastSyncFailed, {
            if (show && !stateView.value.lastSyncFailed) dataVM.dispatch(ShowData(shownData))
        }, composer, 4096)
        if (show) {
            ShowContent(shownData, composer, 0)
        }
        if (isTraceInProgress()) traceEventEnd()
    }
    val scope: ScopeUpdateScope = composer.endRestartGroup() ?: return
    scope.updateScope(FlaggedComposableContent(data, modifier, enabled, visible, loading, `$changed`, `$default`))
}

public fun ShowContent(
    data: ELKSpacer,
    `$composer`: Composer,
    `$changed`: Int,
) {
    val composer: Composer = `$composer`.startRestartGroup(2060289007)
    var dirty: Int = `$changed`
    if ((`$changed` and 0xe) == 0) {
        dirty = (if (composer.changed(data)) 4 else 2) or `$changed`
    }
    // 0xb keeps the lowest bit and the data slot's low two bits, so the Spacer is skipped only for
    // unchanged data with no forced restart.
    if ((dirty and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) traceEventStart(2060289007, `$changed`, -1, "sid.sdk.ui.base_components.elements.ShowContent (SpacerELK.kt:60)")
        // A null width or height becomes 0 dp.
        Spacer(Modifier.size((data.width ?: 0).dp, (data.height ?: 0).dp), composer, 0)
        if (isTraceInProgress()) traceEventEnd()
    }
    val scope: ScopeUpdateScope = composer.endRestartGroup() ?: return
    scope.updateScope(ELKContentLambda(data, `$changed`))
}
