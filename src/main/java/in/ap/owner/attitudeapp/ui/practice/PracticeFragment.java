/*
 * Runs a listening quiz. The user plays a random clip from one of ten tones, then taps the tone
 * they think it is in a grid. videoPlay picks a tone number into ans and a clip number.
 * checkAnswer compares the tapped cell with ans, and showPopupResult reports the outcome. The
 * fields ans, playingVideoNum, playingVideoCatName and mediaPlayer carry quiz state between these
 * callbacks, and the buttons move the user from Play to Play again to Next one. emojiList and
 * videoCount must list tones in the same order, because one tone number indexes both.
 */
package in.ap.owner.attitudeapp.ui.practice;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import in.ap.owner.attitudeapp.R;
import in.ap.owner.attitudeapp.ui.home.ToneStarsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PracticeFragment extends Fragment {

    private PracticeViewModel practiceViewModel;
    /**
     * The player for the current clip. checkAnswer and onPause release it and set it to null, and
     * the replay button releases it before creating another.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Tone number of the pending clip, from 1 to catsSize, or 0 when no clip awaits an answer.
     * checkAnswer treats 0 as a request to press Play first.
     */
    private int ans = 0;
    /**
     * How many tones the random pick draws from. It indexes videoCount, so it must not exceed that
     * list's size.
     */
    public int catsSize =10;
    /**
     * Clip number within the chosen tone, from 1 to that tone's count. It stays 0 until the first
     * pick, which the replay button checks.
     */
    int playingVideoNum = 0;
    /**
     * Right answers so far, shown before the slash in score_txt.
     */
    int attemptedRight = 0;
    /**
     * Wrong answers so far, shown after the slash in score_txt.
     */
    int totalWrongAns = 0;
    /**
     * Name of the chosen tone. It is used both to build the raw resource name and as the title of
     * the right-answer dialog.
     */
    String playingVideoCatName = "";
    RelativeLayout practiceLayout;
    GridView gridView;
    TextView score_txt;
    Button play_btn;
    Button playagain_btn;
    Button nextone_btn;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_practice, container, false);
        gridView = root.findViewById(R.id.practice_gv);

        try {
            // Each icon is looked up by resource name at run time. A missing drawable gives
            // identifier 0, so getDrawable throws and the catch below is reached before the
            // adapter and listeners are set.
            Drawable emojiDrawable = getResources().getDrawable(getResources().getIdentifier("enthusiasm_img", "drawable", getContext().getPackageName()));
            // The list field outlives the view, so it is cleared first. Otherwise, recreating the
            // view would append a second set of ten tones to the grid.
            emojiList.clear();
            // The order of these adds fixes each tone's grid position: Enthusiasm is position 0
            // and Apathy is 9. The item click handler adds 1 to line positions up with ans.
            emojiList.add(new ToneStarsBean("", "Enthusiasm", emojiDrawable));
            emojiDrawable = getResources().getDrawable(getResources().getIdentifier("cheerfulness_img", "drawable", getContext().getPackageName()));
            emojiList.add(new ToneStarsBean("", "Cheerfulness", emojiDrawable));
            emojiDrawable = getResources().getDrawable(getResources().getIdentifier("conservatism_img", "drawable", getContext().getPackageName()));
            emojiList.add(new ToneStarsBean("", "Conservatism", emojiDrawable));
            emojiDrawable = getResources().getDrawable(getResources().getIdentifier("boredom_img", "drawable", getContext().getPackageName()));
            emojiList.add(new ToneStarsBean("", "Boredom", emojiDrawable));
            emojiDrawable = getResources().getDrawable(getResources().getIdentifier("antagonism_img", "drawable", getContext().getPackageName()));
            emojiList.add(new ToneStarsBean("", "Antagonism", emojiDrawable));
            emojiDrawable = getResources().getDrawable(getResources().getIdentifier("anger_img", "drawable", getContext().getPackageName()));
            emojiList.add(new ToneStarsBean("", "Anger", emojiDrawable));
            emojiDrawable = getResources().getDrawable(getResources().getIdentifier("covert_hostility_img", "drawable", getContext().getPackageName()));
            emojiList.add(new ToneStarsBean("", "Covert Hostility", emojiDrawable));
            emojiDrawable = getResources().getDrawable(getResources().getIdentifier("fear_img", "drawable", getContext().getPackageName()));
            emojiList.add(new ToneStarsBean("", "Fear", emojiDrawable));
            emojiDrawable = getResources().getDrawable(getResources().getIdentifier("grief_img", "drawable", getContext().getPackageName()));
            emojiList.add(new ToneStarsBean("", "Grief", emojiDrawable));
            emojiDrawable = getResources().getDrawable(getResources().getIdentifier("apathy_img", "drawable", getContext().getPackageName()));
            emojiList.add(new ToneStarsBean("", "Apathy", emojiDrawable));
            // number of raw clips available per tone
            videoCount.add(new EmojiSizeBean(32, "Enthusiasm"));
            videoCount.add(new EmojiSizeBean(22, "Cheerfulness"));
            videoCount.add(new EmojiSizeBean(15, "Conservatism"));
            videoCount.add(new EmojiSizeBean(20, "Boredom"));
            videoCount.add(new EmojiSizeBean(23, "Antagonism"));
            videoCount.add(new EmojiSizeBean(31, "Anger"));
            videoCount.add(new EmojiSizeBean(19, "Covert Hostility"));
            videoCount.add(new EmojiSizeBean(35, "Fear"));
            videoCount.add(new EmojiSizeBean(36, "Grief"));
            videoCount.add(new EmojiSizeBean(38, "Apathy"));
            // The adapter is given emojiList itself, so the grid shows the ten tones in the order
            // just built.
            PracticeAdapter practiceAdapter = new PracticeAdapter(getContext(), emojiList);
            gridView.setAdapter(practiceAdapter);

            score_txt = root.findViewById(R.id.score_txt);
            play_btn = root.findViewById(R.id.play_btn);
            playagain_btn = root.findViewById(R.id.playagain_btn);
            nextone_btn = root.findViewById(R.id.nextone_btn);

            // Starts the first random clip and swaps Play for Play again, so the user can hear the
            // clip again before choosing.
            play_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    videoPlay();
                    play_btn.setVisibility(View.GONE);
                    playagain_btn.setVisibility(View.VISIBLE);
                }
            });
            playagain_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A replay happens only after videoPlay has picked a clip: playingVideoNum
                    // starts at 0 and every pick is at least 1. The old player is released before
                    // a new one is created.
                    if(playingVideoCatName != "" && playingVideoNum > 0) {
                        if(mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        // The clip is rebuilt from the stored tone name and number, so the replay
                        // is the same clip and not a new random pick.
                        mediaPlayer = MediaPlayer.create(getContext(), getPath(playingVideoCatName.replace(" ", "_").toLowerCase(), playingVideoNum));
                        mediaPlayer.start();
                    }
                }
            });

            nextone_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Used after a right answer: picks a fresh tone and clip, hides Next one and
                    // brings back Play again.
                    videoPlay();
                    play_btn.setVisibility(View.GONE);
                    nextone_btn.setVisibility(View.GONE);
                    playagain_btn.setVisibility(View.VISIBLE);
                }
            });

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Log.d("aakash_c", "onItemClick: "+i);
                    // Grid positions are 0-based while ans is 1-based. Tapping Enthusiasm at
                    // position 0 therefore sends 1, which matches ans when videoPlay chose
                    // videoCount index 0.
                    checkAnswer(i+1);
                }
            });

            // The instruction popup appears each time the view is created, after every listener is
            // attached.
            showPopup();
        }catch (Exception e){
            // A failure anywhere in setup is only logged. The inflated view is still returned, so
            // the screen appears even if later steps did not run.
            e.printStackTrace();
            Log.d("LoadPractice", "Exception: "+e.getMessage());
        }
        return root;
    }
    /**
     * Takes a 1-based tone number. With no clip pending, it only shows the Please click Play
     * prompt. Otherwise it stops the audio and scores the answer. A right answer resets ans to 0,
     * so further taps prompt again. A wrong answer leaves ans set, so the same clip stays the
     * answer and Play again can replay it.
     */
    public void checkAnswer(int choosed) {
        try {
            if (ans == 0) {
                showPopupResult(0, "", null);
                Log.d("Aakash_1", "checkAnswer: Play Video");
            } else {
                // Released on every answer, right or wrong, so the clip stops at once. The next
                // Play again or Next one creates a new player.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (choosed == ans) {
                    ans = 0;
                    attemptedRight++;
                    // The score reads right/wrong; with 3 right and 1 wrong it shows 3/1.
                    score_txt.setText(attemptedRight + "/" + totalWrongAns);
                    play_btn.setVisibility(View.GONE);
                    playagain_btn.setVisibility(View.GONE);
                    // Only Next one stays visible, so the next step is a fresh random clip rather
                    // than a replay of the solved one.
                    nextone_btn.setVisibility(View.VISIBLE);
                    ans = 0;
                    Log.d("Aakash_2", "checkAnswer: Right");
                    // Here choosed equals ans, so choosed - 1 is the grid position of the tone
                    // just played. Its icon therefore matches the title.
                    showPopupResult(1, playingVideoCatName, emojiList.get(choosed - 1).getEmotionIcon());
                } else {
                    totalWrongAns++;
                    score_txt.setText(attemptedRight + "/" + totalWrongAns);
                    showPopupResult(2, "", null);
                    Log.d("Aakash_3", "checkAnswer: Wrong");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.d("checkAnswer", "Exception: "+e.getMessage());
        }
    }


    /**
     * Pairs a tone name with how many numbered clips exist for it among the raw resources.
     * videoPlay reads both fields at index ans - 1.
     */
    class EmojiSizeBean{
        public EmojiSizeBean(int count, String emotionName) {
            this.count = count;
            this.name = emotionName;
        }
        int count;
        String name;
    }

    /**
     * Listed in the same order as emojiList, so one index gives both a tone's clip count and its
     * grid icon.
     */
    ArrayList<EmojiSizeBean> videoCount = new ArrayList<EmojiSizeBean>();

    List<ToneStarsBean> emojiList = new ArrayList<>();

    /**
     * Picks a tone and then a clip within it, and starts playback. Example: ans 3 selects index 2,
     * Conservatism with 15 clips, so playingVideoNum falls in 1 to 15 and a name such as
     * conservatism7 is played.
     */
    public void videoPlay(){
        try {
            Random rn = new Random();
            // The bound reduces to catsSize, so nextInt yields 0 to 9 and adding 1 gives ans in 1
            // to 10.
            ans = rn.nextInt(catsSize - 1 + 1) + 1;
            Log.d("aakash_0", String.valueOf(ans-1));
            Log.d("aakash_00", videoCount.toString());
            int n = videoCount.get(ans - 1).count;
            Log.d("aakash_2", String.valueOf(n));
            // Same pattern for the clip: nextInt(n) plus 1 gives 1 to n, matching clips numbered
            // from 1.
            playingVideoNum = (rn.nextInt((n - 1) + 1) + 1);
            playingVideoCatName = videoCount.get(ans - 1).name;

            Log.d("aks_tag", "videoPlay: " + playingVideoCatName.toLowerCase() + "  == "+playingVideoNum);
            // The resource prefix is the tone name lowercased, with spaces turned into
            // underscores, so Covert Hostility clip 4 becomes covert_hostility4.
            // MediaPlayer.create returns null when it cannot open the resource, and start would
            // then throw into the catch below.
            mediaPlayer = MediaPlayer.create(getContext(), getPath(playingVideoCatName.replace(" ", "_").toLowerCase(), playingVideoNum));
            mediaPlayer.start();
        }catch (Exception e){
            e.printStackTrace();
            Log.d("videoPlay", "Exception: "+e.getMessage());
        }
    }

    private Uri getPath(String s, int playingVideoNum) {
        // Builds an android.resource URI that names a raw resource in this package by type and
        // name, with the clip number appended directly to the prefix, as in raw/fear12.
        return Uri.parse("android.resource://" + getContext().getPackageName() + "/raw/" + s+playingVideoNum);
    }
     /**
      * Shows the cancelable intro dialog with the quiz instructions. Errors are only logged, so
      * the fragment still loads without it.
      */
     private void showPopup() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View view = getLayoutInflater().inflate(R.layout.msg_popup, null);
            builder.setView(view);
            builder.setCancelable(true);
            view.setBackground(new ColorDrawable(Color.TRANSPARENT));
            TextView msg_txt = view.findViewById(R.id.msg_txt);
            msg_txt.setVisibility(View.VISIBLE);
            msg_txt.setText("Practice spotting the tones by listening to each and then selecting the right one.\nClick Play to start!");
            builder.create().show();
        }catch (Exception e){
            e.printStackTrace();
            Log.d("showPopup", "Exception: "+e.getMessage());
        }
    }
    /**
     * resultType selects the dialog: 1 is a right answer with the tone title and icon, 2 is a
     * wrong answer, and any other value shows the Please click Play prompt.
     */
    private void showPopupResult(int resultType, String title, Drawable icon) {
        try {
            if (resultType == 1) {//right ans
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.msg_popup_result);
                TextView msg_txt = dialog.findViewById(R.id.msg_txt);
                TextView msg_title_txt = dialog.findViewById(R.id.title_msg_txt);
                msg_txt.setVisibility(View.VISIBLE);
                msg_txt.setText("You got it!");
                msg_title_txt.setVisibility(View.VISIBLE);
                msg_title_txt.setText(title);

                // Set the Image
                ImageView img_msg = dialog.findViewById(R.id.msg_iv);
                img_msg.setImageDrawable(icon);
                // The window background is made transparent so only the custom layout's own
                // background shows around its content.
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent
                );
                dialog.show();
            } else if (resultType == 2) {//wrong ans
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.error_try_again);
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent
                );
                ImageView dialog_imageview = dialog.findViewById(R.id.dialog_imageview);
                // Tapping the image closes the wrong-answer dialog. Quiz state is not touched, so
                // the same clip remains the answer.
                dialog_imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.msg_popup);
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent
                );
                TextView msg_txt = dialog.findViewById(R.id.msg_txt);
                msg_txt.setVisibility(View.VISIBLE);
                msg_txt.setText("Please click Play");
                // Size and padding are applied here only. The intro popup inflates the same
                // msg_popup layout without these changes.
                msg_txt.setTextSize(21);
                msg_txt.setPadding(32, 32, 32, 32);
                dialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.d("showPopupResult", "Exception: "+e.getMessage());
        }
    }

    @Override
    public void finalize(){
        // Runs only when the garbage collector finalizes the fragment, at no fixed time. It resets
        // any player still held and drops the reference.
        if(mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer = null;
        }
    }

    /**
     * Releases and drops the player so audio stops when the fragment leaves the foreground. The
     * play paths create a new player afterwards.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
