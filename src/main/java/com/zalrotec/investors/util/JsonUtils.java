package com.zalrotec.investors.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import trikita.log.Log;

/**
 * Some commonly used Json operations.
 *
 * <p>Project: investors
 */
public class JsonUtils {

    /**
     * Default Gson settings, shared by every call; one Gson instance can be reused across threads.
     */
    private static final Gson GSON = new GsonBuilder()
            .create();

    private JsonUtils() {}

    /**
     * Convert a given object to its json representation.
     */
    public static <T> String serialize(T obj) {
        // T is erased at run time, so this token holds the type variable, not the caller's
        // concrete type.
        Type type = new TypeToken<T>(){}.getType();
        return GSON.toJson(obj, type);
    }

    /**
     * Convert a given json to its Java object representation.
     */
    public static <T> T deserialize(String json, Class<T> type) {
        // Only JsonSyntaxException becomes a null result after reporting; other exceptions reach
        // the caller.
        try {
            return GSON.fromJson(json, (Type) type);
        } catch (JsonSyntaxException e) {
            Log.e("Incorrect Json format");
            Reporting.logException(e);
            return null;
        }
    }

    /**
     * Convert a given json to its Java object representation.
     */
    public static <T> T deserialize(String json, TypeToken type) {
        // The raw token is not checked against T, so a type mismatch surfaces as
        // ClassCastException at the call site.
        try {
            return GSON.fromJson(json, type.getType());
        } catch (JsonSyntaxException e) {
            Log.e("Incorrect Json format");
            Reporting.logException(e);
            return null;
        }
    }

}
