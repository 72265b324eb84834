package com.tv5.afrique.http;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every response body to a CustomResponseConverter for the given Gson. The API sends no
 * request bodies, so no request converter is offered.
 */
public class CustomGsonConverterFactory extends Converter.Factory {
    private final Gson mGson;

    private CustomGsonConverterFactory(Gson gson) {
        mGson = gson;
    }

    public static CustomGsonConverterFactory create(Gson gson) {
        return new CustomGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new CustomResponseConverter<>(mGson, type);
    }
}
