package zaltafen.sdk.auth.view.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Активити для возврата из КТ: закрывается сразу после создания
 * */
internal class ReturnToCustomTabsZaltaFenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing at once returns to the underlying task. Only the incoming intent matters here,
        // never a visible screen.
        finish()
    }
}
