/*
 * Appends the post's id to the comma-joined favourites list in preferences, skipping ids already
 * there.
 */
package co.evratia.gamecheats;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.util.Arrays;

/**
 * Stores the post's id, once, among the favourites that the Favorites screen lists.
 */
class PostFavoriteClickListener implements View.OnClickListener {
    final Post post;

    PostFavoriteClickListener(Post post) {
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences store = post.getSharedPreferences(Favorites.STORE, Context.MODE_PRIVATE);
        String ids = store.getString(Favorites.IDS, "");

        // Splitting on commas compares whole ids, so "3" does not match inside "13". Trace: ""
        // splits to [""], so post 3 stores "3"; a second tap finds "3" and writes nothing; post 5
        // then stores "3,5".
        if (!Arrays.asList(ids.split(",")).contains(post.postId)) {
            store.edit().putString(Favorites.IDS, ids.equalsIgnoreCase("") ? post.postId : ids + "," + post.postId).apply();
        }

        // The toast shows even when the id was already stored.
        Toast.makeText(post, "Added to favorites.", Toast.LENGTH_SHORT).show();
    }
}
