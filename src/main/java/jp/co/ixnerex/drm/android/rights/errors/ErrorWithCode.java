/*
 * Pairs an integer code with the message handed to the superclass constructor.
 */
package jp.co.ixnerex.drm.android.rights.errors;

import org.apache.a.l;

public class ErrorWithCode extends l
{

    public final int code;

    
    public ErrorWithCode(int code, String message)
    {
        super(message);
        this.code = code;
    }
    
}
