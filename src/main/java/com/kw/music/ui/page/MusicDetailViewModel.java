/*
 * Loads lyrics into a shared LiveData map keyed by song hash, and downloads song audio into the
 * app cache. loadLrc passes any non-null song to loadLrcByType. loadLrcByType returns early when
 * the map already holds a reader for that hash; otherwise it fetches lyric text on an io thread,
 * feeds it to a LyricsReader and posts the map with the new entry. download checks the target
 * file, then fetches and writes the audio on an io thread, records the saved path in the app
 * database and shows a toast on the main thread. File names are built from song names and must
 * pass isInsideDir before use.
 */
package com.kw.music.ui.page;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.kw.music.MyApplication;
import com.kw.music.bean.LyricsBean;
import com.kw.music.bean.MusicInfo;
import com.kw.music.common.BoDianTools;
import com.kw.music.common.DownloadUtil;
import com.kw.music.common.MD5Util;
import com.kw.music.common.MusicFactory;
import com.kw.music.common.newhttp.HtpKuwo;
import com.evdavel.hp.lyrics.LyricsReader;
import com.evdavel.hp.lyrics.model.LyricsInfo;
import com.evdavel.hp.lyrics.model.LyricsLineInfo;
import com.evdavel.hp.lyrics.model.make.MakeLrcLineInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Request;

public class MusicDetailViewModel extends ViewModel {
    /**
     * Maps a song hash to its parsed LyricsReader. One map instance is reused and reposted across
     * songs, so observers receive the readers of every loaded song, not only the latest.
     */
    public MutableLiveData<HashMap<String, LyricsReader>> lrcLD = new MutableLiveData<>();


