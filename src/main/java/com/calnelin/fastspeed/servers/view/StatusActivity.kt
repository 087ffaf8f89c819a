/*
 * Observes stateLive, which delivers the current state when the screen starts and each change
 * after that. On each state it swaps the icon and text images: the connected pair only for OPENED,
 * and the disconnected pair for OPENING, CLOSING and CLOSED.
 */
package com.calnelin.fastspeed.servers.view

import app.ads.TunnelRepository
import app.navigation.StatusBackHandler
import app.ui.binding.StatusBinding
import base.BaseActivity
import com.calnelin.fastspeed.servers.R
import state.ConnectState

/** Shows whether the tunnel is connected; back goes through "ttokReturn" to MainActivity. */
class StatusActivity : BaseActivity<StatusBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_status

    override fun initView() {
        onBackPressedDispatcher.addCallback(this, StatusBackHandler(this))
        TunnelRepository.stateLive.observe(this) { state ->
            val connected = state == ConnectState.OPENED
            binding.statusIcon.setImageResource(if (connected) R.mipmap.btn_connected else R.mipmap.btn_disconnect)
            binding.statusText.setImageResource(if (connected) R.mipmap.text_connected else R.mipmap.text_disconnected)
        }
    }
}
