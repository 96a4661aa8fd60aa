/*
 * Retrofit converter factory that looks up a Gson TypeAdapter for each request or response type
 * and wraps it in the matching converter. A non-null Gson instance is required at construction,
 * and every converter the factory creates uses it.
 */
package app.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public class GsonConverterFactory extends Converter.Factory {
   public final Gson gson;

   public GsonConverterFactory(Gson gson) {
      if (null != gson) {
         this.gson = gson;
      } else {
         throw new NullPointerException("gson is null");
      }
   }

   @Override
   public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
      // A raw TypeAdapter is used because the Type carries no compile-time type; Gson caches
      // adapters per type.
      TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
      return new GsonRequestBodyConverter(this.gson, adapter);
   }

   @Override
   public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      // Responses are decoded by GsonResponseBodyConverter, which receives only the adapter and not the Gson
      // instance.
      TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
      return new GsonResponseBodyConverter(adapter);
   }
}
