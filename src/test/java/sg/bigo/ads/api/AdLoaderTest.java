/*
 * Checks which ad class a loader builds for a request.
 */
package sg.bigo.ads.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import sg.bigo.ads.api.core.AdRequest;

import unnamed.NativeAd;

public class AdLoaderTest {

  @Test
  public void type2GivesANativeAdOtherTypesTheLoadersOwnAd() {
    AdLoader loader =
        new AdLoader.Builder().setConfig(new AdConfig<>(1, InterstitialAd::new)).build();

    // Type 2 in the request gives a NativeAd even though its factory would build an
    // InterstitialAd.
    AdRequest nativeRequest = new AdRequest(new AdConfig<>(2, InterstitialAd::new));
    Ad ad = loader.createAd(nativeRequest);
    assertEquals(NativeAd.class, ad.getClass());
    assertSame(nativeRequest, ad.adRequest);

    // Any other type uses the loader's own factory, so NativeAd::new here is ignored.
    AdRequest request = new AdRequest(new AdConfig<>(3, NativeAd::new));
    ad = loader.createAd(request);
    assertEquals(InterstitialAd.class, ad.getClass());
    assertSame(request, ad.adRequest);
  }
}
