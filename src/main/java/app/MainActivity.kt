package app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.colorResource
import app.nav.AppContentLambda
import org.koin.android.ext.android.getKoin

/** The launcher activity: shows the app root. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ad repository drives the ad networks from the activity on screen.
        getKoin().declare<AppCompatActivity>(this)
        // The app root's Scaffold fills with the colour scheme's background: the project's own dark one.
        setContent {
            val scheme = lightColorScheme(background = colorResource(R.color.ui_8), onBackground = colorResource(R.color.text))
            MaterialTheme(scheme) { AppContentLambda(currentComposer, 0) }
        }
    }
}
