package pe.talverio.play

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app's own files folder, where the caches live; MainActivity sets it. */
lateinit var appFiles: File

/** Texto de [url] por HTTP(S), fuera del hilo principal. Throws on any failure or non-2xx status. */
suspend fun httpGetText(url: String): String = withContext(Dispatchers.IO) {
    val connection = URL(url).openConnection() as HttpURLConnection
    try {
        if (connection.responseCode !in 200..299) {
            throw IOException("HTTP ${connection.responseCode} for $url")
        }
        connection.inputStream.bufferedReader().use { it.readText() }
    } finally {
        connection.disconnect()
    }
}

/** The text saved under [key], or null when nothing was saved. */
fun readCache(key: String): String? = File(appFiles, "$key.json").takeIf { it.isFile }?.readText()

fun writeCache(key: String, text: String) = File(appFiles, "$key.json").writeText(text)

/** Pantallas anchas (600 dp o más): tablet o TV. */
@Composable
fun isTabletLayout(): Boolean = LocalConfiguration.current.screenWidthDp >= 600

@Composable
fun PlatformBackHandler(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)
