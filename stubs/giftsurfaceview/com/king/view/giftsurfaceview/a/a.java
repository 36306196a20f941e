// Stand-in for GiftSurfaceView (com.king.view.giftsurfaceview, jenly1314/GiftSurfaceView), with the
// obfuscated names the app calls.
// a.a holds the point lists by json name: a(count) = the json of a gift count, b(name) = the
// loaded points of a json (null until a.b loaded it).
package com.king.view.giftsurfaceview.a;

import android.graphics.Point;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a {
    private static final Map<String, List<Point>> POINTS = new ConcurrentHashMap<>();

    /** The json that spells a gift count (66, 188, 520, 1314, 9999), or null for other counts. */
    public static String a(int giftNum) {
        switch (giftNum) {
            case 66:
            case 188:
            case 520:
            case 1314:
            case 9999:
                return "assets/json/v" + giftNum + ".json";
            default:
                return null;
        }
    }

    public static List<Point> b(String jsonName) {
        return jsonName == null ? null : POINTS.get(jsonName);
    }

    public static void put(String jsonName, List<Point> points) {
        POINTS.put(jsonName, points);
    }
}
