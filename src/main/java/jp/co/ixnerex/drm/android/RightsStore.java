/*
 * Keeps one license record per content URI as a file in app-private storage, encrypted with
 * AES/CBC under a key built from the device's ANDROID_ID and the app's package name. save and load
 * share one static lock and call writeRecord and readRecord, which both turn the URI into a file
 * name with fileName and rebuild the key with deriveKey, so reading a record back needs the same
 * device ID and package name used when it was written. The file holds the plain IV, then an
 * encrypted object stream of token, uses, three long timestamps and a zone string, and readRecord
 * must read them in that order. RightsRecord holds the decoded fields, and isValid decides whether
 * the license can still be used.
 */
package jp.co.ixnerex.drm.android;

import android.content.Context;
import android.provider.Settings;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jp.co.ixnerex.toolbox.codec.NameCodec;

import org.joda.time.b_2;
import org.joda.time.e_2;
import org.joda.time.n;

/**
 * ライセンスファイルの保存、読込を行う。
 * 
 */
final class RightsStore
{
    // ライセンスファイルのサフィックス
    private static String fileSuffix = ".rights";

    /**
     * Holds the application context rather than the caller's, so the store does not keep an
     * Activity alive.
     */
    private Context context;
    /**
     * Static, so save and load calls on different RightsStore instances still take turns on the
     * same files.
     */
    private static final Object lock = new Object();

