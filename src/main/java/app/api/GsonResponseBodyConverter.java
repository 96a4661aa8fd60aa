package app.api;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Response converter: the body is the bean's JSON itself, with no envelope.
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        try {
            return adapter.fromJson(body.charStream());
        } finally {
            body.close();
        }
    }
}
