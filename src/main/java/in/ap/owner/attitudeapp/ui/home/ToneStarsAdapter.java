/*
 * Feeds a fixed list of ToneStarsBean items into a RecyclerView, binding each to a card showing an
 * icon, an emotion name and a level. Tapping a card opens VideoPlayerActivity with the emotion
 * name and level as extras and plays a slide transition on the host activity. A shared canStart
 * flag blocks further launches after the first tap until the owner calls setCanStart(true), which
 * HomeFragment does in onResume.
 */
package in.ap.owner.attitudeapp.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.ap.owner.attitudeapp.R;

import java.util.List;

public class ToneStarsAdapter extends RecyclerView.Adapter<ToneStarsAdapter.ViewHolder> {

    private List<ToneStarsBean> listdata;
    Context context;
    Activity activity ;
    /**
     * Launch gate, cleared on the first tap, so rapid repeated taps start only one activity until
     * it is set again.
     */
    private boolean canStart = true;

    public ToneStarsAdapter(Context context, Activity activity, List<ToneStarsBean> listdata) {
        this.context = context;
        this.activity = activity;
        this.listdata = listdata;
    }

    @Override
    public ToneStarsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.tone_stars_list_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ToneStarsAdapter.ViewHolder holder, final int position) {
        // Name and level are copied into final locals so the click listener keeps this row's
        // values instead of looking up listdata later.
        final String emotionName = listdata.get(position).getEmotionName();
        final String level = listdata.get(position).getLevel();
        holder.levelTxt.setText(level);
        holder.emotionNameTxt.setText(emotionName);
        holder.emotionIconImg.setImageDrawable(listdata.get(position).getEmotionIcon());

        holder.click_cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canStart) {
                    // The flag is cleared before startActivity so that a second tap arriving
                    // before this screen pauses finds it false.
                    ToneStarsAdapter.this.setCanStart(false);
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("emoji", emotionName);
                    intent.putExtra("level", level);
                    context.startActivity(intent);
                    // overridePendingTransition must come right after startActivity to apply to
                    // that launch.
                    activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Re-arms or blocks taps on every row at once, since all click listeners read this single
     * field.
     */
    public void setCanStart(boolean value) {
        canStart = value;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView emotionIconImg;
        public TextView emotionNameTxt;
        public TextView levelTxt;
        public CardView click_cv;

        public ViewHolder(View itemView) {
            super(itemView);
            this.emotionIconImg = itemView.findViewById(R.id.emotionIconImg);
            this.levelTxt = itemView.findViewById(R.id.levelTxt);
            this.emotionNameTxt = itemView.findViewById(R.id.emotionNameTxt);
            this.click_cv = itemView.findViewById(R.id.click_cv);

        }
    }
}
