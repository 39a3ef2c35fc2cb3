/*
 * Writes the ad's title, body and call to action from its metadata into three text views looked up
 * by id in adView.
 */
package sg.bigo.ads.ad.interstitial;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.R;
import sg.bigo.ads.api.core.AdMetadata;

import unnamed.AdData;

/**
 * Fills a native ad view with the ad's texts.
 */
public class NativeAdHelper {

  @NonNull
  private final AdMetadata metadata;

  public NativeAdHelper(@NonNull AdData adData) {
    // AdData is an AdMetadata, so the helper keeps only that view of it.
    metadata = adData;
  }

  /**
   * Binds the ad's title, body and call to action into adView; view type 1 is the one layout.
   */
  public void bindViews(@NonNull ViewGroup nativeView, @NonNull ViewGroup adView, int viewType,
      int adType, @Nullable Button countDownButton) {
    setText(adView, R.id.inter_title, metadata.getTitle());
    setText(adView, R.id.inter_body, metadata.getBody());
    setText(adView, R.id.inter_btn_cta, metadata.getCallToAction());
  }

  /**
   * The id must name a TextView inside adView, or the lookup or cast fails; null text shows as
   * empty.
   */
  private static void setText(@NonNull ViewGroup adView, int id, @Nullable String text) {
    ((TextView) adView.findViewById(id)).setText(text);
  }
}
