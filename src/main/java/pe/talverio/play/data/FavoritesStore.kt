package pe.talverio.play.data

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * In-memory favorite ids, kept in a snapshot list so composables recompose
 * when an item is added or removed.
 */
object FavoritesStore {

    val ids: SnapshotStateList<String> = mutableStateListOf()

    fun isFavorite(id: String): Boolean = id in ids

    /**
     * Flips membership, so toggling alone never stores an id twice.
     */
    fun toggle(id: String) {
        if (id in ids) ids.remove(id) else ids.add(id)
    }
}
