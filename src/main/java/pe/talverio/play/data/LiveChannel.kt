package pe.talverio.play.data

/**
 * Canal de TV en vivo. [nowTitle]/[nowSubtitle] describen la programación actual;
 * [thumb] es la imagen del canal.
 */
data class LiveChannel(
    val id: String,
    val name: String,
    val nowTitle: String,
    val nowSubtitle: String,
    val thumb: String,
    val streamUrl: String,
    val is247: Boolean,
    /** Vista previa opcional del stream. */
    val previewUrl: String? = null,
)
