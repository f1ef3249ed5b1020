package com.kw.music.bean;

import java.io.Serializable;

public class MusicProgressEvent implements Serializable {

    public int p;

    public MusicProgressEvent(int pro){
        p = pro;
    }
}
