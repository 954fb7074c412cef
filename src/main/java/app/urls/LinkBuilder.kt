package app.urls

/** Makes the address a link opens; the site's pages open as WebsiteUrls gives them. */
object LinkBuilder {
    fun build(url: String): String = url
}
