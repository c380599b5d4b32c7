/*
 * A singleton factory that builds a CachedResolver over the commands held by CommandRegistry.
 * create is static and returns a new resolver on every call, so each resolver loads its own scheme
 * list.
 */
package jp.co.ixnerex.toaster.controller;

import android.content.Context;

/** リゾルバーの生成機能.  */
public final class ResolverFactory {
    /** シングルトンインスタンス.  */
    static public jp.co.ixnerex.toaster.controller.ResolverFactory MODULE$ = null;

    static {
        new ResolverFactory();
    }

    /** デフォルトコンストラクタ.  */
    private ResolverFactory() {
        MODULE$ = this;
    }

    // ↑ インスタンス生成関連 ----------------------------------------------------------
    // ↓ 関数の実装 -------------------------------------------------------------------

    /**
     * リゾルバーのインスタンスを生成.
     * @param context コンテキスト
     * @return リゾルバーインスタンス
     */
    public static jp.co.ixnerex.toaster.controller.SchemeResolvers.CachedResolver<jp.co.ixnerex.toaster.controller.Commands.Command> create(
                final Context context) {
        // Reading CommandRegistry.MODULE$ loads that class if needed, which runs its static
        // initializer and registers the commands before they are read.
        return new jp.co.ixnerex.toaster.controller.SchemeResolvers.CachedResolver<jp.co.ixnerex.toaster.controller.Commands.Command>(
                jp.co.ixnerex.toolbox.message.BroadcasterHelper.observersOf(jp.co.ixnerex.toaster.controller.Commands.CommandRegistry.MODULE$),
                context);
    }

}
