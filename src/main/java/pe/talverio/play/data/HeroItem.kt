package pe.talverio.play.data

/** One slide of the home hero carousel. */
data class HeroItem(
    val title: String,
    val subtitle: String,
    val image: String,
    val accent: Long,
    val live: Boolean,
    val channelId: String? = null,
    val showId: String? = null,
)
