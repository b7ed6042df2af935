/*
 * Turns a JSON object string into a map from each top-level key to String.valueOf of its value, so
 * nested objects and arrays arrive as their JSON text and JSON null arrives as "null".
 */
package com.jw.iworker.hybrid.parse;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForwardParamParse {
    public static Map<String, String> parseMapParam2Str(String params) {
        Map<String,String> mapParams = null;
        if (!TextUtils.isEmpty(params)){
            try {
                JSONObject jsonObject = new JSONObject(params);
                Iterator<String> keys = jsonObject.keys();
                // The map is created only after parsing succeeds, so empty input or text that is
                // not a JSON object returns null rather than an empty map.
                mapParams = new HashMap<>();
                while (keys != null && keys.hasNext()){
                    String key = keys.next();
                    String val = String.valueOf(jsonObject.get(key));
                    mapParams.put(key,val);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return mapParams;
    }
}
