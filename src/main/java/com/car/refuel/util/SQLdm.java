/*
 * Reads a bundled SQLite file of content and image records into model lists. openDatabase copies
 * the asset into the app's databases folder on first use and opens it. Each static query builds
 * its own SQLdm, opens the file, maps the rows of one table into DataModel or ImageModel objects,
 * and closes both cursor and database before returning. A database that cannot be opened yields an
 * empty list rather than an exception.
 */
package com.car.refuel.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.car.refuel.App;
import com.car.refuel.model.DataModel;
import com.car.refuel.model.ImageModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; instances exist only to reach openDatabase, so every query opens and closes a
 * connection of its own.
 */
public class SQLdm {

    /**
     * Returns the open database, or null if the asset copy throws an IOException. A partial copy is
     * then deleted, so the next call copies again.
     */
    public SQLiteDatabase openDatabase(Context context) {
        // The folder path is built by hand from the package name, and the file name here must
        // match the asset name read below.
        final String databasesDir = "/data/data/" + context.getPackageName() + "/databases";
        String databaseFilename = databasesDir + "/comic.db";
        File dir = new File(databasesDir);
        File dbFile = new File(databaseFilename);
        // Once the file exists it is opened as it stands, so the asset is never copied again while
        // that file remains.
        if (dbFile.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        }else {
            Log.i("test", "pathStr=" + dir);
            // mkdir returns false when the folder already exists as well as on failure; the result
            // is only logged and the copy is tried either way.
            if (dir.mkdir()) {
                Log.i("test", "创建成功");
            } else {
                Log.i("test", "创建失败");
            }
            FileOutputStream out;

            // Copy the bundled database out of the assets on first use
            try {
                InputStream is = context.getAssets().open("comic.db");
                Log.i("test", "" + is);
                out = new FileOutputStream(dbFile);
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop. Each pass writes only the
                // bytes actually read, e.g. 3000 bytes go out as 1024, 1024 and 952.
                while ((length = is.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
                out.flush();
                out.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                dbFile.delete();
                return null;
            }
            // The file now exists, so this second call takes the first branch and opens it, and
            // the recursion goes only one level deep.
            return openDatabase(context);
        }
    }


    /**
     * Returns the baoshi rows whose type column equals the argument. String.valueOf turns a null
     * type into the text "null", so null matches only rows holding that text.
     */
    public static List<DataModel> queryDataList(String type) {
        List<DataModel> params = new ArrayList<>();
        SQLdm dm = new SQLdm();
        SQLiteDatabase database = dm.openDatabase(App.getContext());
        // A null database means the asset copy failed, and callers then get an empty list, not an
        // error.
        if (database == null) return params;
        Cursor cursor = database.rawQuery("select * from baoshi where type=(?)",
                new String[]{String.valueOf(type)});
        // moveToFirst is false for an empty result, so the do-while body never runs and the list
        // stays empty.
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();
                dataModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                dataModel.setImg(cursor.getString(cursor.getColumnIndex("img")));
                dataModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                dataModel.setMiaoshu(cursor.getString(cursor.getColumnIndex("miaoshu")));
                dataModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                params.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return params;
    }


    /**
     * Matches manhuamodel rows whose tag contains the argument anywhere, e.g. "abc" binds into the
     * pattern '%abc%'. An empty argument gives '%%' and matches every non-null tag, and a percent
     * sign or underscore inside the argument still acts as a LIKE wildcard. The tag column is
     * stored into the miaoshu field.
     */
    public static List<DataModel> queryData(String type) {
        List<DataModel> params = new ArrayList<>();
        SQLdm dm = new SQLdm();
        SQLiteDatabase database = dm.openDatabase(App.getContext());
        if (database == null) return params;
        Cursor cursor = database.rawQuery("select * from manhuamodel where tag like ('%' || ? || '%')",
                new String[]{String.valueOf(type)});
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();
                dataModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                dataModel.setImg(cursor.getString(cursor.getColumnIndex("img")));
                dataModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                dataModel.setMiaoshu(cursor.getString(cursor.getColumnIndex("tag")));
                dataModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                dataModel.setAuthor( cursor.getString(cursor.getColumnIndex("author")) );
                dataModel.setRenqi( cursor.getString(cursor.getColumnIndex("renqi")) );
                params.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return params;
    }

    /**
     * Returns one page of at most 30 matching manhuamodel rows, where page counts from zero.
     */
    public static List<DataModel> queryData(String type , int page) {
        List<DataModel> params = new ArrayList<>();
        SQLdm dm = new SQLdm();
        SQLiteDatabase database = dm.openDatabase(App.getContext());
        if (database == null) return params;
        // The trailing spaces keep the WHERE clause apart from the table name when it is appended.
        String str= "select * from manhuamodel  ";
        String[] args = null;
        // A null type throws NullPointerException here. For "全部" the filter is a fixed tag literal
        // with no placeholder, so args stays null, since rawQuery needs exactly one bound value
        // per question mark.
        if (!type.equals( "全部" )){
            str += "where tag like ('%' || ? || '%')";
            args = new String[]{type};
        }else  str += "where tag like ('%"+"热血"+"%')";
        // The offset is page times 30, e.g. page 2 skips 60 rows and returns rows 61 to 90 of the
        // filtered result, while page 0 starts at the first row.
        str += " limit 30 offset " + page*30;
        Cursor cursor = database.rawQuery(str, args);
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();
                dataModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                dataModel.setImg(cursor.getString(cursor.getColumnIndex("img")));
                dataModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                dataModel.setMiaoshu(cursor.getString(cursor.getColumnIndex("tag")));
                dataModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                dataModel.setAuthor( cursor.getString(cursor.getColumnIndex("author")) );
                dataModel.setRenqi( cursor.getString(cursor.getColumnIndex("renqi")) );
                params.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return params;
    }

    /**
     * Loads all manhuamodel rows with no filter or limit, highest id first, mapped the same way as
     * the tag searches.
     */
    public static List<DataModel> queryData() {
        List<DataModel> params = new ArrayList<>();
        SQLdm dm = new SQLdm();
        SQLiteDatabase database = dm.openDatabase(App.getContext());
        if (database == null) return params;
        Cursor cursor = database.rawQuery("select * from manhuamodel order by id desc" , null);
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();
                dataModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                dataModel.setImg(cursor.getString(cursor.getColumnIndex("img")));
                dataModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                dataModel.setMiaoshu(cursor.getString(cursor.getColumnIndex("tag")));
                dataModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                dataModel.setAuthor( cursor.getString(cursor.getColumnIndex("author")) );
                dataModel.setRenqi( cursor.getString(cursor.getColumnIndex("renqi")) );
                params.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return params;
    }

    /**
     * Reads up to 100 dongtai rows whose type2 equals the argument exactly, with no wildcards,
     * into ImageModel objects. The movUrl column feeds setMoveUrl.
     */
    public static List<ImageModel> queryDataBy(String type) {
        List<ImageModel> imageModels = new ArrayList<>();
        SQLdm dm = new SQLdm();
        SQLiteDatabase database = dm.openDatabase(App.getContext());
        if (database == null) return imageModels;
        Cursor cursor = database.rawQuery("select * from dongtai where type2 = ? limit 100",
                new String[]{type});
        if (cursor.moveToFirst()) {
            do {
                ImageModel imageModel = new ImageModel();
                imageModel.setType1(cursor.getString(cursor.getColumnIndex("type1")));
                imageModel.setType2(cursor.getString(cursor.getColumnIndex("type2")));
                imageModel.setSmallUrl(cursor.getString(cursor.getColumnIndex("smallUrl")));
                imageModel.setGifUrl(cursor.getString(cursor.getColumnIndex("gifUrl")));
                imageModel.setMoveUrl(cursor.getString(cursor.getColumnIndex("movUrl")));
                imageModel.setTags(cursor.getString(cursor.getColumnIndex("tags")));
                imageModels.add(imageModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return imageModels;
    }
}
