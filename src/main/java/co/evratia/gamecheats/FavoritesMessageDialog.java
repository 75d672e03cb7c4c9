/*
 * Title-less dialog with a single OK button that shows a message in the Favorites activity's
 * fonts. The message is stored at construction and put on screen only in onCreate, which runs when
 * the dialog is first shown.
 */
package co.evratia.gamecheats;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Custom message dialog.
 */
public class FavoritesMessageDialog extends Dialog implements android.view.View.OnClickListener {
    final Favorites favorites;

    public Activity activity;
    public Button okButton;
    public String message;

    public FavoritesMessageDialog(Favorites favorites, Activity activity, String message) {
        super(activity);
        this.favorites = favorites;
        this.activity = activity;
        this.message = message;
    }

    /**
     * Closes the dialog.
     */
    @Override
    public void onClick(View v) {
        // Only the OK button is wired to this listener, so any other id is ignored.
        switch (v.getId()) {
            case R.id.dialog_button_ok:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_content);
        okButton = findViewById(R.id.dialog_button_ok);
        okButton.setOnClickListener(this);
        TextView textView = findViewById(R.id.textViewDialogContent);
        textView.setText(message);
        // The fonts come from the owning Favorites activity, so they must be loaded before the
        // dialog is first shown.
        textView.setTypeface(favorites.lightFont);
        okButton.setTypeface(favorites.regularFont);
    }
}
