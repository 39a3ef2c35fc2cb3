/*
 * Shows an ad in an activity: start() sets the layout, gives the countdown button the ad and then
 * lets the subclass bind its views. The activity's onResume and onPause restart and stop that
 * countdown, so start() must run before either of them.
 */
package sg.bigo.ads.ad.interstitial;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import sg.bigo.ads.R;

/**
 * Runs an ad on the screen of an activity: sets its layout, binds its views and keeps its
 * countdown in step with the screen's lifecycle.
 */
public abstract class BaseAdPresenter<T extends InterstitialAdInfo> {

  @NonNull
  protected final Activity activity;
  protected T adInfo;
  protected CountDownButton countDownButton;

  protected BaseAdPresenter(@NonNull Activity activity) {
    this.activity = activity;
  }

  public void start(@NonNull T adInfo) {
    this.adInfo = adInfo;
    activity.setContentView(R.layout.bigo_ad_interstitial);
    countDownButton = (CountDownButton) findViewById(R.id.inter_btn_countdown);
    // The button marks this ad finished when it reaches zero, so it needs the ad before it starts
    // ticking.
    countDownButton.adInfo = adInfo;
    onBindViews();
  }

  protected final View findViewById(int id) {
    return activity.findViewById(id);
  }

  protected abstract void onBindViews();

  public void onResume() {
    countDownButton.paused = false;
    countDownButton.resume();
  }

  public void onPause() {
    countDownButton.paused = true;
    countDownButton.pause();
  }

  public void onDestroy() {
  }
}
