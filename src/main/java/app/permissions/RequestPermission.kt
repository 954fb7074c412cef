package app.permissions

import android.app.Activity
import android.content.pm.PackageManager
import android.net.VpnService
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * Asks for a runtime permission each time request turns true; onResult runs once it is answered.
 * With skipIfGranted a permission already held is answered at once, without asking.
 */
@Composable
fun RequestPermission(permission: String, request: Boolean, skipIfGranted: Boolean, onResult: () -> Unit) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { onResult() }
    LaunchedEffect(request) {
        if (!request) return@LaunchedEffect
        val granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        if (skipIfGranted && granted) onResult() else launcher.launch(permission)
    }
}

/**
 * Asks the system to let the app run a VPN each time request turns true; onResult gets the answer.
 * An app already allowed has no dialog to show, so it is answered at once whatever skipIfGranted says.
 */
@Composable
fun RequestVpnPermission(request: Boolean, skipIfGranted: Boolean, onResult: (Boolean) -> Unit) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onResult(it.resultCode == Activity.RESULT_OK)
    }
    LaunchedEffect(request) {
        if (!request) return@LaunchedEffect
        val intent = VpnService.prepare(context)
        if (intent == null) onResult(true) else launcher.launch(intent)
    }
}
