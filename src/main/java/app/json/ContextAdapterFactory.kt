package app.json

import com.google.gson.Gson
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * Gives a [StringRefTypeAdapter] for [exactType] (or, with [matchRawType], any type of that raw
 * class), built around [typeAdapter], which must be a JsonSerializer, a JsonDeserializer or both.
 */
class ContextAdapterFactory(
    typeAdapter: Any,
    private val exactType: TypeToken<*>,
    private val matchRawType: Boolean,
) : TypeAdapterFactory {
    private val serializer: JsonSerializer<*>? = typeAdapter as? JsonSerializer<*>
    private val deserializer: JsonDeserializer<*>? = typeAdapter as? JsonDeserializer<*>

    init {
        require(serializer != null || deserializer != null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val matches = exactType == type || (matchRawType && exactType.type == type.rawType)
        return if (matches) {
            StringRefTypeAdapter(serializer, deserializer, gson, type as TypeToken<Any>, this, true) as TypeAdapter<T>
        } else {
            null
        }
    }
}
