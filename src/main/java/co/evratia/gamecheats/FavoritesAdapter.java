/*
 * Shows the favorites, a list of maps with "title" and "post_id" keys, as rows of the single_post
 * layout. Rows are reused through convertView. Each row keeps a PostViewHolder in its tag, so its
 * two TextViews are looked up only once per inflated row.
 */
package co.evratia.gamecheats;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class FavoritesAdapter extends BaseAdapter {
    final Favorites favorites;
	public ArrayList items;
	Activity activity;
	
	public FavoritesAdapter(Favorites favorites, Activity activity, ArrayList items) {
        this.favorites = favorites;
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	public long getItemId(int arg0) {
		// Every item reports id 0, so the id cannot tell rows apart.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		PostViewHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = activity.getLayoutInflater();

			// Inflating with a null parent means the list does not supply layout params for the
			// row's root view.
			row = inflater.inflate(R.layout.single_post, null);
			holder = new PostViewHolder(this);

			holder.title = row.findViewById(R.id.singlePostTitle);
			holder.postId = row.findViewById(R.id.singlePostId);

			row.setTag(holder);
		}
		else {
			holder = (PostViewHolder) row.getTag();
		}

		// Each element must be a HashMap<String,String>; any other type fails this cast when the
		// row is displayed.
		holder.title.setText(((HashMap<String, String>) items.get(position)).get("title"));
        holder.title.setTypeface(favorites.lightFont);

        holder.postId.setText(((HashMap<String, String>) items.get(position)).get("post_id"));

		return row;
	}
}
