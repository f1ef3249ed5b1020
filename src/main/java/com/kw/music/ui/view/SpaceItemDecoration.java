/*
 * Spaces the items of a RecyclerView grid. Each item gets space at the bottom and on its leading
 * side, which is the left in left-to-right locales and the right in right-to-left ones. Items
 * whose position is a multiple of spanCount get no leading gap.
 */
package com.kw.music.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * spanCount defaults to 2 when only the space is given; space is applied directly as a pixel
     * offset.
     */
    private int space = 0, spanCount = 2;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView
            parent, @NonNull RecyclerView.State state) {
        try {
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat
                    .LAYOUT_DIRECTION_RTL) {
                outRect.right = space;
                outRect.bottom = space;
                // Positions that are multiples of spanCount, the first column, get no side gap;
                // spanCount must not be zero or the modulo throws, which the catch only prints.
                if (parent.getChildLayoutPosition(view) % spanCount == 0) {
                    outRect.right = 0;
                }
            } else {
                outRect.left = space;
                outRect.bottom = space;
                // Example with spanCount 3 and space 8: position 4 gets left 8 and position 6 gets
                // left 0, while every position gets bottom 8.
                if (parent.getChildLayoutPosition(view) % spanCount == 0) {
                    outRect.left = 0;
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
