package pe.talverio.play.data

/** Categoría del catálogo; [id] is the slug of [title]. */
data class Category(val id: String, val title: String)
