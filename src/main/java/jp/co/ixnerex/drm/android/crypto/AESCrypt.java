// decryptKey is a stand-in: the first commit's Decryptor calls it to unwrap the licence token
// (KeyValue) into the content key, but the unwrap's secret is not in the code, so the token is
// taken as the key as it is. It stays because no licence is ever issued here (the licence server
// always refuses), so no real token reaches it.
package jp.co.ixnerex.drm.android.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 helpers for DCF content. Holds no key: the content key comes only from a licence.
 */
public final class AESCrypt {

    private AESCrypt() {
    }

    /**
     * Stand-in for the unwrap of the licence token (KeyValue) into the content key: returns the
     * token as it is.
     */
    public static byte[] decryptKey(byte[] token) {
        return token.clone();
    }

    /**
     * Decrypts the whole 16-byte blocks of in[0..len) into out, without removing padding. iv is
     * updated to the last cipher block, so the next call goes on with the following bytes.
     */
    public static void cbcDecrypt(byte[] in, byte[] out, int len, byte[] iv, byte[] key) {
        final int n = len & ~15;
        if (n == 0) {
            return;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            cipher.doFinal(in, 0, n, out, 0);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        System.arraycopy(in, n - 16, iv, 0, 16);
    }
}
