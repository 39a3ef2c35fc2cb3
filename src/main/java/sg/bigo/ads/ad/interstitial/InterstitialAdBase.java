/*
 * Binds an interstitial native ad layout to its ad data and ties the ad's video playback to the
 * countdown button and a mute toggle. onBindViews reads adInfo.adData, finds the ad view and hands
 * it to a lazily built NativeAdHelper. When the ad has a video controller, it then wires a mute
 * button and a listener that pauses or resumes the countdown and forwards video events to
 * overridable hooks. onResume and onPause are skipped once the ad is finished, and onDestroy
 * detaches the controller's listeners.
 */
package sg.bigo.ads.ad.interstitial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.R;
import sg.bigo.ads.api.VideoController;

import unnamed.AdData;

public abstract class InterstitialAdBase extends BaseAdPresenter<InterstitialAdInfo> {

  @Nullable
  private AdData adData;
  private NativeAdHelper nativeAdHelper;

  @Nullable
  protected ViewGroup adView;
  @Nullable
  protected Button muteButton;

  protected InterstitialAdBase(@NonNull Activity activity) {
    super(activity);
  }

  @Override
  protected void onBindViews() {
    adData = adInfo.adData;
    adView = (ViewGroup) findViewById(R.id.inter_native_ad_view);
    // Without the layout view nothing is bound, so the mute button and the video listener stay
    // unset for this presenter.
    if (adView == null) {
      return;
    }
    // The helper is created on first use from the adData assigned just above, so that assignment
    // must stay first; a helper built earlier would keep whatever adData held at that time.
    getNativeAdHelper()
        .bindViews(adView, adView, getViewType(), 1, countDownButton);
    final VideoController vc = adData.getVideoController();
    if (vc != null) {
      muteButton = (Button) findViewById(R.id.inter_btn_mute);
      if (muteButton != null) {
        muteButton.setVisibility(View.VISIBLE);
        updateMuteIcon(vc.isMuted());
        // The click only flips the controller's mute state and does not redraw the icon itself;
        // icon changes arrive through the listener's updateMuteIcon callback.
        muteButton.setOnClickListener(view -> vc.setMuted(!vc.isMuted()));
      }
      // Video end, skip and error events go to the protected hooks, which do nothing unless a
      // subclass overrides them.
      vc.setVideoListener(new VideoController.VideoListener() {
        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoPlay() {
          if (!countDownButton.paused) {
            countDownButton.resume();
          }
        }

        @Override
        public void onVideoPause() {
          if (!countDownButton.paused) {
            countDownButton.pause();
          }
        }

        @Override
        public void onVideoSkipped() {
          InterstitialAdBase.this.onVideoSkipped();
        }

        @Override
        public void onVideoError() {
          InterstitialAdBase.this.onVideoError();
        }

        @Override
        public void onVideoCompleted() {
          InterstitialAdBase.this.onVideoCompleted();
        }

        @Override
        public void updateMuteIcon(boolean muted) {
          InterstitialAdBase.this.updateMuteIcon(muted);
        }
      });
    }
  }

  protected void onVideoCompleted() {
  }

  protected void onVideoSkipped() {
  }

  protected void onVideoError() {
  }

  /**
   * Picks the mute or unmute drawable from the given state, and does nothing when the layout had
   * no mute button.
   */
  private void updateMuteIcon(boolean muted) {
    if (muteButton != null) {
      muteButton.setBackgroundResource(
          muted ? R.drawable.bigo_ad_ic_media_mute : R.drawable.bigo_ad_ic_media_unmute);
    }
  }

  /**
   * Builds the helper once from the current adData and returns that same instance on every later
   * call.
   */
  @NonNull
  protected final NativeAdHelper getNativeAdHelper() {
    if (nativeAdHelper == null) {
      nativeAdHelper = new NativeAdHelper(adData);
    }
    return nativeAdHelper;
  }

  @Nullable
  protected final VideoController getVideoController() {
    return adData != null ? adData.getVideoController() : null;
  }

  /**
   * True only when ad info exists and reports itself finished; the resume and pause overrides use
   * it to stop forwarding to the base class.
   */
  protected final boolean isAdFinished() {
    return adInfo != null && adInfo.isFinished();
  }

  @Override
  public void onResume() {
    if (isAdFinished()) {
      return;
    }
    super.onResume();
  }

  @Override
  public void onPause() {
    if (isAdFinished()) {
      return;
    }
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the video, playback and progress listeners so the controller does not call into a
    // destroyed presenter.
    final VideoController vc = getVideoController();
    if (vc != null) {
      vc.setVideoListener(null);
      vc.setPlaybackListener(null);
      vc.setProgressListener(null);
    }
  }

  /**
   * Subclasses override this to pass a different view type to bindViews; the base value is 1.
   */
  protected int getViewType() {
    return 1;
  }
}
