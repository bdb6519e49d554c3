package pe.talverio.play.data

/** One program on the live TV guide (EPG). */
data class GuideSlot(
    val time: String,
    val title: String,
    val description: String,
    val isLive: Boolean,
)
