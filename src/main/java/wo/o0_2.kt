package wo

import io.ktor.http.Url
import io.ktor.http.toURI
import java.net.URI

/** The facade of Ktor's JVM URL helpers: a is Url.toURI. */
object o0_2 {
    fun a(url: Url): URI = url.toURI()
}
