/*
 * Static Java entry point for rememberNavController, which passes the navigators and the Compose
 * composer and changed bits straight through.
 */
package m4;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

/** navigation-compose: `d` = rememberNavController. */
public final class j_2 {
    /**
     * Within one composition, repeated calls from the same call site return the same remembered
     * controller.
     */
    public static NavHostController d(Navigator<? extends NavDestination>[] navigators, Composer composer, int changed) {
        return NavHostControllerKt.rememberNavController(navigators, composer, changed);
    }
}
