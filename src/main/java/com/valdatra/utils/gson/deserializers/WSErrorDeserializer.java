/*
 * Turns a web service error JSON object into an Error of type WS_ERROR, reading its integer code
 * and string message. Any target type other than Error is rejected with JsonParseException.
 */
package com.valdatra.utils.gson.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valdatra.utils.data.Error;

import java.lang.reflect.Type;

public class WSErrorDeserializer implements JsonDeserializer<Error> {

    private static final String KEY_CODE = "code";
    private static final String KEY_MESSAGE = "message";

    @Override
    public Error deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if(!typeOfT.equals(Error.class)) {
            throw new JsonParseException("Wrong type");
        }

        final JsonObject jsonObject = json.getAsJsonObject();
        // A missing key makes get return null, so getAsInt or getAsString then throws
        // NullPointerException.
        final int errorCode = jsonObject.get(KEY_CODE).getAsInt();
        final String message = jsonObject.get(KEY_MESSAGE).getAsString();

        return new Error(errorCode, message, Error.WS_ERROR);
    }
}
