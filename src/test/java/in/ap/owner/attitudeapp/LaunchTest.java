/*
 * Follows the launch path: SplashActivity must start MainActivity with a "first_nav" extra of
 * "aks" and finish, and a MainActivity built from that very intent must open on HomeFragment with
 * ten tone cards.
 */
package in.ap.owner.attitudeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import in.ap.owner.attitudeapp.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashStartsMainActivityWhichOpensOnHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls every 100 ms for at most 100 rounds, about ten seconds, until the start intent is
        // caught and the splash is finishing; getNextStartedActivity removes what it returns, so
        // it is read only until found.
        for (int i = 0; i < 100 && (next == null || !splash.isFinishing()); i++) {
            Thread.sleep(100);
            if (next == null) {
                next = shadowOf(splash).getNextStartedActivity();
            }
        }
        assertNotNull("MainActivity was not started", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("aks", next.getStringExtra("first_nav"));
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(shown instanceof HomeFragment);
        RecyclerView cards = main.findViewById(R.id.recyclerView);
        assertEquals(10, cards.getAdapter().getItemCount());
    }
}
