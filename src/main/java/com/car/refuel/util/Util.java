/*
 * Gathers small helpers: text readers over files in the app's assets, reached through
 * App.getContext(), plus a bounded random integer, a two-decimal division and fixed category label
 * lists. The asset readers catch read errors, print them and return whatever was gathered so far,
 * which may be nothing.
 */
package com.car.refuel.util;

import android.content.res.AssetManager;

import com.car.refuel.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Util {

    /**
     * Joins the file's lines with no separator, since readLine drops line endings, e.g. the lines
     * "{" and "}" give "{}". This suits JSON, where line breaks between tokens carry no meaning.
     */
    public static String getJson(String fileName) {

        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = App.getContext().getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    public static int getRandomInt(int min, int max) {
        Random r = new Random();
        // nextInt needs a positive bound, so max must exceed min or IllegalArgumentException is
        // thrown. The result runs from min inclusive to max exclusive, e.g. (3, 6) gives 3, 4 or
        // 5.
        return r.nextInt(max - min) + min;
    }


    /**
     * 用来精确的除法
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double getScore(double v1, double v2) {
        // Going through Double.toString builds each BigDecimal from the shortest decimal form of
        // the double, so 0.1 becomes exactly 0.1 rather than its long binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        // Rounds the quotient half up to two decimal places: 2 and 3 give 0.67, and 1 and 8 give
        // 0.125, which becomes 0.13. A zero divisor throws ArithmeticException.
        return b1.divide(b2, 2,BigDecimal.ROUND_HALF_UP).doubleValue();

    }

    /**
     * Joins lines the same way as getJson, but catches every Exception, not only IOException.
     */
    public static String getStringFromAssets(String fileName) {
        StringBuffer buffer = new StringBuffer();
        try {
            //获取assets资源管理器
            AssetManager assetManager = App.getContext().getAssets();
            //通过管理器打开文件并读取
            InputStreamReader inputStreamReader = new InputStreamReader(assetManager.open(fileName) );
            BufferedReader bf = new BufferedReader( inputStreamReader );
            String result = null;
            while ((result = bf.readLine()) != null) {
                buffer.append( result );
            }
            bf.close();
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * Keeps each line as its own entry without its line ending, e.g. a three-line file gives three
     * entries, and an empty line becomes an empty-string entry.
     */
    public static ArrayList<String> getStringListFromAssets(String fileName) {
        ArrayList<String> list = new ArrayList<>();
        try {
            //获取assets资源管理器
            AssetManager assetManager = App.getContext().getAssets();
            //通过管理器打开文件并读取
            InputStreamReader inputStreamReader = new InputStreamReader(assetManager.open(fileName) );
            BufferedReader bf = new BufferedReader( inputStreamReader );
            String result = null;
            while ((result = bf.readLine()) != null) {
                list.add(result);
            }
            bf.close();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Builds a new list on every call, so a caller's changes affect no later call. The first entry
     * "全部" is the value queryData(String, int) treats as a special case.
     */
    public static List<String> getfllist1() {
        List<String> list = new ArrayList<>();
        list.add( "全部" );
        list.add( "男生" );
        list.add( "女生" );
        return list;
    }

    /**
     * If passed to queryData(String, int), every entry except "全部" is matched as a substring of
     * the tag column.
     */
    public static List<String> getfllist2() {
        List<String> list = new ArrayList<>();
        list.add( "全部" );
        list.add( "竞技" );
        list.add( "悬疑" );
        list.add( "韩漫" );
        list.add( "穿越" );
        list.add( "都市" );
        list.add( "古风" );
        list.add( "女主" );
        return list;
    }

}
