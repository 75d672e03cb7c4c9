/*
 * A dialog with no title that shows one message and an OK button, which dismisses it. The message
 * is stored at construction and placed into the layout in onCreate. The text uses MainActivity's
 * lightFont and the button uses its regularFont, so both fonts must be loaded before the dialog is
 * shown.
 */
package co.evratia.gamecheats;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class MessageDialog extends Dialog implements View.OnClickListener {
    final MainActivity mainActivity;

    public Activity activity;
    public String message;
    public Button okButton;

    public MessageDialog(MainActivity mainActivity, Activity activity, String message) {
        // The dialog belongs to activity, which may differ from mainActivity; mainActivity only
        // supplies the fonts.
        super(activity);

        this.mainActivity = mainActivity;
        this.activity = activity;
        this.message = message;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_button_ok:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_content);

        okButton = findViewById(R.id.dialog_button_ok);
        okButton.setOnClickListener(this);

        TextView contentTextView = findViewById(R.id.textViewDialogContent);
        contentTextView.setText(message);
        contentTextView.setTypeface(mainActivity.lightFont);

        okButton.setTypeface(mainActivity.regularFont);
    }
}
