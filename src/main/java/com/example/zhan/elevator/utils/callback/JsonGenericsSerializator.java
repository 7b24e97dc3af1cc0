/*
 * Turns a JSON string into an instance of the given class, using one Gson per serializer.
 */
package com.example.zhan.elevator.utils.callback;

import com.google.gson.Gson;

public class JsonGenericsSerializator implements IGenericsSerializator {
    private Gson mGson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return mGson.fromJson(response, classOfT);
    }
}
