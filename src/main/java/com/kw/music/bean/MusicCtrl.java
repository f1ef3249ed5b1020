package com.kw.music.bean;

/** EventBus event: toggles pause and play in MusicSevce. */
public class MusicCtrl {
}
