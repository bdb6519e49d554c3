package pe.talverio.play

import android.net.Uri
import android.widget.VideoView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** Reproduce [url] (HLS .m3u8 o video) con el reproductor de la plataforma; stops when it leaves composition. */
@Composable
fun VideoPlayer(url: String, modifier: Modifier) {
    AndroidView(
        factory = { context ->
            VideoView(context).apply {
                setVideoURI(Uri.parse(url))
                start()
            }
        },
        modifier = modifier,
        onRelease = { it.stopPlayback() },
    )
}
