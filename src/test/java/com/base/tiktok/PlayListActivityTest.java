/*
 * Opens the player with the intent the video list started. It checks that the player shows the
 * chosen video, adds one RxBus subscription while open, and offers sharing. It also checks that
 * removing the player's fragment removes that subscription again.
 */
package com.base.tiktok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.base.activity.VideoListActivity;
import com.valritra.app.OtherScreens;
import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/** The video player page, opened from the video list with the list's videos. */
@RunWith(RobolectricTestRunner.class)
public class PlayListActivityTest {

    @Test
    public void playsTheChosenVideoAndOffersSharing() {
        TestSupport.login("nurse01", "123456");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoListActivity videos = OtherScreens.start(VideoListActivity.class, null);
        OtherScreens.tap(videos.findViewById(R.id.video_list_menu), "深圳");
        // The intent started by this tap is the one the player is opened with below.
        OtherScreens.tapRow(videos.findViewById(R.id.video_list_rv), "重阳节敬老活动");
        Intent play = shadowOf(videos).getNextStartedActivity();
        // Reads the bus's private subscription list by reflection, so the counts before and after
        // can be compared.
        List<?> subscriptions = ReflectionHelpers.getField(RxBus.getDefault(), "mSubscriptions");
        int before = subscriptions.size();

        PlayListActivity player = OtherScreens.start(PlayListActivity.class, play);
        OtherScreens.waitText(player, "东湖社区服务站的老人欢度重阳");
        // Opening the player must add exactly one subscription.
        assertEquals(before + 1, subscriptions.size());
        OtherScreens.tap(player.getWindow().getDecorView(), "分享");
        // The share sheet is a dialog. The wait holds until the latest dialog contains the
        // expected share option.
        TestSupport.waitFor("the share sheet", () -> ShadowDialog.getLatestDialog() != null
                && OtherScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友") != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A closed player leaves no pause subscription on the bus.
        Fragment fragment = player.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        // commitNow removes the fragment synchronously, so the count can be checked on the next
        // line.
        player.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertEquals(before, subscriptions.size());
    }
}
