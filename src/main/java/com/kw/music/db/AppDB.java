/*
 * Opens the SQLite file music.db at schema version 1, creates its single table on first open, and
 * hands out the one MusicDao that reads and writes that table through this helper.
 */
package com.kw.music.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app database: one table of downloaded songs (MusicInfo rows).
 */
public class AppDB extends SQLiteOpenHelper {
    static final String TABLE = "music";
    private final MusicDao dao = new MusicDao(this);

    public AppDB(Context context) {
        super(context, "music.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // hash as primary key is what lets addMusic's replace-on-conflict overwrite a song stored
        // before.
        db.execSQL("CREATE TABLE " + TABLE + " (hash TEXT PRIMARY KEY, id TEXT, songName TEXT,"
                + " singerName TEXT, imgUrl TEXT, coverUrl TEXT, singerId INTEGER, type INTEGER,"
                + " duration INTEGER, localPath TEXT, musicUrl TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public MusicDao getDao() {
        return dao;
    }
}
