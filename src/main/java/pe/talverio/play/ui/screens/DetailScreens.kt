/*
 * Compose screens for browsing the catalog: a show's detail page, a genre's poster grid, search,
 * and a programme guide covering three days. Each screen reads its data from FakeRepository (and
 * FavoritesStore for the heart) during composition. Navigation and playback go through the
 * Navigator: pop, openShow, playEpisode and playChannel. Local choices such as the selected
 * season, the search text and the guide day live in remembered state, so changing one recomposes
 * the screen and the filtered list is read again. PosterGrid is shared by the category and search
 * screens; it takes show ids and looks each one up again.
 */
package pe.talverio.play.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pe.talverio.play.Navigator
import pe.talverio.play.data.Catalog
import pe.talverio.play.data.FakeRepository
import pe.talverio.play.data.FavoritesStore
import pe.talverio.play.data.GuideSlot
import pe.talverio.play.theme.AppColors
import pe.talverio.play.ui.components.BackTopBar
import pe.talverio.play.ui.components.LiveBadge
import pe.talverio.play.ui.components.NetImage
import pe.talverio.play.ui.components.PosterCard

/**
 * Detalle de una serie, novela o película: cabecera, temporadas y lista de capítulos.
 */
@Composable
fun ShowDetailScreen(showId: String, nav: Navigator) {
    val ver = Catalog.version
    // Keyed on both showId and ver, so the lookup is redone when either the id or the catalog
    // version changes; otherwise the cached result is reused across recompositions.
    val show = remember(showId, ver) { FakeRepository.findShow(showId) }
    // Si el contenido ya no existe, volver atrás
    if (show == null) { LaunchedEffect(showId) { nav.pop() }; return }
    // Keyed only on showId, so picking a chip survives recompositions but resets when a different
    // show is opened. The starting value is show.seasons; with seasons = 3 the page opens on
    // season 3.
    var season by remember(showId) { mutableIntStateOf(show.seasons) } // última temporada por defecto
    // Recomputed on every composition from the current season, so changing a chip immediately
    // changes both the list below and what the play button starts.
    val episodes = show.episodes.filter { it.season == season }
    // Read as a plain value at composition time; the heart icon and its tint are both chosen from
    // this snapshot.
    val favorite = FavoritesStore.isFavorite(show.id)
    val category = FakeRepository.category(show.categoryId)

    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 32.dp)) {
        // Cabecera con afiche/banner + botón volver
        item {
            // Fixed 16:11 ratio, so height follows width; on a 360dp-wide screen the header is
            // about 247dp tall.
            Box(Modifier.fillMaxWidth().aspectRatio(16f / 11f)) {
                NetImage(show.banner, Modifier.fillMaxSize())
                // The gradient goes from 50% black at the top to transparent at 30% of the height,
                // then to the page background at the bottom. This keeps the back arrow readable
                // over bright images and blends the banner into the page.
                Box(Modifier.fillMaxSize().background(Brush.verticalGradient(
                    0f to Color.Black.copy(0.5f), 0.3f to Color.Transparent, 1f to AppColors.background)))
                IconButton(onClick = { nav.pop() }, modifier = Modifier.statusBarsPadding().padding(4.dp)) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                }
            }
        }
        // Título + meta + sinopsis + botones
        item {
            Column(Modifier.padding(horizontal = 16.dp)) {
                Text(show.title, color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold)
                // Example: a movie in "Drama" with year 2019 reads "Drama · Película · 2019", and
                // without a year just "Drama · Película". A series with 1 season reads "Drama · 1
                // temporada"; with 3 seasons it reads "Drama · 3 temporadas".
                Text(
                    if (show.isMovie) "${category.title} · Película" + (show.year?.let { " · $it" } ?: "")
                    else "${category.title} · ${show.seasons} temporada${if (show.seasons > 1) "s" else ""}",
                    color = AppColors.textSecondary, fontSize = 13.sp
                )
                Spacer(Modifier.height(10.dp))
                Text(show.description, color = Color.White, fontSize = 14.sp)
                Spacer(Modifier.height(16.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Plays the first entry of the current season's filtered list. If that list is
                    // empty, firstOrNull gives null and the tap does nothing.
                    Button(
                        onClick = { episodes.firstOrNull()?.let(nav::playEpisode) },
                        modifier = Modifier.weight(1f).height(48.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary)
                    ) {
                        Icon(Icons.Filled.PlayArrow, null)
                        Spacer(Modifier.width(6.dp))
                        Text(if (show.isMovie) "Ver película" else "Ver último capítulo")
                    }
                    Spacer(Modifier.width(12.dp))
                    // Toggling only calls the store; the icon shown comes from the favorite value
                    // read above.
                    IconButton(
                        onClick = { FavoritesStore.toggle(show.id) },
                        modifier = Modifier.size(48.dp)
                            .background(AppColors.surface, CircleShape)
                    ) {
                        Icon(
                            if (favorite) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                            contentDescription = "Favorito",
                            tint = if (favorite) AppColors.primary else Color.White
                        )
                    }
                }
            }
        }

        // Chips de temporadas (solo si hay más de una)
        if (show.seasons > 1) {
            item {
                LazyRow(contentPadding = PaddingValues(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Counts down, so the newest season comes first: 3 seasons give chips [3, 2,
                    // 1]. Tapping a chip writes season, which refilters episodes.
                    val seasons = (show.seasons downTo 1).toList()
                    items(seasons) { s ->
                        FilterChip(
                            selected = season == s, onClick = { season = s },
                            label = { Text("Temp. $s") },
                            colors = FilterChipDefaults.filterChipColors(
                                selectedContainerColor = AppColors.surface,
                                labelColor = AppColors.textSecondary,
                                selectedLabelColor = Color.White)
                        )
                    }
                }
            }
        }

        item {
            // Movies title this section "Video"; every other show uses "Capítulos".
            Text(if (show.isMovie) "Video" else "Capítulos",
                color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(16.dp))
        }
        // One row per episode of the selected season. Because clickable comes before padding in
        // the modifier chain, the padded area also responds to taps.
        items(episodes) { ep ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { nav.playEpisode(ep) }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The box keeps a fixed 150×84 size and surface background behind the thumb, so
                // rows stay the same height.
                Box(Modifier.size(width = 150.dp, height = 84.dp)
                    .clip(RoundedCornerShape(8.dp)).background(AppColors.surface)) {
                    NetImage(ep.thumb, Modifier.fillMaxSize())
                }
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(ep.title, color = Color.White, fontWeight = FontWeight.SemiBold)
                    // The spacer lives inside the check, so a blank date leaves no extra gap under
                    // the title.
                    if (ep.date.isNotBlank()) {
                        Spacer(Modifier.height(4.dp))
                        Text(ep.date, color = AppColors.textSecondary, fontSize = 12.sp,
                            maxLines = 4, overflow = TextOverflow.Ellipsis)
                    }
                }
            }
        }
    }
}

