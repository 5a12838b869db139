/*
 * Shows the how-to-use guide. The fragment inflates its layout and gets a HowToUseViewModel scoped
 * to itself. It then observes the ViewModel's text LiveData and renders each HTML string it
 * receives into one TextView.
 */
package in.ap.owner.attitudeapp.ui.howtouse;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import in.ap.owner.attitudeapp.R;

public class HowToUseFragment extends Fragment {

    private HowToUseViewModel howToUseViewModel;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        howToUseViewModel =
                ViewModelProviders.of(this).get(HowToUseViewModel.class);
        View root = inflater.inflate(R.layout.fragment_howtouse, container, false);
        final TextView textView = root.findViewById(R.id.text_howtouse);
        // The observer is bound to this view's lifecycle, so the text is set once the LiveData
        // delivers its value while the view is started.
        howToUseViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // From API 24, Html.fromHtml accepts flags. These flags separate headings,
                // paragraphs, lists, list items and divs with single line breaks. Older releases
                // only offer the one-argument form with its default spacing.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textView.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT |
                            Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING |
                            Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
                            Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
                } else {
                    textView.setText(Html.fromHtml(s));
                }
            }
        });
        return root;
    }
}
