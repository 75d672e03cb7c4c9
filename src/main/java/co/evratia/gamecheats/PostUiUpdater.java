/*
 * Copies a loaded post into the Post activity's views on the main thread, reading the fields that
 * PostLoadTask filled. Nothing changes unless postResult is 1.
 */
package co.evratia.gamecheats;

import android.view.View;

import com.squareup.picasso.Picasso;

class PostUiUpdater implements Runnable {
    final PostLoadTask task;

    PostUiUpdater(PostLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.post.postResult == 1) {
            task.post.postTitleView.setText(task.post.postTitle);
            task.post.bodyView.setText(task.post.postText);

            // The content block is shown if at least one of the image URL, content title or
            // description is non-empty. Each part is then filled only when its own value is
            // non-empty; for example, a title with no image URL loads no picture but still reveals
            // the block.
            if (!task.post.contentImageUrl.equalsIgnoreCase("")
                    || !task.post.contentTitle.equalsIgnoreCase("")
                    || !task.post.contentDescription.equalsIgnoreCase("")) {
                if (!task.post.contentImageUrl.equalsIgnoreCase("")) {
                    // Picasso loads the URL asynchronously. fit() sizes the image to the
                    // ImageView's bounds, and centerInside() scales it down to fit without
                    // cropping.
                    Picasso
                            .with(task.post.getApplicationContext())
                            .load(task.post.contentImageUrl)
                            .fit()
                            .centerInside()
                            .into(task.post.image);
                }

                if (!task.post.contentTitle.equalsIgnoreCase("")) {
                    task.post.contentTitleView.setText(task.post.contentTitle);
                }

                if (!task.post.contentDescription.equalsIgnoreCase("")) {
                    task.post.descriptionView.setText(task.post.contentDescription);
                }

                if (task.post.contentLayout.getVisibility() == View.GONE) {
                    task.post.contentLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