/** Listado de un género: póster grid. */
@Composable
fun CategoryScreen(categoryId: String, nav: Navigator) {
    // CategoryScreen reads the catalog version here but no later line of the function refers to
    // it.
    val ver = Catalog.version
    val cat = FakeRepository.category(categoryId)
    Column(Modifier.fillMaxSize()) {
        BackTopBar(cat.title) { nav.pop() }
        // Shows are turned into ids here, and PosterGrid resolves them again with findShow.
        PosterGrid(FakeRepository.showsIn(categoryId).map { it.id }, nav)
    }
}

@Composable
internal fun PosterGrid(showIds: List<String>, nav: Navigator) {
    // Three fixed columns; each cell's width is the available width minus padding and the two 10dp
    // gaps, divided by three.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3), contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // mapNotNull drops any id that findShow cannot resolve, so the grid shows only shows that
        // exist and never a placeholder.
        val shows = showIds.mapNotNull(FakeRepository::findShow)
        // PosterCard gets width = 0.dp together with a fillMaxWidth modifier, so the card spans
        // whatever width its grid cell gives it.
        items(shows) { show ->
            PosterCard(show, width = 0.dp, onClick = { nav.openShow(show.id) },
                modifier = Modifier.fillMaxWidth())
        }
    }
}

/** Búsqueda en el catálogo. */
@Composable
fun SearchScreen(nav: Navigator) {
    // Not keyed, so the text lives for as long as this screen stays in composition.
    var query by remember { mutableStateOf("") }
    val ver = Catalog.version
    // Searched on every composition, including when the query is empty or blank; the when below
    // decides whether these results are shown.
    val results = FakeRepository.search(query)
    Column(Modifier.fillMaxSize()) {
        // There is only top and end padding, because the back IconButton already supplies spacing
        // on the start side.
        Row(Modifier.fillMaxWidth().statusBarsPadding()
            .padding(top = 4.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { nav.pop() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
            OutlinedTextField(
                value = query, onValueChange = { query = it },
                leadingIcon = { Icon(Icons.Filled.Search, null) }, singleLine = true,
                placeholder = { Text("Buscar") }, modifier = Modifier.weight(1f),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = AppColors.surface, unfocusedContainerColor = AppColors.surface,
                    focusedBorderColor = AppColors.accent, unfocusedBorderColor = AppColors.surfaceHigh),
                shape = RoundedCornerShape(50)
            )
        }
        when {
            // Branch order matters. An empty catalog with no query shows the coming-soon text; a
            // blank query shows the whole catalog; a non-blank query with no hits names the query;
            // anything else shows the hits. isBlank treats "   " as no query.
            query.isBlank() && FakeRepository.shows.isEmpty() ->
                Text("Muy pronto encontrarás aquí series, novelas y películas.",
                    modifier = Modifier.padding(24.dp), color = AppColors.textSecondary)
            query.isBlank() -> {
                Text("Todo el catálogo", modifier = Modifier.padding(16.dp),
                    color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                PosterGrid(FakeRepository.shows.map { it.id }, nav)
            }
            results.isEmpty() ->
                Text("No encontramos resultados para \"$query\"",
                    modifier = Modifier.padding(24.dp), color = AppColors.textSecondary)
            else -> PosterGrid(results.map { it.id }, nav)
        }
    }
}

/** Programación de varios días. */
@Composable
fun GuideScreen(nav: Navigator) {
    // Index into labels: 0 is today, 1 tomorrow, 2 the day after. It is passed straight to
    // FakeRepository.guide.
    var day by remember { mutableIntStateOf(0) }
    val labels = listOf("Hoy", "Mañana", "Pasado mañana")
    // Every row's play action opens this one channel, whatever slot was tapped.
    val channel = FakeRepository.channel("principal")
    Column(Modifier.fillMaxSize()) {
        BackTopBar("Programación") { nav.pop() }
        LazyRow(contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // labels.indices.toList() gives [0, 1, 2]; each chip writes its index into day, which
            // reloads the guide list below.
            items(labels.indices.toList()) { i ->
                FilterChip(selected = day == i, onClick = { day = i },
                    label = { Text(labels[i]) },
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = AppColors.surface,
                        labelColor = AppColors.textSecondary, selectedLabelColor = Color.White))
            }
        }
        LazyColumn(contentPadding = PaddingValues(bottom = 24.dp)) {
            items(FakeRepository.guide(day)) { slot ->
                GuideRow(slot) { nav.playChannel(channel) }
            }
        }
    }
}

@Composable
fun GuideRow(slot: GuideSlot, onPlayLive: () -> Unit) {
    // Live slots get the surface background, and only they react to taps. enabled = false leaves
    // non-live rows unclickable, so onPlayLive runs only for a live slot.
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(if (slot.isLive) AppColors.surface else Color.Transparent)
            .clickable(enabled = slot.isLive, onClick = onPlayLive)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 64dp column keeps all titles aligned no matter how wide the time text is.
        Text(slot.time, modifier = Modifier.width(64.dp),
            color = if (slot.isLive) AppColors.accent else Color.White,
            fontWeight = FontWeight.Bold)
        Column(Modifier.weight(1f)) {
            // The badge and its 4dp spacer appear together, so past and upcoming slots have no gap
            // above the title.
            if (slot.isLive) { LiveBadge(); Spacer(Modifier.height(4.dp)) }
            Text(slot.title, color = Color.White, fontWeight = FontWeight.SemiBold)
            // A blank description is skipped entirely; otherwise it is cut to at most two lines.
            if (slot.description.isNotBlank()) {
                Text(slot.description, color = AppColors.textSecondary, fontSize = 12.sp, maxLines = 2)
            }
        }
    }
}
