/*
 * Publishes the song-sheet category list of the current source. sourceType 0 selects
 * HtpBodian.gedanList, and any other value selects HtpKuwo.gedanList.
 */
package com.kw.music.ui.fenlei;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kw.music.bean.RankingBean;
import com.kw.music.common.newhttp.HtpBodian;
import com.kw.music.common.newhttp.HtpKuwo;
import com.kw.music.common.newhttp.HttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllGeDanViewModel extends ViewModel{
    public MutableLiveData<List<RankingBean>>list=new MutableLiveData<>();

    public void getAll() {
        if(HttpUtils.sourceType==0){
            // Arrays.asList alone would be fixed-size. The new ArrayList gives observers a
            // resizable list that is separate from the static array.
            list.postValue(new ArrayList<>(Arrays.asList(HtpBodian.gedanList)));
        }else{
            list.postValue(new ArrayList<>(Arrays.asList(HtpKuwo.gedanList)));
        }
    }
}
