/*
 * Accumulates values into one JSONArray and skips null arguments, so that a JsonWriter can attach
 * the array later.
 */
package com.valnezo.json.wrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnezo.core.callback.JsonSource;

import java.util.Collection;

import org.json.JSONArray;

public class JsonArrayBuilder {
    @NonNull
    public final JSONArray array;

    public JsonArrayBuilder() {
        this.array = new JSONArray();
    }

    public void add(@Nullable String value) {
        if (value != null) {
            array.put(value);
        }
    }

    /**
     * Only a null collection is skipped; each element is put without the null check that add
     * applies.
     */
    public void addAll(@Nullable Collection<String> values) {
        if (values != null) {
            for (String value : values) {
                array.put(value);
            }
        }
    }

    public void addSerializable(@Nullable JsonSource serializable) {
        if (serializable != null) {
            // Stores the JSON that the source returns at this moment, not the source itself.
            array.put(serializable.getJson());
        }
    }

    public void addWriter(@Nullable JsonWriter writer) {
        if (writer != null) {
            // Stores the writer's own JSONObject, so later puts on that writer also show up in
            // this array.
            array.put(writer.json);
        }
    }
}
