/*
 * A single-method interface whose implementers report an integer through creatorId.
 */
package jp.co.ixnerex.toolbox.adapter;

public interface DialogCreator {
    int creatorId();
}
