package pe.talverio.play.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import org.jetbrains.compose.resources.painterResource
import pe.talverio.play.Tab
import pe.talverio.play.data.Episode
import pe.talverio.play.data.LiveChannel
import pe.talverio.play.data.Match
import pe.talverio.play.data.Show
import pe.talverio.play.resources.Res
import pe.talverio.play.resources.logo_oriental
import pe.talverio.play.theme.AppColors

/** Marca del menú lateral. */
@Composable
fun AppLogo(modifier: Modifier) {
    Image(painterResource(Res.drawable.logo_oriental), contentDescription = "Oriental TV", modifier = modifier.height(48.dp))
}

/** Barra superior del Home y las pestañas: transparente sobre la lista, sólida una vez desplazada. */
@Composable
fun AppTopBar(onMenu: () -> Unit, onGuide: () -> Unit, onSearch: () -> Unit, scrolled: Boolean) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(if (scrolled) AppColors.bar else Color.Transparent)
            .statusBarsPadding()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onMenu) { Icon(Icons.Filled.Menu, "Menú", tint = Color.White) }
        Spacer(Modifier.weight(1f))
        IconButton(onClick = onGuide) { Icon(Icons.Outlined.CalendarMonth, "Programación", tint = Color.White) }
        IconButton(onClick = onSearch) { Icon(Icons.Filled.Search, "Buscar", tint = Color.White) }
    }
}

@Composable
fun BackTopBar(title: String, onBack: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().statusBarsPadding().height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver", tint = Color.White) }
        Text(title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** Una pestaña por Tab, en su orden de declaración. */
@Composable
fun BottomBar(selected: Tab, onSelect: (Tab) -> Unit) {
    NavigationBar(containerColor = AppColors.bar) {
        Tab.entries.forEach { tab ->
            NavigationBarItem(
                selected = tab == selected,
                onClick = { onSelect(tab) },
                icon = { Icon(tab.icon, contentDescription = null) },
                label = { Text(tab.label) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = Color.White, selectedTextColor = Color.White,
                    indicatorColor = AppColors.primary,
                    unselectedIconColor = AppColors.textSecondary, unselectedTextColor = AppColors.textSecondary,
                ),
            )
        }
    }
}

/** Taps that no child takes stop here, so they don't reach what lies under a stacked screen. */
fun Modifier.blockTouches(): Modifier = pointerInput(Unit) {
    awaitPointerEventScope {
        while (true) awaitPointerEvent().changes.forEach { it.consume() }
    }
}

@Composable
fun LiveBadge(modifier: Modifier = Modifier) {
    Text(
        "EN VIVO",
        modifier
            .clip(RoundedCornerShape(4.dp))
            .background(AppColors.liveRed)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold,
    )
}

/**
 * Imagen remota con Coil. "art:<argb hex>:<label>" is a generated cover: that colour with the
 * label on it. Until a remote image loads, or when it fails, the plain surface shows.
 */
@Composable
fun NetImage(url: String, modifier: Modifier) {
    if (url.startsWith("art:")) {
        val (argb, label) = url.removePrefix("art:").split(':', limit = 2)
        Box(modifier.background(Color(argb.toLong(16))), contentAlignment = Alignment.Center) {
            Text(label, Modifier.padding(8.dp), color = Color.White, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        }
    } else {
        AsyncImage(url, contentDescription = null, modifier = modifier.background(AppColors.surfaceHigh), contentScale = ContentScale.Crop)
    }
}

/** Vista previa del canal: previewUrl, si no su imagen. */
@Composable
fun LiveThumb(channel: LiveChannel, modifier: Modifier) {
    NetImage(channel.previewUrl ?: channel.thumb, modifier)
}

/** Afiche 2:3 con el título debajo; [modifier] comes before [width], so a fill size wins. */
@Composable
fun PosterCard(show: Show, onClick: () -> Unit, modifier: Modifier = Modifier, width: Dp = 120.dp) {
    Column(modifier.width(width).clickable(onClick = onClick)) {
        NetImage(show.poster, Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(8.dp)))
        Text(show.title, Modifier.padding(top = 4.dp), color = Color.White, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** Título de una fila; with [onClick], the whole header is a link with a chevron. */
@Composable
fun SectionHeader(title: String, onClick: (() -> Unit)? = null) {
    Row(
        Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        if (onClick != null) Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = AppColors.accent)
    }
}

@Composable
fun Chip(label: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(
        selected = selected, onClick = onClick, label = { Text(label) },
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = AppColors.surface,
            labelColor = AppColors.textSecondary, selectedLabelColor = Color.White,
        ),
    )
}

/** Capítulo 16:9 con título y [subtitle] (its date by default). */
@Composable
fun EpisodeCard(episode: Episode, onClick: () -> Unit, subtitle: String = episode.date, width: Dp = 160.dp) {
    Column(Modifier.width(width).clickable(onClick = onClick)) {
        NetImage(episode.thumb, Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp)))
        Text(episode.title, Modifier.padding(top = 4.dp), color = Color.White, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(subtitle, color = AppColors.textSecondary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** Canal en vivo; the live preview only while [preview] (no screen stacked), its own image otherwise. */
@Composable
fun LiveCard(channel: LiveChannel, onClick: () -> Unit, width: Dp = 220.dp, preview: Boolean) {
    Column(Modifier.width(width).clickable(onClick = onClick)) {
        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp))) {
            if (preview) LiveThumb(channel, Modifier.fillMaxSize())
            else NetImage(channel.thumb, Modifier.fillMaxSize())
            LiveBadge(Modifier.padding(8.dp))
        }
        Text(channel.name, Modifier.padding(top = 4.dp), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1)
        Text(channel.nowTitle, color = AppColors.textSecondary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** Partido: imagen, título, fecha y hora. */
@Composable
fun MatchCard(match: Match, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier.clip(RoundedCornerShape(8.dp)).background(AppColors.surface).clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NetImage(match.image, Modifier.size(width = 120.dp, height = 68.dp))
        Column(Modifier.padding(12.dp)) {
            Text(match.title, color = Color.White, fontWeight = FontWeight.Bold, maxLines = 2)
            Text("${match.date} · ${match.time}", color = AppColors.textSecondary, fontSize = 12.sp)
        }
    }
}
