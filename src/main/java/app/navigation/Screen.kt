/*
 * Defines the app's navigation destinations, each pairing an icon resource with a title resource,
 * and exposes them in a fixed list order.
 */
package app.navigation

import app.resources.AppStrings
import app.resources.Drawables

sealed class Screen(val iconRes: Int, val titleRes: Int) {
    /**
     * The route is a constructor default, so Settings() gets this value unless a caller passes
     * another.
     */
    data class Settings(val route: String = "settings_screen_route") : Screen(Drawables.settingsIcon, AppStrings.settingsTitle)
    data class Faq(val route: String = "faq_screen_route") : Screen(Drawables.faqIcon, AppStrings.faqTitle)
    data class About(val route: String = "about_screen_route") : Screen(Drawables.aboutIcon, AppStrings.aboutTitle)
    /**
     * Share and Rate are singletons with no route property.
     */
    data object Share : Screen(Drawables.shareIcon, AppStrings.shareTitle)
    data object Rate : Screen(Drawables.rateIcon, AppStrings.rateTitle)


    companion object {
        /**
         * The order of the add calls sets the list order: Settings, Faq, Rate, Share, About.
         */
        val screens: List<Screen> =
            buildList {
                add(Settings())
                add(Faq())
                add(Rate)
                add(Share)
                add(About())
            }
    }
}
