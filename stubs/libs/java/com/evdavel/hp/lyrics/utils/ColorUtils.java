// Stand-in for the hp-lyrics library (com.evdavel.hp.lyrics, not served here).
package com.evdavel.hp.lyrics.utils;

import android.graphics.Color;

public class ColorUtils {
    /** "#rrggbb" or "#aarrggbb" to a colour int. */
    public static int parserColor(String color) {
        return Color.parseColor(color);
    }
}
