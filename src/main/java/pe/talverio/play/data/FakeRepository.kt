/*
 * Holds fixed in-memory data for the app: one live channel, an empty match list, and shows and
 * categories read through from Catalog on each access. Lookups by id return a default instead of
 * null, except findShow. home() builds the home feed from these same lists in a fixed order, so
 * edits to channels or Catalog show up there directly.
 */
package pe.talverio.play.data

object FakeRepository {

    const val ORIENTAL_LIVE = "https://live.media-host.example:8081/orientaltv/index.m3u8"
    const val ORIENTAL_PREVIEW = "https://live.media-host.example:8081/orientaltv/preview.jpg"

    /** The single live signal. */
    val channels = listOf(
        LiveChannel(
            "principal",
            "Oriental TV",
            "Oriental TV en vivo",
            "Señal en directo las 24 horas",
            art(0xFF1F6B14, "Oriental TV"),
            ORIENTAL_LIVE,
            true,
            ORIENTAL_PREVIEW,
        ),
    )

    val matches = emptyList<Match>()

    val categories: List<Category> get() = Catalog.categories
    val shows: List<Show> get() = Catalog.shows
    fun findShow(id: String): Show? = shows.firstOrNull { it.id == id }

    /** Falls back to the first show when the id is unknown. */
    fun show(id: String): Show = findShow(id) ?: shows.first()
    fun showsIn(categoryId: String): List<Show> = shows.filter { it.categoryId == categoryId }
    fun category(id: String): Category =
        categories.firstOrNull { it.id == id }
            ?: Category(id, id.replaceFirstChar { it.uppercase() })

    fun search(query: String): List<Show> =
        if (query.isBlank()) emptyList()
        else shows.filter { it.title.contains(query.trim(), ignoreCase = true) }

    fun latestEpisodes(): List<Episode> =
        shows.filter { !it.isMovie }.mapNotNull { it.episodes.firstOrNull() }.take(10)

    fun channel(id: String): LiveChannel = channels.firstOrNull { it.id == id } ?: channels.first()

    /** A single all-day slot, marked live only for today. */
    fun guide(dayOffset: Int): List<GuideSlot> {
        return listOf(
            GuideSlot("24 h", "Oriental TV en vivo", "Señal en directo las 24 horas", isLive = dayOffset == 0),
        )
    }

    /** The matches and latest episodes rows are omitted when empty. */
    fun home(): List<HomeSection> = buildList {
        val primary = channels.first()
        add(HomeSection.HeroCarousel(buildList {
            // The live channel is always the first slide, followed by up to four shows.
            add(HeroItem(primary.nowTitle, primary.nowSubtitle, primary.thumb, 0xFF1F6B14L, true, channelId = primary.id))
            shows.take(4).forEach { show ->
                val label = if (show.isMovie) "Película" + show.year?.let { " · $it" }.orEmpty()
                else "Nuevo: ${show.episodes.first().title}"
                add(HeroItem(show.title, label, show.banner, show.accent, live = false, showId = show.id))
            }
        }))
        add(HomeSection.LiveRow("Programas en vivo", channels))
        if (matches.isNotEmpty()) add(HomeSection.MatchesRow("Próximos partidos", matches))
        latestEpisodes().takeIf { it.isNotEmpty() }?.let { add(HomeSection.EpisodeRow("Últimos capítulos agregados", it)) }
        shows.filter { !it.isMovie }.take(3).forEach { add(HomeSection.ShowSpotlight(it)) }
        categories.forEach { category -> add(HomeSection.PosterRow(category, showsIn(category.id))) }
    }

    private fun art(accent: Long, text: String): String =
        "art:${accent.toString(16)}:$text"
}
