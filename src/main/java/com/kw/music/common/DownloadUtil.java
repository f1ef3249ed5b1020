package com.kw.music.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    /**
     * 将输入流保存到文件
     *
     */
    public static File writeFile(InputStream inputStream, File file) {
        if (file.exists()) {
            file.delete();
        }
        OutputStream output = null;
        try {
            output=new FileOutputStream(file);
            //分块读取写入
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            return file;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
                output.close();
            } catch ( Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    // 得到网络流
    public static InputStream getResponseBody(OkHttpClient httpClient, Request request) {
        try {
            Response response = httpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                return response.body().byteStream();
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
