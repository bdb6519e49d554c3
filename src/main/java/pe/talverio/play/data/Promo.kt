package pe.talverio.play.data

/** Banner promocional del Home; a tap opens the show [showId]. */
data class Promo(
    val title: String,
    val subtitle: String,
    val image: String,
    val url: String,
    val showId: String,
)
