package cache

import com.calnelin.fastspeed.servers.database.CacheTable
import com.calnelin.fastspeed.servers.database.CacheTableCursor
import io.objectbox.BoxStore
import net.RequestCache

/** Keeps one CacheTable row: the last public-IP answer, when it was stored and how many times. */
object CacheManager {
    @JvmField val store = BoxStore()

    private var row: CacheTable? = null

    fun refresh() {
        val next = CacheTable(RequestCache.lastResult, System.currentTimeMillis(), (row?.times ?: 0) + 1, row?.id ?: 0L)
        val transaction = store.beginTx()
        CacheTableCursor(transaction, transaction.createCursor(), store).put(next)
        row = next
    }
}
