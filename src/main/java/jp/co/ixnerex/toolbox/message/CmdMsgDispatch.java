/*
 * Sends msg to a CmdMsgTarget by applying its onCmdMsg handler's lifted form, returning that
 * result.
 */
package jp.co.ixnerex.toolbox.message;

import scala.ab;

public abstract class CmdMsgDispatch {
  public static ab dispatch(CmdMsgTarget $this, Object msg) {
    return (ab) $this.onCmdMsg().lift().apply(msg);
  }
}
