/*
 * Starts dependency injection when the process creates its Application. All feature, network and
 * screen modules go into one Koin context, which every later get() or koinViewModel lookup
 * resolves from.
 */
package app

import android.app.Application
import app.about.aboutModule
import app.debug.panel.debugPanelModule
import app.di.featureModules
import app.main.menuModule
import app.screen.homeModule
import app.support.supportModule
import app.servers.compose.serversModule
import app.viewstate.settingsModule
import feature.rate.presentation.rateModule
import connect.permissionModule
import network.networkModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import splash.splashModule

/** The manifest's Application: starts Koin with every module the app needs. */
class VpnApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Robolectric creates a new Application for each test in one process.
        if (GlobalContext.getOrNull() != null) stopKoin()
        // startKoin refuses to run while a context already exists, so the stop above must come
        // first.
        startKoin {
            // Sets this Application as what androidContext() and androidApplication() return
            // inside the modules.
            androidContext(this@VpnApplication)
            // featureModules is itself a list (standInModule and featureModule), so + joins it
            // with the single modules into one list.
            modules(featureModules + networkModule + splashModule + homeModule + menuModule + aboutModule + settingsModule + serversModule + rateModule +
                debugPanelModule + permissionModule + supportModule)
        }
    }
}
