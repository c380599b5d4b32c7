/*
 * Builds dialog click and cancel listeners from function values. clickListener wraps a no-argument
 * callback in ClickCallback, which ignores both the dialog and the clicked index.
 * clickListenerFrom turns any two-argument function into an OnClickListener that receives the
 * dialog and the index. cancelListener wraps its callback the same way and adapts it through
 * CancelListenerAdapter.
 */
package jp.co.ixnerex.toolbox.broadcast;

import android.content.DialogInterface;

import scala.ap;
import scala.e.n;
import scala.e.x;
import scala.e.y;
import scala.f_2;
import scala.u;

public final class DialogListeners {

	public static DialogListeners MODULE$ = null;

	static {
		// Creating the instance here runs the constructor, which assigns MODULE$.
		new DialogListeners();
	}

	private DialogListeners() {
		MODULE$ = this;
	}

	public static DialogInterface.OnClickListener clickListener(final f_2<x> callback) {
		class ClickCallback extends n implements ap {
			public ClickCallback(f_2<?> action) {
				super();
				this.action = action;
			}
			final f_2<?> action;
			@Override public Object a(Object arg0, Object arg1) {
				final int which = y.e(arg1);
				action.apply$mcV$sp();
				return x.a;
			}
		}
		return clickListenerFrom(new ClickCallback(callback));
	}

	public static DialogInterface.OnClickListener clickListenerFrom(final u<DialogInterface,Object,x> callback) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The int index is boxed when passed to the two-argument function.
				callback.a(dialog, which);
			}
		};
	}

	public static DialogInterface.OnCancelListener cancelListener(final f_2<x> callback) {

		class CancelCallback extends scala.e.f implements ap {
			private final f_2<?> callback;
			public CancelCallback(final f_2<?> callback) {
				this.callback = callback;
			}
			@Override public Object apply(Object arg0) {
				callback.apply$mcV$sp();
				return x.a;
			}
		}

		return new CancelListenerAdapter(new CancelCallback(callback));

	}

}
