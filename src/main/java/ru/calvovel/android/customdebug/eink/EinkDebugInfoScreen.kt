/*
 * Shows a debug screen that lists whether the app configuration reports an e-ink device, along
 * with several android.os.Build identity fields. Each field appears as a label above selectable
 * text. The configuration provider comes from Koin by default. The back arrow in the top bar pops
 * the navigator's back stack or closes the screen. The key/value list is built once and kept
 * across recompositions.
 */
package ru.calvovel.android.customdebug.eink

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.di.app.AppConfigurationProvider

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EinkDebugInfoScreen(
    composeNavigator: ComposeFeatureNavigator,
    provider: AppConfigurationProvider = koinInject(),
) {
    // The list is remembered with no keys, so it is built on the first composition only. Later
    // changes to provider.isEink or a new provider argument are not shown until the screen leaves
    // composition.
    val items =
        remember {
            listOf(
                "EINK" to provider.isEink.toString(),
                "BRAND" to Build.BRAND,
                "MANUFACTURER" to Build.MANUFACTURER,
                "MODEL" to Build.MODEL,
                "DEVICE" to Build.DEVICE,
                "PRODUCT" to Build.PRODUCT,
            )
        }
    // The Scaffold's content padding is applied first so the list sits below the top bar, and the
    // 16 dp inner padding is added after it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("EINK info") },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        modifier = Modifier.clickable(onClick = composeNavigator::popBackStackOrClose),
                    )
                },
            )
        },
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier =
                    Modifier
                        .padding(it)
                        .padding(16.dp)
                        .fillMaxWidth(),
            ) {
                // Each pair becomes a nested column with the key as plain text and the value
                // inside SelectionContainer, so the value can be selected and copied.
                items.forEach { (key, value) ->
                    Column {
                        BasicText(key, style = MaterialTheme.typography.bodyLarge)
                        SelectionContainer {
                            Text(value, style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
            }
        },
    )
}
