/*
 * Creates a ViewModel of the given class by reflection, using only a public no-argument
 * constructor, and reports a missing, abstract or inaccessible constructor as a RuntimeException
 * that names the class.
 */
package androidx.lifecycle.viewmodel.internal

import androidx.lifecycle.ViewModel
import java.lang.reflect.Modifier

public object JvmViewModelProviders {

    public fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
        try {
            val constructor = modelClass.getDeclaredConstructor()
            if (!Modifier.isPublic(constructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $modelClass")
            }
            // Exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException, which none of these catch blocks handles.
            return constructor.newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
}
