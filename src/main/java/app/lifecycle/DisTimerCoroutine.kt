/*
 * Runs until the scope is cancelled, waking every two seconds and, once the application reports it
 * is ready, adding two seconds to ActivityTracker.sessionStartTime while auto-connect is
 * "connect", ttokAuth holds and the app is in the background. The counter, the close count and the
 * limits all live in AppConfig and ActivityTracker, so the loop and the rest of the app share
 * them.
 */
package app.lifecycle

import app.ads.TunnelRepository
import app.connection.ConnectionController
import com.calnelin.fastspeed.servers.TunnelApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import state.ConnectState

// Every 2 seconds, counts background time of an auto-connected session and closes it once the configured limit is reached.
suspend fun CoroutineScope.runDisTimer(){
    while (isActive) {
        delay(2000L)
        if(TunnelApplication.lifecycleReady) {
            if (AppConfig.autoConnect.getValue(AppConfig.properties[7]) == "connect" && AppConfig.instance.ttokAuth && ActivityTracker.inBackground) {
                // Used as a total of background milliseconds, not a timestamp, and not reset here.
                ActivityTracker.sessionStartTime += 2000
                val autoConnectNum = AppConfig.autoConnectNum.getValue(AppConfig.properties[9]) as Int
                if(autoConnectNum < AppConfig.autoConnectMax.getValue(AppConfig.properties[10]) as Int) {
                    // autoConnectTime is in seconds: 30 gives 30000 ms, reached on the fifteenth
                    // qualifying tick.
                    if (ActivityTracker.sessionStartTime >= AppConfig.autoConnectTime.getValue(AppConfig.properties[8]) as Long * 1000L) {
                        ConnectionController.stopConnection()
                        TunnelRepository.stateLive.value = ConnectState.CLOSED
                        AppConfig.autoConnectNum.setValue(AppConfig.properties[9], autoConnectNum + 1)
                        ActivityTracker.startupDone = true
                    }
                }else{
                    // Once the count reaches its maximum, each qualifying tick overwrites
                    // connectNumTime with the current time.
                    AppConfig.connectNumTime.setValue(AppConfig.properties[11], System.currentTimeMillis())
                }
            }
        }
    }
}
