package co.evratia.gamecheats;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the post's linked content and reports the click.
 */
class PostContentClickListener implements View.OnClickListener {
    final Post post;

    PostContentClickListener(Post post) {
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        // Without a link nothing opens and no click is reported. The view intent starts first,
        // then the report is sent off the main thread.
        if (post.linkUrl != null && !post.linkUrl.equalsIgnoreCase("")) {
            post.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(post.linkUrl)));

            new ContentClickTrackingTask(post).execute();
        }
    }
}
