package pe.talverio.play.data

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * JSON text to plain Kotlin values: objects become maps, arrays lists, and strings, numbers,
 * booleans and null stay as they are.
 */
object MiniJson {
    /** Throws JSONException on malformed JSON. */
    fun parse(raw: String): Any? {
        val tokener = JSONTokener(raw)
        val value = tokener.nextValue()
        // org.json reads a bare word as a string; JSON has none, and nothing may follow the value.
        if (value is String && !raw.trimStart().startsWith('"') || tokener.nextClean() != 0.toChar()) {
            throw JSONException("Malformed JSON")
        }
        return plain(value)
    }

    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
        is JSONArray -> List(value.length()) { plain(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}

/** The object's fields, or none when [value] is not an object. */
@Suppress("UNCHECKED_CAST")
fun obj(value: Any?): Map<String, Any?> = value as? Map<String, Any?> ?: emptyMap()

/** The array's items, or none when [value] is not an array. */
fun list(value: Any?): List<Any?> = value as? List<Any?> ?: emptyList()

/** A JSON number as an Int; null when missing or of another type. */
fun int(o: Map<String, Any?>, key: String): Int? = (o[key] as? Number)?.toInt()

fun str(o: Map<String, Any?>, key: String): String? = o[key] as? String
