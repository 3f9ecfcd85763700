@file:JvmName("PrivateMembers")

package app.clicklisteners

/**
 * The compiled-form Java click listeners read members that their Kotlin owners keep private
 * (fields of holders, fragments, dialogs); they read them here by reflection. name is the JVM
 * field name (a `by lazy`/`by viewModel()` property is stored as "name$delegate").
 */
fun readPrivateField(owner: Any, name: String): Any? = findField(owner, name).get(owner)

fun writePrivateField(owner: Any, name: String, value: Any?) {
    findField(owner, name).set(owner, value)
}

private fun findField(owner: Any, name: String): java.lang.reflect.Field {
    var type: Class<*>? = owner.javaClass
    // The field may be declared by a superclass of the runtime class.
    while (type != null) {
        try {
            return type.getDeclaredField(name).apply { isAccessible = true }
        } catch (e: NoSuchFieldException) {
            type = type.superclass
        }
    }
    throw NoSuchFieldException(name)
}
