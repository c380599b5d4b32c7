/*
 * Wraps a handler in a CmdMsgTarget whose onCmdMsg returns that handler and whose sendCmdMsg
 * passes the target itself to CmdMsgDispatch.dispatch. The static initializer sets MODULE$ once.
 */
package jp.co.ixnerex.toolbox.message;

import scala.ab;
import scala.ad;

public final class CmdMsgTargetFactory {
  public static CmdMsgTargetFactory MODULE$ = null;
  static {
    new CmdMsgTargetFactory();
  }

  private CmdMsgTargetFactory() {
    MODULE$ = this;
  }

  public static CmdMsgTarget wrap(final ad<Object, Object> handler) {
    return new CmdMsgTarget() {
      private final ad<Object, Object> onCmdMsg = handler;

      public final ab<Object> sendCmdMsg(Object msg) {
        return CmdMsgDispatch.dispatch(this, msg);
      }
      public final ad<Object, Object> onCmdMsg() {
        return onCmdMsg;
      }
    };
  }
}
