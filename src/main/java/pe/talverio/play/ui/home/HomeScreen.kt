/*
 * Builds the home screen as a scrolling list: a fixed title, one entry per home row, and an
 * empty-library notice when there are no shows. A top bar is drawn over the list and changes look
 * based on how far the list has scrolled. The section composables below each draw one kind of home
 * content: a promo banner, an auto-rotating hero pager with page dots, a featured show with an
 * episode strip, and a numbered ranking. Taps go either to the Navigator or, for the promo, to a
 * callback from the caller. rowPadding and rowSpacing keep horizontal strips aligned with one
 * another.
 */
package pe.talverio.play.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.LiveTv
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.delay

import pe.talverio.play.Navigator
import pe.talverio.play.Screen
import pe.talverio.play.data.Catalog
import pe.talverio.play.data.FakeRepository
import pe.talverio.play.data.HeroItem
import pe.talverio.play.data.Promo
import pe.talverio.play.data.Show
import pe.talverio.play.theme.AppColors
import pe.talverio.play.ui.components.AppTopBar
import pe.talverio.play.ui.components.LiveBadge
import pe.talverio.play.ui.components.LiveThumb
import pe.talverio.play.ui.components.NetImage

@Composable
fun HomeScreen(nav: Navigator, onMenu: () -> Unit) {
    // Using Catalog.version as the remember key means FakeRepository.home() runs again only when
    // that value changes. Other recompositions reuse the same rows list.
    val catalogVersion = Catalog.version
    val rows = remember(catalogVersion) { FakeRepository.home() }
    val listState = rememberLazyListState()
    // derivedStateOf passes on only changes of the boolean, not every scroll pixel, so AppTopBar
    // recomposes only when the threshold is crossed. The value is true once the list index at the
    // top is 2 or more, or the pixel offset into the top item exceeds 120. For example, index 0
    // with offset 130 is true, and index 1 with offset 50 is false.
    val scrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 1 || listState.firstVisibleItemScrollOffset > 120 } }

    // The list comes first and AppTopBar second, so the bar is drawn above the list at the
    // top-left.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 24.dp),
        ) {
            // Encabezado "ORIENTAL TV" del home (arriba de todo).
            item {
                Text(
                    "ORIENTAL TV", color = AppColors.accent, fontSize = 34.sp, fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(start = 16.dp, top = 30.dp, end = 16.dp),
                )
            }
            // Items are added by index. The title item comes first, so row i sits at list index i
            // + 1.
            items(rows.size) { i -> HomeSectionItem(rows[i], nav) }
            // Sin series publicadas: aviso discreto, sin errores.
            if (FakeRepository.shows.isEmpty()) item(content = emptyLibraryItem)
        }
        // Barra superior (menú, guía y búsqueda) que cambia según el scroll.
        AppTopBar(
            onMenu = onMenu, onGuide = { nav.push(Screen.Guide) }, onSearch = { nav.push(Screen.Search) },
            scrolled = scrolled,
        )
    }
}

