/*
 * Collects feedback text for a Post screen and hands it to a background send. On Send, the typed
 * text is cleaned and stored in the Post's feedback field. If anything is left, a FeedbackSendTask
 * starts and the dialog closes; empty input keeps the dialog open with a toast. Cancel only closes
 * the dialog.
 */
package co.evratia.gamecheats;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class FeedbackDialog extends Dialog implements android.view.View.OnClickListener {

    final Post post;

    public Activity activity;
    public Button cancelButton, sendButton;
    public EditText feedbackText;

    public FeedbackDialog(Post post, Activity activity) {
        super(activity);
        this.post = post;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.buttonSend:
                post.feedback = feedbackText.getText().toString();
                // Collapse extra spaces and blank lines
                post.feedback = post.feedback.trim().replaceAll("(?m)(^ *| +(?= |$))","").replaceAll("(?m)^$([\r\n]+?)(^$[\r\n]+?^)+","$1");
                // After the cleanup above, "a   b" becomes "a b" and three line breaks in a row
                // become two. Text made only of spaces therefore arrives here empty and is
                // rejected with a toast.
                if (post.feedback.equalsIgnoreCase("")) {
                    Toast.makeText(post,"Enter feedback.",Toast.LENGTH_SHORT).show();
                } else {
                    // Clearing the box before sending is harmless, because the task reads
                    // post.feedback, which is already set, and not the edit text.
                    feedbackText.setText("");
                    // The task reads post.feedback on a worker thread, so the field must be
                    // assigned before execute.
                    new FeedbackSendTask(post).execute();
                    dismiss();
                }
                break;
            case R.id.buttonCancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_feedback);

        feedbackText = findViewById(R.id.editTextFeedback);
        sendButton = findViewById(R.id.buttonSend);
        cancelButton = findViewById(R.id.buttonCancel);
        sendButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        TextView textView = findViewById(R.id.textViewFeedback);

        // Post must have lightFont and regularFont loaded before show(), because onCreate runs on
        // the first show.
        feedbackText.setTypeface(post.lightFont);
        textView.setTypeface(post.regularFont);
        sendButton.setTypeface(post.regularFont);
        cancelButton.setTypeface(post.regularFont);
    }
}
