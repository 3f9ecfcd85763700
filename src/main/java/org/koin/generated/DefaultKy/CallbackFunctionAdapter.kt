/*
 * Wraps a one-argument Kotlin function as an ActivityResultCallback that passes each result
 * straight to it. equals and hashCode follow the wrapped function, so any callback that is also a
 * FunctionAdapter over an equal function compares equal.
 */
package org.koin.generated.DefaultKy

import androidx.activity.result.ActivityResultCallback
import kotlin.jvm.internal.FunctionAdapter

class CallbackFunctionAdapter(private val function: Function1<Any?, Unit>) : FunctionAdapter, ActivityResultCallback<Any?> {
	override fun getFunctionDelegate(): Function<*>
		= function
	override fun equals(other: Any?) : Boolean {
		if (other is ActivityResultCallback<*> && other is FunctionAdapter) {
			return getFunctionDelegate().equals(other.getFunctionDelegate());
		}
		return false;
	}
	override fun hashCode() : Int {
		return getFunctionDelegate().hashCode();
		}
		override fun onActivityResult(result:Any?) : Unit{
			function.invoke(result)
		}
	}
