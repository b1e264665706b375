/*
 * Plays a GIF from a raw resource through android.graphics.Movie, drawing frames itself in onDraw
 * rather than through the ImageView drawable. setResourceId decodes the movie, and setImageWidth
 * then fixes the view's size by scaling the movie's height to that width; onMeasure reports that
 * size. Each draw picks its frame from uptime minus a start time and posts another invalidate, so
 * playback keeps going while mAllowShow is true. Without auto play, the first full pass either
 * ends playback or, with pause-when-stop set, freezes on the current frame. Pausing keeps the
 * current position, and resuming moves the start time back by it.
 */
package com.elrenor.zxt.ui.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elrenor.zxt.common.log.LogUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Description：自定义gif显示
 */
public class GifView extends ImageView {

    /**
     * Delay in ms before the next redraw; 40 ms gives about 25 redraws a second.
     */
    private static final int DEFAULT_FRAME_DURATION = 40;

    private static final String TAG = GifView.class.getSimpleName();

    /**
     * False once stopped; onDraw then falls back to the ImageView drawing and schedules no more
     * frames.
     */
    private boolean mAllowShow = true;

    /**
     * When true the movie loops; when false, playback ends after one duration.
     */
    private boolean mAutoPlay = false;

    /**
     * 当前动画播放到的时间(毫秒)
     */
    private int mCurrentAnimationTime = 0;

    /**
     * 图像宽度
     */
    private int mImageWidth;
    /**
     * 图像高度
     */
    private int mImageHeight;

    /**
     * Uptime in ms that maps to time zero of the movie; 0 means not started, so the next onDraw
     * sets it to now.
     */
    private long mStartTime;

    private int mFrameDuration = DEFAULT_FRAME_DURATION;

    private InputStream mInputStream;


    /**
     * Ratio of the requested width to the movie's own width; it stays 0, and no scaling is
     * applied, until setImageWidth runs with a decoded movie.
     */
    private float mScale;

    private Movie mMovie;

    private volatile boolean mPaused = false;


    /**
     * Chooses between stopping and pausing at the end of a non-looping pass.
     */
    private boolean mPauseWhenStop = false;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResourceId(int resourceId) {
        // decodeStream reads the whole movie, so the stream is closed at once through stop();
        // mAllowShow is set again below.
        mInputStream = getResources().openRawResource(resourceId);
        mMovie = Movie.decodeStream(mInputStream);
        stop();
        mAllowShow = true;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Movie frames are drawn on a software layer, because hardware-accelerated canvases do
            // not render Movie.
            setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);
        }
    }
    
    public void setAutoPlay(boolean autoPlay) {
        this.mAutoPlay = autoPlay;
    }
    
    public void setImageWidth(int width) {
        mImageWidth = width;
        calculateScale();
    }

    private void calculateScale() {
        if (mMovie != null) {
            // For example, width 300 on a 150×100 movie gives scale 2 and height 200.
            mScale = 1f * mImageWidth / mMovie.width();
            mImageHeight = (int) (mScale * mMovie.height());
            
            // onMeasure ignores these specs and sets the new width and height.
            measure(0, 0);
        }
    }

    /**
     * 设置帧之间的延时，单位毫秒
     * @param duration 毫秒
     */
    public void setFrameDuration(int duration) {
        this.mFrameDuration = duration;
    }
    public void start() {
        // A start time of 0 makes the next onDraw restart from the first frame.
        reset();
        invalidate();
    }
    
    private void reset() {
        mAllowShow = true;
        mStartTime = 0;
    }
    
    public boolean isPlaying() {
        // Returns mAllowShow, so a paused view still counts as playing.
        return mAllowShow;
    }

    public void setPaused(boolean paused) {
        this.mPaused = paused;
        mAllowShow = true;
        if (!paused) {
            // Moves the start time back by the stored position: paused at 700 ms, now minus start
            // equals 700 again, so playback goes on from that frame.
            mStartTime = SystemClock.uptimeMillis() - mCurrentAnimationTime;
        }
        invalidate();
    }

    public boolean isPaused() {
        return this.mPaused;
    }

    public void stop() {
        mAllowShow = false;
        try {
            if (mInputStream != null) {
                mInputStream.close();
            }
        } catch (IOException exp) {
            LogUtils.e(TAG, exp.toString());
        }
    }
    
    protected void onDraw(Canvas canvas) {
        if(mMovie ==  null || !mAllowShow) {
            super.onDraw(canvas);
            return;
        }

        long now = SystemClock.uptimeMillis();
        if (mStartTime == 0) {
            mStartTime = now;
        }

        int duration = mMovie.duration();

        // Only non-looping playback ends, once more than one duration has passed, for example 1200
        // ms into a 1000 ms movie.
        if(!mAutoPlay && now - mStartTime > duration) {
            if(!mPauseWhenStop){
                // Draws nothing this frame; later draws fall back to the ImageView drawing because
                // mAllowShow is now false.
                stop();
                return;
            }else{
                setPaused(true);
            }
        }
        drawMovieFrame(canvas, now, duration);
    }

    private void drawMovieFrame(Canvas canvas, long now, int duration) {
        if(mMovie != null){
            // Saved on both paths so the restore below always has a matching save.
            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            if (mPaused) {
                mMovie.setTime(mCurrentAnimationTime);
            } else {
                // A zero duration is skipped so the modulo never divides by zero; such a movie is
                // drawn once and no redraw is posted.
                if(duration > 0) {
                    // Position within the loop: 2500 ms elapsed in a 1000 ms movie gives frame
                    // time 500.
                    int relTime = (int) ((now - mStartTime) % duration);
                    mCurrentAnimationTime = relTime;
                    mMovie.setTime(relTime);
                    // Each drawn frame posts the next invalidate, which keeps the animation going
                    // until it is paused or stopped.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            invalidate();
                        }
                    },mFrameDuration);
                }
            }
            if(mScale > 0) {
                canvas.scale(mScale, mScale);
                // If the scaled movie width no longer matches the requested width, the scale and
                // height are worked out again.
                if((int) (mScale * mMovie.width()) != mImageWidth) {
                    calculateScale();
                }
            }
            mMovie.draw(canvas, 0, 0);
            canvas.restore();
        }
    }
    
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size from super, so the view is exactly mImageWidth × mImageHeight; the
        // height stays 0 until a decoded movie meets setImageWidth.
        setMeasuredDimension(mImageWidth, mImageHeight);
    }

    public void setPauseWhenStop(boolean mPauseWhenStop) {
        this.mPauseWhenStop = mPauseWhenStop;
    }
}
