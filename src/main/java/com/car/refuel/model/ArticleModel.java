/*
 * Holds one immutable article and builds lists of articles from JSON files in the assets. Both
 * getData methods go through fromAssets. fromAssets passes the file name to Util.getJson and
 * parses the result as an array of objects with title and content strings.
 */
package com.car.refuel.model;

import com.car.refuel.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleModel implements Serializable {

    private final String title;
    private final String content;

    public ArticleModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Articles of page 3's grid.
     */
    public static List<ArticleModel> getData() {
        return fromAssets("article1.json");
    }

    /**
     * Articles of page 4's list.
     */
    public static List<ArticleModel> getData2() {
        return fromAssets("article2.json");
    }

    /**
     * Builds the list as it reads. If parsing fails partway, the items read so far are returned
     * and the rest are dropped. Callers always get a list, possibly empty, never null.
     */
    private static List<ArticleModel> fromAssets(String fileName) {
        List<ArticleModel> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(Util.getJson(fileName));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // getString throws when a key is missing, which ends the loop at that element.
                list.add(new ArticleModel(object.getString("title"), object.getString("content")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
