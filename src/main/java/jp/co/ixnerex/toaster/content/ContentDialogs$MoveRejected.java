/*
 * Defers building the move-rejected dialog. It holds one Source, and apply() asks
 * MoveFolderDialogFactory for a move dialog that uses the move-rejected title and message ids and
 * a fresh buffer from newBuffer.
 */
package jp.co.ixnerex.toaster.content;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.model.Source;

import scala.ap;

public final class ContentDialogs$MoveRejected extends scala.e.a_2 implements ap {
    private final Source source;

    public ContentDialogs$MoveRejected(Source source) {
        this.source = source;
    }

    /**
     * The factory runs only when this is called, such as by showFragment at show time, and never
     * when the object is constructed.
     */
    @Override
    public final Object apply() {
        MoveFolderDialogFactory moveFolderDialogFactory = MoveFolderDialogFactory.MODULE$;
        Source source = this.source;
        int contentMovePc_titleMoveRejected = ResourceIds.string.contentMovePc_titleMoveRejected;
        int contentMovePc_messageMoveRejected = ResourceIds.string.contentMovePc_messageMoveRejected;
        return moveFolderDialogFactory.createMoveDialog(source, contentMovePc_titleMoveRejected, contentMovePc_messageMoveRejected, MoveFolderDialogFactory.newBuffer());
    }
}
