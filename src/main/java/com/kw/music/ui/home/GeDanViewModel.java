/*
 * Loads song lists on a background thread and publishes them to the screen through LiveData.
 * getgeDan fetches one page, either from BoDianTools or from the ajax tag endpoint. getSimple runs
 * a fixed keyword search and then resolves a playable URL for each result. Both methods share one
 * subscription field, so a new request of either kind disposes the one still running, and only the
 * latest request can deliver. A page below 2 replaces geDanLD, while later pages are appended to
 * the list it already holds. loadLD is set to 1 when a request starts, to 0 after a delivered list
 * and to -1 after an error.
 */
package com.kw.music.ui.home;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.kw.music.bean.GeDanBean;
import com.kw.music.common.BoDianTools;
import com.kw.music.common.MD5Util;
import com.kw.music.common.MusicFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class GeDanViewModel extends ViewModel {

    /**
     * Holds the accumulated rows. From page 2 onward the same list instance is extended and posted
     * again, so observers receive a growing list rather than just the new page.
     */
    public MutableLiveData<List<GeDanBean>> geDanLD=new MutableLiveData<>();
    /**
     * Load state shared with the screen: 1 while a request runs, 0 after success and -1 after a
     * failure. It stays null until the first request.
     */
    public MutableLiveData<Integer> loadLD =new MutableLiveData<>();

    /**
     * The single in-flight request of this model. Every getgeDan or getSimple call replaces it,
     * and onCleared disposes it.
     */
    Disposable geDanDisposable=null;


    public void getgeDan(String url, int type, int page) {

    }

    /**
     * url goes to BoDianTools when souceType is 1 and is otherwise sent as the tid of the ajax
     * request. type chooses the list ordering. page is sent to the server and also decides between
     * replacing and appending.
     */
    public void getgeDan(final String url, final int type, final int page, final int souceType) {
        Log.d("音乐","当前页面"+url+","+type+","+page+","+souceType);
        // Disposing the previous request first means a slower earlier page cannot arrive after
        // this one and be appended in the wrong place.
        if(geDanDisposable!=null&&!geDanDisposable.isDisposed()) geDanDisposable.dispose();
        // postValue is used here and in the consumers, so the value is applied later on the main
        // thread, and readers of loadLD may briefly still see the old state.
        loadLD.postValue(1);
        geDanDisposable= Observable.create(new ObservableOnSubscribe<List<GeDanBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GeDanBean>> emitter) throws Exception {
                try {
                    List<GeDanBean> list=new ArrayList<>();
                    if(souceType==1){
                        list.addAll(BoDianTools.getInstance().getListMusic(url,page));
                    }else {
                        Map<String,String> map=new HashMap<>();
                        map.put("act","tag_music");
                        // Types 0, 1 and 2 pick the named orderings; any other value, negative
                        // ones included, falls through to the score ordering.
                        if(type==0){
                            map.put("type","tuijian");
                        }else if(type==1){
                            map.put("type","new");
                        }else if(type==2){
                            map.put("type","hot");
                        }else{
                            map.put("type","score");
                        }
                        map.put("tid",url);
                        map.put("page",String.valueOf(page));
                        map.put("lang","");
                        // A missing "data" array or an unparsable response throws here, and the
                        // catch below reports it to the error consumer without emitting a list.
                        List<GeDanBean> arrlist=JSONObject.parseObject(MusicFactory.getInstance().postCovertGet("ajax/",map)).getJSONArray("data").toJavaList(GeDanBean.class);
                        // an empty "hot" first page falls back to shuffled recommendations
                        if(arrlist.size()==0&&type==2&&page==1){
                            Map<String,String> fallbackMap=new HashMap<>();
                            fallbackMap.put("act","tag_music");
                            fallbackMap.put("type","tuijian");
                            fallbackMap.put("tid",url);
                            fallbackMap.put("page",String.valueOf(page));
                            fallbackMap.put("lang","");
                            arrlist=JSONObject.parseObject(MusicFactory.getInstance().postCovertGet("ajax/",fallbackMap)).getJSONArray("data").toJavaList(GeDanBean.class);
                            // Shuffling the fallback means repeated empty hot loads show the
                            // recommendations in a different order each time.
                            Collections.shuffle(arrlist);
                        }
                        list.addAll(arrlist);
                    }
                    // On success exactly one list is emitted, even an empty one. For page 1 an
                    // empty list clears the rows; for a later page it appends nothing and posts
                    // the old list again.
                    emitter.onNext(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.tryOnError(e);
                }
                // After an error this does nothing, so the completion action resets loadLD to 0
                // only on success.
                emitter.onComplete();
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<List<GeDanBean>>() {
            @Override
            public void accept(List<GeDanBean> geDanBeans) throws Exception {
                // Logs only when the page has rows, since get(0) on an empty list would throw.
                if(!geDanBeans.isEmpty()) Log.d("音乐","当前页面"+page+geDanBeans.get(0).getMname());
                // Pages 0 and 1 both count as a first page. Example: page 3 with 20 rows, arriving
                // on top of 40 already held, posts the same list now holding 60 rows.
                if(page<2){
                    geDanLD.postValue(geDanBeans);
                }else{
                    List<GeDanBean> oldlist = geDanLD.getValue();
                    // If nothing was loaded yet, a later page starts a fresh list instead of
                    // failing on null.
                    if(oldlist==null) oldlist=new ArrayList<>();
                    oldlist.addAll(geDanBeans);
                    geDanLD.postValue(oldlist);
                }
                loadLD.postValue(0);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error leaves geDanLD untouched, so rows from earlier pages stay visible.
                loadLD.postValue(-1);

            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                loadLD.postValue(0);
            }
        });

    }
/**
 * Searches a fixed keyword at 20 results per page, then makes one tracker request per song on the
 * io thread. A single page therefore costs up to 21 sequential requests.
 */
public void getSimple(int page) {
    if(geDanDisposable!=null&&!geDanDisposable.isDisposed()) geDanDisposable.dispose();
    loadLD.postValue(1);
    geDanDisposable= Observable.create(new ObservableOnSubscribe<List<GeDanBean>>() {
        @Override
        public void subscribe(ObservableEmitter<List<GeDanBean>> emitter) throws Exception {
            try {

                Map<String,String> map=new HashMap<>();
                map.put("format","json");
                map.put("keyword","华语");
                map.put("page",String.valueOf(page));
                map.put("pagesize","20");
                String response=MusicFactory.getInstance().download("http://mobilecdn.kugou.com//api/v3/search/song/",map);
                org.json.JSONObject result=new org.json.JSONObject(response);

                // Any status other than 1 yields an empty list rather than an error, so the screen
                // shows success with no rows.
                int status = result.getInt("status");

                List<GeDanBean> list=new ArrayList<>();

                if(status==1){
                    org.json.JSONObject data = result.getJSONObject("data");
                    JSONArray info = data.getJSONArray("info");

                    for (int i=0;i<info.length();i++){
                        org.json.JSONObject song = info.getJSONObject(i);
                        GeDanBean bean=new GeDanBean();
                        // The lowercased hash becomes the bean id. It is reused below both as the
                        // tracker hash and inside the key.
                        bean.setId(song.getString("hash").toLowerCase());
                        String singer_name = song.getString("singername");
                        // An empty singer name is replaced with a fixed placeholder name.
                        if(singer_name.equals("")) singer_name="未知";
                        bean.setSname(singer_name);
                        bean.setMname(song.getString("songname"));
                        list.add(bean);
                    }
                }
                // resolve a playable URL for each song; songs that fail are skipped
                List<GeDanBean> playable=new ArrayList<>();
                for (GeDanBean bean:list) {
                    try {
                        Map<String,String> trackerMap=new HashMap<>();
                        trackerMap.put("appid","1005");
                        trackerMap.put("pid","2");
                        trackerMap.put("cmd","25");
                        trackerMap.put("version","7472");
                        trackerMap.put("behavior","play");
                        // The key is the MD5 of the id followed by a fixed suffix, sent alongside
                        // the hash itself.
                        trackerMap.put("key", MD5Util.encrypt(bean.getId()+"kgcloudv2"));
                        trackerMap.put("hash",bean.getId());
                        String trackerResponse=MusicFactory.getInstance().download("http://trackercdn.kugou.com/i/v2/",trackerMap);
                        org.json.JSONObject tracker=new org.json.JSONObject(trackerResponse);
                        JSONArray urls = tracker.getJSONArray("url");
                        // Only the first URL is kept. An empty url array throws here, and the
                        // inner catch drops that song.
                        String mp3 = urls.get(0).toString();
                        bean.setMp3(mp3);
                        playable.add(bean);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Example: 20 search results of which 3 fail to resolve emit 17 beans, each with
                // its mp3 set.
                emitter.onNext(playable);
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
            }
            emitter.onComplete();
        }
    })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<List<GeDanBean>>() {
                           @Override
                           public void accept(List<GeDanBean> geDanBeans) throws Exception {
                               if(page<2){
                                   geDanLD.postValue(geDanBeans);
                               }else{
                                   List<GeDanBean> oldlist = geDanLD.getValue();
                                   if(oldlist==null) oldlist=new ArrayList<>();
                                   oldlist.addAll(geDanBeans);
                                   geDanLD.postValue(oldlist);
                               }
                               loadLD.postValue(0);
                           }
                       }, new Consumer<Throwable>() {
                           @Override
                           public void accept(Throwable throwable) throws Exception {
                               loadLD.postValue(-1);

                           }
                       }, new Action() {
                           // Unlike getgeDan, completion leaves loadLD alone; the value consumer
                           // already set it to 0, and the error consumer to -1.
                           @Override
                           public void run() throws Exception {
                           }
                       });



}

    @Override
    protected void onCleared() {
        // Stops the running request when the model is destroyed, so its consumers no longer post
        // into LiveData.
        if(geDanDisposable!=null&&!geDanDisposable.isDisposed()) geDanDisposable.dispose();
    }

}
