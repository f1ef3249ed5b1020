package com.kw.music.common;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kw.music.bean.GeDanBean;
import com.kw.music.bean.GeDanSortBean;
import com.kw.music.ui.BaseActvity;

import java.io.IOException;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class BoDianTools {

    private static final long DEFAULT_CONNECT_TIMEOUT = 120;
    private static final long DEFAULT_READ_TIMEOUT = 120;
    private static final long DEFAULT_WRITE_TIMEOUT = 120;
    private static BoDianTools singletonInstance = null;
    private static String devicId= "00000000-0000-0000-0000-000000000000";
    private String tag= "";

    static List<GeDanSortBean> classifyBeanList = null;

    static {
        devicId = UUID.randomUUID().toString().toUpperCase(Locale.ROOT);
    }

    public static BoDianTools getInstance()
    {
        if (singletonInstance == null) {
            synchronized (BoDianTools.class) {
                if (singletonInstance == null) {
                    singletonInstance = new BoDianTools();
                }
            }
        }

        return singletonInstance;
    }

    protected BoDianTools()
    {
    }

    public static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request()
                        .newBuilder()
                        .removeHeader("User-Agent")
                        .addHeader("devid",devicId)
                        .addHeader("channel", "appstore")
                        .addHeader("plat", "ip")
                        .addHeader("ver", "2.3.1")
                        .addHeader("User-Agent","Dart/2.16 (dart:io)")
                        .build();
                return chain.proceed(request);
            }
        });
        return builder.build();
    }

    public String get(String url) throws Exception {
        HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
        Request request = new Request.Builder().url(httpBuilder.build()).build();
        return getOkHttpClient().newCall(request).execute().body().string();
    }

    public boolean test(){
        List<GeDanSortBean> classifyBeanList = new ArrayList<GeDanSortBean>();
        try {
            JSONArray jSONObject= JSONObject.parseObject(get("https://bd-api.kuwo.cn/api/service/category/list")).getJSONObject("data").getJSONArray("categories");
            for (int i=0;i<jSONObject.size();i++){
                if (jSONObject.getJSONObject(i).containsKey("subCategories")){
                    JSONArray jSONArray = jSONObject.getJSONObject(i).getJSONArray("subCategories");
                    for (int i1=0;i1<jSONArray.size();i1++){
                        String name = jSONArray.getJSONObject(i1).getString("name");
                        int id = jSONArray.getJSONObject(i1).getInteger("id");
                        classifyBeanList.add(new GeDanSortBean("" + id,name,1));
                    }
                }else{
                    String name = jSONObject.getJSONObject(i).getString("name");
                    int id = jSONObject.getJSONObject(i).getInteger("id");
                    classifyBeanList.add(new GeDanSortBean("" +id,name,1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            classifyBeanList.clear();
        }
        if (classifyBeanList.size() > 0) {
            BoDianTools.classifyBeanList = classifyBeanList;
            return true;
        }
        return false;
    }

    public List<GeDanSortBean> getClassify(){
        if (BaseActvity.sourceZz123){
            return ViewCommon.getZZ123List();
        }
        if (classifyBeanList!=null) return classifyBeanList;
        test();
        return classifyBeanList;
    }


    public String getTime(int time){
        Duration duration=Duration.ofSeconds(time);
        return String.format("%02d:%02d",duration.toMinutes(),duration.minusMinutes(duration.toMinutes()).getSeconds());
     }

    public List<GeDanBean> getListMusic(String dir,int page){
        List<GeDanBean> geDanBeanList = new ArrayList<GeDanBean>();
        try {
            JSONArray jSONObject= JSONObject.parseObject(get("https://bd-api.kuwo.cn/api/service/category/"+dir+"/musics?pn="+(page-1)+"&rn=50")).getJSONObject("data").getJSONArray("musicList");
            for (int i=0;i<jSONObject.size();i++){
                int isK = jSONObject.getJSONObject(i).getInteger("isMv");
                if (isK == 0) {
                    String id = jSONObject.getJSONObject(i).getString("id");
                    String name = jSONObject.getJSONObject(i).getString("name");
                    String pic = jSONObject.getJSONObject(i).getString("artistPic");
                    String sname = jSONObject.getJSONObject(i).getString("artist");
                    int time  = jSONObject.getJSONObject(i).getInteger("duration");
                    GeDanBean geDanBean = new GeDanBean();
                    geDanBean.setType(1);
                    geDanBean.setId(id);
                    geDanBean.setMname(tag + name);
                    geDanBean.setSname(sname);
                    geDanBean.setPic(pic);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        geDanBean.setPlay_time(getTime(time));
                    }
                    String url = getPlayUrl(id);
                    if (!TextUtils.isEmpty(url)) {
                        geDanBean.setMp3(url);
                        geDanBeanList.add(geDanBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return geDanBeanList;
    }

    public List<GeDanBean> seachMusic(String key,int page){
        List<GeDanBean> geDanBeanList = new ArrayList<GeDanBean>();
        try {
            JSONArray jSONObject= JSONObject.parseObject(get("https://bd-api.kuwo.cn/api/search/comprehensive/v2/list?keyword="+URLEncoder.encode(key, "UTF-8")+"&pn="+page+"&rn=50")).getJSONObject("data").getJSONArray("content");
            for (int i=0;i<jSONObject.size();i++){
                if (jSONObject.getJSONObject(i).containsKey("musicpage")){
                    JSONArray json = jSONObject.getJSONObject(i).getJSONArray("musicpage");
                    for (int i1 = 0; i1 < json.size(); i1++) {
                        int isK = json.getJSONObject(i1).getInteger("isMv");
                        if (isK == 0) {
                            String id = json.getJSONObject(i1).getString("id");
                            String name = json.getJSONObject(i1).getString("name");
                            String pic = json.getJSONObject(i1).getString("artistPic");
                            String sname = json.getJSONObject(i1).getString("artist");
                            int time=json.getJSONObject(i1).getInteger("duration");
                            GeDanBean geDanBean = new GeDanBean();
                            geDanBean.setType(1);
                            geDanBean.setId(id);
                            geDanBean.setMname(tag + name);
                            geDanBean.setSname(sname);
                            geDanBean.setPic(pic);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                geDanBean.setPlay_time(getTime(time));
                            }
                            String url = getPlayUrl(id);
                            if (!TextUtils.isEmpty(url)) {
                                geDanBean.setMp3(url);
                                geDanBeanList.add(geDanBean);
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return geDanBeanList;
    }


    public String getPlayUrl(String id) {
        try {
            String data = get("https://bd-api.kuwo.cn/api/service/music/audioUrl/" + id);
            return JSONObject.parseObject(data).getJSONObject("data").getString("audioUrl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public String getLrc(String id) {
        try {
            String data = get("https://bd-api.kuwo.cn/api/service/lyric/music_lrc?musicId=" + id);
            String code = JSONObject.parseObject(data).getJSONObject("data").getString("content");
            byte[] url=new byte[0];
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                url = Base64.getDecoder().decode(code);
            return new String(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }



    public List<GeDanBean> searchKugou(String keyworld, int page) {
        List<GeDanBean> geDanBeanList = new ArrayList<GeDanBean>();
        try {
            Map<String, String> mData=new HashMap<>();
            mData.put("format","json");
            mData.put("keyword",keyworld);
            mData.put("page",String.valueOf(page));
            mData.put("pagesize","20");
            String data  = MusicFactory.getInstance().download("http://mobilecdn.kugou.com//api/v3/search/song/", mData);
            org.json.JSONObject jSONObject = new org.json.JSONObject(data);
            int ins = jSONObject.getInt("status");
            List<GeDanBean> list = new ArrayList<>();
            if (ins == 1) {
                org.json.JSONArray array = jSONObject.getJSONObject("data").getJSONArray("info");
                for (int i = 0; i < array.length(); i++) {
                    org.json.JSONObject json = array.getJSONObject(i);
                    GeDanBean mm=new GeDanBean();
                    mm.setId(json.getString("hash").toLowerCase());
                    String sname = json.getString("singername");
                    if (sname.equals("")) sname = "未知";
                    mm.setSname(sname);
                    mm.setMname(json.getString("songname"));
                    list.add(mm);
                }
            }
            for (GeDanBean t : list) {
                try {
                    Map<String, String> map = new HashMap<>();
                    map.put("appid", "1005");
                    map.put("pid", "2");
                    map.put("cmd", "25");
                    map.put("version", "7472");
                    map.put("behavior", "play");
                    map.put("key", MD5Util.encrypt(t.getId() + "kgcloudv2"));
                    map.put("hash", t.getId());
                    String r = MusicFactory.getInstance().download("http://trackercdn.kugou.com/i/v2/",map);
                    String url = new org.json.JSONObject(r).getJSONArray("url").get(0).toString();
                    t.setMp3(url);
                    geDanBeanList.add(t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return geDanBeanList;
    }

}
