package com.kw.music.bean;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayList {
    private List<MusicInfo> list;
    private int cunrentPostion = -1;
    //0 列表循环  1 单曲循环
    private int model = 0;

    public MusicPlayList(int number, List<Mp3ListBean> infos) {
        list = new ArrayList<>();
        for (Mp3ListBean bean : infos) {
            list.add(new MusicInfo(bean));
        }
        cunrentPostion = number;

    }

    public MusicPlayList(List<MusicInfo> infos, int number) {
        list = new ArrayList<>(infos);
        cunrentPostion = number;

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
        cunrentPostion--;
        if (cunrentPostion < 0) {
            cunrentPostion = list.size() - 1;
        }
        return true;
    }

    public boolean onNext() {
        if (list == null || list.size() == 0) {
            return false;
        }
        cunrentPostion++;
        if (cunrentPostion > list.size() - 1) {
            cunrentPostion = 0;
        }
        return true;
    }

    public MusicInfo getMusic() {
        if (list == null || cunrentPostion < 0 || list.size() == 0) {
            return null;
        }
        if (cunrentPostion >= list.size()) {
            cunrentPostion = 0;
        }
        return list.get(cunrentPostion);
    }


    public int getNext() {
        int np = 0;
        if (model == 0) {
            if (cunrentPostion < list.size() - 1) {
                np = cunrentPostion + 1;
            }
        } else {
            np = cunrentPostion;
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
        if (cunrentPostion >= list.size()) {
            return 0;
        }
        return cunrentPostion;
    }

    public void setPostion(int p) {
        cunrentPostion = p;
    }
}
