package app.context;

import android.content.Context;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import ct.utils.strings.StringRef;

import java.lang.reflect.Type;

/**
 * Holds one Context and is the StringRef adapter Gson uses, as serializer and deserializer.
 */
public final class AppContextHolder implements JsonSerializer<StringRef>, JsonDeserializer<StringRef> {
  public final Context context;

  public AppContextHolder(Context context) {
    this.context = context;
  }

  /**
   * Writes the StringRef resolved against this context's resources, as a JSON string.
   */
  @Override
  public JsonElement serialize(StringRef src, Type typeOfSrc, JsonSerializationContext jsonContext) {
    return new JsonPrimitive(src.getString(context.getResources(), null, null, null));
  }

  /**
   * Reads a JSON string as a literal StringRef; a null or empty string reads as null.
   */
  @Override
  public StringRef deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext jsonContext) {
    String text = json.isJsonNull() ? null : json.getAsString();
    return text == null || text.isEmpty() ? null : new StringRef(null, text, null, null, null, null);
  }
}
