package pe.talverio.play.data

/**
 * Una serie, novela o película del catálogo. [episodes] is a flat list, newest season first;
 * [seasons] is the highest season number.
 */
data class Show(
    val id: String,
    val title: String,
    val categoryId: String,
    val thumb: String,
    val poster: String,
    val description: String,
    /** Color de acento (ARGB) de la portada generada y del destacado. */
    val gradient: Long,
    val seasons: Int,
    val episodes: List<Episode>,
    val isMovie: Boolean,
    val categoryTitle: String,
    val year: Int?,
) {
    /** The wide image of the hero and the spotlight: the poster itself. */
    val banner: String get() = poster

    /** The accent colour under the name the screens use: the gradient itself. */
    val accent: Long get() = gradient
}
