package storage

import android.content.Context
import app.ads.TunnelRepository
import com.calnelin.fastspeed.servers.TunnelApplication
import com.calnelin.fastspeed.servers.data.entity.TunnelBean

/** Keeps the id of the server that the user picked. */
object AppStorage {

    private val preferences
        get() = TunnelApplication.instance!!.getSharedPreferences("tikt", Context.MODE_PRIVATE)

    /** -1 while nothing was picked. */
    val selectedTunnelId: Int
        get() = preferences.getInt("selected_tunnel_id", -1)

    fun saveSelectedTunnel(tunnel: TunnelBean) {
        preferences.edit().putInt("selected_tunnel_id", tunnel.id).apply()
    }

    /** The picked server, or the first one of the list when none was picked or it is gone. */
    fun loadSelectedTunnel(): TunnelBean {
        val tunnels = TunnelRepository.loadTunnels()
        return tunnels.firstOrNull { it.id == selectedTunnelId } ?: tunnels.first()
    }
}
