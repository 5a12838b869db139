/*
 * Checks VideoPlayerActivity: its title and button text come from the "emoji" and "level" extras,
 * the clip it plays is chosen from a per-tone number kept in the "VideoPlayer" shared preferences,
 * finishing a clip moves to the next and wraps after the last, Up and Back close it, and the
 * explanation button opens ToneDefinitionActivity for the same tone.
 */
package in.ap.owner.attitudeapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.VideoView;


import in.ap.owner.attitudeapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    /**
     * Clip URIs are this prefix, the tone name in lower case with underscores, and the clip
     * number, such as covert_hostility1.
     */
    private static final String RAW = "android.resource://in.ap.owner.attitudeapp/raw/";

    /**
     * Read with a default of 0, which the tests treat as nothing saved for a tone.
     */
    private final SharedPreferences saved = RuntimeEnvironment.getApplication()
            .getSharedPreferences("VideoPlayer", Context.MODE_PRIVATE);

    private VideoPlayerActivity open(String emoji, String level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("emoji", emoji).putExtra("level", level);
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    private ShadowVideoView video(VideoPlayerActivity player) {
        return shadowOf((VideoView) player.findViewById(R.id.emojiVw));
    }

    @Test
    public void playsNextClipPastTheSavedOneAndSavesOnPrepare() {
        VideoPlayerActivity player = open("Covert Hostility", "1.1");
        assertEquals("1.1 Covert Hostility", player.getSupportActionBar().getTitle().toString());
        assertEquals("Explanation of Covert Hostility", ((Button) player.findViewById(R.id.defi_btn)).getText().toString());
        assertEquals(RAW + "covert_hostility1", video(player).getVideoURIString());
        // The shadow VideoView plays nothing, so the test fires its prepared and completion
        // listeners by hand.
        video(player).getOnPreparedListener().onPrepared(null);
        assertEquals(2, saved.getInt("covert_hostility", 0));
        video(player).getOnCompletionListener().onCompletion(null);
        assertEquals(RAW + "covert_hostility2", video(player).getVideoURIString());

        // Trace: nothing saved gives clip 1; preparing it stores 2; completion moves the first
        // player to clip 2; a new player reads the stored 2 and opens clip 3.
        VideoPlayerActivity again = open("Covert Hostility", "1.1");
        assertEquals(RAW + "covert_hostility3", video(again).getVideoURIString());
    }

    @Test
    public void wrapsToTheFirstClipAfterTheTonesLast() {
        // commit() writes at once, so the activity opened next reads 34 and plays 35, Fear's last
        // clip; completing it wraps to 1, and a stored 35 also opens on 1.
        saved.edit().putInt("fear", 34).commit();
        VideoPlayerActivity player = open("Fear", "1.0");
        assertEquals(RAW + "fear35", video(player).getVideoURIString());
        video(player).getOnCompletionListener().onCompletion(null);
        assertEquals(RAW + "fear1", video(player).getVideoURIString());

        saved.edit().putInt("fear", 35).commit();
        assertEquals(RAW + "fear1", video(open("Fear", "1.0")).getVideoURIString());
    }

    @Test
    public void upAndBackClosePlayer() {
        VideoPlayerActivity player = open("Anger", "1.5");
        shadowOf(player).clickMenuItem(android.R.id.home);
        assertTrue(player.isFinishing());

        VideoPlayerActivity other = open("Anger", "1.5");
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void explanationButtonOpensDefinitionOfSameTone() {
        VideoPlayerActivity player = open("Covert Hostility", "1.1");
        player.findViewById(R.id.defi_btn).performClick();
        Intent started = shadowOf(player).getNextStartedActivity();
        assertEquals(ToneDefinitionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Covert Hostility", started.getStringExtra("emoji"));
    }
}
