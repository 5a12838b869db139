/*
 * Shows the glossary screen: an HTML header and ten sections, each with a title built from a level
 * and an emotion constant and a body rendered from an HTML glossary constant. The "emoji" extra
 * names the section to focus; VideoPlayerActivity passes the emotion's display name, which the
 * switch in onCreate maps to a section layout. The toolbar is installed as the action bar with a
 * white up arrow, and pressing that arrow finishes this activity.
 */
package in.ap.owner.attitudeapp.ui.home;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import in.ap.owner.attitudeapp.R;
import in.ap.owner.attitudeapp.helper.ConstantsConfig;

public class ToneDefinitionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The glossary layout holds every section, so all ten titles and bodies are filled
        // whatever the extra says; the extra only decides focus.
        setContentView(R.layout.fragment_glossary);
        setToolbar("Glossary");
        TextView txt_header_title = findViewById(R.id.txt_header_title);
        TextView txt_enthusiasm_title = findViewById(R.id.txt_enthusiasm_title);
        // Each title is the level, one space, then the emotion, the same pair ToneStarsAdapter
        // shows on the home cards.
        txt_enthusiasm_title.setText(ConstantsConfig.LEVEL_ENTHUSIASM + " " + ConstantsConfig.EMOTION_ENTHUSIASM);
        TextView txt_cheerfulness_title = findViewById(R.id.txt_cheerfulness_title);
        txt_cheerfulness_title.setText(ConstantsConfig.LEVEL_CHEERFULNESS + " " + ConstantsConfig.EMOTION_CHEERFULNESS);
        TextView txt_conservatism_title = findViewById(R.id.txt_conservatism_title);
        txt_conservatism_title.setText(ConstantsConfig.LEVEL_CONSERVATISM + " " + ConstantsConfig.EMOTION_CONSERVATISM);
        TextView txt_boredom_title = findViewById(R.id.txt_boredom_title);
        txt_boredom_title.setText(ConstantsConfig.LEVEL_BOREDOM + " " + ConstantsConfig.EMOTION_BOREDOM);
        TextView txt_antagonism_title = findViewById(R.id.txt_antagonism_title);
        txt_antagonism_title.setText(ConstantsConfig.LEVEL_ANTAGONISM + " " + ConstantsConfig.EMOTION_ANTAGONISM);
        TextView txt_anger_title = findViewById(R.id.txt_anger_title);
        txt_anger_title.setText(ConstantsConfig.LEVEL_ANGER + " " + ConstantsConfig.EMOTION_ANGER);
        TextView txt_covert_hostility_title = findViewById(R.id.txt_covert_hostility_title);
        txt_covert_hostility_title.setText(ConstantsConfig.LEVEL_COVERT_HOSTILITY + " " + ConstantsConfig.EMOTION_COVERT_HOSTILITY);
        TextView txt_fear_title = findViewById(R.id.txt_fear_title);
        txt_fear_title.setText(ConstantsConfig.LEVEL_FEAR + " " + ConstantsConfig.EMOTION_FEAR);
        TextView txt_grief_title = findViewById(R.id.txt_grief_title);
        txt_grief_title.setText(ConstantsConfig.LEVEL_GRIEF + " " + ConstantsConfig.EMOTION_GRIEF);
        TextView txt_apathy_title = findViewById(R.id.txt_apathy_title);
        txt_apathy_title.setText(ConstantsConfig.LEVEL_APATHY + " " + ConstantsConfig.EMOTION_APATHY);


        // Detail views are fetched first so that the version check below sets all eleven HTML
        // texts in one branch.
        TextView txt_enthusiasm_detail = findViewById(R.id.txt_enthusiasm_detail);
        TextView txt_cheerfulness_detail = findViewById(R.id.txt_cheerfulness_detail);
        TextView txt_conservatism_detail = findViewById(R.id.txt_conservatism_detail);
        TextView txt_boredom_detail = findViewById(R.id.txt_boredom_detail);
        TextView txt_antagonism_detail = findViewById(R.id.txt_antagonism_detail);
        TextView txt_anger_detail = findViewById(R.id.txt_anger_detail);
        TextView txt_covert_hostility_detail = findViewById(R.id.txt_covert_hostility_detail);
        TextView txt_fear_detail = findViewById(R.id.txt_fear_detail);
        TextView txt_grief_detail = findViewById(R.id.txt_grief_detail);
        TextView txt_apathy_detail = findViewById(R.id.txt_apathy_detail);

        // From API 24 fromHtml takes a mode flag, and compact mode separates block elements with
        // single line breaks. Older releases only have the one-argument form, so both branches
        // render the same eleven constants.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txt_header_title.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_HEADER, Html.FROM_HTML_MODE_COMPACT));
            txt_enthusiasm_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_ENTHUSIASM, Html.FROM_HTML_MODE_COMPACT));
            txt_cheerfulness_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_CHEERFULNESS, Html.FROM_HTML_MODE_COMPACT));
            txt_conservatism_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_CONSERVATISM, Html.FROM_HTML_MODE_COMPACT));
            txt_boredom_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_BOREDOM, Html.FROM_HTML_MODE_COMPACT));
            txt_antagonism_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_ANTAGONISM, Html.FROM_HTML_MODE_COMPACT));
            txt_anger_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_ANGER, Html.FROM_HTML_MODE_COMPACT));
            txt_covert_hostility_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_COVERT_HOSTILITY, Html.FROM_HTML_MODE_COMPACT));
            txt_fear_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_FEAR, Html.FROM_HTML_MODE_COMPACT));
            txt_grief_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_GRIEF, Html.FROM_HTML_MODE_COMPACT));
            txt_apathy_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_APATHY, Html.FROM_HTML_MODE_COMPACT));
        } else {
            txt_header_title.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_HEADER));
            txt_enthusiasm_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_ENTHUSIASM));
            txt_cheerfulness_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_CHEERFULNESS));
            txt_conservatism_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_CONSERVATISM));
            txt_boredom_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_BOREDOM));
            txt_antagonism_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_ANTAGONISM));
            txt_anger_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_ANGER));
            txt_covert_hostility_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_COVERT_HOSTILITY));
            txt_fear_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_FEAR));
            txt_grief_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_GRIEF));
            txt_apathy_detail.setText(Html.fromHtml(ConstantsConfig.GLOSSARY_APATHY));

        }


        // The switch compares the extra with literal display names; a value matching none of them
        // falls to default and leaves focus where the layout puts it.
        String passEmoji = getIntent().getStringExtra("emoji");
        switch (passEmoji) {
            case "Enthusiasm":
                focusOnGlossary(R.id.enthusiasm_ll);
                break;
            case "Cheerfulness":
                focusOnGlossary(R.id.cheerfulness_ll);
                break;
            case "Conservatism":
                focusOnGlossary(R.id.conservatism_ll);
                break;
            case "Boredom":
                focusOnGlossary(R.id.boredom_ll);
                break;
            case "Antagonism":
                focusOnGlossary(R.id.antagonism_ll);
                break;
            case "Anger":
                focusOnGlossary(R.id.anger_ll);
                break;
            case "Covert Hostility":
                focusOnGlossary(R.id.covert_hostility_ll);
                break;
            case "Fear":
                focusOnGlossary(R.id.fear_ll);
                break;
            case "Grief":
                focusOnGlossary(R.id.grief_ll);
                break;
            case "Apathy":
                focusOnGlossary(R.id.apathy_ll);
                break;
            default:
                break;
        }

    }

    /**
     * Moves focus to one section container. A LinearLayout is not focusable by default, and in
     * touch mode requestFocus only succeeds on views focusable in touch mode, so both flags are
     * set first. viewId must name a LinearLayout in fragment_glossary, or findViewById returns
     * null.
     */
    public void focusOnGlossary(int viewId) {
        LinearLayout linearLayout = findViewById(viewId);
        linearLayout.setFocusable(true);
        linearLayout.setFocusableInTouchMode(true);
        linearLayout.requestFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home; finishing returns to whichever activity
        // opened the glossary.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Makes the inner toolbar visible, titles it in white and installs it as the support action
     * bar. getSupportActionBar returns this toolbar only after setSupportActionBar, so the icon
     * lines must come after that call.
     */
    private void setToolbar(String title) {
        Toolbar toolbar =  findViewById(R.id.toolbar_inner);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        Drawable icon = getResources().getDrawable(R.drawable.ic_black_24dp);
        // SRC_ATOP keeps the drawable's alpha but paints its pixels white, so the arrow matches
        // the white title.
        icon.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }
}
