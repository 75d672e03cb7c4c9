/*
 * Opens a FeedbackDialog built with the post as both arguments. PostTest drives its send button,
 * which rejects empty text and otherwise reaches a_send_feedback.
 */
package co.evratia.gamecheats;

import android.view.View;

/**
 * Shows a dialog that allows to send feedback on the post.
 */
class PostFeedbackClickListener implements View.OnClickListener {
    final Post post;

    PostFeedbackClickListener(Post post) {
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        FeedbackDialog dialog = new FeedbackDialog(post, post);
        dialog.show();
    }
}
