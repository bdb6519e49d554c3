/*
 * Holds the app's fixed palette as ARGB colors, all fully opaque, which AppTheme maps onto
 * Material roles.
 */
package pe.talverio.play.theme

import androidx.compose.ui.graphics.Color

/**
 * Colores del sistema.
 */
object AppColors {
    val background = Color(0xFF0D1A0F)
    val surface = Color(0xFF172A19)
    val surfaceHigh = Color(0xFF223B25)
    val primary = Color(0xFF4CC230)
    val bar = Color(0xFF1F6B14)
    val accent = Color(0xFF8BE36A)
    val liveRed = Color(0xFFE30613)
    val textSecondary = Color(0xFFB7C9B8)
}
