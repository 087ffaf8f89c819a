package app.lifecycle

import app.ads.TunnelRepository
import app.connection.ConnectionController
import app.state.ConnectState
import com.calnelin.fastspeed.servers.TunnelApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Every 2 seconds, counts background time of an auto-connected session and closes it once the configured limit is reached.
suspend fun CoroutineScope.runDisTimer(){
    // Ends when the scope is cancelled; delay also throws on cancellation.
    while (isActive) {
        delay(2000L)
        if(TunnelApplication.lifecycleReady) {
            if (AppConfig.autoConnect == "connect" && AppConfig.ttokAuth && TunnelLifecycleHelper.inBackground) {
                // Counts only background ticks, 2000 ms each; with autoConnectTime 30 the close
                // fires at 30000 ms, the 15th tick.
                TunnelLifecycleHelper.sessionStartTime += 2000
                if(AppConfig.autoConnectNum < AppConfig.autoConnectMax) {
                    if (TunnelLifecycleHelper.sessionStartTime >= AppConfig.autoConnectTime * 1000L) {
                        ConnectionController.stopConnection()
                        TunnelRepository.stateLive.k(ConnectState.CLOSED)
                        AppConfig.autoConnectNum += 1
                        TunnelLifecycleHelper.startupDone = true
                    }
                }else{
                    // After the limit, each tick overwrites this with the current time.
                    AppConfig.connectNumTime = System.currentTimeMillis()
                }
            }
        }
    }
}
