package com.kw.music.adapter;

/**
 * Only the type is used (BangDanFragment declares a field of it and never fills it).
 */
public class BangDanAdapter {
}
