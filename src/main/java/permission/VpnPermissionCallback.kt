package permission

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import app.connection.ConnectionController

/** Starts the tunnel once the VPN permission is granted. */
class VpnPermissionCallback(private val context: Context) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) ConnectionController.startConnection(context)
    }
}