@Composable
internal fun PromoBannerSection(promo: Promo, onClick: () -> Unit) {
    // Height follows width through the 3.2 aspect ratio; a 360dp-wide screen gives a banner
    // 112.5dp tall. The whole area is one click target.
    Box(
        Modifier
            .fillMaxWidth()
            .aspectRatio(3.2f)
            .clickable(onClick = onClick),
    ) {
        // Children are drawn in order, so the image sits at the bottom, the gradient over it, and
        // the text on top.
        NetImage(promo.image, Modifier.fillMaxSize())
        // Degradé hacia blanco a la derecha, detrás del texto.
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.horizontalGradient(
                        listOf(Color.Transparent, Color.White.copy(alpha = 0.85f)),
                    ),
                ),
        )
        // The text column sits at the right edge, where the gradient reaches 85% white, so the
        // dark text stays readable.
        Column(
            Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp),
            horizontalAlignment = Alignment.End,
        ) {
            Text(promo.title.uppercase(), color = Color(0xFF3A2A1A), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(promo.subtitle, color = Color(0xFF3A2A1A), fontSize = 12.sp)
            Text("solo en Oriental TV", color = AppColors.primary, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/** Carrusel hero en paginador: cada página ocupa el ancho, con el borde
 *  redondeado del contenedor, y a los lados asoma parte de la siguiente /
 *  anterior gracias al contentPadding. Puntos indicadores y auto-rotación
 *  cada 6 s; los hechos en vivo muestran el preview en vivo (LiveThumb); el
 *  botón reproduce el canal o abre el detalle de la serie. */
@Composable
internal fun HeroCarouselSection(items: List<HeroItem>, nav: Navigator) {
    // The pageCount lambda reads items.size each time the pager asks, so the count follows the
    // current list.
    val pagerState = rememberPagerState(pageCount = { items.size })
    // Rotación automática cada 6 s.
    LaunchedEffect(pagerState) {
        // LaunchedEffect is keyed on pagerState, so this loop is cancelled when the carousel
        // leaves composition; delay is where cancellation takes effect.
        while (true) {
            delay(6_000)
            // The modulo wraps the last page back to the first; with 4 pages, page 3 goes to (3 +
            // 1) % 4 = 0.
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % pagerState.pageCount)
        }
    }
    Column {
    // This Spacer, the pager, and the dot row are all children of the Column above, which stacks
    // them vertically.
    Spacer(Modifier.height(12.dp))
    HorizontalPager(
        state = pagerState,
        // Contentpadding muestra parte de los vecinos: el siguiente item entra por
        // los lados (prop 'contentPadding' nativa del pager, no un truco del item).
        contentPadding = PaddingValues(horizontal = 24.dp),
        pageSpacing = 12.dp,
    ) { page ->
        val item = items[page]
        val accent = Color(item.accent)
        // The two lets are independent. An item with both ids plays the channel and then opens the
        // show; an item with neither does nothing.
        val onAction: () -> Unit = {
            item.channelId?.let { nav.playChannel(FakeRepository.channel(it)) }
            item.showId?.let { nav.openShow(it) }
        }
        // El propio contenedor define el borde redondeado (el clip redondea
        // la imagen) y asoma recortado por los contentPadding del pager.
        Box(
            Modifier
                .fillMaxWidth()
                .height(420.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(accent),
        ) {
            // Imagen del hero; si tiene canal muestra el preview en vivo.
            val channel = item.channelId?.let { FakeRepository.channel(it) }
            // The live preview is chosen whenever channelId resolves to a channel, whatever
            // item.live says.
            if (channel != null) LiveThumb(channel, Modifier.fillMaxSize())
            else NetImage(item.image, Modifier.fillMaxSize())
            // Degradé hacia el color de acento.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            0.0f to Color.Transparent,
                            0.45f to accent.copy(alpha = 0.4f),
                            1.0f to accent,
                        ),
                    ),
            )
            // The badge depends only on item.live and sits at the Box's default top-start corner.
            if (item.live) LiveBadge(Modifier.padding(12.dp))
            Column(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(item.title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                Spacer(Modifier.height(6.dp))
                Text(item.subtitle, color = Color.White.copy(alpha = 0.85f), fontSize = 14.sp)
                Spacer(Modifier.height(18.dp))
                // Botón a ancho completo: reproduce el canal o abre el detalle de la serie.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clip(RoundedCornerShape(50))
                        .background(Color.White)
                        .clickable(onClick = onAction)
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Outlined.LiveTv, null, tint = AppColors.accent)
                    Spacer(Modifier.width(12.dp))
                    // The label follows item.live, while the action follows channelId and showId,
                    // so the two can disagree.
                    Text(
                        if (item.live) "Ver en vivo" else "Ver ahora",
                        color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.weight(1f),
                    )
                    Icon(Icons.Filled.PlayArrow, null, tint = Color.Black)
                }
            }
        }
    }
    // Indicadores debajo del banner: el activo es una píldora del color de
    // acento, los demás puntos blancos.
    Spacer(Modifier.height(12.dp))
    // There is one dot per item, and each takes 6dp more than its width because of the padding.
    // Four items give 28 + 3 × 14 = 70dp in total.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        repeat(items.size) { index ->
            val active = pagerState.currentPage == index
            // currentPage changes partway through a swipe, so the wide active pill can move before
            // the page settles.
            val width = if (active) 22.dp else 8.dp
            Box(
                Modifier
                    .padding(3.dp)
                    .height(8.dp)
                    .width(width)
                    .clip(CircleShape)
                    .background(if (active) AppColors.accent else Color.White),
            )
        }
    }
    }   // Column
}

