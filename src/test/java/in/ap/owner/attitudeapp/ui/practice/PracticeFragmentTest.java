/*
 * Exercises the practice quiz inside MainActivity: Play picks a tone and one of its clips and
 * plays it through a MediaPlayer, tapping a grid cell scores the guess, and the score text reads
 * right/wrong. Each player the fragment creates is recorded, so the tests can check that
 * replaying, moving to the next clip or pausing releases the old player and starts a new one on
 * the right clip.
 */
package in.ap.owner.attitudeapp.ui.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import in.ap.owner.attitudeapp.MainActivity;
import in.ap.owner.attitudeapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PracticeFragmentTest {

    /**
     * Grid order, so indexOf turns the playing tone's name into the cell that answers it.
     */
    private static final List<String> NAMES = Arrays.asList("Enthusiasm", "Cheerfulness", "Conservatism",
            "Boredom", "Antagonism", "Anger", "Covert Hostility", "Fear", "Grief", "Apathy");
    /**
     * Clips per tone in the same order, so a valid clip number for position i runs from 1 to
     * COUNTS[i].
     */
    private static final int[] COUNTS = {32, 22, 15, 20, 23, 31, 19, 35, 36, 38};

    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private PracticeFragment practice;

    @Before
    public void openPracticeFromDrawer() {
        // Gives every data source a 1000 ms length and no preparing delay, so whatever clip URI
        // the fragment sets can be prepared and started; the create listener then records each new
        // player in creation order.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Built without the "first_nav" extra; the quiz is reached from the drawer as a user
        // would, and the looper is idled so the replace commits before the fragment is looked up.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_practice_spotting_tones, 0);
        shadowOf(Looper.getMainLooper()).idle();
        practice = (PracticeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private View view(int id) {
        return practice.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private ShadowMediaPlayer lastPlayer() {
        return players.get(players.size() - 1);
    }

    private int playingPosition() {
        // Gives -1 if the name is not one of NAMES, which the tone >= 0 check then catches.
        return NAMES.indexOf(practice.playingVideoCatName);
    }

    private void tap(int position) {
        ((GridView) view(R.id.practice_gv)).performItemClick(null, position, position);
    }

    private String latestPopupText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private void assertPlaying(ShadowMediaPlayer player) {
        // Example: "Covert Hostility" with clip 7 gives raw/covert_hostility7, the URI the current
        // player must hold while STARTED.
        String prefix = practice.playingVideoCatName.replace(" ", "_").toLowerCase();
        assertEquals(DataSource.toDataSource("android.resource://in.ap.owner.attitudeapp/raw/"
                + prefix + practice.playingVideoNum), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    @Test
    public void playPicksAClipOfATonePlaysItAgainAndStopsOnPause() {
        assertTrue(latestPopupText(R.id.msg_txt).startsWith("Practice spotting the tones"));
        GridView grid = (GridView) view(R.id.practice_gv);
        assertEquals(10, grid.getAdapter().getCount());
        for (int i = 0; i < 10; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(NAMES.get(i), ((TextView) cell.findViewById(R.id.textView)).getText().toString());
            assertNotNull(((ImageView) cell.findViewById(R.id.imageView)).getDrawable());
        }

        view(R.id.play_btn).performClick();
        int tone = playingPosition();
        assertTrue(tone >= 0);
        assertTrue(practice.playingVideoNum >= 1 && practice.playingVideoNum <= COUNTS[tone]);
        ShadowMediaPlayer first = lastPlayer();
        assertPlaying(first);
        assertEquals(View.GONE, view(R.id.play_btn).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.playagain_btn).getVisibility());

        // Play again ends the first player and starts a new one on the same clip, rather than
        // restarting the old one.
        view(R.id.playagain_btn).performClick();
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
        assertEquals(first.getDataSource(), lastPlayer().getDataSource());
        assertPlaying(lastPlayer());

        // Pausing the activity must release the playing clip as well.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, lastPlayer().getState());
    }

    @Test
    public void rightAnswerScoresShowsToneAndOffersNextOne() {
        // Before Play a tap only asks for Play and leaves the score at 0/0.
        tap(0);
        assertEquals("Please click Play", latestPopupText(R.id.msg_txt));
        assertEquals("0/0", text(R.id.score_txt));

        view(R.id.play_btn).performClick();
        int tone = playingPosition();
        tap(tone);
        assertEquals("1/0", text(R.id.score_txt));
        assertEquals("You got it!", latestPopupText(R.id.msg_txt));
        assertEquals(NAMES.get(tone), latestPopupText(R.id.title_msg_txt));
        // The popup must show the very drawable of the answered tone's entry in emojiList.
        assertSame(practice.emojiList.get(tone).getEmotionIcon(),
                ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.msg_iv)).getDrawable());
        assertEquals(View.VISIBLE, view(R.id.nextone_btn).getVisibility());
        assertEquals(View.GONE, view(R.id.playagain_btn).getVisibility());

        // Once a clip is answered, a further tap is treated like having no clip: no score, only
        // the Play prompt.
        tap(tone);
        assertEquals("Please click Play", latestPopupText(R.id.msg_txt));
        assertEquals("1/0", text(R.id.score_txt));

        int before = players.size();
        ShadowMediaPlayer answered = lastPlayer();
        view(R.id.nextone_btn).performClick();
        // Next one must create exactly one new player, end the answered one and swap the buttons
        // back.
        assertEquals(before + 1, players.size());
        assertEquals(ShadowMediaPlayer.State.END, answered.getState());
        assertPlaying(lastPlayer());
        assertEquals(View.GONE, view(R.id.nextone_btn).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.playagain_btn).getVisibility());
    }

    @Test
    public void wrongAnswerCountsShowsTryAgainAndKeepsClipPending() {
        view(R.id.play_btn).performClick();
        int tone = playingPosition();
        int clip = practice.playingVideoNum;
        // (tone + 1) % 10 is always a different cell, wrapping 9 to 0, so this guess is wrong.
        tap((tone + 1) % 10);
        assertEquals("0/1", text(R.id.score_txt));
        Dialog tryAgain = ShadowDialog.getLatestDialog();
        assertTrue(tryAgain.isShowing());
        // The try-again dialog closes through its image view, and the clip stays open for another
        // guess.
        tryAgain.findViewById(R.id.dialog_imageview).performClick();
        assertFalse(tryAgain.isShowing());
        assertEquals(View.GONE, view(R.id.nextone_btn).getVisibility());

        view(R.id.playagain_btn).performClick();
        // Play again keeps the same clip number after a wrong guess, and a right tap then scores
        // 1/1.
        assertEquals(clip, practice.playingVideoNum);
        assertPlaying(lastPlayer());
        tap(tone);
        assertEquals("1/1", text(R.id.score_txt));
    }
}
