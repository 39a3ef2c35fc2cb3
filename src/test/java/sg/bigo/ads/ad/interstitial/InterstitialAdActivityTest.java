/*
 * Robolectric tests of the interstitial screen: one drives a video ad through muting, countdown
 * pauses from the video and the screen, closing and teardown; the other checks that an ad without
 * video hides its mute button.
 */
package sg.bigo.ads.ad.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import sg.bigo.ads.R;
import sg.bigo.ads.api.VideoController;

import unnamed.AdData;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * show() keeps the ad statically and records the started intent; building the activity from that
   * intent and calling setup() runs create, start and resume.
   */
  private ActivityController<InterstitialAdActivity> show(VideoController videoController) {
    InterstitialAdActivity.show(app, new InterstitialAdInfo(
        new AdData("Title", "Body", "Install", null, videoController)));
    return Robolectric.buildActivity(InterstitialAdActivity.class,
        shadowOf(app).getNextStartedActivity()).setup();
  }

  private static String text(TextView view) {
    return view.getText().toString();
  }

  @Test
  public void videoAdMutesAndRunsTheCountdownWithTheVideoAndScreen() {
    VideoController video = new VideoController();
    ActivityController<InterstitialAdActivity> screen = show(video);
    InterstitialAdActivity activity = screen.get();
    assertEquals("Title", text(activity.findViewById(R.id.inter_title)));

    Button mute = activity.findViewById(R.id.inter_btn_mute);
    assertEquals(View.VISIBLE, mute.getVisibility());
    mute.performClick();
    assertTrue(video.isMuted());
    assertEquals(R.drawable.bigo_ad_ic_media_mute,
        shadowOf(mute.getBackground()).getCreatedFromResId());
    mute.performClick();
    assertEquals(R.drawable.bigo_ad_ic_media_unmute,
        shadowOf(mute.getBackground()).getCreatedFromResId());

    CountDownButton countDown = activity.findViewById(R.id.inter_btn_countdown);
    // Resume posted the first tick for 1000 ms, so after 1500 ms one tick has run and 5 became 4.
    ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
    assertEquals("4", text(countDown));
    // A paused video is expected to stop the countdown even though the screen stays resumed.
    video.pause();
    ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    assertEquals("4", text(countDown));
    // Behind a paused screen a playing video does not restart the countdown.
    screen.pause();
    video.play();
    ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    assertEquals("4", text(countDown));
    screen.resume();
    // Resume restarts the ticks: 4, 3, 2, 1 reach zero after four seconds, inside the five idled.
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    assertEquals(app.getString(R.string.bigo_ad_close), text(countDown));

    screen.pause();
    // Once the countdown has ended, pausing the screen is expected to leave this flag false.
    assertFalse(countDown.paused);
    // A one-element array lets the listeners below record a call while capturing only an
    // effectively final variable.
    boolean[] heard = new boolean[1];
    video.setPlaybackListener(new VideoController.PlaybackListener() {
      @Override
      public void onPlay() {
        heard[0] = true;
      }

      @Override
      public void onPause() {
        heard[0] = true;
      }
    });
    video.setProgressListener(playedMs -> heard[0] = true);
    countDown.performClick();
    assertTrue(activity.isFinishing());
    screen.stop().destroy();
    // The listeners were set after the screen paused; the test expects destroying the screen to
    // detach them, so neither play nor pause may reach them.
    video.play();
    video.pause();
    assertFalse(heard[0]);
  }

  @Test
  public void adWithoutVideoHasNoMuteButton() {
    // With no controller the ad still binds its texts, and the mute button is gone.
    InterstitialAdActivity activity = show(null).get();
    assertEquals("Install", text(activity.findViewById(R.id.inter_btn_cta)));
    assertEquals(View.GONE, activity.findViewById(R.id.inter_btn_mute).getVisibility());
  }
}
