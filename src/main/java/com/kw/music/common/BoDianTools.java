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
            JSONArray categories= JSONObject.parseObject(get("https://bd-api.kuwo.cn/api/service/category/list")).getJSONObject("data").getJSONArray("categories");
            for (int i=0;i<categories.size();i++){
                if (categories.getJSONObject(i).containsKey("subCategories")){
                    JSONArray subCategories = categories.getJSONObject(i).getJSONArray("subCategories");
                    for (int j=0;j<subCategories.size();j++){
                        String name = subCategories.getJSONObject(j).getString("name");
                        int id = subCategories.getJSONObject(j).getInteger("id");
                        classifyBeanList.add(new GeDanSortBean("" + id,name,1));
                    }
                }else{
                    String name = categories.getJSONObject(i).getString("name");
                    int id = categories.getJSONObject(i).getInteger("id");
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
            JSONArray musicList= JSONObject.parseObject(get("https://bd-api.kuwo.cn/api/service/category/"+dir+"/musics?pn="+(page-1)+"&rn=50")).getJSONObject("data").getJSONArray("musicList");
            for (int i=0;i<musicList.size();i++){
                int isMv = musicList.getJSONObject(i).getInteger("isMv");
                if (isMv == 0) {
                    String id = musicList.getJSONObject(i).getString("id");
                    String name = musicList.getJSONObject(i).getString("name");
                    String pic = musicList.getJSONObject(i).getString("artistPic");
                    String sname = musicList.getJSONObject(i).getString("artist");
                    int time  = musicList.getJSONObject(i).getInteger("duration");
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
            JSONArray content= JSONObject.parseObject(get("https://bd-api.kuwo.cn/api/search/comprehensive/v2/list?keyword="+URLEncoder.encode(key, "UTF-8")+"&pn="+page+"&rn=50")).getJSONObject("data").getJSONArray("content");
            for (int i=0;i<content.size();i++){
                if (content.getJSONObject(i).containsKey("musicpage")){
                    JSONArray musicPage = content.getJSONObject(i).getJSONArray("musicpage");
                    for (int j = 0; j < musicPage.size(); j++) {
                        int isMv = musicPage.getJSONObject(j).getInteger("isMv");
                        if (isMv == 0) {
                            String id = musicPage.getJSONObject(j).getString("id");
                            String name = musicPage.getJSONObject(j).getString("name");
                            String pic = musicPage.getJSONObject(j).getString("artistPic");
                            String sname = musicPage.getJSONObject(j).getString("artist");
                            int time=musicPage.getJSONObject(j).getInteger("duration");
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
            byte[] lrcBytes=new byte[0];
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                lrcBytes = Base64.getDecoder().decode(code);
            return new String(lrcBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }



    public List<GeDanBean> searchKugou(String keyword, int page) {
        List<GeDanBean> geDanBeanList = new ArrayList<GeDanBean>();
        try {
            Map<String, String> mData=new HashMap<>();
            mData.put("format","json");
            mData.put("keyword",keyword);
            mData.put("page",String.valueOf(page));
            mData.put("pagesize","20");
            String data  = MusicFactory.getInstance().download("http://mobilecdn.kugou.com//api/v3/search/song/", mData);
            org.json.JSONObject jSONObject = new org.json.JSONObject(data);
            int status = jSONObject.getInt("status");
            List<GeDanBean> list = new ArrayList<>();
            if (status == 1) {
                org.json.JSONArray array = jSONObject.getJSONObject("data").getJSONArray("info");
                for (int i = 0; i < array.length(); i++) {
                    org.json.JSONObject json = array.getJSONObject(i);
                    GeDanBean bean=new GeDanBean();
                    bean.setId(json.getString("hash").toLowerCase());
                    String sname = json.getString("singername");
                    if (sname.equals("")) sname = "未知";
                    bean.setSname(sname);
                    bean.setMname(json.getString("songname"));
                    list.add(bean);
                }
            }
            for (GeDanBean bean : list) {
                try {
                    Map<String, String> map = new HashMap<>();
                    map.put("appid", "1005");
                    map.put("pid", "2");
                    map.put("cmd", "25");
                    map.put("version", "7472");
                    map.put("behavior", "play");
                    map.put("key", MD5Util.encrypt(bean.getId() + "kgcloudv2"));
                    map.put("hash", bean.getId());
                    String trackerResponse = MusicFactory.getInstance().download("http://trackercdn.kugou.com/i/v2/",map);
                    String url = new org.json.JSONObject(trackerResponse).getJSONArray("url").get(0).toString();
                    bean.setMp3(url);
                    geDanBeanList.add(bean);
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
