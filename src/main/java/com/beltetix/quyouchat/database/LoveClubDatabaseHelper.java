/*
 * Keeps local login records in the SQLite file love_club.db at schema version 5 through
 * SQLiteOpenHelper. A new database gets all three tables in onCreate, while onUpgrade replays one
 * step per version from the stored version up to the target. saveLoginInfo checks whether a row
 * exists for an openid and then either inserts or updates it. getLoginInfo reads that row back
 * into the object returned by AppConfig.getInstance(). Each public method opens its own database
 * handle through getReadableDatabase or getWritableDatabase.
 */
package com.beltetix.quyouchat.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.common.utils.Logger;

public class LoveClubDatabaseHelper extends SQLiteOpenHelper {
    /**
     * The imei and macaddress columns are already part of this schema, so a freshly created
     * database does not need addDeviceColumns.
     */
    private static final String CREATE_USER_LOGIN_TB =
            " create table UserLoginInfoTb( " +
                    "uid integer, token text, imei text, macaddress text," +
                    " openid text not null, nickname text, appface text ,sex integer);";

    /**
     * _id is the primary key and cannot be NULL, so every friend row needs its own non-null _id.
     */
    private static final String CREATE_USER_FRIEND_TB = " create table UserFriendInfoTb (" +
            "_id text PRIMARY KEY NOT NULL ," +
            "uid integer , friend_uid text);";
    // 礼物的信息
    private static final String CREATE_GIFT_TB =
            "create table GiftInfoTb (gift_type integer , gift_json text," +
                    "gift_json_md5 text, gift_time long);";


    /**
     * Assigned only in onCreate. For a database that already existed it stays null, and close()
     * then only calls super.close().
     */
    private SQLiteDatabase database;
    private Logger logger = Logger.getInstance();

    public LoveClubDatabaseHelper(Context context) {
        // Version 5 is the newVersion passed to onUpgrade. Raising it needs a matching case in
        // onUpgrade for the old top version.
        super(context, "love_club.db", null, 5);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.database = db;
        db.execSQL(CREATE_USER_LOGIN_TB);
        db.execSQL(CREATE_USER_FRIEND_TB);
        db.execSQL(CREATE_GIFT_TB);
        // Only the login table's SQL is logged, even though three tables are created.
        logger.log("CREATE_USER_LOGIN_TB " + CREATE_USER_LOGIN_TB);
    }

    /**
     * 删除第三方登录信息表
     */
    private void dropThirdInfoTable(SQLiteDatabase db) {
        String sql = "DROP TABLE IF EXISTS ThirdInfoTb";
        db.execSQL(sql);
    }

    /**
     * 添加设备号和MAC地址信息
     */
    private void addDeviceColumns(SQLiteDatabase db) {
        // Each ADD appends a nullable text column, so rows that already exist read NULL for imei
        // and macaddress.
        db.execSQL("AlTER TABLE UserLoginInfoTb ADD imei text");
        db.execSQL("AlTER TABLE UserLoginInfoTb ADD macaddress text");
    }


    /**
     * 创建好友信息表
     */
    private void createUserFriendTable(SQLiteDatabase db) {
        db.execSQL(CREATE_USER_FRIEND_TB);
    }

    /**
     * 创建礼物表
     */
    private void createGiftTable(SQLiteDatabase db) {
        db.execSQL(CREATE_GIFT_TB);
    }


