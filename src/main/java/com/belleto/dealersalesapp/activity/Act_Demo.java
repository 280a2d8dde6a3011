/*
 * Shows the act_demo layout and puts a confirmation bottom sheet in front of the back key. Each
 * back press inflates confirm_logout into a new BottomSheetDialog that cannot be cancelled. No
 * closes the sheet and the screen stays; Yes closes it and runs the default back handling.
 */
package com.belleto.dealersalesapp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.belleto.dealersalesapp.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public class Act_Demo extends AppCompatActivity {

    /**
     * Set to true when the sheet opens and back to false on No; Yes leaves it true.
     */
    private boolean onBackPressed = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_demo);
    }

    // Back asks for confirmation first; the activity closes only on "yes".
    @Override
    public void onBackPressed() {
        Logout_Bottom_Sheet();
    }

    private void Logout_Bottom_Sheet(){

        onBackPressed = true;

        View v = getLayoutInflater().inflate(R.layout.confirm_logout, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        Button btnYes = v.findViewById(R.id.btnYes);
        Button btnNo = v.findViewById(R.id.btnNo);

        dialog.setContentView(v);
        // Because the sheet is not cancelable, outside taps and the back key leave it open, so
        // only the two buttons can close it.
        dialog.setCancelable(false);
        dialog.show();

        btnNo.setOnClickListener(view -> {

            onBackPressed = false;

            // Closes this sheet. Each back press inflates a new one.
            dialog.dismiss();
        });

        btnYes.setOnClickListener(view -> {
            dialog.dismiss();
            // This calls the superclass method directly; calling this class's override would open
            // another sheet instead of leaving the screen.
            super.onBackPressed();
            btnYes.setEnabled(false);
        });
    }
}
