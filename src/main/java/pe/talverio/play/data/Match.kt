package pe.talverio.play.data

/** Partido con su fecha, hora, imagen y stream. */
data class Match(
    val id: String,
    val title: String,
    val date: String,
    val time: String,
    val image: String,
    val streamUrl: String,
)
