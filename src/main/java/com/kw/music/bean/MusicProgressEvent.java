package com.kw.music.bean;

import java.io.Serializable;

public class MusicProgressEvent implements Serializable {

    public int position;

    public MusicProgressEvent(int position){
        this.position = position;
    }
}
