/*
 * Retrofit converter that reads a whole response body into one string, may rewrite it, and then
 * parses it with Gson into the target type given at construction.
 */
package com.tv5.afrique.http;

import com.google.gson.Gson;
import com.tv5.afrique.http.model.VideoResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class CustomResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson mGson;
    private final Type mType;

    public CustomResponseConverter(Gson gson, Type type) {
        mGson = gson;
        mType = type;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        Reader reader = value.charStream();

        try {
            BufferedReader in = new BufferedReader(reader);
            StringBuilder response = new StringBuilder();
            String inputLine;

            // readLine drops line terminators, so the lines are joined with no separator before
            // parsing.
            while((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }

            // For VideoResponse payloads, empty arrays "[]" are replaced with null
            String contentString = response.toString();
            // The rewrite applies only when the target type is parameterized with VideoResponse as
            // a direct type argument, such as List<VideoResponse>; a bare VideoResponse class does
            // not match. Every "[]" in the text is replaced, so {"items":[]} becomes
            // {"items":null}.
            if (mType instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) mType;
                if (parameterizedType.getActualTypeArguments() != null) {
                    for (Type type: parameterizedType.getActualTypeArguments()) {
                        if (VideoResponse.class == type) {
                            contentString = contentString.replaceAll("\\[\\]", "null");
                            break;
                        }
                    }
                }
            }

            return mGson.fromJson(contentString, mType);
        } finally {
            // Close failures are ignored, so they cannot replace the parsed result or a parse
            // exception.
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }
}
