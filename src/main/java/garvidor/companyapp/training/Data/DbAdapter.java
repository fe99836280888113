/*
 * Keeps the app's data in one SQLite file through a nested open helper that creates five tables on
 * first use. Each public method runs one raw query, insert, update or delete on the db field.
 * Reads map cursor columns by position onto model objects and close their cursors through
 * try-with-resources. Any call made before open() finds db still null.
 */
package garvidor.companyapp.training.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;

/**
 * The app's local database: the channels seen with their last message time, the home stories with
 * their watched state, downloaded and favourite files, and the viewed files whose progress is still
 * to be reported. Callers open() before and close() after their calls.
 */
public class DbAdapter {

    private static final String DATABASE_NAME = "training.db";
    /**
     * This is the schema version handed to the helper. Raising it calls onUpgrade, which as
     * written leaves every table unchanged.
     */
    private static final int DATABASE_VERSION = 1;

    private final DatabaseHelper dbHelper;
    private SQLiteDatabase db;

    public DbAdapter(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    public void open() {
        // getWritableDatabase creates the file and runs onCreate the first time, so the tables
        // exist before any query reaches them.
        db = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public void DELETE_ALL_DATA_TABLE(String table) {
        // A null where clause and null arguments remove every row of the named table.
        db.delete(table, null, null);
    }

    // ---- channel ----

    public List<Ser_Single_Channel> SELECT_List_CHANNEL() {
        List<Ser_Single_Channel> list = new ArrayList<>();
        // Column 0 is uuid and column 1 is last_update_message, following the SELECT order. An
        // empty table gives an empty list.
        try (Cursor cursor = db.rawQuery("SELECT uuid, last_update_message FROM channel", null)) {
            while (cursor.moveToNext()) {
                Ser_Single_Channel channel = new Ser_Single_Channel();
                channel.setUuid(cursor.getString(0));
                channel.setLast_update_message(cursor.getString(1));
                list.add(channel);
            }
        }
        return list;
    }

    public boolean getExistedChannel(String uuid) {
        try (Cursor cursor = db.rawQuery("SELECT uuid FROM channel WHERE uuid = ?", new String[]{uuid})) {
            // Returns true when a row matches. uuid is the primary key, so at most one row can
            // match.
            return cursor.moveToFirst();
        }
    }

    public void INSERT_Channel(Ser_Single_Channel channel) {
        ContentValues values = new ContentValues();
        values.put("uuid", channel.getUuid());
        values.put("last_update_message", channel.getLast_update_message());
        // The uuid primary key rejects a second insert of a stored channel. SQLiteDatabase.insert
        // then returns -1 instead of throwing, and the old row stays, so existing channels go
        // through UPDATE_Channel.
        db.insert("channel", null, values);
    }

    public void UPDATE_Channel(String uuid, String lastUpdateMessage) {
        ContentValues values = new ContentValues();
        values.put("last_update_message", lastUpdateMessage);
        // An unknown uuid changes no rows and creates none.
        db.update("channel", values, "uuid = ?", new String[]{uuid});
    }

    // ---- files ----

    public void DELETE_BYID_File(String id) {
        // Deleting an id that is not stored changes nothing.
        db.delete("files", "id = ?", new String[]{id});
    }

    // ---- story ----

    /** all stories, the unwatched first */
    public List<Obj_Story> SELECT_List_Story() {
        // Sorting on is_watch puts 0 before 1, and any nulls before both. Within each group, rowid
        // keeps insertion order.
        return selectStories("SELECT uuid, img_path, is_watch FROM story ORDER BY is_watch, rowid", null);
    }

    public List<Obj_Story> SELECT_List_Story_not_watch() {
        // The text "0" is compared with an INTEGER column, so SQLite converts it to a number and
        // rows holding 0 match.
        return selectStories("SELECT uuid, img_path, is_watch FROM story WHERE is_watch = ? ORDER BY rowid", new String[]{"0"});
    }

    private List<Obj_Story> selectStories(String sql, String[] args) {
        List<Obj_Story> list = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                Obj_Story story = new Obj_Story();
                story.setUuid(cursor.getString(0));
                story.setImgPath(cursor.getString(1));
                story.setIs_watch(cursor.getInt(2));
                list.add(story);
            }
        }
        return list;
    }

    public void INSERT_Story(Obj_Story story) {
        ContentValues values = new ContentValues();
        values.put("uuid", story.getUuid());
        values.put("img_path", story.getImgPath());
        // As with channels, a uuid that is already stored makes insert return -1, and the earlier
        // row with its is_watch value is kept.
        values.put("is_watch", story.getIs_watch());
        db.insert("story", null, values);
    }

