package pe.talverio.play.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Only a dark scheme is used. Slots not set here keep the darkColorScheme defaults. Text on
 * primary, background and surface is white.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = AppColors.Primary,
            onPrimary = Color.White,
            secondary = AppColors.Accent,
            background = AppColors.Background,
            onBackground = Color.White,
            surface = AppColors.Surface,
            onSurface = Color.White,
            surfaceVariant = AppColors.SurfaceHigh,
            onSurfaceVariant = AppColors.TextSecondary,
        ),
        content = content,
    )
}
