/*
 * Serializes a request value to JSON with the given adapter and returns the bytes as a UTF-8
 * application/json request body.
 */
package app.api;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
   public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
   public static final Charset UTF_8 = Charset.forName("UTF-8");
   public final TypeAdapter<T> adapter;
   public final Gson gson;

   public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
   }

   @Override
   public RequestBody convert(T value) throws IOException {
      Buffer buffer = new Buffer();
      OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
      // newJsonWriter applies the Gson instance's writer settings, such as HTML escaping and null
      // serialization.
      JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
      this.adapter.write(jsonWriter, value);
      // Closing flushes the JsonWriter and the underlying writer into the buffer; reading the
      // buffer earlier could miss characters still held by the writer.
      jsonWriter.close();
      return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
   }
}
