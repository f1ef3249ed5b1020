package com.kw.music.bean;

/** Two singers shown in one row; the second may be null. */
public class GeShouGroupBean {
    public GeShouBean geShouBean1;
    public GeShouBean geShouBean2;

    /**
     * Both arguments are stored as given, null included.
     */
    public GeShouGroupBean(GeShouBean geShouBean1, GeShouBean geShouBean2) {
        this.geShouBean1 = geShouBean1;
        this.geShouBean2 = geShouBean2;
    }
}
