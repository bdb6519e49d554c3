/*
 * Holds one playable episode with its show link, labels, thumbnail, video URL and position.
 */
package pe.talverio.play.data

data class Episode(
    val id: String,
    val showId: String,
    val showTitle: String,
    val title: String,
    val date: String,
    val thumb: String,
    val videoUrl: String,
    val season: Int,
    val number: Int,
)
