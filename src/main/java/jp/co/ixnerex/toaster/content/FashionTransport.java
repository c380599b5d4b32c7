/*
 * Holds the state shared by every transfer run. transportFolder is the broadcast action, built
 * from the configured package prefix followed by content.FOLDER_FASHION_TRANSPORT. pendingFiles
 * holds the Source roots whose transfer is under way. The static initializer builds the single
 * instance, and its constructor stores itself in MODULE$ before the fields are set.
 */
package jp.co.ixnerex.toaster.content;

import android.content.Context;

import jp.co.ixnerex.toaster.model.AppConfig;

import scala.collection.bk;
import scala.collection.bl;
import scala.collection.c.bj;

/**
 * 転送制御を行うモデルです。<br>
 */
public final class FashionTransport {
    public static FashionTransport MODULE$;

    final String transportFolder;
    bk<String> pendingFiles;

    /**
     * 転送を開始します。
     * @param context コンテキスト
     */
    public static void startTransport(Context context) {
        // Each call starts a separate thread. The task is constructed here, on the calling thread,
        // which decides where the Handler it creates posts its work.
        new Thread(new FashionTransporter.TransportTask(context.getApplicationContext())).start();
    }

    /**
     * インスタンスを構築します。<br>
     */
    private FashionTransport() {
        MODULE$ = this;
        this.transportFolder = new bj().f(AppConfig.getConfig().getPackagePrefix()).f("content.FOLDER_FASHION_TRANSPORT").toString();
        pendingFiles = (bk<String>) bl.MODULE$.a(scala.collection.immutable.x.MODULE$);
    }

    static {
        new FashionTransport();
    }
}
