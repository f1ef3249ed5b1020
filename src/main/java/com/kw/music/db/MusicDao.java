/*
 * Maps MusicInfo objects to rows of the music table and back. addMusic writes all eleven columns,
 * del removes a row by hash, and getAll reads every row in insertion order. Each call asks the
 * AppDB helper for its database, so the first call opens or creates the file.
 */
package com.kw.music.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.kw.music.bean.MusicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the downloaded songs. A song is keyed by its hash, so adding it again replaces
 * its row.
 */
public class MusicDao {
    private final AppDB db;

    MusicDao(AppDB db) {
        this.db = db;
    }

    public void addMusic(MusicInfo m) {
        ContentValues v = new ContentValues();
        v.put("hash", m.getHash());
        v.put("id", m.getId());
        v.put("songName", m.getSongName());
        v.put("singerName", m.getSingerName());
        v.put("imgUrl", m.getImgUrl());
        v.put("coverUrl", m.getCoverUrl());
        v.put("singerId", m.getSingerId());
        v.put("type", m.getType());
        v.put("duration", m.getDuration());
        v.put("localPath", m.getLocalPath());
        v.put("musicUrl", m.getMusicUrl());
        // CONFLICT_REPLACE deletes the row with the same hash and inserts a new one, so a re-added
        // song gets a new rowid and moves to the end of getAll's order.
        db.getWritableDatabase().insertWithOnConflict(AppDB.TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void del(MusicInfo m) {
        // Only the hash is matched, so the other fields of m need not agree with the stored row.
        db.getWritableDatabase().delete(AppDB.TABLE, "hash = ?", new String[]{m.getHash()});
    }

    /** Every stored song, the oldest download first. */
    public List<MusicInfo> getAll() {
        List<MusicInfo> list = new ArrayList<>();
        // Ordering by rowid gives insertion order, and try-with-resources closes the cursor even
        // when a column lookup throws.
        try (Cursor c = db.getReadableDatabase().query(AppDB.TABLE, null, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                MusicInfo m = new MusicInfo();
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column
                // instead of reading index -1.
                m.setHash(c.getString(c.getColumnIndexOrThrow("hash")));
                m.setId(c.getString(c.getColumnIndexOrThrow("id")));
                m.setSongName(c.getString(c.getColumnIndexOrThrow("songName")));
                m.setSingerName(c.getString(c.getColumnIndexOrThrow("singerName")));
                m.setImgUrl(c.getString(c.getColumnIndexOrThrow("imgUrl")));
                m.setCoverUrl(c.getString(c.getColumnIndexOrThrow("coverUrl")));
                m.setSingerId(c.getInt(c.getColumnIndexOrThrow("singerId")));
                m.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                m.setDuration(c.getLong(c.getColumnIndexOrThrow("duration")));
                m.setLocalPath(c.getString(c.getColumnIndexOrThrow("localPath")));
                m.setMusicUrl(c.getString(c.getColumnIndexOrThrow("musicUrl")));
                list.add(m);
            }
        }
        return list;
    }
}
