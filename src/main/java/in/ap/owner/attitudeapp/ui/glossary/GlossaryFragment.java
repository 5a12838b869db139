/*
 * Builds the glossary screen: a heading, then ten tone-level sections, each made of a title line
 * and an HTML detail paragraph. Titles are filled directly in onCreateView from ConstantsConfig
 * constants. The heading and the ten details come from GlossaryViewModel through LiveData
 * observers bound to the view's lifecycle. Every observer renders its string with Html.fromHtml
 * into the one TextView it captured, choosing the call form by API level. Adding a level takes a
 * new title and detail id in fragment_glossary, a title line here, and a matching getter and
 * observer.
 */
package in.ap.owner.attitudeapp.ui.glossary;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import in.ap.owner.attitudeapp.R;
import in.ap.owner.attitudeapp.helper.ConstantsConfig;

public class GlossaryFragment extends Fragment {

    /**
     * Scoped to this fragment by ViewModelProviders.of(this), so it survives view rebuilds and its
     * eleven strings are built once for that scope.
     */
    private GlossaryViewModel glossaryViewModel;

    /**
     * attachToRoot is false because the fragment manager adds the returned root to the container
     * itself. Attaching it here as well would give the view a parent twice and fail.
     */
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        glossaryViewModel =
                ViewModelProviders.of(this).get(GlossaryViewModel.class);
        View root = inflater.inflate(R.layout.fragment_glossary, container, false);
        // Each lookup relies on the id existing in fragment_glossary. findViewById returns null
        // otherwise, and the first setText on that view throws a NullPointerException.
        final TextView txt_header_title = root.findViewById(R.id.txt_header_title);

        final TextView txt_enthusiasm_title = root.findViewById(R.id.txt_enthusiasm_title);
        final TextView txt_cheerfulness_title = root.findViewById(R.id.txt_cheerfulness_title);
        final TextView txt_conservatism_title = root.findViewById(R.id.txt_conservatism_title);
        final TextView txt_boredom_title = root.findViewById(R.id.txt_boredom_title);
        final TextView txt_antagonism_title = root.findViewById(R.id.txt_antagonism_title);
        final TextView txt_anger_title = root.findViewById(R.id.txt_anger_title);
        final TextView txt_covert_hostility_title = root.findViewById(R.id.txt_covert_hostility_title);
        final TextView txt_fear_title = root.findViewById(R.id.txt_fear_title);
        final TextView txt_grief_title = root.findViewById(R.id.txt_grief_title);
        final TextView txt_apathy_title = root.findViewById(R.id.txt_apathy_title);

        // Titles are plain text: the level constant and the emotion constant joined by one space,
        // so a level of X and an emotion of Y show as X Y. Titles skip HTML parsing, so any tags
        // in those constants would appear literally.
        txt_enthusiasm_title.setText(ConstantsConfig.LEVEL_ENTHUSIASM+" "+ConstantsConfig.EMOTION_ENTHUSIASM);
        txt_cheerfulness_title.setText(ConstantsConfig.LEVEL_CHEERFULNESS+" "+ConstantsConfig.EMOTION_CHEERFULNESS);
        txt_conservatism_title.setText(ConstantsConfig.LEVEL_CONSERVATISM+" "+ConstantsConfig.EMOTION_CONSERVATISM);
        txt_boredom_title.setText(ConstantsConfig.LEVEL_BOREDOM+" "+ConstantsConfig.EMOTION_BOREDOM);
        txt_antagonism_title.setText(ConstantsConfig.LEVEL_ANTAGONISM+" "+ConstantsConfig.EMOTION_ANTAGONISM);
        txt_anger_title.setText(ConstantsConfig.LEVEL_ANGER+" "+ConstantsConfig.EMOTION_ANGER);
        txt_covert_hostility_title.setText(ConstantsConfig.LEVEL_COVERT_HOSTILITY+" "+ConstantsConfig.EMOTION_COVERT_HOSTILITY);
        txt_fear_title.setText(ConstantsConfig.LEVEL_FEAR+" "+ConstantsConfig.EMOTION_FEAR);
        txt_grief_title.setText(ConstantsConfig.LEVEL_GRIEF+" "+ConstantsConfig.EMOTION_GRIEF);
        txt_apathy_title.setText(ConstantsConfig.LEVEL_APATHY+" "+ConstantsConfig.EMOTION_APATHY);

