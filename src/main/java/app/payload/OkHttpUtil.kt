package app.payload

import android.content.Context
import com.calnelin.fastspeed.servers.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/** Sends the app's payloads, and fetches pages, over OkHttp. */
class OkHttpUtil(context: Context) {

    companion object {
        @JvmField var instance: OkHttpUtil? = null
    }

    private val client = OkHttpClient()

    /** Where payloads go: the upload_url setting. */
    var uploadUrl: String = context.getString(R.string.upload_url)

    /** Posts a JSON payload to the upload address; the answer is not read. */
    fun putYogaParma(json: String) {
        val request = Request.Builder().url(uploadUrl).post(json.toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).enqueue(answer { })
    }

    /** Gives the body of the page at url, or null when the request fails. */
    fun fetch(url: String, callback: (String?) -> Unit) {
        client.newCall(Request.Builder().url(url).build()).enqueue(answer(callback))
    }

    private fun answer(callback: (String?) -> Unit) = object : Callback {
        override fun onFailure(call: Call, e: IOException) = callback(null)

        override fun onResponse(call: Call, response: Response) = response.use {
            callback(if (it.isSuccessful) it.body?.string() else null)
        }
    }
}
