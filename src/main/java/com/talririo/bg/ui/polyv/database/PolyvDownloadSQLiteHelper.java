/*
 * Keeps a per-user record of saved videos in one SQLite table, keyed on video id, bitrate and user
 * id. Callers get the shared helper from getInstance and then call its methods. insert adds a row
 * whose percent and total start at 0; update later writes progress into that row; delete removes
 * it; isAdd checks whether it exists. getAll returns only the rows of the user id held in shared
 * preferences.
 */
package com.talririo.bg.ui.polyv.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.ui.polyv.bean.PolyvDownloadInfo;

import java.util.LinkedList;

/**
 * 数据库缓存辅助类
 * 帮助做创建表、数据库升级的操作
 */

public class PolyvDownloadSQLiteHelper extends SQLiteOpenHelper {

    /**
     * Changing this value triggers onUpgrade, which wipes all saved downloads (version 6 rows are
     * kept).
     */
    private static final int VERSION = 7;        //数据库版本
    private static final String DATABASENAME = "downloadBgList.db";
    /**
     * Created lazily by getInstance and shared by every caller, so the whole process uses one
     * helper for this database file.
     */
    private static PolyvDownloadSQLiteHelper sqLiteHelper;

    //注意构造方法设置的访问修饰符
    private PolyvDownloadSQLiteHelper(Context context, String name,//数据库名字
                                      SQLiteDatabase.CursorFactory factory,
                                      int version)//数据库版本号
    {
        super(context, name, factory, version);
    }

