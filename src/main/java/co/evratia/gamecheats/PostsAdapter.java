/*
 * Shows the popular posts, maps with "title" and "post_id" keys, as single_post rows, and can grow
 * as new pages arrive. addItems appends to the held list and calls notifyDataSetChanged so the
 * list redraws. getView reuses rows through a PostRowHolder stored in each row's tag.
 */
package co.evratia.gamecheats;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class PostsAdapter extends BaseAdapter {
    final MainActivity mainActivity;
	public ArrayList items;
	Activity activity;
	
	public PostsAdapter(MainActivity mainActivity, Activity activity, ArrayList items) {
        this.mainActivity = mainActivity;
		this.activity = activity;
		this.items = items;
	}

	public void addItems(ArrayList items) {
		// A null list is replaced with an empty one so that appending still works.
		if (this.items == null) {
			this.items = new ArrayList();
		}

		// This is the same list that was passed to the constructor, so appending also changes the
		// caller's list.
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	/**
	 * Every item reports id 0, so the id cannot tell rows apart.
	 */
	public long getItemId(int arg0) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		PostRowHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = activity.getLayoutInflater();

			row = inflater.inflate(R.layout.single_post, null);
			holder = new PostRowHolder(this);

			holder.title = row.findViewById(R.id.singlePostTitle);
			holder.postId = row.findViewById(R.id.singlePostId);

			row.setTag(holder);
		}
		else {
			holder = (PostRowHolder) row.getTag();
		}

		// Each element must be a HashMap<String,String>, or this cast fails.
		holder.title.setText(((HashMap<String, String>) items.get(position)).get("title"));
        holder.title.setTypeface(mainActivity.lightFont);

        holder.postId.setText(((HashMap<String, String>) items.get(position)).get("post_id"));

		return row;
	}
}
