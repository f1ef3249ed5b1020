package com.kw.music.bean;

import java.io.Serializable;

public class MusicPlayStatus implements Serializable {
    public long postion; // 当前播放位置
    public long ducrtion; //  总长度
    public boolean status; // 播放是 true， 暂停false；

    public MusicPlayStatus(long pos, long dur, boolean st){
        this.postion = pos;
        this.ducrtion = dur;
        this.status = st;
    }

    public long getPostion() {
        return postion;
    }

    public void setPostion(long postion) {
        this.postion = postion;
    }

    public long getDucrtion() {
        return ducrtion;
    }

    public void setDucrtion(long ducrtion) {
        this.ducrtion = ducrtion;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
