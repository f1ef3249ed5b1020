/*
 * Singer record set once by the constructor. Only name and pic can be read; id has no getter.
 */
package com.kw.music.bean;

/** A singer. */
public class GeShouBean {
    private String id;
    private String name;
    private String pic;

    public GeShouBean(String id, String name, String pic) {
        this.id = id;
        this.name = name;
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
