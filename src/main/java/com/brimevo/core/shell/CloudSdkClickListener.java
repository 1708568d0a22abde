package com.brimevo.core.shell;

import android.content.DialogInterface;

/**
 * One dialog listener class serving two button actions, chosen by mode.
 */
public final class CloudSdkClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public CloudSdkClickListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 gets the first handler; every other mode gets the second.
        switch (this.mode) {
            case 0:
                CloudSdkManager.dismiss(dialogInterface, which);
                return;
            default:
                CloudSdkManager.cancel(dialogInterface, which);
                return;
        }
    }
}
