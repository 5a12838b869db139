/*
 * Hosts every screen of the app in one container: the first launch and every drawer choice go
 * through onNavigationItemSelected, which swaps the fragment in nav_host_fragment, checks the
 * chosen item, copies its title to the action bar and closes the drawer. onCreate must set up the
 * toolbar, the drawer field and the listener before it makes that first call.
 */
package in.ap.owner.attitudeapp;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import in.ap.owner.attitudeapp.ui.aboutus.AboutUsFragment;
import in.ap.owner.attitudeapp.ui.glossary.GlossaryFragment;
import in.ap.owner.attitudeapp.ui.home.HomeFragment;
import in.ap.owner.attitudeapp.ui.howtouse.HowToUseFragment;
import in.ap.owner.attitudeapp.ui.practice.PracticeFragment;

/**
 * Drawer host. The toolbar is the support action bar, and each drawer item puts its screen in
 * nav_host_fragment the same way HomeFragment's practice button does. Opens on Home.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in onCreate before the first onNavigationItemSelected call, which closes it, so
     * that method must not run before this field is set.
     */
    private DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon in the toolbar and opens or closes the drawer with it;
        // as a drawer listener it follows slides, and syncState matches the icon to the drawer's
        // present state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Only on a fresh start: after recreation the fragment manager restores the screen that
        // was shown, and replacing it here would swap it back to Home.
        if (savedInstanceState == null) {
            // Called directly so Home gets the same check, title and drawer handling as a user
            // tap.
            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_home));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        // Any id not listed, nav_home included, falls to HomeFragment.
        switch (item.getItemId()) {
            case R.id.nav_glossary:
                fragment = new GlossaryFragment();
                break;
            case R.id.nav_how_to_use:
                fragment = new HowToUseFragment();
                break;
            case R.id.nav_about:
                fragment = new AboutUsFragment();
                break;
            case R.id.nav_practice_spotting_tones:
                fragment = new PracticeFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }
        // Not added to the back stack, so Back does not step through earlier screens; the commit
        // runs later on the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).commit();
        item.setChecked(true);
        getSupportActionBar().setTitle(item.getTitle());
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
