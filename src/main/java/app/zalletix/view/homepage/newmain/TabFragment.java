package app.zalletix.view.homepage.newmain;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A main screen tab that shows its content as a plain scrolling list; load() fills it.
 */
public abstract class TabFragment extends Fragment {
    protected LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_list_fragment, container, false);
        list = (LinearLayout) view.findViewById(R.id.main_list);
        load();
        return view;
    }

    protected abstract void load();

    /** A new section at the end of the list. */
    protected LinearLayout group() {
        LinearLayout group = new LinearLayout(getActivity());
        group.setOrientation(LinearLayout.VERTICAL);
        list.addView(group);
        return group;
    }

    protected TextView line(ViewGroup group, CharSequence text, @Nullable View.OnClickListener click) {
        TextView tv = (TextView) LayoutInflater.from(group.getContext()).inflate(R.layout.main_list_line, group, false);
        tv.setText(text);
        if (click != null) {
            tv.setOnClickListener(click);
        }
        group.addView(tv);
        return tv;
    }

    /** Shows goods or cart lines ({"title","price","quantity"?}) from a JSON array. */
    protected void items(ViewGroup group, String json) {
        group.removeAllViews();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                line(group, item.optString("title") + (item.has("quantity") ? " x" + item.optInt("quantity") : "")
                        + "  ¥" + item.optString("price"), null);
            }
        } catch (JSONException e) {
            // not a list: nothing to show
        }
    }
}
