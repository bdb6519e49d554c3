package pe.talverio.play.theme

import androidx.compose.ui.graphics.Color

/**
 * Colores del sistema.
 */
object AppColors {
    /**
     * Values are 0xAARRGGBB with alpha FF, so every color is opaque.
     */
    val Background = Color(0xFF0D1A0F)
    val Surface = Color(0xFF172A19)
    val SurfaceHigh = Color(0xFF223B25)
    val Primary = Color(0xFF4CC230)
    val Bar = Color(0xFF1F6B14)
    val Accent = Color(0xFF8BE36A)
    val LiveRed = Color(0xFFE30613)
    val TextSecondary = Color(0xFFB7C9B8)
}