    /**
     * コンストラクタ
     * 
     * @param context
     *            Context
     */
    RightsStore (Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * ユーザ固有のIDを取得する。<br>
     * ユーザ固有のIDは、ANDROID_IDにアプリのパッケージ名を合成し、鍵生成処理によってバイナリデータ長256bitの鍵を生成する。<br>
     * TODO: この鍵生成処理は簡易な処理であるため、リバースエンジニアリングされた場合に秘匿性が損なわれる可能性がある。対策が必要。<br>
     * 
     * @return ユーザ固有のIDをバイナリデータ長256bitの鍵(byte[])として返す。
     */
    private byte[] deriveKey()
    {
        // The key is rebuilt on every read and write rather than cached, so each call reads
        // ANDROID_ID again.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        byte[] bytes = null;
        try {
            // SHA256でデバイスIDからキーを作る
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // A SHA-256 digest is 32 bytes, which makes the AES key 256 bits; getBytes uses the
            // platform default charset.
            bytes = md.digest(deviceId.getBytes());
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so a failure here is treated as
            // unrecoverable.
            throw new RuntimeException(e);
        }

        // パッケージ名から計算した値でキーをさらに改変する
        int val = 0;
        String pn = context.getApplicationContext().getPackageName();
        for (int i = 0; i < pn.length(); i++) {
            // Folds each character into val: the low bytes of val and the character are added
            // modulo 256, then val rotated left by 8 is added. For "ab": 'a' (0x61) gives 0x61,
            // then 'b' (0x62) gives ((0x61+0x62)&0xFF)=0xC3 plus 0x6100, which is 0x61C3.
            val = (((val & 0xFF) + (pn.charAt(i) & 0xFF)) & 0xFF) + Integer.rotateLeft(val, 8);
        }
        for (int i = 0; i < bytes.length; i++) {
            // Steps val with int arithmetic that wraps on overflow, then XORs the key byte with
            // val's top 8 bits, so each byte gets a different mask.
            val = val * 5437771 + 23;
            bytes[i] = (byte) (bytes[i] ^ (val >> 24));
        }

        // The same device ID and package name always give the same bytes, which is what lets
        // readRecord decrypt what writeRecord wrote.
        return bytes;
    }

    /**
     * ライセンス情報をファイルに書き出す。
     * 
     * @param uri
     *            コンテンツURI
     * @param rights
     *            ライセンス情報
     * @throws IOException
     */
    private void writeRecord(String uri, RightsRecord rights) throws IOException
    {
        // MODE_PRIVATE creates the file or replaces an existing one, so saving again overwrites
        // the earlier record for this URI.
        FileOutputStream fos = context.openFileOutput(fileName(uri), Context.MODE_PRIVATE);

        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // No IV is passed, so the cipher makes its own, and it has to be written out for
            // decryption.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(deriveKey(), "AES"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (NoSuchPaddingException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
        try {
            // The IV is written unencrypted ahead of the cipher stream; readRecord reads back
            // exactly 16 bytes, the AES block size.
            fos.write(cipher.getIV());

            ObjectOutputStream oos = new ObjectOutputStream(new CipherOutputStream(fos, cipher));
            oos.writeObject(rights.token);
            // A null uses, startDate or endDate is written as -1, so a stored value of -1 reads
            // back as null.
            oos.writeInt(rights.uses != null ? rights.uses : -1);
            oos.writeLong(rights.startDate != null ? rights.startDate.a : -1);
            oos.writeLong(rights.endDate != null ? rights.endDate.a : -1);
            // issued has no null marker and must be set before saving.
            oos.writeLong(rights.issued.a);
            oos.writeObject(rights.zone != null ? rights.zone.toString() : null);

            // Closing the object stream flushes the CipherOutputStream, which writes the final
            // padded block; without it the file would end early.
            oos.close();
        } finally {
            fos.close();
        }
    }

    /**
     * コンテンツURIに対するファイル名を取得する。
     * 
     * @param uri
     *            コンテンツURI
     * @return ファイル名
     */
    private static String fileName(String uri) {
        // The suffix marks these files among the others in the app's files directory.
        return NameCodec.DEFAULT.encode(uri) + fileSuffix;
    }

    /**
     * ライセンス情報を読み取る。
     * 
     * @param uri
     *            コンテンツURI
     * @return ライセンス情報
     * @throws IOException
     */
    private RightsRecord readRecord(String uri) throws IOException
    {
        // Throws FileNotFoundException, an IOException, when no record was ever saved for this
        // URI.
        FileInputStream fis = context.openFileInput(fileName(uri));

        Cipher cipher = null;
        try {
            // 16 bytes matches the AES block-size IV that writeRecord put at the start of the
            // file.
            byte[] IVb = new byte[16];
            fis.read(IVb);
            IvParameterSpec IVspec = new IvParameterSpec(IVb);
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(deriveKey(), "AES"), IVspec);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (NoSuchPaddingException e) {
            throw new RuntimeException(e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
        RightsRecord rights = new RightsRecord();
        try {
            ObjectInputStream ois = new ObjectInputStream(new CipherInputStream(fis, cipher));
            // Fields are read in exactly the order writeRecord wrote them; any change to one
            // method must be matched in the other.
            rights.token = (byte[]) ois.readObject();
            int uses = ois.readInt();
            // Turns the -1 marker back into null, as for the two dates below.
            rights.uses = uses != -1 ? uses : null;
            long startDate = ois.readLong();
            rights.startDate = startDate != -1 ? new b_2(startDate) : null;
            long endDate = ois.readLong();
            rights.endDate = endDate != -1 ? new b_2(endDate) : null;
            // issued is always present in the file, so it is read without a marker check.
            rights.issued = new b_2(ois.readLong());
            String zone = (String) ois.readObject();
            rights.zone = zone != null ? new n(zone) : null;

            ois.close();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } finally {
            fis.close();
        }
        return rights;
    }

    /**
     * ライセンス情報を保存する。
     * 
     * @param uri
     *            コンテンツURI
     * @param rights
     *            ライセンス情報
     * @throws IOException
     */
    void save(String uri, RightsRecord rights) throws IOException {
        synchronized (lock) {
            // Holding the shared lock keeps a write from overlapping a load of the same file.
            writeRecord(uri, rights);
        }
    }

    /**
     * ライセンス情報を削除する。
     * 
     * @param uri
     *            コンテンツURI
     * @return true：成功/false:失敗
     */
    synchronized boolean delete(String uri) {
        // deleteFile returns false when no file exists for this URI.
        return context.deleteFile(fileName(uri));
    }

    /**
     * ライセンス情報をロードする。
     * 
     * @param uri
     *            コンテンツURI
     * @return ライセンス情報
     * @throws IOException
     */
    RightsRecord load(String uri) throws IOException {
        synchronized (lock) {
            // Runs under the same lock as save, so a load never sees a half-written file.
            return readRecord(uri);
        }
    }

    /**
     * ライセンス情報を保持する構造体。
     * 
     */
    static final class RightsRecord
    {
        /**
         * Opaque license token; it is written and read back as a serialized byte array.
         */
        byte[] token;
        /**
         * A null count skips the count check in isValid; zero or less makes the record invalid.
         */
        Integer uses;
        /**
         * startDate and endDate are each checked against the current time only when not null.
         */
        b_2 startDate;
        b_2 endDate;
        b_2 issued;
        /**
         * When zone is set, isValid also checks issued, so issued must then be non-null.
         */
        n zone;

        /**
         * ライセンス情報の妥当性を判断する。
         * 
         * @return true=妥当 / false=無効
         */
        final boolean isValid()
        {
            // 使用可能回数が０の場合は無効
            if (uses != null && uses.intValue() <= 0) {
                return false;
            }
            // ライセンス有効期間の開始日が現在日時を超えている場合は無効
            if (startDate != null && startDate.b(e_2.a())) {
                return false;
            }
            // ライセンス有効期間の期限日が現在日時を過ぎている場合は無効
            if (endDate != null && endDate.c(e_2.a())) {
                return false;
            }
            // zone が設定されている場合は発行時刻を起点に判定する
            if (zone != null) {
                // Each failing check returns false at once, and only a record that passes every
                // check reaches the final true.
                if (issued.b(e_2.a())) {
                    return false;
                }
                // The value built from issued and zone is compared with the current time by the
                // same method the endDate check uses.
                if (issued.a(zone).c(e_2.a())) {
                    return false;
                }
            }
            // ここを過ぎれば保存されたライセンスは妥当と判断する。
            return true;
        }
    }
}
