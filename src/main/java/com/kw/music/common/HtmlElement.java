/*
 * Wraps a jsoup element so that an HTML string can be parsed once and then walked with CSS
 * selectors. list and getChild return new wrappers around the matched elements, so those results
 * can be queried again. attr, text and src read values from the wrapped element.
 */
package com.kw.music.common;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed HTML element with CSS-selector lookups (a thin wrapper over jsoup).
 */
public class HtmlElement {
    private final Element element;

    public HtmlElement(String html) {
        this(Jsoup.parse(html));
    }

    private HtmlElement(Element element) {
        this.element = element;
    }

    public List<HtmlElement> list(String css) {
        List<HtmlElement> list = new ArrayList<>();
        // Matches come in document order, and no match gives an empty list, not null.
        for (Element e : element.select(css)) {
            list.add(new HtmlElement(e));
        }
        return list;
    }

    /** The first match of css, or null. */
    public HtmlElement getChild(String css) {
        Element e = element.selectFirst(css);
        return e == null ? null : new HtmlElement(e);
    }

    public String attr(String name) {
        // jsoup returns an empty string, not null, for a missing attribute; src relies on the same
        // call.
        return element.attr(name);
    }

    public String text() {
        return element.text();
    }

    public String src() {
        return element.attr("src");
    }
}
