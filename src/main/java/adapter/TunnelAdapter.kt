/*
 * Renders tunnels as layout_tunnel_item rows through TunnelItemBinding and handles a row click in
 * select. Nothing here notifies the adapter, so whoever replaces or fills tunnels must do that.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ads.TunnelRepository
import app.ui.binding.TunnelItemBinding
import com.calnelin.fastspeed.servers.R
import com.calnelin.fastspeed.servers.data.entity.TunnelBean
import storage.AppStorage

/** The server list; tapping a server stores and selects it, then runs onAction. */
class TunnelAdapter : RecyclerView.Adapter<TunnelAdapter.Holder>() {

    class Holder(val binding: TunnelItemBinding) : RecyclerView.ViewHolder(binding.root)

    @JvmField var tunnels: ArrayList<TunnelBean> = ArrayList()

    @JvmField var onAction: Function0<Unit>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_tunnel_item, parent, false))

    override fun getItemCount(): Int = tunnels.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tunnel = tunnels[position]
        holder.binding.setTunnel(tunnel)
        // Applies the icon, title and selection at once rather than on the next frame, so a
        // recycled row does not show its previous server.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { select(tunnel) }
    }

    private fun select(tunnel: TunnelBean) {
        AppStorage.saveSelectedTunnel(tunnel)
        // Passing true sets selectedTunnelEvent as well as selectedTunnelLive, which marks the
        // pick as one to connect to.
        TunnelRepository.selectTunnel(tunnel, true)
        onAction?.invoke()
    }
}
