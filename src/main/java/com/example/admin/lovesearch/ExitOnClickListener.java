/*
 * Dialog button handler that ends the app by killing its own process, with no activity lifecycle
 * callbacks run first.
 */
package com.example.admin.lovesearch;

import android.content.DialogInterface;

final class ExitOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
