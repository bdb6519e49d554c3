/*
 * Holds the show and category lists in a singleton and fills them from a JSON index that is
 * downloaded over HTTP or read from a local cache. refresh applies the cached copy once, then
 * downloads unless a fetch is already running or the last successful one was under a minute ago.
 * parse turns the raw JSON into Show, Episode and an ordered Category list, and apply swaps both
 * lists and bumps version. loading and version are Compose state, so observers recompose when a
 * load starts or ends or when data is replaced.
 */
package pe.talverio.play.data

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.math.abs
import kotlin.time.TimeSource
import pe.talverio.play.httpGetText
import pe.talverio.play.readCache
import pe.talverio.play.writeCache

object Catalog {

    const val URL = "https://tv-catalog.example/api/catalogo.php"
    private const val CACHE_KEY = "catalogo"

    var shows: List<Show> = emptyList()
        private set
    var categories: List<Category> = emptyList()
        private set
    var loading by mutableStateOf(false)
        private set
    var version by mutableIntStateOf(0)
        private set

    private var lastLoad: TimeSource.Monotonic.ValueTimeMark? = null
    private var cacheLoaded = false

    /** Colores de acento (ARGB) para las portadas generadas. */
    private val PALETA = listOf(
        0xFF1F6B14, 0xFF14306B, 0xFF6B2E1F, 0xFF4A3B33, 0xFF2F4A3A,
        0xFF5A1E5E, 0xFF6B3A12, 0xFF1E2A3A, 0xFF3B2A4F,
    )

    /** Muestra el índice cacheado al instante y, si tiene más de un minuto, lo vuelve a descargar. */
    suspend fun refresh(force: Boolean = false) {
        if (!cacheLoaded) {
            cacheLoaded = true
            // The cache is read only on the first call, and a cached body that fails to parse is
            // silently ignored.
            readCache(CACHE_KEY)?.let { runCatching { apply(parse(it)) } }
        }
        if (loading) return
        // lastLoad stays null until a download succeeds, so failed attempts are retried on the
        // next call; force skips the 60-second check.
        if (!force && lastLoad?.let { it.elapsedNow().inWholeSeconds < 60 } == true) return
        loading = true
        runCatching {
            // The catalog.url setting points runs here at a stand-in; URL is the default.
            val json = httpGetText(System.getProperty("catalog.url") ?: URL)
            // If the fetch or parse throws, the current lists, the cache and lastLoad all stay as
            // they were.
            apply(parse(json))
            writeCache(CACHE_KEY, json)
            lastLoad = TimeSource.Monotonic.markNow()
        }
        // This runs after runCatching, so a failed download does not leave loading stuck at true.
        loading = false
    }

    private fun apply(result: Pair<List<Show>, List<Category>>) {
        shows = result.first
        categories = result.second
        // shows and categories are plain fields, so this counter is the state value that tells
        // readers the lists changed.
        version++
    }

    fun slug(text: String): String {
        val s = text.lowercase()
            .replace('á', 'a').replace('é', 'e').replace('í', 'i')
            .replace('ó', 'o').replace('ú', 'u').replace('ñ', 'n')
        // For example, "Películas y Más" becomes "peliculas y mas" and then "peliculas-y-mas";
        // text with no letters or digits yields "otros".
        return s.replace(Regex("[^a-z0-9]+"), "-").trim('-').ifEmpty { "otros" }
    }

    private fun art(argb: Long, label: String) = "art:${argb.toString(16)}:$label"

    /**
     * Convierte el JSON del catálogo en shows navegables en la app.
     * Los contenidos sin episodios reproducibles se omiten. Episodios en lista plana.
     */
    internal fun parse(raw: String): Pair<List<Show>, List<Category>> {
        val top = obj(MiniJson.parse(raw))
        val list = list(top["contenidos"]).mapNotNull { c ->
            val o = obj(c)
            val id = int(o, "id") ?: return@mapNotNull null
            val title = str(o, "titulo") ?: return@mapNotNull null
            val showId = "c$id"
            // This is derived from the title's hash, so a show keeps the same colour across loads.
            val gradient = PALETA[abs(title.hashCode()) % PALETA.size]
            val cover = str(o, "portada") ?: art(gradient, title)
            val catTitle = str(o, "categoria") ?: "Series"
            val isMovie = str(o, "tipo") == "pelicula"

            fun ep(e: Map<String, Any?>, season: Int, label: String): Episode? {
                val videoUrl = str(e, "url") ?: return null
                val number = int(e, "numero") ?: 1
                val name = str(e, "titulo") ?: label
                val uid = int(e, "id")
                // The episode's numeric id is used when present; otherwise season 2, episode 5 of
                // show id 7 gets "vc7-2-5".
                val code = "v${uid ?: "$showId-$season-$number"}"
                // The subtitle falls back from fecha to the length in minutes and then to a movie
                // or season label.
                val date = str(e, "fecha")
                    ?: int(e, "duracion_min")?.let { "$it min" }
                    ?: if (isMovie) "Película" else "Temporada $season"
                val thumb = str(o, "portada")
                    ?: art(gradient, if (isMovie) title else "$title\n$name")
                return Episode(code, showId, title, name, date, thumb, videoUrl, season, number)
            }

            val episodes: List<Episode>
            val seasons: Int
            if (isMovie) {
                seasons = 1
                episodes = listOfNotNull(o["video"]?.let { obj(it) }?.let { ep(it, 1, title) })
            } else {
                val temps = list(o["temporadas"]).map { obj(it) }
                // This is the highest season number, not the count of season entries; a missing
                // number counts as 1.
                seasons = temps.maxOfOrNull { int(it, "numero") ?: 1 } ?: 1
                // Seasons and chapters are both sorted newest first and then flattened, so the
                // first episode is the latest chapter of the highest season. Chapters without a
                // number sort last and get the plain label "Capítulo".
                episodes = temps
                    .sortedByDescending { int(it, "numero") ?: 1 }
                    .flatMap { t ->
                        val n = int(t, "numero") ?: 1
                        list(t["capitulos"]).map { obj(it) }
                            .sortedByDescending { int(it, "numero") ?: 0 }
                            .mapNotNull { ep(it, n, "Capítulo ${int(it, "numero") ?: ""}".trim()) }
                    }
            }
            // Entries without a playable episode are dropped, as are those missing an id or
            // titulo.
            if (episodes.isEmpty()) return@mapNotNull null

            Show(
                id = showId,
                title = title,
                categoryId = slug(catTitle),
                thumb = cover,
                poster = cover,
                description = str(o, "descripcion") ?: "",
                gradient = gradient,
                seasons = seasons,
                episodes = episodes,
                isMovie = isMovie,
                categoryTitle = catTitle,
                year = int(o, "anio"),
            )
        }
        val order = listOf(
            "Novelas", "Series", "Películas", "Magazines", "Noticias",
            "Deportes", "Especiales", "Cocina", "Infantil",
        )
        // Known titles follow the order list and unknown ones get 99; because sortedBy is stable,
        // the unknown titles keep their first-seen order after the known ones.
        val cats = list.map { it.categoryTitle }.distinct()
            .sortedBy { order.indexOf(it).let { i -> if (i < 0) 99 else i } }
            .map { Category(slug(it), it) }
        return list to cats
    }
}
