package ru.calvovel.android.commons.baseui.activity

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope

/**
 * Base activity that owns a Koin activity scope and asks the system for runtime permissions on
 * behalf of its screens. Each request is answered through its [PermissionHandler] once the user
 * has decided; a permission that is already granted is answered at once.
 */
abstract class PermissionActivity : AppCompatActivity(), AndroidScopeComponent {

    override val scope: Scope by activityScope()

    /** Answers one permission request. */
    interface PermissionHandler {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    /** A request by code that waits until a screen opened first has returned. */
    class DelayedRequest(val requestCode: Int, vararg val permissions: String)

    var delayedRequest: DelayedRequest? = null

    /** Handlers waiting for the system dialog, by permission. */
    private val waitingHandlers = mutableMapOf<String, MutableList<PermissionHandler>>()

    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val answered = waitingHandlers.toMap()
            waitingHandlers.clear()
            answered.forEach { (permission, handlers) ->
                val granted = results[permission]
                    ?: (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED)
                handlers.forEach { handler ->
                    if (granted) handler.onPermissionGranted() else handler.onPermissionDenied()
                }
            }
        }

    open fun requestPermission(permission: String, handler: PermissionHandler?) {
        if (handler == null) return
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            handler.onPermissionGranted()
            return
        }
        val handlers = waitingHandlers.getOrPut(permission) { mutableListOf() }
        handlers.add(handler)
        // One system dialog per permission: later requests for it wait for the same answer.
        if (handlers.size == 1) {
            permissionsLauncher.launch(arrayOf(permission))
        }
    }

    /** Asks for [permissions] at once; the answer comes to onRequestPermissionsResult. */
    fun requestPermission(requestCode: Int, vararg permissions: String) {
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }
}
