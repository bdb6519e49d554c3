package pe.talverio.play.ui.home

// Maps an item index of the live channels row to the content type of the item at that index.
class LiveRowContentType(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException, so indices must stay below
        // items.size.
        return contentType.invoke(items.get(index))
    }
}
