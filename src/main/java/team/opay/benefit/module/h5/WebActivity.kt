/*
 * Shows a full-screen WebView that loads the url extra. launch does nothing when the context is
 * null, and a missing extra leaves the page blank.
 */
package team.opay.benefit.module.h5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

class WebActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra(URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        private const val URL = "url"

        fun launch(context: Context?, url: String) {
            context?.startActivity(Intent(context, WebActivity::class.java).putExtra(URL, url))
        }
    }
}
