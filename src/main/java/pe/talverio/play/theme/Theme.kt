/*
 * Wraps content in a Material 3 dark color scheme built from AppColors, with white content colors
 * on primary, background and surface.
 */
package pe.talverio.play.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Roles not set here, such as error or tertiary, keep the defaults of darkColorScheme.
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = AppColors.primary,
            onPrimary = Color.White,
            secondary = AppColors.accent,
            background = AppColors.background,
            onBackground = Color.White,
            surface = AppColors.surface,
            onSurface = Color.White,
            surfaceVariant = AppColors.surfaceHigh,
            onSurfaceVariant = AppColors.textSecondary,
        ),
        content = content,
    )
}
