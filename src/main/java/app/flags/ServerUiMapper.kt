package app.flags

import app.screen.HomeState
import oc.Server
import java.util.Locale

/**
 * The selected server as home shows it: the country's name and the flag drawable's name, as
 * HomeViewModel.provideGeoInfo names flags.
 */
fun Server.toServerUI(): HomeState? = HomeState(
    name = Locale("", countryCode).getDisplayCountry(Locale.ENGLISH),
    countryCode = "flag_" + countryCode.lowercase(Locale.ROOT),
    flagRes = 0,
    isPremium = isPremium,
)
