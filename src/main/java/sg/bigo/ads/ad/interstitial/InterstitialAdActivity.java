/*
 * Shows the ad that show() stored in a static field: show() saves it and starts this activity, and
 * onCreate hands it to a presenter. Lifecycle calls are passed on to the presenter, so the
 * countdown stops while the screen is paused.
 */
package sg.bigo.ads.ad.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * The screen that shows an interstitial ad.
 */
public class InterstitialAdActivity extends Activity {

  /**
   * The ad the screen shows; it holds a live video controller, which an intent can't carry.
   */
  private static InterstitialAdInfo shownAdInfo;

  private InterstitialAdBase presenter;

  public static void show(@NonNull Context context, @NonNull InterstitialAdInfo adInfo) {
    shownAdInfo = adInfo;
    // NEW_TASK lets a context that is not an activity start this screen.
    context.startActivity(new Intent(context, InterstitialAdActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = new InterstitialAdBase(this) {
    };
    presenter.start(shownAdInfo);
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override
  protected void onPause() {
    presenter.onPause();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }
}