        // These detail views are final because the anonymous observers below capture them. Each
        // observer writes to exactly one of them.
        final TextView txt_enthusiasm_detail = root.findViewById(R.id.txt_enthusiasm_detail);
        final TextView txt_cheerfulness_detail = root.findViewById(R.id.txt_cheerfulness_detail);
        final TextView txt_conservatism_detail = root.findViewById(R.id.txt_conservatism_detail);
        final TextView txt_boredom_detail = root.findViewById(R.id.txt_boredom_detail);
        final TextView txt_antagonism_detail = root.findViewById(R.id.txt_antagonism_detail);
        final TextView txt_anger_detail = root.findViewById(R.id.txt_anger_detail);
        final TextView txt_covert_hostility_detail = root.findViewById(R.id.txt_covert_hostility_detail);
        final TextView txt_fear_detail = root.findViewById(R.id.txt_fear_detail);
        final TextView txt_grief_detail = root.findViewById(R.id.txt_grief_detail);
        final TextView txt_apathy_detail = root.findViewById(R.id.txt_apathy_detail);

        // Each observer is tied to the view's lifecycle. LiveData delivers only while the view
        // is at least STARTED and drops the observer when the view is destroyed. On API 24 and later,
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks. Older devices
        // use the legacy one-argument form with its own spacing, so changing the mode on one side
        // only makes spacing differ between devices.
        glossaryViewModel.getHeaderTitle().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // The SDK_INT check is required because the two-argument fromHtml is absent before
                // API 24, and calling it there fails at runtime.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    txt_header_title.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    txt_header_title.setText(Html.fromHtml(s));
                }
            }
        });

        // The detail observers repeat the header pattern and differ only in which getter feeds
        // which TextView. Swapping a getter would quietly place one level's text under another
        // level's title.
        glossaryViewModel.getEnthusiasmText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    txt_enthusiasm_detail.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    txt_enthusiasm_detail.setText(Html.fromHtml(s));
                }
            }
        });
        glossaryViewModel.getCheerfulnessText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    txt_cheerfulness_detail.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    txt_cheerfulness_detail.setText(Html.fromHtml(s));
                }
            }
        });
        // Registration order does not decide screen order. The layout fixes where each TextView
        // sits, and each observer only fills its own view.
        glossaryViewModel.getConservatismText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    txt_conservatism_detail.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    txt_conservatism_detail.setText(Html.fromHtml(s));
                }
            }
        });
        glossaryViewModel.getBoredomText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    txt_boredom_detail.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    txt_boredom_detail.setText(Html.fromHtml(s));
                }
            }
        });
        // The antagonism string includes a footnote after several br tags. All of it still lands
        // in this one TextView as a single Spanned.
        glossaryViewModel.getAntagonismText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    txt_antagonism_detail.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    txt_antagonism_detail.setText(Html.fromHtml(s));
                }
            }
        });
        glossaryViewModel.getAngerText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    txt_anger_detail.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    txt_anger_detail.setText(Html.fromHtml(s));
                }
            }
        });
        // The covert hostility string holds two p blocks. fromHtml merges them into one Spanned
        // shown in this single view.
        glossaryViewModel.getCovertHostilityText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    txt_covert_hostility_detail.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    txt_covert_hostility_detail.setText(Html.fromHtml(s));
                }
            }
        });
        glossaryViewModel.getFearText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    txt_fear_detail.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    txt_fear_detail.setText(Html.fromHtml(s));
                }
            }
        });
        glossaryViewModel.getGriefText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    txt_grief_detail.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    txt_grief_detail.setText(Html.fromHtml(s));
                }
            }
        });
        // Apathy is the last of the ten level observers. Its title was already set above in the
        // same top-to-bottom sequence as the others.
        glossaryViewModel.getApathyText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    txt_apathy_detail.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    txt_apathy_detail.setText(Html.fromHtml(s));
                }
            }
        });
        // Returned before any detail text is shown. The titles are filled, but the heading and
        // details appear only after this returns, when the observers first fire.
        return root;
    }
}
