/*
 * Builds a single Gson, starting from the gson-fire builder, and registers two custom adapters:
 * one for java.util.Date and one for java.sql.Date. Callers then use it through getGson. Both
 * adapters write a null date as JSON null and read JSON null back as null. Other values are
 * formatted or parsed with the adapter's DateFormat when one is set, and with an ISO 8601 default
 * otherwise.
 */
package com.dalnotra.api.swagger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;

import io.gsonfire.GsonFireBuilder;

/**
 * Holds the Gson instance with the date type adapters registered.
 */
public class JSON {
  /**
   * The adapters must be initialised before the gson field, because field initialisers run in
   * textual order and gson registers these instances.
   */
  private DateTypeAdapter dateTypeAdapter = new DateTypeAdapter();
  private SqlDateTypeAdapter sqlDateTypeAdapter = new SqlDateTypeAdapter();
  private Gson gson = createGsonBuilder().registerTypeAdapter(java.util.Date.class, dateTypeAdapter).registerTypeAdapter(Date.class, sqlDateTypeAdapter).create();

  /**
   * Static, so other code can get a builder without creating a JSON instance or its date adapters.
   */
  public static GsonBuilder createGsonBuilder() {
    return new GsonFireBuilder().createGsonBuilder();
  }

  public Gson getGson() {
    return gson;
  }

  /**
   * Adapter for java.util.Date; uses ISO 8601 unless a DateFormat is set.
   */
  public static class DateTypeAdapter extends TypeAdapter<java.util.Date> {
    private java.text.DateFormat dateFormat;

    @Override
    public void write(JsonWriter out, java.util.Date date) throws IOException {
      if (date == null) {
        out.nullValue();
      } else {
        String value;
        if (dateFormat != null) {
          value = dateFormat.format(date);
        } else {
          // The true argument keeps milliseconds in the output, and ISO8601Utils writes the time
          // in UTC.
          value = ISO8601Utils.format(date, true);
        }
        out.value(value);
      }
    }

    @Override
    public java.util.Date read(JsonReader in) throws IOException {
      // IllegalArgumentException is caught too, so a bad date string fails with the same JsonParseException as a
      // ParseException.
      try {
        switch (in.peek()) {
          case NULL:
            in.nextNull();
            return null;
          default:
            String date = in.nextString();
            try {
              if (dateFormat != null) {
                return dateFormat.parse(date);
              }
              // ParsePosition(0) makes parsing start at the first character of the string.
              return ISO8601Utils.parse(date, new ParsePosition(0));
            } catch (ParseException e) {
              throw new JsonParseException(e);
            }
        }
      } catch (IllegalArgumentException e) {
        throw new JsonParseException(e);
      }
    }
  }

  /**
   * Adapter for java.sql.Date; uses ISO 8601 unless a DateFormat is set.
   */
  public static class SqlDateTypeAdapter extends TypeAdapter<Date> {
    private DateFormat dateFormat;

    @Override
    public void write(JsonWriter out, Date date) throws IOException {
      if (date == null) {
        out.nullValue();
      } else {
        String value;
        if (dateFormat != null) {
          value = dateFormat.format(date);
        } else {
          // java.sql.Date.toString gives a year-month-day string, which the ISO 8601 parse in read
          // accepts, so written values can be read back.
          value = date.toString();
        }
        out.value(value);
      }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
      switch (in.peek()) {
        case NULL:
          in.nextNull();
          return null;
        default:
          String date = in.nextString();
          try {
            if (dateFormat != null) {
              // getTime carries the parsed instant over into a java.sql.Date.
              return new Date(dateFormat.parse(date).getTime());
            }
            // Only ParseException is wrapped in this adapter, so any other exception from parsing
            // propagates unchanged.
            return new Date(ISO8601Utils.parse(date, new ParsePosition(0)).getTime());
          } catch (ParseException e) {
            throw new JsonParseException(e);
          }
      }
    }
  }
}
