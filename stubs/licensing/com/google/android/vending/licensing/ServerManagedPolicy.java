// Stand-in for Play licensing's ServerManagedPolicy, which no registry serves; the stand-in server refuses
// every check, so there is no answer for it to keep.
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy {
    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
    }
}
