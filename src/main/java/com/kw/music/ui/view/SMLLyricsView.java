package com.kw.music.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.evdavel.hp.lyrics.LyricsReader;
import com.evdavel.hp.lyrics.model.LyricsLineInfo;
import com.evdavel.hplyricslibrary.R;

import java.util.TreeMap;

/**
 * Draws timed lyric lines centred, one below the other, with the line at the play position
 * highlighted and scrolled to the middle. Without lines it shows the status text.
 */
public class SMLLyricsView extends View {
    /** Status 1: lyrics are loading; 3: the song has none. */
    public static final int STATUS_LOADING = 1, STATUS_NONE = 3;
    /**
     * The longest press, in ms, that isPlayClick still counts as a tap.
     */
    private static final int TAP_MS = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TreeMap<Integer, LyricsLineInfo> lrcLineInfos;
    private int lineNum = -1;
    private int lrcStatus = STATUS_LOADING;
    private float downX, downY;
    private long downTime = -1;
    private OnLrcClickListener onLrcClickListener;

    public SMLLyricsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        hlPaint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        hlPaint.setColor(Color.YELLOW);
        setFontSize(40f, false);
    }

    /** Takes the reader's lines; null clears them. A reader without lines means no lyrics. */
    public void setLyricsReader(LyricsReader reader) {
        lrcLineInfos = reader == null ? null : reader.getLrcLineInfos();
        lineNum = -1;
        // The status is only set to none here, never back to loading. Callers set STATUS_LOADING
        // again before fetching the next song's lyrics, or the wait shows as no lyrics.
        if (reader != null && (lrcLineInfos == null || lrcLineInfos.isEmpty())) lrcStatus = STATUS_NONE;
        invalidate();
    }

    public TreeMap<Integer, LyricsLineInfo> getLrcLineInfos() {
        return lrcLineInfos;
    }

    /** Highlights the last line that has started by progressMs and centres it. */
    public void play(int progressMs) {
        if (lrcLineInfos == null) return;
        int num = -1;
        for (int i = 0; i < lrcLineInfos.size(); i++) {
            if (lrcLineInfos.get(i).getStartTime() > progressMs) break;
            num = i;
        }
        // Redraws only when the highlighted line changes.
        if (num != lineNum) {
            lineNum = num;
            invalidate();
        }
    }

    public void setLrcStatus(int status) {
        lrcStatus = status;
        invalidate();
    }

    public void initLrcData() {
        lrcLineInfos = null;
        lineNum = -1;
        invalidate();
    }

    public void setPaintColor(int[] colors) {
        // Only the first colour is used; an empty array throws.
        paint.setColor(colors[0]);
        invalidate();
    }

    public void setPaintHLColor(int[] colors) {
        hlPaint.setColor(colors[0]);
        invalidate();
    }

    public void setFontSize(float size, boolean isInvalidate) {
        paint.setTextSize(size);
        hlPaint.setTextSize(size);
        if (isInvalidate) invalidate();
    }

    /** Size of the extra (translated) lyrics; the reader keeps none, so nothing uses it. */
    public void setExtraLrcFontSize(float size, boolean isInvalidate) {
        if (isInvalidate) invalidate();
    }

    public void release() {
        lrcLineInfos = null;
        lineNum = -1;
        onLrcClickListener = null;
    }

    public void setOnLrcClickListener(OnLrcClickListener onLrcClickListener) {
        this.onLrcClickListener = onLrcClickListener;
    }

    private float lineHeight() {
        // At the default 40 px text size, each line takes 72 px.
        return paint.getTextSize() * 1.8f;
    }

    /** How far the lines are scrolled up so that the current one sits in the middle. */
    private float offsetY() {
        return Math.max(lineNum, 0) * lineHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Moves the baseline so the text is centred on y instead of standing on it.
        float toBaseline = -(paint.ascent() + paint.descent()) / 2;
        if (lrcLineInfos == null || lrcLineInfos.isEmpty()) {
            // Without lines, status 1 shows the loading text and every other status shows the
            // default text.
            int text = lrcStatus == STATUS_LOADING ? R.string.loading_text : R.string.def_text;
            canvas.drawText(getContext().getString(text), cx, cy + toBaseline, paint);
            return;
        }
        float lh = lineHeight(), top = cy - offsetY();
        for (int i = 0; i < lrcLineInfos.size(); i++) {
            float y = top + i * lh;
            // Skips lines lying more than one line height outside the view.
            if (y < -lh || y > getHeight() + lh) continue;
            canvas.drawText(lrcLineInfos.get(i).getLineLyrics(), cx, y + toBaseline, i == lineNum ? hlPaint : paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The press is kept so that isPlayClick can tell a tap on ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downTime = event.getEventTime();
        }
        // Taking every event keeps the gesture coming to this view up to ACTION_UP.
        return true;
    }

    /**
     * True when event is the ACTION_UP of a short tap on a line; the listener then gets that
     * line's start time.
     */
    public boolean isPlayClick(MotionEvent event) {
        // downTime stays -1 until the first press, so an ACTION_UP with no press before it is
        // never a tap.
        if (event.getAction() != MotionEvent.ACTION_UP || downTime < 0 || lrcLineInfos == null) return false;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (event.getEventTime() - downTime > TAP_MS || Math.abs(event.getX() - downX) > slop
                || Math.abs(event.getY() - downY) > slop) return false;
        int index = Math.round((event.getY() - getHeight() / 2f + offsetY()) / lineHeight());
        if (index < 0 || index >= lrcLineInfos.size()) return false;
        // Returns true even with no listener set.
        if (onLrcClickListener != null) onLrcClickListener.onLrcPlayClicked(lrcLineInfos.get(index).getStartTime());
        return true;
    }

    public interface OnLrcClickListener {
        void onLrcPlayClicked(int progress);
    }
}
