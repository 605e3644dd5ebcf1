// Stand-in for Play licensing's AESObfuscator, which no registry serves; with no stored answers there is
// nothing for it to obfuscate.
package com.google.android.vending.licensing;

public class AESObfuscator {
    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}
