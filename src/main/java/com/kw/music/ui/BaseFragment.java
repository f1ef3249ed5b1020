package com.kw.music.ui;

import androidx.fragment.app.Fragment;

/**
 * 基础fragment
 */
public class BaseFragment extends Fragment {

}
