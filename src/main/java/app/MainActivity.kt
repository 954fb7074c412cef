package app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import app.nav.AppContentLambda
import org.koin.android.ext.android.getKoin

/** The launcher activity: shows the app root. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ad repository drives the ad networks from the activity on screen.
        getKoin().declare<AppCompatActivity>(this)
        setContent { AppContentLambda(currentComposer, 0) }
    }
}
