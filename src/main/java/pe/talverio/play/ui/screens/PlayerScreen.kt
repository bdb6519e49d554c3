/*
 * Builds the player page for a Screen.Player destination on a black background. It stacks a top
 * bar with a back button and the title, the video at 16:9 across the full width, and a padded
 * details block. The details block holds an optional live badge, the title, the subtitle and a
 * fixed note. Everything shown is read from the screen object, and this composable keeps no state
 * of its own.
 */
package pe.talverio.play.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pe.talverio.play.Navigator
import pe.talverio.play.Screen
import pe.talverio.play.VideoPlayer
import pe.talverio.play.theme.AppColors
import pe.talverio.play.ui.components.LiveBadge

@Composable
fun PlayerScreen(screen: Screen.Player, nav: Navigator) {
    Column(Modifier.fillMaxSize().background(Color.Black)) {
        // Top bar: back button and title
        Row(
            Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = nav::pop) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = Color.White) }
            // The title is cut to one line with an ellipsis here, while the details block below
            // shows it in full at a larger size.
            Text(screen.title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }

        // Keying on the URL makes Compose discard and rebuild the player, along with anything it
        // remembers, when the URL changes, rather than reusing it for the new stream.
        key(screen.url) {
            VideoPlayer(
                url = screen.url,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
            )
        }

        Column(Modifier.padding(16.dp)) {
            // The badge and its 8 dp gap appear only for live content, so other titles start at
            // the top of the block.
            if (screen.isLive) {
                LiveBadge()
                Spacer(Modifier.height(8.dp))
            }
            Text(screen.title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(screen.subtitle, color = AppColors.textSecondary, fontSize = 14.sp)
            Spacer(Modifier.height(16.dp))
            // This fixed notice appears on every player screen, whatever is playing.
            Text(
                "Video de demostración. Reemplaza las URLs en FakeRepository por tus propios streams HLS.",
                color = AppColors.textSecondary, fontSize = 12.sp,
            )
        }
    }
}
