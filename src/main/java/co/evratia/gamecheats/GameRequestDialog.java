/*
 * Collects the name of a game to request from the Search screen. On Send, the text is cleaned and
 * stored in search.requestedGame. If anything is left, a GameRequestTask starts and the dialog
 * closes; empty input keeps the dialog open with a toast. Cancel only closes the dialog.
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

public class GameRequestDialog extends Dialog implements android.view.View.OnClickListener {

    final Search search;

    public Activity activity;
    public Button cancelButton, sendButton;
    public EditText requestText;

    public GameRequestDialog(Search search, Activity activity) {
        super(activity);
        this.search = search;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.buttonSend:
                search.requestedGame = requestText.getText().toString();
                // Collapse extra spaces and blank lines
                search.requestedGame = search.requestedGame.trim().replaceAll("(?m)(^ *| +(?= |$))","").replaceAll("(?m)^$([\r\n]+?)(^$[\r\n]+?^)+","$1");
                // After the cleanup above, "Half   Life" becomes "Half Life" and leading spaces on
                // each line are dropped. Input made only of spaces therefore arrives here empty
                // and is rejected with a toast.
                if (search.requestedGame.equalsIgnoreCase("")) {
                    Toast.makeText(search,"Enter the name of the game.",Toast.LENGTH_SHORT).show();
                } else {
                    // Clearing the box before sending is harmless, because the task reads
                    // search.requestedGame, not the edit text.
                    requestText.setText("");
                    // The task reads requestedGame on a worker thread, so the field must be
                    // assigned before execute.
                    new GameRequestTask(search).execute();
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
        setContentView(R.layout.custom_dialog_request);

        requestText = findViewById(R.id.editTextRequest);
        sendButton = findViewById(R.id.buttonSend);
        cancelButton = findViewById(R.id.buttonCancel);
        sendButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        TextView textView = findViewById(R.id.textViewRequest);

        // Search must have lightFont and regularFont loaded before show(), because onCreate runs
        // on the first show.
        requestText.setTypeface(search.lightFont);
        textView.setTypeface(search.regularFont);
        sendButton.setTypeface(search.regularFont);
        cancelButton.setTypeface(search.regularFont);
    }
}
