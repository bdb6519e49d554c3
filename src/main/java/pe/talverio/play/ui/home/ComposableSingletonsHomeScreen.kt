package pe.talverio.play.ui.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pe.talverio.play.data.Catalog
import pe.talverio.play.theme.AppColors

/**
 * Cabecera vacía bajo la status bar con la altura de la TopBar.
 */
val topBarSpacerItem: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(Modifier.statusBarsPadding().height(56.dp))
    }

/**
 * Mensaje mientras carga el catálogo, o aviso "coming soon" cuando terminó sin contenido.
 */
val emptyLibraryItem: @Composable LazyItemScope.() -> Unit =
    {
        val loading = Catalog.loading
        // Texto gris suave.
        Text(
            text = if (loading) "Cargando series y películas…"
               else "Muy pronto encontrarás aquí series, novelas y películas de Canal Demo.",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 16.dp),
            color = AppColors.textSecondary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
