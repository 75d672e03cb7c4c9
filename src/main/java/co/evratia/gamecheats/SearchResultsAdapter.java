/*
 * List adapter for search results, backed by a list of maps that each hold "post_id" and "title"
 * strings as built by SearchTask. Rows use the single_post layout, and a ViewHolder kept in each
 * row's tag avoids repeated view lookups when rows are recycled. Later pages are appended through
 * addItems, which refreshes the list.
 */
package co.evratia.gamecheats;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Populates the search results list.
 */
public class SearchResultsAdapter extends BaseAdapter {
    final Search search;

    Activity activity;
    /**
     * This is a raw list of HashMap<String, String>, and getView casts each element.
     */
    public ArrayList items;

    public SearchResultsAdapter(Search search, Activity activity, ArrayList items) {
        this.search = search;
        this.activity = activity;
        this.items = items;
    }

    /**
     * Adds new card data.
     */
    public void addItems(ArrayList morePosts) {
        // A null list is replaced so that appending still works if the adapter was built without
        // one.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(morePosts);
        // Makes the ListView redraw with the new item count.
        this.notifyDataSetChanged();
    }

    /**
     * Returns the items count.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the item at the given position.
     */
    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports 0, so click handlers read the post id from the row's text instead.
        return 0;
    }

    /**
     * Populates the list.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;

        LayoutInflater inflater = activity.getLayoutInflater();
        // A new row is inflated only when no recycled view is offered. Otherwise the holder saved
        // in the recycled row's tag is reused.
        if (convertView == null) {
            v = inflater.inflate(R.layout.single_post, null);

            holder = new ViewHolder(this);
            holder.titleView = v.findViewById(R.id.singlePostTitle);
            holder.idView = v.findViewById(R.id.singlePostId);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        holder.titleView.setText(((HashMap<String, String>) items.get(position)).get("title"));
        holder.titleView.setTypeface(search.lightFont);
        // The id is written into the row so that the click listener can read it back.
        holder.idView.setText(((HashMap<String, String>) items.get(position)).get("post_id"));

        return v;
    }
}