    /**
     * 按版本逐步升级，每个版本只执行对应的一步
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each version from oldVersion up to newVersion minus one runs its own case. For example,
        // an upgrade from 2 to 5 runs cases 2, 3 and 4: it drops ThirdInfoTb, creates the friend
        // table and creates the gift table. An upgrade from 4 runs only case 4.
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                case 1:
                    addDeviceColumns(db);
                    break;
                case 2:
                    dropThirdInfoTable(db);
                    break;
                case 3:
                    createUserFriendTable(db);
                    break;
                case 4:
                    createGiftTable(db);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 保存登录的信息
     */
    public void saveLoginInfo(AppConfig config, String openid) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The existence check and the following insert or update are separate statements, not one
        // transaction.
        boolean isHasLoginInfo = hasLoginInfo(openid);
        if (!isHasLoginInfo) {
            ContentValues values = new ContentValues();
            // Columns are filled from AppConfig properties as listed here, for example uid from
            // getGender and token from getNickname. getLoginInfo reads the columns back into the
            // same properties, except openid.
            values.put("uid", config.getGender());
            values.put("token", config.getNickname());
            values.put("openid", openid);
            values.put("nickname", config.getMobile());
            values.put("appface", config.getUserId());
            values.put("sex",config.getAge());
            values.put("imei",config.getCity());
            values.put("macaddress",config.getSignature());
            db.insert("UserLoginInfoTb", null, values);
        } else {
            // A row for this openid already exists, so its columns are overwritten instead of a
            // second row being inserted.
            updateLoginInfo(config, openid);
        }
        db.close();
    }

    @Override
    public void close() {
        // database is non-null only when onCreate ran on this helper.
        if (database != null) {
            database.close();
        }
        super.close();
    }


    /**
     * 判断是否已经保存过,存在返回true,否则返回false
     */
    public boolean hasLoginInfo(String openid) {
        SQLiteDatabase db = this.getReadableDatabase();
        // openid is passed as a bound argument. Only whether a first row exists matters, and the
        // cursor is closed on both branches.
        Cursor cursor = db.rawQuery("select * from UserLoginInfoTb where openid= ?", new String[]{openid});
        if (cursor.moveToNext()) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * 更新登录信息
     *
     */
    public void updateLoginInfo(AppConfig config, String openId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("uid", config.getGender());
        values.put("token", config.getNickname());
        values.put("openid", openId);
        values.put("nickname", config.getMobile());
        values.put("appface", config.getUserId());
        values.put("imei",config.getCity());
        values.put("macaddress",config.getSignature());
        // sex is written only when age is greater than 0. An age of 0, for example, keeps the sex
        // value already stored.
        if(config.getAge()>0){
            values.put("sex", config.getAge());

        }
        // Updates every row whose openid equals openId. The returned count of changed rows is
        // ignored.
        db.update("UserLoginInfoTb", values, "openid = ?", new String[]{openId});
    }


    /**
     * 读取本地保存的登录信息
     */
    public AppConfig getLoginInfo(String openId) {
        SQLiteDatabase db = this.getReadableDatabase();
        AppConfig config = null;
        Cursor cursor = db.rawQuery("select * from UserLoginInfoTb where openid= ?", new String[]{openId});
        // With no matching row, config stays null, AppConfig is left untouched and null is
        // returned.
        if (cursor.moveToNext()) {
            int uid = cursor.getInt(cursor.getColumnIndex("uid"));
            String token = cursor.getString(cursor.getColumnIndex("token"));
            String openid = cursor.getString(cursor.getColumnIndex("openid"));
            String nickname = cursor.getString(cursor.getColumnIndex("nickname"));
            String appface = cursor.getString(cursor.getColumnIndex("appface"));
            int sex = cursor.getInt(cursor.getColumnIndex("sex"));
            String imei = cursor.getString(cursor.getColumnIndex("imei"));
            String macaddress = cursor.getString(cursor.getColumnIndex("macaddress"));

            // The row's values are written into the instance returned by AppConfig.getInstance().
            // The openid column is put into the token property.
            config = AppConfig.getInstance();
            config.setGender(uid);
            config.setNickname(token);
            config.setToken(openid);
            config.setMobile(nickname);
            config.setUserId(appface);
            config.setAge(sex);
            config.setCity(imei);
            config.setSignature(macaddress);

        }
        cursor.close();
        // Both the cursor and this database handle are closed before the result is returned.
        db.close();

        return config;
    }


}
