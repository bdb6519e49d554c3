package pe.talverio.play.ui.home

// Default content type of the matches row: null for every item.
object MatchRowNullContentType : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Nothing? {
        // The item is ignored, so the whole row shares one content type.
        return null
    }
}