/** Serie destacada: banner y carrusel de episodios. */
@Composable
internal fun ShowSpotlightSection(show: Show, nav: Navigator) {
    // The whole section uses the accent as its background, so the banner gradient blends into the
    // episode strip below.
    val accent = Color(show.accent)
    Column(Modifier.fillMaxWidth().background(accent), horizontalAlignment = Alignment.Start) {
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1.1f)
                .clickable { nav.openShow(show.id) },
        ) {
            NetImage(show.banner, Modifier.fillMaxSize())
            // The gradient stays transparent over the top 45% of the banner, then darkens to the
            // full accent at the bottom edge.
            Box(Modifier.fillMaxSize().background(Brush.verticalGradient(0.45f to Color.Transparent, 1f to accent)))
            Column(Modifier.align(Alignment.BottomStart).padding(16.dp)) {
                Text(show.title.uppercase(), color = Color.White, fontSize = 30.sp, fontWeight = FontWeight.ExtraBold, lineHeight = 32.sp)
                Spacer(Modifier.height(6.dp))
                Text(show.description, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 2)
            }
        }
        // Shows at most the first 10 episodes, or fewer if the show has fewer.
        val episodes = show.episodes.take(10)
        LazyRow(contentPadding = rowPadding, horizontalArrangement = rowSpacing) {
            items(episodes.size) { i ->
                val ep = episodes[i]
                // Each card is 124dp wide with a 9:16 ratio, so it is about 220.4dp tall.
                Box(
                    Modifier
                        .width(124.dp)
                        .aspectRatio(9f / 16f)
                        .clickable { nav.playEpisode(ep) },
                ) {
                    NetImage(ep.thumb, Modifier.fillMaxSize())
                    Box(
                        Modifier.align(Alignment.TopCenter).padding(top = 8.dp)
                            .clip(CircleShape).background(Color.White.copy(alpha = 0.15f)).padding(8.dp),
                    ) {
                        // The null content description marks the icon as decorative to
                        // accessibility services.
                        Icon(Icons.Filled.ChatBubbleOutline, null, tint = Color.White, modifier = Modifier.size(20.dp))
                    }
                    // The translucent black strip at the bottom keeps the title and date readable
                    // over any thumbnail.
                    Column(
                        Modifier.align(Alignment.BottomStart).fillMaxWidth()
                            .background(Color(0xCC000000)).padding(6.dp),
                    ) {
                        Text(ep.title, color = Color.White, fontSize = 12.sp, maxLines = 1)
                        Text(ep.date, color = Color.LightGray, fontSize = 11.sp)
                    }
                }
            }
        }
        Spacer(Modifier.height(20.dp))
    }
}

/** Ranking de series: número gigante con sombra + banner recortado. */
@Composable
internal fun TopRankingSection(title: String, subtitle: String, shows: List<Show>, nav: Navigator) {
    Column(
        Modifier.fillMaxWidth().padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, color = AppColors.accent, fontSize = 56.sp, fontWeight = FontWeight.Black)
        Text(subtitle, color = Color.White, fontSize = 16.sp)
        Spacer(Modifier.height(16.dp))
        // forEachIndexed is not lazy, so every show in the list is composed at once inside
        // whichever list item holds this section.
        shows.forEachIndexed { index, show ->
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .height(150.dp)
                    .clickable { nav.openShow(show.id) },
            ) {
                // The banner fills only the right 82% of the width. The left part is left for the
                // rank number, which overlaps the banner.
                NetImage(
                    show.banner,
                    Modifier.align(Alignment.CenterEnd).fillMaxWidth(0.82f).fillMaxHeight().clip(RoundedCornerShape(10.dp)),
                )
                // index + 1 turns the zero-based index into a 1-based rank. The shadow has 0 blur
                // and an 8px offset, which draws a sharp copy of the digit in the accent color.
                Text(
                    "${index + 1}",
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = TextStyle(
                        color = Color.White, fontSize = 120.sp, fontWeight = FontWeight.Black, lineHeight = 120.sp,
                        shadow = Shadow(AppColors.accent, Offset(8f, 8f), 0f),
                    ),
                )
            }
        }
    }
}

/**
 * Shared with the episode strip above, so horizontal rows that use these values line up at 16dp
 * insets with 12dp gaps.
 */
internal val rowPadding = PaddingValues(horizontal = 16.dp)
internal val rowSpacing = Arrangement.spacedBy(12.dp)