    /**
     * Returns null if the first call passes a null context, and keeps returning null until a call
     * passes a non-null one. The application context is stored, so the long-lived helper does not
     * hold on to whichever Activity or Service called it.
     */
    public static PolyvDownloadSQLiteHelper getInstance(Context context) {
        if (sqLiteHelper == null) {
            synchronized (PolyvDownloadSQLiteHelper.class) {
                // The second null check stops two threads that both passed the outer check from
                // each building a helper.
                if (sqLiteHelper == null && context != null) {
                    sqLiteHelper = new PolyvDownloadSQLiteHelper(context.getApplicationContext(), DATABASENAME, null, VERSION);
                }
            }
        }
        return sqLiteHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One row per user, video and bitrate, so another user on the device can save the same
        // video.
        db.execSQL("create table if not exists downloadBgList(" +
                "vid varchar(20)," +
                "title varchar(100)," +
                "duration varchar(20)," +
                "filesize int," +
                "bitrate int," +
                "userId int, " +
                "courseId varchar(100)," +
                "courseName varchar(100)," +
                "courseImg varchar(1000)," +
                "courseImgJson varchar(1000)," +
                "cstId varchar(100)," +
                "cstName varchar(100)," +
                "percent int default 0," +
                "total int default 0," +
                "primary key (vid, bitrate, userId))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 6 keyed rows on vid and bitrate alone: its rows move to the new key. Any other
        // version change drops the table, discarding every stored download record.
        if (oldVersion == 6) {
            db.execSQL("alter table downloadBgList rename to downloadBgList6");
            onCreate(db);
            // The copy matches columns by position, not by name, so the version 6 table must have
            // the same column count and order as the table onCreate builds.
            db.execSQL("insert into downloadBgList select * from downloadBgList6");
            db.execSQL("drop table downloadBgList6");
            return;
        }
        db.execSQL("drop table if exists downloadBgList");
        onCreate(db);
    }

    /**
     * This is a plain insert, so a second row with the same vid, bitrate and userId breaks the
     * primary key and execSQL throws. Calling isAdd first avoids this. Percent and total are not
     * listed, so they take their default of 0.
     */
    public void insert(PolyvDownloadInfo info) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("insert into downloadBgList(vid,title,duration,filesize,bitrate,userId,courseId,courseName,courseImg" +
                ",courseImgJson,cstId,cstName) " +
                "values(?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{info.getVid(), info.getTitle(), info.getDuration(),
                info.getFilesize(), info.getBitrate(), info.getUserId(),
                info.getCourseId(), info.getCourseName(), info.getCourseImg(), info.getCourseImgJson(), info.getCstId(),info.getCstName()});
    }

    public void delete(PolyvDownloadInfo info) {
        SQLiteDatabase db = getWritableDatabase();
        // A row is removed only when userId, vid and bitrate all match. If no row matches, nothing
        // changes and no error is raised.
        db.execSQL("delete from downloadBgList where userid=? and vid=? and bitrate=?", new Object[]{info.getUserId(), info.getVid(), info.getBitrate()});
    }

    public void update(PolyvDownloadInfo info, long percent, long total) {
        SQLiteDatabase db = getWritableDatabase();
        // Writes progress only into a row that already exists. If insert has not run for this key,
        // the update matches nothing and the progress is lost without any error.
        db.execSQL("update downloadBgList set percent=?,total=? where userid=? and vid=? and bitrate=?", new Object[]{percent, total, info.getUserId(), info.getVid(), info.getBitrate()});
    }

    public boolean isAdd(PolyvDownloadInfo info) {
        boolean result = false;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select vid ,duration,filesize,bitrate , userId " +
                    "from downloadBgList where userId=? and vid=? and bitrate=?", new String[]{info.getUserId(), info.getVid(), info.getBitrate() + ""});
            // Because of the primary key, the count can only be 0 or 1. The check is true only
            // when the row for this user, video and bitrate exists.
            result = cursor.getCount() == 1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public LinkedList<PolyvDownloadInfo> getAll() {
        LinkedList<PolyvDownloadInfo> list = new LinkedList<>();
        SQLiteDatabase db = getWritableDatabase();
        String string = "select " +
                "vid,title,duration,filesize," +
                "bitrate,userId,courseId,courseName," +
                "courseImg,courseImgJson,cstId,cstName," +
                "percent,total from downloadBgList where userId=?";
        Cursor cursor = null;
        try {
            // The user is read from shared preferences under the key "userId", not from any
            // argument, so the list follows whoever is logged in when getAll is called.
            cursor = db.rawQuery(string, new String[]{String.valueOf(SPStaticUtils.getString("userId"))});
            //遍历cursor,然后将数据保存到list
            while (cursor.moveToNext()) {
                String vid = cursor.getString(cursor.getColumnIndex("vid"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String duration = cursor.getString(cursor.getColumnIndex("duration"));
                // filesize, percent and total are read with getInt and then widened to long.
                long filesize = cursor.getInt(cursor.getColumnIndex("filesize"));
                int bitrate = cursor.getInt(cursor.getColumnIndex("bitrate"));
                long percent = cursor.getInt(cursor.getColumnIndex("percent"));
                long total = cursor.getInt(cursor.getColumnIndex("total"));
                String userId = cursor.getString(cursor.getColumnIndex("userId"));
                String cstId = cursor.getString(cursor.getColumnIndex("cstId"));
                String cstName = cursor.getString(cursor.getColumnIndex("cstName"));
                String courseId = cursor.getString(cursor.getColumnIndex("courseId"));

                String courseName = cursor.getString(cursor.getColumnIndex("courseName"));
                String courseImg = cursor.getString(cursor.getColumnIndex("courseImg"));
                String courseImgJson = cursor.getString(cursor.getColumnIndex("courseImgJson"));
                //将数据封装到实体类
                PolyvDownloadInfo info = new PolyvDownloadInfo(vid, title, duration, filesize, bitrate,  userId,
                        courseId,  courseName,  courseImg,  courseImgJson,  cstId,  cstName);
                // The constructor takes no progress values, so percent and total are set
                // afterwards. Rows that were never updated keep their default of 0.
                info.setPercent(percent);
                info.setTotal(total);
                list.addLast(info);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }


}
