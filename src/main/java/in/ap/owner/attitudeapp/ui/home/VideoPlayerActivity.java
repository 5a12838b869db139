/*
 * Plays a looping sequence of numbered raw video clips for the emotion named by the "emoji" extra,
 * resuming across launches from a position stored in SharedPreferences. onCreate maps the display
 * name to a lowercase resource prefix and a clip count, plays prefix plus index, and on each
 * completion loads the next clip, wrapping after the last. The prepared listener stores the next
 * index under the prefix key. A button opens ToneDefinitionActivity focused on the same emotion,
 * and back or up navigation plays a reverse slide.
 */
package in.ap.owner.attitudeapp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import in.ap.owner.attitudeapp.R;
import in.ap.owner.attitudeapp.helper.ConstantsConfig;

public class VideoPlayerActivity extends AppCompatActivity {
    /**
     * Name of the preferences file; each key is an emotion's resource prefix and each value an int
     * clip index.
     */
    public static String PREFERENCES = "VideoPlayer";


    private VideoView videoView;
    /**
     * Number of the clip to load next; clips run from 1 to COUNT.
     */
    private int index = 1;
    /**
     * Clip count for the chosen emotion. It stays 0 for an unmatched name, which skips all
     * playback setup below.
     */
    private int COUNT = 0;

    public String emoji = "";
    /**
     * Keeps the display name, because emoji is rewritten below to the resource prefix and the
     * glossary switch matches display names.
     */
    public String passEmoji = "";

    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

         /*retrieve the User selected emoji*/
        Intent intent = getIntent();
        emoji = intent.getStringExtra("emoji");
        passEmoji = emoji;
        final String level = intent.getStringExtra("level");

        Button clickBtn = findViewById(R.id.defi_btn);
        // Appends the emotion to whatever label the layout gives the button.
        clickBtn.setText(clickBtn.getText().toString() + " " + emoji);

        setToolbar(level+" "+emoji);


        Log.d("devlog", "onCreate: "+level+" "+emoji);

        sharedPreferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        /* match with the emotion emoji*/
        switch (emoji) {
            case "Enthusiasm":
                emoji = ConstantsConfig.EMOTION_ENTHUSIASM.toLowerCase();
                COUNT = 32;
                Log.d("tag2", "onCreate: " + COUNT);
                break;
            case "Cheerfulness":
                emoji = ConstantsConfig.EMOTION_CHEERFULNESS.toLowerCase();
                COUNT = 22;
                break;
            case "Conservatism":
                emoji = ConstantsConfig.EMOTION_CONSERVATISM.toLowerCase();
                COUNT = 15;
                break;
            case "Boredom":
                emoji = ConstantsConfig.EMOTION_BOREDOM.toLowerCase();
                COUNT = 20;
                break;
            case "Antagonism":
                emoji = ConstantsConfig.EMOTION_ANTAGONISM.toLowerCase();
                COUNT = 23;
                break;
            case "Anger":
                emoji = ConstantsConfig.EMOTION_ANGER.toLowerCase();
                COUNT = 31;
                Log.d("tag1", "onCreate: "+COUNT);
                break;
            case "Covert Hostility":
                // Raw resource names allow only lowercase letters, digits and underscores, so the
                // space becomes an underscore before lowercasing.
                emoji = ConstantsConfig.EMOTION_COVERT_HOSTILITY.replace(" ", "_").toLowerCase();
                COUNT = 19;
                break;
            case "Fear":
                emoji = ConstantsConfig.EMOTION_FEAR.toLowerCase();
                COUNT = 35;
                break;
            case "Grief":
                emoji = ConstantsConfig.EMOTION_GRIEF.toLowerCase();
                COUNT = 36;
                break;
            case "Apathy":
                emoji = ConstantsConfig.EMOTION_APATHY.toLowerCase();
                COUNT = 38;
                break;
            default:
                break;
        }

        /*
         * Implement sharedPreference
         * Start with index=1 and incriment as on.On next time start
         * from the index given in Shared Preference.
         * */
        if (COUNT > 0) {
            // The stored value defaults to 0 on first launch, which is below COUNT, so index
            // becomes 1. With COUNT 22, a stored 5 gives clip 6, while a stored 22 or more wraps
            // to clip 1.
            index = sharedPreferences.getInt(emoji, 0);

            if (COUNT > index) {
                index++;
            } else {
                index = 1;
            }
            Log.d("devlog", "onCreate: " + index);
            Log.d("devlog1", "onCreate: " + emoji);
            videoView = findViewById(R.id.emojiVw);
            //Creating MediaController
            MediaController mediaController = new MediaController(this);

            //specify the location of media file
            Uri uri = getPath(index);

            //Anchoring MediaController to the videoView
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);

            //Setting URI on the videoView
            videoView.setVideoURI(uri);

            videoView.requestFocus();
            // After this increment, index names the clip following the one just set, which is the
            // value both listeners work from.
            index++;
            // Places the video surface above the window so the activity's own drawing does not
            // cover it.
            videoView.setZOrderOnTop(true);


            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {

                    // Fades the view to full opacity, then starts playback from the first frame.
                    videoView.animate().alpha(1.0f);
                    videoView.seekTo(0);
                    videoView.start();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Runs on every prepare, including those the completion listener triggers; by
                    // then index has already advanced, so the stored value is the clip after the
                    // one now playing. commit writes synchronously.
                    editor.putInt(emoji, index);
                    editor.commit();
                }
            });

            videoView.setOnCompletionListener(
                    new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer vmp) {
                            // After clip COUNT ends, index is COUNT + 1 and resets to 1; with
                            // COUNT 15, clip 15 ends, index 16 becomes 1, and clip 1 loads.
                            if (index == COUNT + 1) {
                                index = 1;
                            }
                            // Setting a new URI prepares the view again, so onPrepared fires and
                            // starts this clip and saves progress.
                            videoView.setVideoURI(getPath(index));
                            index++;
                        }
                    }
            );
        }

        clickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ToneDefinitionActivity.class);
                intent.putExtra("emoji",passEmoji);
                startActivity(intent);
            }
        });


    }

    /*
     * this method will handle the video load according to the index
     * acknowledge from the android raw directory
     * */
    private Uri getPath(int index) {
        // Builds an android.resource URI addressing the raw resource whose name is the current
        // prefix followed by the index digits; with index 3, the resource is the prefix plus "3".
        return Uri.parse("android.resource://" + getPackageName() + "/raw/" + emoji + index);
    }

    private void setToolbar(String title){
        Toolbar toolbar =  findViewById(R.id.toolbar_inner);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        Drawable icon = getResources().getDrawable( R.drawable.ic_black_24dp );
        icon.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to previous activity
            // The reverse slide mirrors the right_in/left_out pair the adapter used to open this
            // screen.
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Setting the transition after super.onBackPressed applies it to the finish that call just
        // requested.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);

    }
}
