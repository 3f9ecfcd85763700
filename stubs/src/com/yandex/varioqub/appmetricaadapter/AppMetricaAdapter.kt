// Stand-in for the Varioqub AppMetrica adapter (not served): links the config SDK to analytics;
// here it holds the context only.
package com.yandex.varioqub.appmetricaadapter

import android.content.Context

class AppMetricaAdapter(val context: Context)
