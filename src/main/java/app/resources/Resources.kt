/*
 * Gathers the generated string, colour, drawable and raw resource ids under shorter names; the
 * typealiases and objects only hold ids and load nothing.
 */
package app.resources

typealias AppStrings = app.R.string

typealias Colors = app.R.color

object Drawables {
    val aboutIcon = app.R.drawable.about_icon
    val faqIcon = app.R.drawable.faq_icon
    val icDropdown = app.R.drawable.ic_dropdown
    val icNotProtected = app.R.drawable.ic_not_protected
    val icPremium = app.R.drawable.ic_premium
    val icProtected = app.R.drawable.ic_protected
    val rateIcon = app.R.drawable.rate_icon
    val settingsIcon = app.R.drawable.settings_icon
    val shareIcon = app.R.drawable.share_icon
}

object AppAnimations {
    /**
     * The raw splash resource id; this code does not read the file.
     */
    val SPLASH = app.R.raw.splash
}
