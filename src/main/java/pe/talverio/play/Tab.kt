/*
 * Fixed set of five tabs, each pairing a display label with an outlined Material icon.
 */
package pe.talverio.play

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.LiveTv
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Public
import androidx.compose.material.icons.outlined.VideoLibrary
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Declaration order fixes each entry's ordinal and its position in entries, so reordering
 * constants changes both.
 */
enum class Tab(val label: String, val icon: ImageVector) {
    Home("Inicio", Icons.Outlined.Home),
    Sports("Sports", Icons.Outlined.Public),
    Live("En vivo", Icons.Outlined.LiveTv),
    Channels("Canales", Icons.Outlined.VideoLibrary),
    Profile("Perfil", Icons.Outlined.Person),
}
