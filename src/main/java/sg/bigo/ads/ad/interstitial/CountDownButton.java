/*
 * A button that counts down from five, one second per tick, only between a resume() and the next
 * pause(); the constructor alone starts nothing. At zero it marks the ad finished, shows the close
 * text and lets a click end the activity.
 */
package sg.bigo.ads.ad.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import sg.bigo.ads.R;

/**
 * Counts the seconds down while the ad must stay on screen; at zero the ad is finished and a
 * click closes the screen.
 */
public class CountDownButton extends Button {

  private static final int SECONDS = 5;

  /**
   * Set while the screen is paused, so that video events don't restart the countdown.
   */
  public boolean paused;
  InterstitialAdInfo adInfo;
  private int secondsLeft = SECONDS;
  /**
   * One held Runnable, so removeCallbacks finds the same instance that was posted.
   */
  private final Runnable tick = this::tick;

  public CountDownButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setText(String.valueOf(secondsLeft));
    setOnClickListener(view -> {
      if (secondsLeft == 0) {
        ((Activity) getContext()).finish();
      }
    });
  }

  private void tick() {
    secondsLeft--;
    if (secondsLeft > 0) {
      setText(String.valueOf(secondsLeft));
      postDelayed(tick, 1000);
    } else {
      adInfo.finished = true;
      setText(R.string.bigo_ad_close);
    }
  }

  public void pause() {
    removeCallbacks(tick);
  }

  public void resume() {
    // Removing first stops a second resume from queuing two ticks, which would count twice as
    // fast.
    removeCallbacks(tick);
    if (secondsLeft > 0) {
      postDelayed(tick, 1000);
    }
  }
}
