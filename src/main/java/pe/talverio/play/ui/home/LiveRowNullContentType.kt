package pe.talverio.play.ui.home

// Default content type of the live channels row: null for every item.
object LiveRowNullContentType : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Nothing? {
        // The item is ignored, so the whole row shares one content type.
        return null
    }
}
