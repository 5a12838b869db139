/*
 * Drives MainActivity under Robolectric: each test gets a newly set-up activity, picks drawer
 * items through the menu, and checks the fragment in nav_host_fragment, the checked item, the
 * action bar title and the contents of each screen. Because fragment replacement commits later,
 * shown() idles the main looper before reading the container, and the other checks call it first
 * for the same reason.
 */
package in.ap.owner.attitudeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import in.ap.owner.attitudeapp.ui.aboutus.AboutUsFragment;
import in.ap.owner.attitudeapp.ui.glossary.GlossaryFragment;
import in.ap.owner.attitudeapp.ui.home.HomeFragment;
import in.ap.owner.attitudeapp.ui.home.ToneStarsAdapter;
import in.ap.owner.attitudeapp.ui.home.VideoPlayerActivity;
import in.ap.owner.attitudeapp.ui.howtouse.HowToUseFragment;
import in.ap.owner.attitudeapp.ui.practice.PracticeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A field initializer, so the fresh test instance JUnit makes for each test also builds a
     * fresh activity, created, started and resumed by setup().
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
            new Intent().putExtra("first_nav", "aks")).setup();
    private final MainActivity main = controller.get();

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private void choose(int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Goes through the NavigationView's listener, MainActivity.onNavigationItemSelected, as a
        // real tap would; true means the item was handled.
        assertTrue(nav.getMenu().performIdentifierAction(itemId, 0));
    }

    private void assertChecked(int itemId, String title) {
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertTrue(menu.findItem(itemId).isChecked());
        assertEquals(title, main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void drawerItemsShowTheirScreensWithItemCheckedAndTitle() {
        assertTrue(shown() instanceof HomeFragment);
        assertChecked(R.id.nav_home, "Home");
        // Rows of menu id, expected fragment class and title; the last row returns to Home,
        // proving it can be reached again after another screen.
        Object[][] items = {
                {R.id.nav_glossary, GlossaryFragment.class, "Glossary"},
                {R.id.nav_how_to_use, HowToUseFragment.class, "How to use"},
                {R.id.nav_about, AboutUsFragment.class, "About"},
                {R.id.nav_practice_spotting_tones, PracticeFragment.class, "Practice spotting tones"},
                {R.id.nav_home, HomeFragment.class, "Home"},
        };
        for (Object[] item : items) {
            choose((Integer) item[0]);
            // assertSame on classes demands the exact fragment type, not a subclass.
            assertSame(item[1], shown().getClass());
            assertChecked((Integer) item[0], (String) item[2]);
        }
    }

    @Test
    public void homeListsTenCardsHighestFirstAndHintShowsOnce() {
        shown();
        RecyclerView cards = main.findViewById(R.id.recyclerView);
        ToneStarsAdapter adapter = (ToneStarsAdapter) cards.getAdapter();
        // Expected cards from the top; levels are compared as exact text, so ".5" and ".05" carry
        // no leading zero, and names line up index by index.
        String[] levels = {"4.0", "3.5", "3.0", "2.5", "2.0", "1.5", "1.1", "1.0", ".5", ".05"};
        String[] names = {"Enthusiasm", "Cheerfulness", "Conservatism", "Boredom", "Antagonism", "Anger",
                "Covert Hostility", "Fear", "Grief", "Apathy"};
        assertEquals(10, adapter.getItemCount());
        for (int i = 0; i < 10; i++) {
            // Holders are made and bound by hand so all ten positions are checked, even those a
            // layout would leave off screen.
            ToneStarsAdapter.ViewHolder holder = adapter.createViewHolder(cards, 0);
            adapter.bindViewHolder(holder, i);
            assertEquals(levels[i], holder.levelTxt.getText().toString());
            assertEquals(names[i], holder.emotionNameTxt.getText().toString());
            assertNotNull(holder.emotionIconImg.getDrawable());
        }

        // The hint dialog shows once when Home first appears; leaving for Glossary and coming back
        // must not show a second one, so the count stays 1.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.msg_txt);
        assertEquals("To see a character in action\nJust tap one!", hint.getText().toString());
        choose(R.id.nav_glossary);
        shown();
        choose(R.id.nav_home);
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void cardTapOpensPlayerOnceUntilHomeResumes() {
        shown();
        RecyclerView cards = main.findViewById(R.id.recyclerView);
        // So that a holder for position 6 exists, the list is scrolled, idled, measured and laid
        // out in a 480 by 2000 area; findViewHolderForAdapterPosition only finds holders that are
        // laid out.
        cards.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idle();
        cards.measure(0, 0);
        cards.layout(0, 0, 480, 2000);
        ToneStarsAdapter.ViewHolder holder = (ToneStarsAdapter.ViewHolder) cards.findViewHolderForAdapterPosition(6);

        // Position 6 is Covert Hostility at 1.1, so the player gets those two extras.
        holder.click_cv.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Covert Hostility", started.getStringExtra("emoji"));
        assertEquals("1.1", started.getStringExtra("level"));

        // getNextStartedActivity removes what it returns, so null here means the second tap
        // started nothing.
        holder.click_cv.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // Pausing and resuming the activity resumes Home, which lets the next tap start the player
        // again.
        controller.pause().resume();
        holder.click_cv.performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void practiceButtonShowsPracticeAndKeepsDrawerAndTitleInStep() {
        shown();
        // The button on Home must change the screen and also move the drawer check and the title,
        // leaving Home unchecked.
        main.findViewById(R.id.practice_btn).performClick();
        assertTrue(shown() instanceof PracticeFragment);
        assertChecked(R.id.nav_practice_spotting_tones, main.getString(R.string.menu_practice_spotting_tones));
        assertFalse(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_home).isChecked());
    }

    private String text(int viewId) {
        return ((TextView) main.findViewById(viewId)).getText().toString();
    }

    @Test
    public void glossaryShowsTitlesFromConstantsAndRenderedDetails() {
        choose(R.id.nav_glossary);
        shown();
        // Three arrays indexed alike, one entry per tone from 4.0 down to .05.
        int[] titles = {R.id.txt_enthusiasm_title, R.id.txt_cheerfulness_title, R.id.txt_conservatism_title,
                R.id.txt_boredom_title, R.id.txt_antagonism_title, R.id.txt_anger_title,
                R.id.txt_covert_hostility_title, R.id.txt_fear_title, R.id.txt_grief_title, R.id.txt_apathy_title};
        int[] details = {R.id.txt_enthusiasm_detail, R.id.txt_cheerfulness_detail, R.id.txt_conservatism_detail,
                R.id.txt_boredom_detail, R.id.txt_antagonism_detail, R.id.txt_anger_detail,
                R.id.txt_covert_hostility_detail, R.id.txt_fear_detail, R.id.txt_grief_detail, R.id.txt_apathy_detail};
        String[] expectedTitles = {"4.0 Enthusiasm", "3.5 Cheerfulness", "3.0 Conservatism", "2.5 Boredom",
                "2.0 Antagonism", "1.5 Anger", "1.1 Covert Hostility", "1.0 Fear", ".5 Grief", ".05 Apathy"};
        String[] detailStarts = {"At 4.0 the individual", "At 3.5, cheerfulness", "At 3.0, conservatism",
                "At boredom", "At 2.0, antagonism", "Anger is simply", "At 1.1., we have lying",
                "As a person starts moving", "A person in chronic grief", "At apathy"};
        assertTrue(text(R.id.txt_header_title).startsWith("GLOSSARY:"));
        for (int i = 0; i < 10; i++) {
            assertEquals(expectedTitles[i], text(titles[i]));
            assertTrue(text(details[i]).startsWith(detailStarts[i]));
            // No "<" in the text means the detail's markup was rendered, not shown raw.
            assertFalse(text(details[i]).contains("<"));
        }
    }

    /**
     * Shared check for the plain text screens: the text starts with its heading, holds a known
     * phrase, has no raw markup and sits directly in a ScrollView so long text can scroll.
     */
    private void assertRenderedAndScrollable(int itemId, int textId, String heading, String phrase) {
        choose(itemId);
        shown();
        assertTrue(text(textId).startsWith(heading));
        assertTrue(text(textId).contains(phrase));
        assertFalse(text(textId).contains("<"));
        assertTrue(main.findViewById(textId).getParent() instanceof ScrollView);
    }

    @Test
    public void howToUseShowsRenderedScrollableText() {
        assertRenderedAndScrollable(R.id.nav_how_to_use, R.id.text_howtouse, "HOW TO USE:", "To play the different Tones");
    }

    @Test
    public void aboutShowsRenderedScrollableText() {
        assertRenderedAndScrollable(R.id.nav_about, R.id.text_aboutus_detail, "ABOUT:", "Tone – The emotional condition");
    }
}
