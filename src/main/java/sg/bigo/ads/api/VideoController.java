/*
 * Tracks an ad video's mute state and total played time while relaying play, pause and mute calls
 * to up to three listeners, one of each kind. Each setter replaces its listener and null removes
 * it; progress is reported only from pause().
 */
package sg.bigo.ads.api;

import android.os.SystemClock;

import androidx.annotation.Nullable;

/**
 * Controls an ad's video. The library has no player of its own: the app's player calls play()
 * and pause(), and the controller tells its listeners.
 */
public class VideoController {

  public interface VideoListener {
    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoSkipped();

    void onVideoError();

    void onVideoCompleted();

    void updateMuteIcon(boolean muted);
  }

  public interface PlaybackListener {
    void onPlay();

    void onPause();
  }

  public interface ProgressListener {
    /**
     * How long the video has played so far, in milliseconds.
     */
    void onProgress(long playedMs);
  }

  @Nullable
  private VideoListener videoListener;
  @Nullable
  private PlaybackListener playbackListener;
  @Nullable
  private ProgressListener progressListener;
  private boolean muted;
  /**
   * Played time summed over every finished play-to-pause stretch.
   */
  private long playedMs;
  /**
   * When the current play() began, or -1 while paused.
   */
  private long playStartMs = -1;

  public boolean isMuted() {
    return muted;
  }

  public void setMuted(boolean muted) {
    this.muted = muted;
    if (videoListener != null) {
      videoListener.updateMuteIcon(muted);
    }
  }

  public void play() {
    // A second play() while playing keeps the first start time, so no stretch is counted twice.
    if (playStartMs < 0) {
      // elapsedRealtime is monotonic and keeps counting in deep sleep, so changes to the wall
      // clock do not skew the total.
      playStartMs = SystemClock.elapsedRealtime();
    }
    if (videoListener != null) {
      videoListener.onVideoPlay();
    }
    if (playbackListener != null) {
      playbackListener.onPlay();
    }
  }

  public void pause() {
    if (playStartMs >= 0) {
      // For example play() at 1000 ms and pause() at 4000 ms adds 3000; a pause while already
      // paused adds nothing but still notifies and reports.
      playedMs += SystemClock.elapsedRealtime() - playStartMs;
      playStartMs = -1;
    }
    if (videoListener != null) {
      videoListener.onVideoPause();
    }
    if (playbackListener != null) {
      playbackListener.onPause();
    }
    if (progressListener != null) {
      progressListener.onProgress(playedMs);
    }
  }

  public void setVideoListener(@Nullable VideoListener videoListener) {
    this.videoListener = videoListener;
  }

  public void setPlaybackListener(@Nullable PlaybackListener playbackListener) {
    this.playbackListener = playbackListener;
  }

  public void setProgressListener(@Nullable ProgressListener progressListener) {
    this.progressListener = progressListener;
  }
}
