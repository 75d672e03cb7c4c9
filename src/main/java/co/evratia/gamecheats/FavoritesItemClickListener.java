/*
 * Opens the post screen for a tapped Favorites row. It passes the post id and title, read from the
 * row's own text views, as string extras.
 */
package co.evratia.gamecheats;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FavoritesItemClickListener implements AdapterView.OnItemClickListener {
    final Favorites favorites;

    FavoritesItemClickListener(Favorites favorites) {
        this.favorites = favorites;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // The target activity is resolved by this action string, not by class.
        Intent launchActivity = new Intent("co.evratia.gamecheats.Post");
        // The row must contain singlePostId and singlePostTitle. The id comes from the row's text,
        // not from the adapter's id argument.
        TextView idView = view.findViewById(R.id.singlePostId);
        String pId = idView.getText().toString();
        launchActivity.putExtra("post_id", pId);

        TextView titleView = view.findViewById(R.id.singlePostTitle);
        String pTitle = titleView.getText().toString();
        launchActivity.putExtra("title", pTitle);

        favorites.startActivity(launchActivity);
        // This is set right after startActivity so that the post screen slides up from the bottom.
        favorites.overridePendingTransition(R.anim.abc_slide_in_bottom,
                R.anim.abc_slide_out_top);
    }
}
