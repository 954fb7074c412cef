package splash

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import i0.compose

/** SplashScreen as the compiled-form splash destination calls it, with its composer. */
fun SplashScreen(navController: NavController, updateRequired: Boolean, composer: Composer, changed: Int) =
    composer.compose(changed) { SplashScreen(navController, updateRequired) }