    /**
     * Copies the named asset into the app cache directory once and returns the copy's path, or
     * null when the file cannot be created or an IOException occurs. A copy longer than 10 bytes
     * counts as already written and is returned without reading the asset; a file of 10 bytes or
     * less, such as an empty one, is written again from the start.
     */
    private String copyAssetGetFilePath(String name) {
        try {
            File cacheDir = MyApplication.getInstance().getApplicationContext().getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File outFile = new File(cacheDir, name);
            if (!outFile.exists()) {
                // createNewFile returns false when the file could not be created, and the copy
                // then ends with null.
                boolean res = outFile.createNewFile();
                if (!res) {
                    return null;
                }
            } else {
                if (outFile.length() > 10) {//表示已经写入一次
                    return outFile.getPath();
                }
            }
            InputStream is = MyApplication.getInstance().getApplicationContext().getAssets().open(name);
            FileOutputStream fos = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            // read returns -1 at end of stream. Each pass writes only the byteCount bytes just
            // read, so a final partial 1024-byte buffer adds no leftover bytes.
            while ((byteCount = is.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }

            fos.flush();
            is.close();
            fos.close();
            return outFile.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resolves both paths canonically, so '..' segments and links are followed, and accepts the
     * file only when its path starts with the directory path plus a separator. For dir /c/lrc, a
     * song name of '../x' gives /c/x.lrcwy and is rejected; the added separator also rejects a
     * sibling such as /c/lrc2/a.lrcwy. Any IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A non-null musicInfo is always handed to loadLrcByType, so the steps after this check run
     * only when musicInfo is null, and then skip the cache lookup.
     */
    public void loadLrc(final MusicInfo musicInfo) {
        if (musicInfo != null) {
            loadLrcByType(musicInfo);
            return;
        }
        if (musicInfo != null && lrcLD.getValue() != null) {
            if (lrcLD.getValue().get(musicInfo.getHash()) != null) {
                lrcLD.postValue(lrcLD.getValue());
                return;
            }
        }
        // This path reads a song-info JSON document whose data object holds both cover details and
        // an lrc array, then builds the reader the same way loadLrcByType does.
        File fileDir = MD5Util.getAppCacheDirectory(MyApplication.getInstance().getApplicationContext(), "lrc");
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The song id is formatted into the info endpoint. The response's data.info
                    // supplies the cover, artist picture and artist id, which are written back
                    // onto musicInfo before the lyrics are read.
                    String response = MusicFactory.getInstance().download(String.format("https://m.kuwo.cn/newh5app/api/mobile/v1/music/info/%s", musicInfo.getId()), null);
                    JSONObject object = JSONObject.parseObject(response);
                    JSONObject songinfo = object.getJSONObject("data").getJSONObject("info");
                    String artist_pic = songinfo.getString("artist_pic");
                    String pic = songinfo.getString("pic");
                    int artist_id = songinfo.getInteger("artist_id");
                    musicInfo.setCoverUrl(pic);
                    musicInfo.setSingerId(artist_id);
                    musicInfo.setImgUrl(artist_pic);
                    List<LyricsBean> lst = object.getJSONObject("data").getJSONArray("lrc").toJavaList(LyricsBean.class);
                    String lrcText = "";
                    List<MakeLrcLineInfo> makeLrcLineInfoList = new ArrayList<>();
                    for (LyricsBean lineInfo : lst) {
                        // Each lrc entry becomes one LRC line: '[time]' followed by its text and a
                        // newline. For example, time 12.5 and text 'la' give '[12.5]la' plus a
                        // newline.
                        lrcText += String.format("[%s]", lineInfo.getTime()) + lineInfo.getLineLyric() + "\n";
                    }

                    LyricsInfo lyricsInfo = new LyricsInfo();
                    lyricsInfo.setLyricsType(1);
                    TreeMap<Integer, LyricsLineInfo> lyricsLineInfoTreeMap = new TreeMap<>();
                    try {
                        for (int i = 0; i < makeLrcLineInfoList.size(); i++) {
                            lyricsLineInfoTreeMap.put(i, makeLrcLineInfoList.get(i).getFinishLrcLineInfo());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    lyricsInfo.setLyricsLineInfoTreeMap(lyricsLineInfoTreeMap);
                    lyricsInfo.setLyricsFileExt("hrc");
                    lyricsInfo.setLyricsTags(new HashMap<>());

                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    // The file name is the song name plus .lrcwy, so two songs with the same name
                    // share one file. A name that escapes the lrc directory throws; the outer
                    // catch swallows that, so no reader is posted for that song.
                    File lyfile = new File(fileDir, musicInfo.getSongName() + ".lrcwy");
                    if (!isInsideDir(fileDir, lyfile)) {
                        throw new IOException("Invalid lyrics file name: " + musicInfo.getSongName());
                    }
                    // Any older file at this path is deleted before the reader is handed the path.
                    if (lyfile.exists()) lyfile.delete();
                    LyricsReader mLyricsReader = new LyricsReader();

                    copyAssetGetFilePath("sss.lrc");
                    mLyricsReader.readLrcText(lrcText, lrcText, lyfile);

                    // The first loaded song creates the map; later songs are added to the existing
                    // map in place. Posting the same instance again still notifies observers,
                    // because LiveData dispatches every posted value.
                    if (lrcLD.getValue() == null) {
                        HashMap<String, LyricsReader> lyricsReaderHashMap = new HashMap<>();
                        lyricsReaderHashMap.put(musicInfo.getHash(), mLyricsReader);
                        lrcLD.postValue(lyricsReaderHashMap);
                    } else {
                        HashMap<String, LyricsReader> lyricsReaderHashMap = lrcLD.getValue();
                        lyricsReaderHashMap.put(musicInfo.getHash(), mLyricsReader);
                        lrcLD.postValue(lyricsReaderHashMap);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every failure is caught above, so the stream always emits one empty string and
                // completes. The subscriber callbacks do nothing; the stream only moves the work
                // onto an io thread.
                emitter.onNext("");
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {

                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                },
                new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }
        );
    }

    /**
     * Loads lyrics for one song, choosing the source by musicInfo.getType(). Types 4 and 3 each
     * use a dedicated helper keyed by song id; any other type posts an act=songinfo request to
     * ajax/ and reads data.lrc. When the map already has a reader for the song's hash, the map is
     * reposted unchanged, so observers re-render without a network call. musicInfo must be
     * non-null, since its hash, id, type and song name are all read.
     */
    public void loadLrcByType(final MusicInfo musicInfo) {
        if (lrcLD.getValue() != null) {
            if (lrcLD.getValue().get(musicInfo.getHash()) != null) {
                lrcLD.postValue(lrcLD.getValue());
                return;
            }
        }
        // The directory is resolved on the calling thread and created inside the worker if it is
        // missing.
        File fileDir = MD5Util.getAppCacheDirectory(MyApplication.getInstance().getApplicationContext(), "lrc");
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String lrcText = "";
                    if (musicInfo.getType() == 4) {

                        lrcText = HtpKuwo.getLrc(musicInfo.getId());

                    } else if (musicInfo.getType() == 3) {
                        lrcText = BoDianTools.getInstance().getLrc(musicInfo.getId());
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put("act", "songinfo");
                        params.put("id", musicInfo.getId());
                        params.put("lang", "");
                        String response = MusicFactory.getInstance().postCovertGet("ajax/", params);
                        JSONObject object = JSONObject.parseObject(response);
                        object.getJSONObject("data").getString("mp3");
                        object.getJSONObject("data").getString("pic");
                        lrcText = object.getJSONObject("data").getString("lrc");
                    }
                    // replaceAll takes a regex, so the dot here matches any character. The longer
                    // pattern is removed first, because removing 'zz123' first would leave '.com'
                    // behind.
                    lrcText = lrcText.replaceAll("zz123.com", "");
                    lrcText = lrcText.replaceAll("zz123", "");
                    List<MakeLrcLineInfo> makeLrcLineInfoList = new ArrayList<>();
                    LyricsInfo lyricsInfo = new LyricsInfo();
                    lyricsInfo.setLyricsType(1);
                    TreeMap<Integer, LyricsLineInfo> lyricsLineInfoTreeMap = new TreeMap<>();
                    try {
                        for (int i = 0; i < makeLrcLineInfoList.size(); i++) {
                            lyricsLineInfoTreeMap.put(i, makeLrcLineInfoList.get(i).getFinishLrcLineInfo());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    lyricsInfo.setLyricsLineInfoTreeMap(lyricsLineInfoTreeMap);
                    lyricsInfo.setLyricsFileExt("hrc");
                    lyricsInfo.setLyricsTags(new HashMap<>());

                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    // As in loadLrc, a shared song name means a shared file, and a name outside
                    // the lrc directory throws into the outer catch, so nothing is posted.
                    File lyfile = new File(fileDir, musicInfo.getSongName() + ".lrcwy");
                    if (!isInsideDir(fileDir, lyfile)) {
                        throw new IOException("Invalid lyrics file name: " + musicInfo.getSongName());
                    }
                    if (lyfile.exists()) lyfile.delete();
                    LyricsReader mLyricsReader = new LyricsReader();

                    copyAssetGetFilePath("sss.lrc");
                    mLyricsReader.readLrcText(lrcText, lrcText, lyfile);

                    // The map is created for the first song and extended in place for later ones,
                    // keeping every earlier entry; the posted instance is the same map each time.
                    if (lrcLD.getValue() == null) {
                        HashMap<String, LyricsReader> lyricsReaderHashMap = new HashMap<>();
                        lyricsReaderHashMap.put(musicInfo.getHash(), mLyricsReader);
                        lrcLD.postValue(lyricsReaderHashMap);
                    } else {
                        HashMap<String, LyricsReader> lyricsReaderHashMap = lrcLD.getValue();
                        lyricsReaderHashMap.put(musicInfo.getHash(), mLyricsReader);
                        lrcLD.postValue(lyricsReaderHashMap);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Errors never reach the emitter, so exactly one empty item and a completion are
                // sent whatever happened above.
                emitter.onNext("");
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {

                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                },
                new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }
        );
    }

    /**
     * Saves the song's audio as <song name>.mp3 in the mp3 cache directory. Null arguments or a
     * name that escapes the directory end the call before any network work. An existing file ends
     * it with an already-downloaded toast instead. On success the saved absolute path is stored on
     * musicInfo and the song is added through the app database DAO.
     */
    public void download(MusicInfo musicInfo, Context mContext) {
        if (musicInfo == null || mContext == null) return;
        File fileDir = MD5Util.getAppCacheDirectory(mContext, "mp3");
        File file = new File(fileDir, musicInfo.getSongName() + ".mp3");
        if (!isInsideDir(fileDir, file)) return;
        if (file.exists()) {
            MyApplication.toast(musicInfo.getSongName() + "已下载");
            return;
        }
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    Request request = new Request.Builder().url(musicInfo.getMusicUrl()).build();
                    // writeFile returns null when nothing was saved. Only a non-null result is
                    // recorded and signalled with the marker string.
                    File savedFile = DownloadUtil.writeFile(DownloadUtil.getResponseBody(MusicFactory.getInstance().getOkHttpClient(), request), file);
                    if (savedFile != null) {
                        musicInfo.setLocalPath(savedFile.getAbsolutePath());
                        MyApplication.getInstance().getAppDB().getDao().addMusic(musicInfo);

                        emitter.onNext("0000000");
                    } else {
                        // RxJava 2 turns a null passed to onNext into an error. This branch and
                        // the catch below therefore end in the empty error consumer rather than
                        // the success consumer.
                        emitter.onNext(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext(null);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<String>() {
                    @Override
                    public void accept(String o) throws Exception {
                        // The success toast appears only for the marker value emitted after a
                        // save.
                        if (o != null)
                            MyApplication.toast("下载成功");
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                },
                new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }
        );
    }
}
