package pe.talverio.play.data

/** Una fila/bloque del Home. */
sealed interface HomeSection {
    /**
     * Because HomeSection is sealed, every exhaustive when over it must handle each of these
     * types, so adding a new section breaks those callers until they handle it.
     */
    data class HeroCarousel(val items: List<HeroItem>) : HomeSection
    data class PromoBanner(val promo: Promo) : HomeSection

    /** Destacado de UN solo show. */
    data class ShowSpotlight(val show: Show) : HomeSection

    /** Fila de episodios. */
    data class EpisodeRow(val title: String, val episodes: List<Episode>) : HomeSection
    data class PosterRow(val category: Category, val shows: List<Show>) : HomeSection

    /** Vitrina de canales de TV en vivo. */
    data class LiveRow(val title: String, val channels: List<LiveChannel>) : HomeSection

    /** Vitrina de partidos. */
    data class MatchesRow(val title: String, val matches: List<Match>) : HomeSection

    data class TopRanking(
        val title: String,
        val subtitle: String,
        val shows: List<Show>,
    ) : HomeSection
}
