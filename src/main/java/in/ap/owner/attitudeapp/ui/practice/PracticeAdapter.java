/*
 * Feeds the practice grid. Each cell shows the emotion name and icon of the ToneStarsBean at the
 * same position in the given list. Grid position i therefore always corresponds to list element i.
 */
package in.ap.owner.attitudeapp.ui.practice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.ap.owner.attitudeapp.R;
import in.ap.owner.attitudeapp.ui.home.ToneStarsBean;

import java.util.List;

public class PracticeAdapter extends ArrayAdapter {
    /**
     * The same list handed to the superclass, kept here so getView can read each bean's name and
     * icon directly by position.
     */
    private List<ToneStarsBean> listdata;
    Context context;

    public PracticeAdapter(Context context, List<ToneStarsBean> listdata) {
        super(context, R.layout.practice_grid_item, listdata);
        this.context = context;
        this.listdata = listdata;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new item view is inflated on every call and convertView is not reused, so each cell is
        // built from scratch whenever the grid asks for it.
        convertView = layoutInflater.inflate(R.layout.practice_grid_item, null);
        TextView textView = convertView.findViewById(R.id.textView);
        ImageView imageView = convertView.findViewById(R.id.imageView);
        textView.setText(listdata.get(position).getEmotionName());
        imageView.setImageDrawable(listdata.get(position).getEmotionIcon());
        return convertView;
    }
}
