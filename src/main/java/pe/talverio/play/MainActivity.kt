/*
 * Android entry activity: enables edge-to-edge drawing, stores filesDir in the top-level appFiles,
 * then hosts App as Compose content.
 */
package pe.talverio.play

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        appFiles = filesDir
        setContent { App() }
    }
}
