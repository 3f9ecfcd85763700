/*
 * Wraps a three-argument content function as an (AnimatedContentScope, NavBackStackEntry,
 * Composer, Int) lambda for composable destinations. Each call opens a Compose trace section while
 * tracing is on, decodes the back stack entry with toRoute, and passes the content, the decoded
 * object and the composer to ComposeRouteHost.invokeRoute.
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

class ExtensionsComposableWithArgsClosure(val content: Function3<Any, Any, Any, Any>) : Function4<AnimatedContentScope,NavBackStackEntry,Composer,Int,Unit> {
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
		val navArgs = entry.toRoute<Any>()
		
		// The trace section is closed only when invokeRoute returns true; that result, not the
		// earlier isTraceInProgress check, decides whether traceEventEnd runs.
		if(ComposeRouteHost.invokeRoute(0, content, navArgs, composer)) {
			traceEventEnd()
		}
	}
	
}
