/*
 * Shows an untitled dialog that the user cannot cancel. Each time the fragment starts, it builds a
 * license checker and asks it to verify access. The outcome goes to a LicenseCallback holding this
 * fragment, which posts follow-up work to the handler created here. For that reason the handler
 * must exist before checkAccess runs.
 */
package com.example.admin.lovesearch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.ServerManagedPolicy;
import com.seachlove.R;

/**
 * A dialog that cannot be dismissed and starts the license check from onStart().
 */
public class LicenseFragment extends DialogFragment {
    /**
     * Created in onStart on the thread running it; LicenseCallback reads it to post work back to
     * that thread.
     */
    Handler handler;
    private static final byte[] salt = new byte[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
    private LicenseChecker licenseChecker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Neither an outside touch nor back closes the dialog, so it stays until code calls
        // dismiss.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);

        // requestFeature has to come before the window gets content, so it runs here before the
        // layout is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.fragment_license, container, false);
    }

    @Override
    public void onStart() {

        super.onStart();

        final Context activityContext = getContext().getApplicationContext();

        Context applicationContext = getContext().getApplicationContext();
        TelephonyManager telephonyManager = (TelephonyManager) activityContext.getSystemService(Context.TELEPHONY_SERVICE);

        handler = new Handler();

        final AESObfuscator policy = new AESObfuscator(
                salt, getContext().getPackageName(), telephonyManager.getDeviceId());

        licenseChecker = new LicenseChecker(
                getContext().getApplicationContext(), new ServerManagedPolicy(getContext().getApplicationContext(), policy),
                "YOUR_BASE64_PUBLIC_KEY"
        );

        // Every onStart builds a new checker and starts another check.
        licenseChecker.checkAccess(new LicenseCallback(this));
    }
}
