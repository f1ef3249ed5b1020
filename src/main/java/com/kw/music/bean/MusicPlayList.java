package com.kw.music.bean;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayList {
    private List<MusicInfo> list;
    private int currentPosition = -1;
    //0 列表循环  1 单曲循环
    private int model = 0;

    public MusicPlayList(int position, List<Mp3ListBean> infos) {
        list = new ArrayList<>();
        for (Mp3ListBean bean : infos) {
            list.add(new MusicInfo(bean));
        }
        currentPosition = position;

    }

    public MusicPlayList(List<MusicInfo> infos, int position) {
        list = new ArrayList<>(infos);
        currentPosition = position;

    }

    public int getModel() {
        return model;
    }

    public void setPlayModel() {
        if (model == 0) {
            model = 1;
        } else {
            model = 0;
        }
    }

    public boolean onPre() {
        if (list == null || list.size() == 0) {
            return false;
        }
        currentPosition--;
        if (currentPosition < 0) {
            currentPosition = list.size() - 1;
        }
        return true;
    }

    public boolean onNext() {
        if (list == null || list.size() == 0) {
            return false;
        }
        currentPosition++;
        if (currentPosition > list.size() - 1) {
            currentPosition = 0;
        }
        return true;
    }

    public MusicInfo getMusic() {
        if (list == null || currentPosition < 0 || list.size() == 0) {
            return null;
        }
        if (currentPosition >= list.size()) {
            currentPosition = 0;
        }
        return list.get(currentPosition);
    }


    public int getNext() {
        int np = 0;
        if (model == 0) {
            if (currentPosition < list.size() - 1) {
                np = currentPosition + 1;
            }
        } else {
            np = currentPosition;
        }
        return np;
    }

    public List<MusicInfo> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setList(List<MusicInfo> list) {
        this.list = list;
    }

    public int getPostion() {
        if (list == null) {
            return 0;
        }
        if (currentPosition >= list.size()) {
            return 0;
        }
        return currentPosition;
    }

    public void setPostion(int p) {
        currentPosition = p;
    }
}
