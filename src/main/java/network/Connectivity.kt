/*
 * Reports whether the device has a connected network by asking the platform connectivity service
 * through the application instance; no active network reads as false.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import com.velvenor.app.MyApp

/** Whether the device has a connected network. */
object Connectivity {
    @JvmStatic
    fun isConnected(): Boolean {
        val manager = MyApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
