/*
 * Four-parameter composable-destination wrapper whose body matches
 * ExtensionsComposableWithArgsClosure, including the trace key and label. In traces the two
 * therefore show up as the same section. Each call decodes the back stack entry into a route
 * object and forwards it, the content and the composer to ComposeRouteHost.invokeRoute.
 */
package ru.calvovel.android.commons.compose.navigation

import routing.ComposeRouteHost
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

class ExtensionsTabletDialogScreenWithArgsInlinedComposableWithArgsClosure(val content: Function3<Any, Any, Any, Any>) : Function4<AnimatedContentScope,NavBackStackEntry,Composer,Int,Unit> {
	override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, p2: Composer, p3: Int) {
		 val composer = p2;val changed = p3
		if (isTraceInProgress()) {
			traceEventStart(
				621130990,
				changed, 
				-1, 
				"ru.calvovel.android.commons.compose.navigation.composableWithArgs.<anonymous> (Extensions.kt:62)", 
				)
			
		}
		// The result is typed as Any, so this class does no typed check; the content function
		// receives it as is.
		val navArgs = entry.toRoute<Any>()
		
		if(ComposeRouteHost.invokeRoute(0, content, navArgs, composer)) {
			traceEventEnd()
		}
	}
	
}
