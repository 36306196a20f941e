// Stand-in for GiftSurfaceView (com.king.view.giftsurfaceview, jenly1314/GiftSurfaceView), with the
// obfuscated names the app calls.
// a.b loads a point list: b(context, name) reads the json (a JSON array of {"x","y"} objects or
// [x, y] pairs) from the app's assets, caches it in a.a and returns it.
package com.king.view.giftsurfaceview.a;

import android.content.Context;
import android.graphics.Point;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class b {
    public static List<Point> b(Context context, String jsonName) throws IOException {
        List<Point> cached = a.b(jsonName);
        if (cached != null) {
            return cached;
        }
        String json = new String(read(context, jsonName), StandardCharsets.UTF_8);
        List<Point> points = new ArrayList<>();
        try {
            JSONArray array = json.trim().startsWith("{")
                    ? new JSONObject(json).getJSONArray("points") : new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                if (item instanceof JSONArray) {
                    JSONArray pair = (JSONArray) item;
                    points.add(new Point(pair.getInt(0), pair.getInt(1)));
                } else {
                    JSONObject p = (JSONObject) item;
                    points.add(new Point(p.getInt("x"), p.getInt("y")));
                }
            }
        } catch (JSONException | ClassCastException e) {
            throw new IOException("Bad point list " + jsonName, e);
        }
        a.put(jsonName, points);
        return points;
    }

    private static byte[] read(Context context, String name) throws IOException {
        String assetName = name.startsWith("assets/") ? name.substring("assets/".length()) : name;
        InputStream in;
        try {
            in = context.getAssets().open(assetName);
        } catch (IOException e) {
            in = b.class.getClassLoader().getResourceAsStream(name);
            if (in == null) {
                throw e;
            }
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = input.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
