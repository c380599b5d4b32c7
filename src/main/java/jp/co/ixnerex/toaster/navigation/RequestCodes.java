package jp.co.ixnerex.toaster.navigation;

/**
 * startActivityForResult の要求コード
 */
public final class RequestCodes {
    public static RequestCodes MODULE$ = null;

    static {
        new RequestCodes();
    }

    /**
     * Request code of NavigationUtils.launchForResult, checked again by handleActivityResult.
     */
    public final int launchForResult;

    private RequestCodes() {
        MODULE$ = this;
        launchForResult = 1;
    }
}
