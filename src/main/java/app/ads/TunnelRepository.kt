package app.ads

import androidx.lifecycle.MutableLiveData
import com.calnelin.fastspeed.servers.R
import com.calnelin.fastspeed.servers.TunnelApplication
import com.calnelin.fastspeed.servers.data.entity.TunnelBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import state.ConnectState

/** The server list, the selected server and the tunnel's state, shared by every screen. */
object TunnelRepository {

    /** The selected server; set again without a connect. */
    @JvmField val selectedTunnelLive = MutableLiveData<TunnelBean?>()

    /** The server that the user picked to connect to. */
    @JvmField val selectedTunnelEvent = MutableLiveData<TunnelBean?>()

    @JvmField val stateLive = MutableLiveData(ConnectState.CLOSED)

    /** Reads the server list that ships in res/raw/tunnels.json. */
    fun loadTunnels(): ArrayList<TunnelBean> {
        val json = TunnelApplication.instance!!.resources.openRawResource(R.raw.tunnels).bufferedReader().use { it.readText() }
        return Gson().fromJson(json, object : TypeToken<ArrayList<TunnelBean>>() {}.type)
    }

    fun selectTunnel(tunnel: TunnelBean?, connect: Boolean) {
        selectedTunnelLive.value = tunnel
        if (connect) selectedTunnelEvent.value = tunnel
    }

    fun isOpened(): Boolean = stateLive.value == ConnectState.OPENED

    fun isConnecting(): Boolean = stateLive.value == ConnectState.OPENING || stateLive.value == ConnectState.CLOSING

    fun isSelected(): Boolean = selectedTunnelLive.value != null
}
