package com.kw.music.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class KuwoMv  {
    static String Host="https://www.kuwo.cn";

    public static Map<String,String> musicInfoByHeader(String url) throws Exception {
        Map<String,String> map=new HashMap<>();
        List<String> cookies = download("HEAD",url,null).headers().values("Set-Cookie");
        map.put("Cookie",cookies.get(0).split(";")[0]);
        map.put("csrf",cookies.get(0).split(";")[0].split("=")[1]);
        return map;
    }

    public static Response download(String method, String url, Map<String,String> header) throws Exception {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder().url(url);
        if(method.equals("HEAD")) builder.head();
        if (header!=null){
            builder.addHeader("Cookie", header.get("Cookie"));
            builder.addHeader("csrf", header.get("csrf"));
        }
        return client.newCall(builder.build()).execute();
    }

    public static String mvList(String id, String page) throws Exception {
        String url = Host + "/api/www/music/mvList?pid="+id+"&pn="+page+"&rn=30";
        Map<String,String> map = musicInfoByHeader(url);
        return download("GET",url,map).body().string();
    }

}
