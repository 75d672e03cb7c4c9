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
        if (task.post.pageIndex == 1) {
            task.post.titleTextView.setText(task.post.postTitle);
            task.post.bodyView.setText(task.post.subtitle);

            if (!task.post.tags.equalsIgnoreCase("")
                    || !task.post.author.equalsIgnoreCase("")
                    || !task.post.category.equalsIgnoreCase("")) {
                if (!task.post.tags.equalsIgnoreCase("")) {
                    Picasso
                            .with(task.post.getApplicationContext())
                            .load(task.post.tags)
                            .fit()
                            .centerInside()
                            .into(task.post.image);
                }

                if (!task.post.author.equalsIgnoreCase("")) {
                    task.post.titleView.setText(task.post.author);
                }

                if (!task.post.category.equalsIgnoreCase("")) {
                    task.post.descriptionView.setText(task.post.category);
                }

                if (task.post.contentLayout.getVisibility() == View.GONE) {
                    task.post.contentLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
