/*
 * Builds the home screen: a vertical list of ten tone cards, each pairing a level label, an
 * emotion name and an icon, shown through ToneStarsAdapter. When the host activity was started
 * with a "first_nav" extra, a one-time hint popup appears and the extra is then removed from that
 * intent. A practice button swaps the nav host's content for PracticeFragment and updates the
 * drawer and action bar to match. onResume re-arms the adapter so that a card tap can start
 * VideoPlayerActivity again after the user returns.
 */
package in.ap.owner.attitudeapp.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import in.ap.owner.attitudeapp.R;
import in.ap.owner.attitudeapp.helper.ConstantsConfig;
import in.ap.owner.attitudeapp.ui.practice.PracticeFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    private HomeViewModel homeViewModel;

    RecyclerView recyclerView;
    private ToneStarsAdapter adapter;
    Button practice_btn;
    /**
     * Holds the "first_nav" extra read in onCreateView; it is null when the activity intent has no
     * such extra.
     */
    String first_nav = "";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // The extra is read from the host activity's intent, which outlives this fragment's views,
        // so it stays visible to every later onCreateView unless it is removed.
        Intent intent = getActivity().getIntent();
        first_nav = intent.getStringExtra("first_nav");
        Log.d("devlog", "onCreateView: "+first_nav);
        if (first_nav != null){
            showPopup();
            // Removing the extra means a later onCreateView (for example after navigating away and
            // back) reads null and skips the popup.
            intent.removeExtra("first_nav");
        }
        // Insertion order is display order: the LinearLayoutManager lays the ten cards out top to
        // bottom exactly as they are added below.
        List<ToneStarsBean> listdata = new ArrayList<>();

        // Icons are looked up by resource name at runtime. If a name is absent, getIdentifier
        // returns 0 and getDrawable throws Resources.NotFoundException, so every name used here
        // must exist among the drawables.
        Drawable enthusiasmIcon = getResources().getDrawable(getResources().getIdentifier("enthusiasm_img","drawable",  getContext().getPackageName()));
        Drawable cheerfulnessIcon = getResources().getDrawable(getResources().getIdentifier("cheerfulness_img","drawable",  getContext().getPackageName()));
        Drawable conservatismIcon = getResources().getDrawable(getResources().getIdentifier("conservatism_img","drawable",  getContext().getPackageName()));
        Drawable boredomIcon = getResources().getDrawable(getResources().getIdentifier("boredom_img","drawable",  getContext().getPackageName()));

        listdata.add(new ToneStarsBean(ConstantsConfig.LEVEL_ENTHUSIASM, ConstantsConfig.EMOTION_ENTHUSIASM, enthusiasmIcon));
        listdata.add(new ToneStarsBean(ConstantsConfig.LEVEL_CHEERFULNESS, ConstantsConfig.EMOTION_CHEERFULNESS, cheerfulnessIcon));
        listdata.add(new ToneStarsBean(ConstantsConfig.LEVEL_CONSERVATISM, ConstantsConfig.EMOTION_CONSERVATISM, conservatismIcon));
        listdata.add(new ToneStarsBean(ConstantsConfig.LEVEL_BOREDOM, ConstantsConfig.EMOTION_BOREDOM, boredomIcon));

        Drawable antagonismIcon = getResources().getDrawable(getResources().getIdentifier("antagonism_img","drawable",  getContext().getPackageName()));
        Drawable angerIcon = getResources().getDrawable(getResources().getIdentifier("anger_img","drawable",  getContext().getPackageName()));
        Drawable covertHostilityIcon = getResources().getDrawable(getResources().getIdentifier("covert_hostility_img","drawable",  getContext().getPackageName()));
        Drawable fearIcon = getResources().getDrawable(getResources().getIdentifier("fear_img","drawable",  getContext().getPackageName()));

        listdata.add(new ToneStarsBean(ConstantsConfig.LEVEL_ANTAGONISM, ConstantsConfig.EMOTION_ANTAGONISM, antagonismIcon));
        listdata.add(new ToneStarsBean(ConstantsConfig.LEVEL_ANGER, ConstantsConfig.EMOTION_ANGER, angerIcon));
        listdata.add(new ToneStarsBean(ConstantsConfig.LEVEL_COVERT_HOSTILITY, ConstantsConfig.EMOTION_COVERT_HOSTILITY, covertHostilityIcon));
        listdata.add(new ToneStarsBean(ConstantsConfig.LEVEL_FEAR, ConstantsConfig.EMOTION_FEAR, fearIcon));

        Drawable griefIcon = getResources().getDrawable(getResources().getIdentifier("grief_img","drawable",  getContext().getPackageName()));
        Drawable apathyIcon = getResources().getDrawable(getResources().getIdentifier("apathy_img","drawable",  getContext().getPackageName()));

        listdata.add(new ToneStarsBean(ConstantsConfig.LEVEL_GRIEF, ConstantsConfig.EMOTION_GRIEF, griefIcon));
        listdata.add(new ToneStarsBean(ConstantsConfig.LEVEL_APATHY, ConstantsConfig.EMOTION_APATHY, apathyIcon));

        recyclerView = root.findViewById(R.id.recyclerView);
        // The adapter also receives the activity so that it can set the slide transition when a
        // card opens VideoPlayerActivity.
        adapter = new ToneStarsAdapter(getContext(), getActivity(), listdata);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        practice_btn = root.findViewById(R.id.practice_btn);
        practice_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PracticeFragment fragment = new PracticeFragment();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // The transaction replaces whatever fills the nav host container without going
                // through the drawer. The next lines therefore check the practice item and set the
                // title by hand to keep both in step.
                ft.replace(R.id.nav_host_fragment, fragment).commit();
                NavigationView navigationView = getActivity().findViewById(R.id.nav_view);
                Menu menu = navigationView.getMenu();
                MenuItem navMenu = menu.findItem(R.id.nav_practice_spotting_tones);
                navMenu.setChecked(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_practice_spotting_tones);

            }
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter clears its canStart flag on each card tap; resuming here, for example on
        // returning from VideoPlayerActivity, sets it again so the next tap works. onResume
        // follows onCreateView, so adapter is already assigned.
        adapter.setCanStart(true);
    }

    /**
     * Shows a title-less dialog built from the msg_popup layout, carrying a fixed hint that
     * invites the user to tap a card.
     */
    private void showPopup() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.msg_popup);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView textTitle = dialog.findViewById(R.id.msg_txt);
        textTitle.setVisibility(View.VISIBLE);
        textTitle.setText("To see a character in action\nJust tap one!");
        // setPadding takes pixels, so the visible inset changes with screen density.
        textTitle.setPadding(32, 32, 32, 32);

        dialog.show();

    }

}
