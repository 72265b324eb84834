/*
 * A Gson TypeAdapter that accepts a media field as either a JSON array or a single JSON object and
 * always yields a list. read() checks the next token: an array is parsed as List<MediaResponse>,
 * and a single object becomes a one-element list. write() always emits the list form.
 */
package com.tv5.afrique.http;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.tv5.afrique.http.model.MediaResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaResponseTypeAdapter extends TypeAdapter<List<MediaResponse>> {
  /**
   * A plain Gson with default settings, so this adapter itself registered on it does not apply to
   * nested MediaResponse fields.
   */
  private Gson mGson = new Gson();

  @Override
  public void write(JsonWriter out, List<MediaResponse> value)
      throws IOException {
    mGson.toJson(value, new TypeToken<List<MediaResponse>>() {
    }.getType(), out);
  }

  @Override
  public List<MediaResponse> read(JsonReader in) throws IOException {
    // peek() does not consume input, so the reader is still positioned at the value's start when
    // Gson parses it.
    if (in.peek() == JsonToken.BEGIN_ARRAY) {
      return mGson.fromJson(in,
          new TypeToken<List<MediaResponse>>() {
          }.getType());
    } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
      // A single object is wrapped into a one-element list
      MediaResponse obj = mGson.fromJson(in, MediaResponse.class);
      // The singleton list is copied into an ArrayList so callers get a mutable list, the same as
      // in the array case.
      return new ArrayList<>(Collections.singletonList(obj));
    } else {
      // Any other token throws, including a JSON null, so a null media field fails parsing instead
      // of becoming an empty list.
      throw new JsonParseException("Unexpected token " + in.peek());
    }

  }
}
