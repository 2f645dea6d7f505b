package com.telnolia.hihealthy.sjjk.tools;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Gson adapter for time fields (used with @JsonAdapter): reads epoch milliseconds given as a
 * number or numeric string, or a date string ("yyyy-MM-dd HH:mm:ss", ISO 8601 with or without
 * fraction and zone, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"; local time unless a zone is given), and
 * writes epoch milliseconds. JSON null never reaches it (@JsonAdapter is null-safe), so a null
 * leaves a primitive long field at 0 and a Long field null; an empty string reads as 0.
 */
public class DateToLongTimestampAdapter extends TypeAdapter<Long> {

    private static final String[] ZONED = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
    };
    private static final String[] LOCAL = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss.SSS",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd",
    };

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token == JsonToken.NUMBER) {
            String number = in.nextString();
            try {
                return Long.parseLong(number);
            } catch (NumberFormatException e) {
                return (long) Double.parseDouble(number);
            }
        }
        String text = in.nextString().trim();
        if (text.isEmpty()) {
            return 0L;
        }
        Long parsed = parse(text);
        if (parsed == null) {
            throw new JsonParseException("Unrecognised date: " + text);
        }
        return parsed;
    }

    /**
     * Epoch milliseconds of the text, or null when no known form matches.
     */
    static Long parse(String text) {
        if (text.matches("-?\\d+")) {
            return Long.parseLong(text);
        }
        if (text.matches("-?\\d+\\.\\d+")) {
            return (long) Double.parseDouble(text);
        }
        // "Z" as the zone is taken as +00:00.
        String zoned = text.endsWith("Z") ? text.substring(0, text.length() - 1) + "+00:00" : text;
        for (String pattern : ZONED) {
            Date date = tryParse(zoned, pattern, null);
            if (date != null) return date.getTime();
        }
        for (String pattern : LOCAL) {
            Date date = tryParse(text, pattern, TimeZone.getDefault());
            if (date != null) return date.getTime();
        }
        return null;
    }

    private static Date tryParse(String text, String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        if (zone != null) format.setTimeZone(zone);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text, position);
        return date != null && position.getIndex() == text.length() ? date : null;
    }
}
