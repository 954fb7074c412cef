/*
 * Shows the given URL in a full-screen WebView that UI tests find by id_web_view.
 */
package app.urls

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.modifier.testId

/** The destination of [WebViewRoute]: the page in a WebView. */
@Composable
fun WebViewScreen(url: String) {
    // factory runs only when the view is first created, and there is no update block, so a later
    // url is not loaded.
    AndroidView(
        modifier = Modifier.fillMaxSize().testId("id_web_view"),
        factory = { WebView(it).apply { loadUrl(url) } }
    )
}
