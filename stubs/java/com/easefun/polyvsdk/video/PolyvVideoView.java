/* Stand-in for com.easefun.polyvsdk.video.PolyvVideoView (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries). The Polyv service is not rebuilt, so playback is
 * simulated with a clock on the main thread: setVid checks the vid (and, for local playback, the
 * downloaded file), reports the status and "prepared", then plays the 60-second video: position,
 * seek, pause, completion, the watched-time counters, the marquee and the gestures behave as a
 * player would. The view shows the vid and the position. Written for this build. */
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {

    /** Status code reported for a playable video (codes below 60 are errors). */
    private static final int STATUS_NORMAL = 60;
    /** Info code: buffering started. */
    private static final int MEDIA_INFO_BUFFERING_START = 701;
    /** Info code: buffering ended. */
    private static final int MEDIA_INFO_BUFFERING_END = 702;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_COMPLETED = 3;
    private static final int STATE_ERROR = 4;

    /** Time the simulated loading takes, in milliseconds. */
    private static final long LOAD_MILLIS = 300;
    private static final long BUFFER_MILLIS = 200;

    /** Positions to continue from (断点续播), per vid, for this process. */
    private static final Map<String, Integer> CONTINUE_POSITIONS = new HashMap<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mScreen;
    private final GestureDetector mGestureDetector;

    private String mVid;
    private int mBitrate;
    private boolean mMustFromLocal;
    private int mState = STATE_IDLE;
    private boolean mPlaying;
    private int mDuration;
    /** Position when playing last started (or the position while not playing). */
    private int mPosition;
    private long mPlayStartedAt;
    /** Milliseconds of the video played (seeks not counted). */
    private long mContentPlayedMillis;
    /** Milliseconds since prepared, playing or paused. */
    private long mWatchMillis;
    private long mWatchStartedAt;
    private boolean mPreloadReported;

    private View mBufferingIndicator;
    private View mMediaController;
    private PolyvAuxiliaryVideoView mAuxiliaryVideoView;
    private PolyvMarqueeView mMarqueeView;
    private PolyvMarqueeItem mMarqueeItem;

    private boolean mOpenAd;
    private boolean mOpenTeaser;
    private boolean mOpenQuestion;
    private boolean mOpenSRT;
    private boolean mOpenPreload;
    private int mPreloadSeconds;
    private boolean mOpenMarquee;
    private boolean mAutoContinue;
    private boolean mNeedGestureDetector;

    /** Gesture in progress: 0 none, else one of the GESTURE_ values. */
    private int mGesture;
    private float mGestureAccumulated;
    private static final int GESTURE_SWIPE_LEFT = 1;
    private static final int GESTURE_SWIPE_RIGHT = 2;
    private static final int GESTURE_LEFT_UP = 3;
    private static final int GESTURE_LEFT_DOWN = 4;
    private static final int GESTURE_RIGHT_UP = 5;
    private static final int GESTURE_RIGHT_DOWN = 6;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying) {
                return;
            }
            if (getCurrentPosition() >= mDuration) {
                complete();
                return;
            }
            updateScreen();
            mHandler.postDelayed(this, Math.min(1000, mDuration - getCurrentPosition()));
        }
    };

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mScreen = new TextView(context);
        mScreen.setGravity(Gravity.CENTER);
        mScreen.setTextColor(Color.LTGRAY);
        mScreen.setTextSize(13);
        addView(mScreen, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGestureDetector = new GestureDetector(context, new GestureListener());
    }

    // ------------------------------------------------------------------ configuration

    public void setMediaController(View mediaController) {
        mMediaController = mediaController;
    }

    public void setAuxiliaryVideoView(PolyvAuxiliaryVideoView auxiliaryVideoView) {
        mAuxiliaryVideoView = auxiliaryVideoView;
    }

    /** View shown while the video loads. */
    public void setPlayerBufferingIndicator(View bufferingIndicator) {
        mBufferingIndicator = bufferingIndicator;
    }

    public void setMarqueeView(PolyvMarqueeView marqueeView, PolyvMarqueeItem marqueeItem) {
        mMarqueeView = marqueeView;
        mMarqueeItem = marqueeItem;
        if (mMarqueeView != null) {
            mMarqueeView.setItem(marqueeItem);
        }
    }

    /** Advertisements (none exist without the Polyv service). */
    public void setOpenAd(boolean openAd) {
        mOpenAd = openAd;
    }

    /** Teasers (none exist without the Polyv service). */
    public void setOpenTeaser(boolean openTeaser) {
        mOpenTeaser = openTeaser;
    }

    /** Questions during playback (none exist without the Polyv service). */
    public void setOpenQuestion(boolean openQuestion) {
        mOpenQuestion = openQuestion;
    }

    /** Subtitles (none exist without the Polyv service). */
    public void setOpenSRT(boolean openSRT) {
        mOpenSRT = openSRT;
    }

    /** Preloading: IPolyvOnPreloadPlayListener.onPlay is called when a loaded video first plays. */
    public void setOpenPreload(boolean openPreload, int preloadSeconds) {
        mOpenPreload = openPreload;
        mPreloadSeconds = preloadSeconds;
    }

    public void setOpenMarquee(boolean openMarquee) {
        mOpenMarquee = openMarquee;
        if (!openMarquee && mMarqueeView != null) {
            mMarqueeView.stop();
        }
    }

    /** Continue a video from where it was left last time (in this process). */
    public void setAutoContinue(boolean autoContinue) {
        mAutoContinue = autoContinue;
    }

    public void setNeedGestureDetector(boolean needGestureDetector) {
        mNeedGestureDetector = needGestureDetector;
    }

    // ------------------------------------------------------------------ playback

    /**
     * Loads and plays a video. bitrate is the definition (1..3); mustFromLocal plays only the
     * downloaded file of that vid and definition.
     */
    public void setVid(final String vid, final int bitrate, final boolean mustFromLocal) {
        release();
        mVid = vid;
        mBitrate = bitrate;
        mMustFromLocal = mustFromLocal;
        final int error;
        if (TextUtils.isEmpty(vid)) {
            error = PolyvPlayErrorReason.VID_ERROR;
        } else if (bitrate < 0 || bitrate > PolyvBitRate.getMaxBitRate()) {
            error = PolyvPlayErrorReason.BITRATE_ERROR;
        } else if (mustFromLocal && !localFile(vid, bitrate).isFile()) {
            error = PolyvPlayErrorReason.NOT_LOCAL_VIDEO;
        } else {
            error = 0;
        }
        mState = STATE_PREPARING;
        setBuffering(true);
        mScreen.setText("正在加载…");
        // The vid, definition and local file are checked at once here, with no request to the
        // Polyv service as the SDK makes; the result is only delivered after LOAD_MILLIS, and is
        // dropped if release or another setVid changed mState or mVid in between.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_PREPARING || !TextUtils.equals(vid, mVid)) {
                    return;
                }
                setBuffering(false);
                if (error != 0) {
                    mState = STATE_ERROR;
                    mScreen.setText("视频无法播放（" + error + "）");
                    if (onVideoPlayErrorListener != null) {
                        onVideoPlayErrorListener.onVideoPlayError(error);
                    }
                    return;
                }
                if (onVideoStatusListener != null) {
                    onVideoStatusListener.onStatus(STATUS_NORMAL);
                }
                prepared();
            }
        }, LOAD_MILLIS);
    }

    private void prepared() {
        mState = STATE_PREPARED;
        // Every vid gets the same fixed length here, whereas the SDK's player takes the duration
        // from the loaded video.
        mDuration = Video.DURATION_MILLIS;
        mPosition = 0;
        if (mAutoContinue) {
            Integer saved = CONTINUE_POSITIONS.get(mVid);
            if (saved != null && saved > 0 && saved < mDuration - 1000) {
                mPosition = saved;
            }
        }
        mContentPlayedMillis = 0;
        mWatchMillis = 0;
        mWatchStartedAt = SystemClock.uptimeMillis();
        mPreloadReported = false;
        updateScreen();
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        start();
    }

    public void start() {
        if (mState != STATE_PREPARED && mState != STATE_COMPLETED) {
            return;
        }
        if (mState == STATE_COMPLETED) {
            if (mPosition >= mDuration) {
                mPosition = 0;
            }
            mState = STATE_PREPARED;
            mWatchStartedAt = SystemClock.uptimeMillis();
        }
        if (mPlaying) {
            return;
        }
        mPlaying = true;
        mPlayStartedAt = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(mTick);
        mHandler.post(mTick);
        if (mOpenMarquee && mMarqueeView != null && mMarqueeItem != null) {
            mMarqueeView.start();
        }
        if (mOpenPreload && !mPreloadReported) {
            mPreloadReported = true;
            if (onPreloadPlayListener != null) {
                onPreloadPlayListener.onPlay();
            }
        }
    }

    public void pause() {
        if (!mPlaying) {
            return;
        }
        settlePosition();
        mPlaying = false;
        mHandler.removeCallbacks(mTick);
        if (mMarqueeView != null) {
            mMarqueeView.pause();
        }
        updateScreen();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** Prepared (playing, paused or completed). */
    public boolean isInPlaybackState() {
        return mState == STATE_PREPARED || mState == STATE_COMPLETED;
    }

    public boolean isCompletedState() {
        return mState == STATE_COMPLETED;
    }

    /** Moves to the position (ms); a completed video stays completed until start(). */
    public void seekTo(int msec) {
        if (!isInPlaybackState()) {
            return;
        }
        int target = Math.max(0, Math.min(msec, mDuration));
        boolean playing = mPlaying;
        if (playing) {
            settlePosition();
        }
        mPosition = target;
        updateScreen();
        if (playing) {
            if (onInfoListener != null) {
                onInfoListener.onInfo(MEDIA_INFO_BUFFERING_START, 0);
            }
            mHandler.removeCallbacks(mTick);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(MEDIA_INFO_BUFFERING_END, 0);
                    }
                    if (mPlaying) {
                        mHandler.removeCallbacks(mTick);
                        mHandler.post(mTick);
                    }
                }
            }, BUFFER_MILLIS);
        }
    }

    /** Position in milliseconds. */
    public int getCurrentPosition() {
        if (!isInPlaybackState()) {
            return 0;
        }
        if (mPlaying) {
            // The position is computed from the uptime clock since playback last started, not read
            // from a decoder as in the SDK's player, and is capped at mDuration.
            return (int) Math.min(mDuration, mPosition + (SystemClock.uptimeMillis() - mPlayStartedAt));
        }
        return mPosition;
    }

    /** Duration in milliseconds, 0 before the video is prepared. */
    public int getDuration() {
        return isInPlaybackState() ? mDuration : 0;
    }

    /** Seconds of the video actually played (seeks not counted). */
    public int getVideoContentPlayedTime() {
        long played = mContentPlayedMillis + (mPlaying ? getCurrentPosition() - mPosition : 0);
        return (int) (played / 1000);
    }

    /** Seconds spent on the video since it was prepared (playing or paused). */
    public int getWatchTimeDuration() {
        long watch = mWatchMillis + (isInPlaybackState() && mState != STATE_COMPLETED
                ? SystemClock.uptimeMillis() - mWatchStartedAt : 0);
        return (int) (watch / 1000);
    }

    /** The activity went to the background: playback pauses. */
    public void onActivityStop() {
        pause();
    }

    /** The activity came back: a prepared video plays on. */
    public void onActivityResume() {
        if (isInPlaybackState() && !isCompletedState()) {
            start();
        }
    }

    /** Loads the current video again if it was released or failed; otherwise nothing. */
    public void resume() {
        if ((mState == STATE_IDLE || mState == STATE_ERROR) && !TextUtils.isEmpty(mVid)) {
            setVid(mVid, mBitrate, mMustFromLocal);
        }
    }

    /** Stops playback and frees the video; the view is empty until the next setVid. */
    public void release() {
        if (mPlaying) {
            pause();
        }
        if (mAutoContinue && !TextUtils.isEmpty(mVid) && mState == STATE_PREPARED) {
            CONTINUE_POSITIONS.put(mVid, mPosition);
        }
        mHandler.removeCallbacksAndMessages(null);
        mState = STATE_IDLE;
        mPlaying = false;
        mPosition = 0;
        mDuration = 0;
        setBuffering(false);
        if (mMarqueeView != null) {
            mMarqueeView.stop();
        }
        mScreen.setText("");
    }

    /** Releases the video and drops every listener. */
    public void destroy() {
        release();
        clearListeners();
    }

    private void complete() {
        settlePosition();
        mWatchMillis += SystemClock.uptimeMillis() - mWatchStartedAt;
        mPlaying = false;
        mPosition = mDuration;
        mState = STATE_COMPLETED;
        CONTINUE_POSITIONS.remove(mVid);
        if (mMarqueeView != null) {
            mMarqueeView.pause();
        }
        updateScreen();
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    }

    /** While playing: moves mPosition to now and counts the played part. */
    private void settlePosition() {
        long now = SystemClock.uptimeMillis();
        int position = (int) Math.min(mDuration, mPosition + (now - mPlayStartedAt));
        mContentPlayedMillis += Math.max(0, position - mPosition);
        mPosition = position;
        mPlayStartedAt = now;
    }

    private void setBuffering(boolean show) {
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private void updateScreen() {
        mScreen.setText(String.format(Locale.US, "%s\n%s / %s%s", mVid, time(getCurrentPosition()), time(mDuration),
                mPlaying ? "" : (isCompletedState() ? "  播放完成" : "  暂停")));
    }

    private static String time(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static File localFile(String vid, int bitrate) {
        return new File(PolyvSDKClient.getInstance().getDownloadDir(), vid + "_" + bitrate + ".mp4");
    }

    // ------------------------------------------------------------------ brightness and volume

    /** Brightness of the activity's window, 0-100. */
    public int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness < 0) {
            try {
                return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) * 100 / 255;
            } catch (Settings.SettingNotFoundException e) {
                return 50;
            }
        }
        return Math.round(brightness * 100);
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(1, Math.min(100, brightness)) / 100f;
        activity.getWindow().setAttributes(lp);
    }

    /** Media volume, 0-100. */
    public int getVolume() {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : Math.round(am.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
    }

    public void setVolume(int volume) {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int index = Math.round(Math.max(0, Math.min(100, volume)) * max / 100f);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
    }

    // ------------------------------------------------------------------ gestures

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mNeedGestureDetector) {
            return super.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mGesture != 0) {
            reportGesture(mGesture, false, true);
            mGesture = 0;
        }
        return true;
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void reportGesture(int gesture, boolean start, boolean end) {
        switch (gesture) {
            case GESTURE_SWIPE_LEFT:
                if (onGestureSwipeLeftListener != null) onGestureSwipeLeftListener.callback(start, end);
                break;
            case GESTURE_SWIPE_RIGHT:
                if (onGestureSwipeRightListener != null) onGestureSwipeRightListener.callback(start, end);
                break;
            case GESTURE_LEFT_UP:
                if (onGestureLeftUpListener != null) onGestureLeftUpListener.callback(start, end);
                break;
            case GESTURE_LEFT_DOWN:
                if (onGestureLeftDownListener != null) onGestureLeftDownListener.callback(start, end);
                break;
            case GESTURE_RIGHT_UP:
                if (onGestureRightUpListener != null) onGestureRightUpListener.callback(start, end);
                break;
            case GESTURE_RIGHT_DOWN:
                if (onGestureRightDownListener != null) onGestureRightDownListener.callback(start, end);
                break;
            default:
                break;
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private boolean mHorizontal;
        private boolean mLeftHalf;

        @Override
        public boolean onDown(MotionEvent e) {
            mGesture = 0;
            mGestureAccumulated = 0;
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (onGestureClickListener != null) {
                onGestureClickListener.callback(false, isLandscape());
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (onGestureClickListener != null) {
                onGestureClickListener.callback(true, isLandscape());
            }
            return true;
        }

        /** One step is reported each time the finger has moved a tenth of the view. */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            boolean first = mGesture == 0;
            if (first) {
                mHorizontal = Math.abs(distanceX) >= Math.abs(distanceY);
                mLeftHalf = (e1 != null ? e1.getX() : e2.getX()) < getWidth() / 2f;
            }
            int gesture;
            float step;
            if (mHorizontal) {
                mGestureAccumulated += -distanceX;
                gesture = mGestureAccumulated < 0 ? GESTURE_SWIPE_LEFT : GESTURE_SWIPE_RIGHT;
                step = Math.max(1, getWidth() / 10f);
            } else {
                mGestureAccumulated += distanceY;
                boolean up = mGestureAccumulated > 0;
                gesture = mLeftHalf ? (up ? GESTURE_LEFT_UP : GESTURE_LEFT_DOWN) : (up ? GESTURE_RIGHT_UP : GESTURE_RIGHT_DOWN);
                step = Math.max(1, getHeight() / 10f);
            }
            if (first || Math.abs(mGestureAccumulated) >= step) {
                mGesture = gesture;
                reportGesture(gesture, first, false);
                if (!first) {
                    mGestureAccumulated = 0;
                }
            }
            return true;
        }
    }
}
