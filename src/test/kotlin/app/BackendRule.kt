package app

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import org.junit.rules.ExternalResource

/** Starts the backend stand-in and points the app's settings at it before the activity starts. */
class BackendRule(val server: BackendServer = BackendServer()) : ExternalResource() {
    override fun before() {
        server.start()
        server.pointAppAt(ApplicationProvider.getApplicationContext())
    }

    override fun after() = server.stop()
}
