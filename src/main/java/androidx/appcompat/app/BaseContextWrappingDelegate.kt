/*
 * Wraps another AppCompatDelegate and forwards every overridden call to it unchanged, except for
 * two additions. In attachBaseContext2 it returns a context whose configuration carries the locale
 * from LTLocaleHelper, and it also makes that locale the process default. In onCreate it swaps the
 * wrapped delegate for itself in the active-delegate registry, and onDestroy removes it again.
 */
package androidx.appcompat.app

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import ru.calvovel.android.currency.LTLocaleHelper
import java.util.Locale

/**
 * An [AppCompatDelegate] that forwards every call to [delegate] and applies the app's current
 * locale to the base context.
 */
class BaseContextWrappingDelegate(val delegate: AppCompatDelegate) : AppCompatDelegate() {

    /**
     * The context passes through the base implementation first, then through the wrapped delegate,
     * and only then gets the locale, so the locale is applied to the final context.
     */
    override fun attachBaseContext2(context: Context): Context {
        return super.attachBaseContext2(context).let { ctx ->
            delegate.attachBaseContext2(ctx).let {
                val currentLocale = LTLocaleHelper.getInstance().currentLocale
                // Locale.setDefault changes the default for the whole process, so locale-sensitive
                // formatting outside this context follows the same locale.
                Locale.setDefault(currentLocale)
                val configuration = it.resources.configuration.also { configuration ->
                    configuration.setLocale(currentLocale)
                }
                // createConfigurationContext returns a new Context whose resources resolve against
                // the updated configuration, and that new context is the one returned to the
                // caller.
                it.createConfigurationContext(configuration)
            }
        }
    }

    override fun setContentView(v: View?) {
        delegate.setContentView(v)
    }

    override fun setContentView(resId: Int) {
        delegate.setContentView(resId)
    }

    override fun setContentView(v: View?, lp: ViewGroup.LayoutParams?) {
        delegate.setContentView(v, lp)
    }

    override fun addContentView(v: View?, lp: ViewGroup.LayoutParams?) {
        delegate.addContentView(v, lp)
    }

    /**
     * The context is passed through as given, and no locale wrapping happens here.
     */
    override fun createView(
        parent: View?,
        name: String?,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // Let the delegate handle the context
        return delegate.createView(parent, name, context, attrs)
    }

    override fun getMenuInflater(): MenuInflater? {
        return delegate.getMenuInflater()
    }

    override fun setHandleNativeActionModesEnabled(enabled: Boolean) {
        delegate.setHandleNativeActionModesEnabled(enabled)
    }

    override fun isHandleNativeActionModesEnabled(): Boolean {
        return delegate.isHandleNativeActionModesEnabled
    }

    /**
     * The wrapped delegate's onCreate runs first, and only then is it replaced in the registry.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        delegate.onCreate(savedInstanceState)
        // Removing the inner delegate and adding this wrapper leaves the wrapper, not the inner
        // delegate, in the set of active delegates.
        removeActivityDelegate(delegate)
        addActiveDelegate(this)
    }

    override fun onDestroy() {
        delegate.onDestroy()
        // This removes the same instance that onCreate registered, so the registry no longer holds
        // this wrapper.
        removeActivityDelegate(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        delegate.onPostCreate(savedInstanceState)
    }

    override fun onStart() {
        delegate.onStart()
    }

    override fun onStop() {
        delegate.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        delegate.onSaveInstanceState(outState)
    }

    override fun onPostResume() {
        delegate.onPostResume()
    }

    override fun setTheme(themeResId: Int) {
        delegate.setTheme(themeResId)
    }

    /**
     * The locale is not reapplied here, because only attachBaseContext2 sets it.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        delegate.onConfigurationChanged(newConfig)
    }

    override fun <T : View?> findViewById(id: Int): T? {
        return delegate.findViewById<T>(id)
    }

    override fun applyDayNight(): Boolean {
        return delegate.applyDayNight()
    }

    override fun setLocalNightMode(mode: Int) {
        delegate.setLocalNightMode(mode)
    }

    override fun getLocalNightMode(): Int {
        return delegate.localNightMode
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        delegate.setSupportActionBar(toolbar)
    }

    override fun getSupportActionBar(): ActionBar? {
        return delegate.getSupportActionBar()
    }

    override fun getDrawerToggleDelegate(): ActionBarDrawerToggle.Delegate? {
        return delegate.drawerToggleDelegate
    }

    override fun invalidateOptionsMenu() {
        delegate.invalidateOptionsMenu()
    }

    override fun setTitle(title: CharSequence?) {
        delegate.setTitle(title)
    }

    override fun installViewFactory() {
        delegate.installViewFactory()
    }

    override fun hasWindowFeature(featureId: Int): Boolean {
        return delegate.hasWindowFeature(featureId)
    }

    override fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? {
        return delegate.startSupportActionMode(callback)
    }

    override fun requestWindowFeature(featureId: Int): Boolean {
        return delegate.requestWindowFeature(featureId)
    }
}
