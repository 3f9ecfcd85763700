/*
 * Registers the checkout completion destination in a Navigation Compose graph. The route's
 * SourceInternal argument is carried through navigation using kotlinx.serialization. The route
 * object is then rebuilt from the back stack entry and passed, with the feature navigator, to the
 * screen composable.
 */
package ru.calvovel.android.checkout.completion.navigator

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.commons.compose.navigation.KotlinSerializableNavType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.ComposeScreen

class CheckoutCompletionNavGraph : FeatureBelveToGraph {
    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity
    ) {
        // The KType serves both as the typeMap key and to look up the serializer. Because it is
        // non-null, it matches only a route property typed as non-null SourceInternal.
        val sourceType = typeOf<SourceInternal>()
        // serializer(KType) returns an untyped KSerializer, so it is cast to the concrete type
        // expected by KotlinSerializableNavType.
        @Suppress("UNCHECKED_CAST")
        val sourceSerializer = serializer(sourceType) as KSerializer<SourceInternal>
        // Without this type map, type-safe navigation could not encode a custom argument type. No
        // deep links are declared, so the screen is reachable only by in-app navigation.
        builder.composable<ComposeScreen.CheckoutCompletion>(
            typeMap = mapOf(sourceType to KotlinSerializableNavType(sourceSerializer, sourceType.isMarkedNullable)),
            deepLinks = emptyList()
        ) {
            // toRoute decodes the arguments using the same type map, so the serializer above must
            // match the route's property type.
            val route = it.toRoute<ComposeScreen.CheckoutCompletion>()
            CheckoutCompletionScreen(route, composeFeatureNavigator)
        }
    }
}
