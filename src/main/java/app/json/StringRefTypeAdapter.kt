/*
 * Gson type adapter that turns a JSON string into a StringRef and a StringRef back into a JSON
 * string, or hands the work to Gson's next adapter for the same type when the matching serializer
 * or deserializer is absent. When reading, it parses the whole value into a JsonElement and wraps
 * that element's string in a StringRef. When writing, it resolves the StringRef to text through
 * the resources of the serializer's context. The fallback adapter is looked up on first need and
 * cached for both directions. The boolean flag decides whether JSON null maps straight to null.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.stream.MalformedJsonException

import ct.utils.strings.StringRef

import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Type
import java.net.MalformedURLException
import java.net.UnknownHostException

import app.context.AppContextHolder

class StringRefTypeAdapter(
    val dataSerializer: JsonSerializer<*>?,
    val dataDeserializer: JsonDeserializer<*>?,
    val dateSerializer: Gson,
    val dateDeser: TypeToken<Any>,
    val paramJsonTypeAdapter: TypeAdapterFactory?,
    val reader: Boolean
) : SerializationDelegatingTypeAdapter<Any>() {
    /**
     * Cached fallback adapter; volatile so that a value set by one thread is seen by others,
     * though two threads may both look it up before it is set.
     */
    @Volatile
    var delegateAdapter: TypeAdapter<Any>? = null

    // Lazily looks up the adapter Gson would use without this one.
    val handleJavaRuntime: TypeAdapter<Any>
        get() {
            var typeAdapter = delegateAdapter
            if (typeAdapter == null) {
                typeAdapter = dateSerializer.getDelegateAdapter(paramJsonTypeAdapter, dateDeser)
                this.delegateAdapter = typeAdapter
            }
            return typeAdapter!!
        }

    @Throws(MalformedURLException::class, UnknownHostException::class)
    override fun read(reader: JsonReader): Any? {
        // Without a deserializer, the fallback adapter reads the value instead.
        if (dataDeserializer == null) return handleJavaRuntime.read(reader)
        // The flag stays true only if peek hits the end of input. An EOFException on a fully empty
        // document therefore yields JsonNull, while one in the middle of a value becomes a syntax
        // error.
        var isEmptyJsonElement = true
        val json: JsonElement = try {
            reader.peek()
            isEmptyJsonElement = false
            TypeAdapters.JSON_ELEMENT.read(reader)
        }
        catch (e: EOFException) {
            if (!isEmptyJsonElement) throw JsonSyntaxException(e)
            JsonNull.INSTANCE
        }
        catch (e: MalformedJsonException) {
            throw JsonSyntaxException(e)
        }
        catch (e: IOException) {
            throw JsonIOException(e)
        }
        catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
        // When the flag is set, a JSON null returns null before asString is asked of it.
        if (this.reader && json is JsonNull) return null
        val type: Type = dateDeser.type
        val string: String? = json.asString
        // An empty string maps to null: "" gives null, while "abc" gives a StringRef holding
        // "abc".
        return if (string.isNullOrEmpty()) null else StringRef(
            stringParam = json.asString,
        )
    }

    override fun write(out: JsonWriter, value: Any?) {
        if (dataSerializer == null) {
            handleJavaRuntime.write(out, value)
            return
        }
        if (reader && value == null) {
            out.nullValue()
            return
        }
        val type: Type = dateDeser.type
        // The serializer object is cast to AppContextHolder, and its context supplies the
        // resources used to resolve the StringRef.
        val serializer = dataSerializer as AppContextHolder
        val jsonStr = (value as StringRef?)?.getString(serializer.context.resources)
        Streams.write(JsonPrimitive(jsonStr), out)
    }

    override fun getSerializationDelegate(): TypeAdapter<Any> {
        // Gson asks this for the adapter that really serializes; without a serializer, that is the
        // fallback adapter.
        return if (dataSerializer != null) this else handleJavaRuntime
    }
}