    public void UPDATE_Story_Watch(String uuid) {
        ContentValues values = new ContentValues();
        values.put("is_watch", 1);
        db.update("story", values, "uuid = ?", new String[]{uuid});
    }

    // ---- view_file ----

    private static final String VIEW_FILE_COLUMNS = "id_file, id_user, count_view, source, time, type_file, count_complete, percent_watch, array_watch_time, is_send";

    public List<Obj_ViewFile> SELECT_ViewFile_BySend(String isSend) {
        List<Obj_ViewFile> list = new ArrayList<>();
        // is_send is a TEXT column and isSend is bound as text, so matching is by exact string:
        // "1" and "01" are different values.
        try (Cursor cursor = db.rawQuery("SELECT " + VIEW_FILE_COLUMNS + " FROM view_file WHERE is_send = ?", new String[]{isSend})) {
            while (cursor.moveToNext()) {
                list.add(readViewFile(cursor));
            }
        }
        return list;
    }

    /** the user's row of that file, or an empty row (no file id) when there is none */
    public Obj_ViewFile SELECT_ViewFile(String userId, String fileId) {
        try (Cursor cursor = db.rawQuery("SELECT " + VIEW_FILE_COLUMNS + " FROM view_file WHERE id_user = ? AND id_file = ?", new String[]{userId, fileId})) {
            // Only the first matching row is read. view_file has no key, so repeated inserts can
            // leave several rows for the same user and file.
            return cursor.moveToFirst() ? readViewFile(cursor) : new Obj_ViewFile();
        }
    }

    private Obj_ViewFile readViewFile(Cursor cursor) {
        Obj_ViewFile item = new Obj_ViewFile();
        // Indexes 0 to 9 follow the order of VIEW_FILE_COLUMNS. Reordering or adding a column
        // there means changing these indexes to match.
        item.setId_file(cursor.getString(0));
        item.setId_user(cursor.getString(1));
        item.setCount_view(cursor.getInt(2));
        item.setSource(cursor.getString(3));
        item.setTime(cursor.getString(4));
        item.setType_file(cursor.getString(5));
        item.setCount_complete(cursor.getString(6));
        item.setPercent_watch(cursor.getString(7));
        item.setArrayWatchTime(cursor.getString(8));
        item.setIsSend(cursor.getString(9));
        return item;
    }

    public void INSERT_ViewFile(Obj_ViewFile item) {
        ContentValues values = new ContentValues();
        values.put("id_file", item.getId_file());
        values.put("id_user", item.getId_user());
        values.put("count_view", item.getCount_view());
        values.put("source", item.getSource());
        values.put("time", item.getTime());
        values.put("type_file", item.getType_file());
        values.put("count_complete", item.getCount_complete());
        values.put("percent_watch", item.getPercent_watch());
        values.put("array_watch_time", item.getArrayWatchTime());
        values.put("is_send", item.getIsSend());
        // Each call adds a new row, because no column of view_file is unique.
        db.insert("view_file", null, values);
    }

    /** sets the completion counter, the sent flag and the percent of the user's row of that file */
    public void UPDATE_Count_ViewFile(String userId, String fileId, String countComplete, String isSend, String percentWatch) {
        ContentValues values = new ContentValues();
        values.put("count_complete", countComplete);
        values.put("is_send", isSend);
        values.put("percent_watch", percentWatch);
        // Changes every row of that user and file pair, and does nothing when there is no such
        // row. count_view, time and the other columns keep their values.
        db.update("view_file", values, "id_user = ? AND id_file = ?", new String[]{userId, fileId});
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file is first created. files and fav_file each hold a
            // single id column.
            db.execSQL("CREATE TABLE channel (uuid TEXT PRIMARY KEY, last_update_message TEXT)");
            db.execSQL("CREATE TABLE story (uuid TEXT PRIMARY KEY, img_path TEXT, is_watch INTEGER)");
            db.execSQL("CREATE TABLE files (id TEXT PRIMARY KEY)");
            db.execSQL("CREATE TABLE fav_file (id TEXT PRIMARY KEY)");
            db.execSQL("CREATE TABLE view_file (id_file TEXT, id_user TEXT, count_view INTEGER, source TEXT, time TEXT, "
                    + "type_file TEXT, count_complete TEXT, percent_watch TEXT, array_watch_time TEXT, is_send TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
