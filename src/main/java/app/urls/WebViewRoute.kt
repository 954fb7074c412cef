package app.urls

import android.net.Uri

/** The in-app page: its route pattern, and the route that opens one URL there. */
object WebViewRoute {
    const val ARG_URL = "url"
    const val ROUTE = "web_view_route?$ARG_URL={$ARG_URL}"

    fun create(url: String): String = "web_view_route?$ARG_URL=" + Uri.encode(url)
}
